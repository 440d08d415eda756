/*
 * Wraps appending a text item to a slice builder and attaching a network request requirement to a
 * job builder.
 */
package app.compat;

import android.app.job.JobInfo;
import android.app.slice.Slice;
import android.net.NetworkRequest;

import java.util.List;

public final class SliceTextBuilders {

    public static Slice.Builder addTextItem(
            Slice.Builder builder, CharSequence text, List specs) {
        // The null subtype means the hint list alone describes the text item; the same builder is
        // returned.
        return builder.addText(text, null, specs);
    }

    public static void setRequiredNetworkRequest(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
