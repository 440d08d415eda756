/*
 * Runnable holding a Context that, when run, passes it to ProfileInstallerInitializer.c for type 0
 * and to OMViewabilityPlugin.e for every other type.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;

public final class d implements Runnable {
    public final Context c;
    public final int b;

    public d(Context context, int type) {
        this.b = type;
        this.c = context;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                ProfileInstallerInitializer.c(this.c);
                return;
            default:
                OMViewabilityPlugin.e(this.c);
                return;
        }
    }
}
