/*
 * Packs many unrelated callbacks into one class: each instance holds an int kind and two untyped
 * slots, owner and payload, and each method casts them to the types it needs. The method called
 * picks the behavior, and only invoke also branches on kind. Callers must fill owner and payload
 * with the types that method casts to, or a ClassCastException follows.
 */
package app.dispatch;

import android.database.Cursor;
import android.graphics.Point;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import auth.AuthProvider;
import auth.AuthState;

import bundle.Document;
import bundle.NamedQuery;
import bundle.QuerySpec;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firestore.bundle.BundledQuery;
import com.google.protobuf.InvalidProtocolBufferException;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub_2;

import diagnostics.Assert;

import firestore.query.QueryInfo;
import firestore.query.Target;

import io.bidmachine.media3.common.text.CueGroup;

import java.util.Date;
import java.util.List;

import media.MediaUtil;

import model.SnapshotVersion;

import source.TrackGroup;

import trackselection.TrackSelector;

import util.IndexBackfillSource;
import util.SdkListener;

public final class CallbackAdapter implements IndexBackfillSource,SdkListener,ListenerSet.Event,NonNullConsumer,co0.a_2,TrackSelector.TrackInfo.Factory,io.bidmachine.media3.common.util.ListenerSet.Event,Continuation,AuthProvider.AuthStateListener{

    /**
     * Read only by invoke, where 2 and 4 select their own branch and any other value falls to the
     * default.
     */
    public final int kind;

    /**
     * Its type, and that of payload, changes with the callback used, from track selection
     * parameters to a Remote Config internal object.
     */
    public final Object owner;

    public final Object payload;

    public CallbackAdapter(int kind,Object owner,Object payload){
        this.kind=kind;
        this.owner=owner;
        this.payload=payload;
    }
    @Override
    public com.google.common.collect.n createTracks(int rendererIndex,TrackGroup groups,int[]formatSupport){
        // payload must be an int array indexed by renderer, and a short array throws
        // ArrayIndexOutOfBoundsException.
        int rendererSupport=((int[])payload)[rendererIndex];
        TrackSelector.Parameters parameters=((TrackSelector.Parameters)owner);
        int maxVideoWidth=parameters.viewportWidth;
        int maxVideoHeight=parameters.viewportHeight;
        // Smallest product of format.r and format.s among formats that nearly fill the viewport;
        // it stays Integer.MAX_VALUE, meaning no limit, when none qualifies.
        int maxVideoPixelsToRetainForViewport=Integer.MAX_VALUE;
        // Skipped when either viewport side is Integer.MAX_VALUE, so every track is then marked
        // within the limit.
        if(maxVideoWidth!=Integer.MAX_VALUE&&maxVideoHeight!=Integer.MAX_VALUE){
            for(int i=0;
                    i<groups.length;
                    i++){
                com.google.android.exoplayer2.m_2 format=groups.formats[i];
                if(format.r>0&&format.s>0){
                    int viewportWidth;
                    int viewportHeight;
                    // Swap the viewport sides when the video and viewport orientations differ.
                    if(parameters.viewportOrientationMayChange&&(format.r>format.s)!=(maxVideoWidth>maxVideoHeight)){
                        viewportWidth=maxVideoHeight;
                        viewportHeight=maxVideoWidth;
                    }
                    else{
                        viewportWidth=maxVideoWidth;
                        viewportHeight=maxVideoHeight;
                    }
                    // Cross-multiplying compares the format's proportions with the viewport's
                    // without division, and the larger product decides which viewport side the
                    // fitted size fills.
                    int scaledWidth=format.r*viewportHeight;
                    int scaledHeight=format.s*viewportWidth;
                    Point maxVideoSizeInViewport;
                    // Example: viewport 1920 by 1080 and format 1920 by 1080 give 2073600 on both
                    // sides, so this branch yields Point(1920, ceilDivide(2073600, 1920)), which
                    // is (1920, 1080).
                    if(scaledWidth>=scaledHeight){
                        maxVideoSizeInViewport=new Point(viewportWidth,MediaUtil.ceilDivide(scaledHeight,format.r));
                    }
                    else{
                        maxVideoSizeInViewport=new Point(MediaUtil.ceilDivide(scaledWidth,format.s),viewportHeight);
                    }
                    int videoPixels=format.r*format.s;
                    // Both sides must reach 98 percent of the fitted size after truncation: 1920
                    // by 1080 passes against 1881 and 1058 and sets the limit to 2073600, while
                    // 1280 by 720 fails because 1280 is below 1881.
                    if(format.r>=(int)(maxVideoSizeInViewport.x*.98F)&&format.s>=(int)(maxVideoSizeInViewport.y*.98F)&&videoPixels<maxVideoPixelsToRetainForViewport){
                        maxVideoPixelsToRetainForViewport=videoPixels;
                    }
                }
            }
        }
        com.google.common.collect.g.b collectConstant=com.google.common.collect.g.c;
        com.google.common.collect.g.a_2 listBuilder=new com.google.common.collect.g.a_2<>();
        for(int i=0;
            i<groups.length;
            i++){
            int videoPixels=(groups.formats[i]).b();
            // With a limit set, a -1 from b() counts as outside it; with no limit every track is
            // inside.
            boolean isWithinMaxVideoPixelsToRetainForViewport=(maxVideoPixelsToRetainForViewport==Integer.MAX_VALUE||(videoPixels!=-1&&videoPixels<=maxVideoPixelsToRetainForViewport));
            listBuilder.c(new TrackSelector.VideoTrackInfo(rendererIndex,groups,i,parameters,formatSupport[i],rendererSupport,isWithinMaxVideoPixelsToRetainForViewport));
        }
        return listBuilder.i();
    }
    @Override
    public void accept(Object object){
        ParseResult result=(ParseResult)object;
        // The incoming object must be a ParseResult, and it goes to InLineParser.f together with
        // the builder in owner and the list in payload.
        InLineParser.f((InLine.Builder)owner,(List)payload,result);
    }
    @Override
    public Object apply(Object object){
        LocalSerializer localSerializer=(LocalSerializer)owner;
        NamedQuery documentsResult=null;
        localSerializer.getClass();
        String queryName=((String)payload);
        Cursor queryData=(Cursor)object;
        // A null cursor yields a null result instead of an exception.
        if(queryData!=null){
            try{
                // Column 2 holds the serialized BundledQuery, while columns 0 and 1 feed the
                // snapshot Timestamp as seconds and nanoseconds.
                BundledQuery bundledQuery=BundledQuery.parseFrom(queryData.getBlob(2));
                Target target=com.google.firebase.firestore.remote.h.e(bundledQuery.getParent(),bundledQuery.getStructuredQuery());
                // Only a FIRST limit type maps to LIMIT_TO_FIRST; every other value becomes
                // LIMIT_TO_LAST.
                QuerySpec query=new QuerySpec(target,bundledQuery.getLimitType().equals(BundledQuery.LimitType.FIRST)?QueryInfo.LimitType.LIMIT_TO_FIRST:QueryInfo.LimitType.LIMIT_TO_LAST);
                SnapshotVersion snapshotVersion=new SnapshotVersion(new Timestamp(queryData.getLong(0),queryData.getInt(1)));
                documentsResult=new NamedQuery(queryName,query,snapshotVersion);
            }catch(InvalidProtocolBufferException exception){
                // If Assert.fail returns, throw null raises a NullPointerException, so an
                // unparsable blob never produces a NamedQuery.
                Assert.fail("NamedQuery failed to parse: %s",exception);
                throw null;
            }
        }
        return documentsResult;
    }
    /**
     * Passes each auth state change to two listeners, owner first and then payload; an exception
     * from the first stops the second.
     */
    @Override
    public void onAuthStateChanged(AuthState state){
        ((AuthProvider.AuthStateListener)owner).onAuthStateChanged(state);
        ((AuthProvider.AuthStateListener)payload).onAuthStateChanged(state);
    }
    @Override
    public Object get(){
        AdDismissedEvent this_=(AdDismissedEvent)owner;
        this_.getClass();
        Document doc=((Document)payload);
        Document existing=this_.documentStore.getDocument(doc.name);
        boolean hasPendingWrites;
        if(existing!=null){
            // True when the stored copy's timestamp equals or follows the incoming one, so equal
            // timestamps give true; with no stored copy the answer is false.
            hasPendingWrites=existing.version.timestamp.compareTo(doc.version.timestamp)>=0;
        }
        else{
            hasPendingWrites=false;
        }
        return hasPendingWrites;
    }
    @Override
    public void invoke(Object object){
        // Only kinds 2 and 4 have their own branch; every other kind, 0 included, is handled as a
        // cue-group event for the io.bidmachine analytics listener.
        switch(kind){
            case 2:{
                AnalyticsListener listener=(AnalyticsListener)object;
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime)owner,(PlaybackParameters)payload,listener);
                break;
            }
            case 4:{
                ub_2 event=(ub_2)object;
                tw.v((ub_2.a_2)owner,(String)payload,event);
                break;
            }
            default:{
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener=(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)object;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.p((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)owner,(CueGroup)payload,listener);
                break;
            }
        }
    }
    @Override
    public Object then(Task task){
        com.google.firebase.remoteconfig.internal.c this_=(com.google.firebase.remoteconfig.internal.c)owner;
        Date lastFetchTime=(Date)payload;
        this_.getClass();
        // On success the fetch time from payload is stored with status -1 under the lock on
        // metadata.b; on failure a throttling exception calls h.h(), any other calls h.g(), and a
        // null exception records nothing.
        if(task.isSuccessful()){
            com.google.firebase.remoteconfig.internal.e metadata=this_.h;
            synchronized(metadata.b){
                metadata.a.edit().putInt("last_fetch_status",-1).putLong("last_fetch_time_in_millis",lastFetchTime.getTime()).apply();
            }
        }
        else{
            Exception exception=task.getException();
            if(exception!=null){
                if(exception instanceof FirebaseRemoteConfigFetchThrottledException){
                    this_.h.h();
                }
                else{
                    this_.h.g();
                }
            }
        }
        // The incoming task itself becomes the continuation's result.
        return task;
    }
}
