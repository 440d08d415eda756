/*
 * Builds the two slice specs for authentication-action and remote-entry slices, each pairing a
 * type name with a revision number.
 */
package app.compat;

import android.app.slice.SliceSpec;

public final class SliceSpecs {

    public static SliceSpec authenticationActionSpec() {
        return new SliceSpec("AuthenticationAction", 0);
    }

    public static SliceSpec remoteEntrySpec() {
        return new SliceSpec("RemoteEntry", 1);
    }
}
