/*
 * Bundles six unrelated callback interfaces into one class. Each instance holds two captured
 * objects and a kind number, and whichever interface method is called casts those objects to the
 * types it expects and forwards them. Only onComplete reads kind. A caller must therefore build
 * each instance with first and second matching the interface it will be used through.
 * ComponentListWrapper, for example, builds kind 0 instances holding a label and a Component.
 */
package app.callbacks;

import android.os.Trace;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

import guard.SyncGuard;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;

import java.util.List;

import transport.RequestContext;

import upload.UploadWorker;

public final class CallbackAdapter implements ComponentFactory, DefaultTrackSelector.TrackInfo.Factory, NonNullConsumer, LazyValue, OnCompleteListener, SyncGuard.CriticalSection {
    /**
     * Read only by onComplete, where 4 selects the auth-user path and any other value selects the
     * transaction stream path.
     */
    public final int kind;
    /**
     * The meaning of first and second depends on which interface method is invoked; a mismatched
     * type fails with ClassCastException only when that method runs.
     */
    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        VideoClicksParser.e((List)this.first, (List)this.second, (ParseResult)obj);
    }

    @Override
    public final List create(int n, TrackGroup trackGroup, int[] highestRendererCapabilities) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters)this.first, (int[])this.second, n, trackGroup, highestRendererCapabilities);
    }

    // Wraps the component's factory call in a trace section named after the component.
    @Override
    public final Object create(ComponentContainer c) {
        // On this path first is the trace label and second is the Component whose own factory does
        // the creation.
        String traceLabel = (String)this.first;
        Component component = (Component)this.second;
        try {
            Trace.beginSection(traceLabel);
            return component.factory.create(c);
        } finally {
            // Runs in finally so the section is closed even when the factory throws, keeping begin
            // and end balanced on the thread.
            Trace.endSection();
        }
    }

    @Override
    public final Object execute() {
        // As a SyncGuard critical section, this runs the worker's event store query for the
        // captured request and returns its result.
        UploadWorker worker = (UploadWorker)this.first;
        RequestContext request = (RequestContext)this.second;
        return worker.eventStore.query(request);
    }

    @Override
    public final Object get() {
        NetworkAdUnit adUnit = (NetworkAdUnit)this.first;
        return GAMLoader.e(adUnit, (InternalGAMAd)this.second);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            // The argument order is swapped here: second holds the FirebaseUser and first the
            // Result.
            case 4 -> FlutterFirebaseAuthUser.c((FirebaseUser)this.second, (GeneratedAndroidFirebaseAuth.Result)this.first, task);
            default -> TransactionStreamHandler.d((TransactionStreamHandler)this.first, (EventChannel.EventSink)this.second, task);
        }
    }
}
