/*
 * Routes three unrelated callbacks through one object: a JSON result, a Play review-info task
 * completion and an Amazon APS SDK initialization result. The three Object fields are untyped, and
 * each callback casts them to the types it needs, so the constructor arguments must match the
 * callback that will fire. Review-task completion launches the review flow and reports to a
 * Flutter MethodChannel.Result. APS initialization optionally starts bid signal collection for
 * each configured slot before reporting success or failure to the mediation callback.
 */
package app.ads.bidding;

import android.text.TextUtils;
import android.util.Log;

import app.review.InAppReviewManager;
import app.review.ResultCompleteListener;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsResult;
import com.google.ads.mediation.amazon.AmazonBidLoadingAdapter;
import com.google.ads.mediation.amazon.AmazonBidSignalCollector;
import com.google.ads.mediation.amazon.AmazonUtils;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.yandex.mobile.ads.impl.lv0;
import com.yandex.mobile.ads.impl.o81;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class ActionCallback implements ApsInitializationListener, lv0.a_2, OnCompleteListener {

    public final Object callback;

    public final Object target;

    public final Object secondary;

    public ActionCallback(Object target, Object secondary, Object callback) {
        this.target = target;
        this.secondary = secondary;
        this.callback = callback;
    }

    @Override
    public void a(JSONObject jsonObject) {
        // Forwards all three fields with the JSON payload; here target must be an o81, secondary a
        // CountDownLatch and callback an ArrayList, or the casts throw ClassCastException.
        o81.b((o81) target,
                (CountDownLatch) secondary, (ArrayList) callback, jsonObject);
    }

    @Override
    public void onComplete(Task task) {
        InAppReviewManager inAppReviewManager = (InAppReviewManager) target;
        // Calling getClass() dereferences the manager, so a null target fails here before any
        // logging.
        inAppReviewManager.getClass();
        if (task.isSuccessful()) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // For this callback, callback holds the review manager and secondary holds the Flutter
            // result.
            com.google.android.play.core.review.b reviewManager = (com.google.android.play.core.review.b) callback;
            Log.i("InAppReviewPlugin", "launchReviewFlow: called");

            MethodChannel.Result result = (MethodChannel.Result) secondary;
            // The review flow is launched only when failIfUnavailable returns false; its
            // completion is reported to the same Flutter result through ResultCompleteListener.
            if (!inAppReviewManager.failIfUnavailable(result)) {
                reviewManager.a(inAppReviewManager.activity, reviewInfo).addOnCompleteListener(new ResultCompleteListener(result, 0));
            }
            return;
        }
        Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow");
        ((MethodChannel.Result) secondary).error("error", "In-App Review API unavailable", null);
    }

    @Override
    public void onInitializationCompleted(ApsInitializationStatus apsInitializationStatus) {
        boolean z = AmazonBidLoadingAdapter.c;
        AmazonBidLoadingAdapter amazonBidLoadingAdapter = (AmazonBidLoadingAdapter) target;
        // Dereferences the adapter so a null target fails before the initialization status is
        // examined.
        amazonBidLoadingAdapter.getClass();

        InitializationCompleteCallback initializationCompleteCallback = ((InitializationCompleteCallback) callback);

        if (apsInitializationStatus.getResult() == ApsResult.SUCCESS) {
            // Bid signals are collected only when the adapter's static flag is set; success is
            // reported either way.
            if (AmazonBidLoadingAdapter.c) {
                for (MediationConfiguration mediationConfiguration: ((List<MediationConfiguration>)secondary)) {
                    String slotId = mediationConfiguration.getServerParameters().getString("slot_id");
                    // TextUtils.isEmpty covers both a missing and an empty "slot_id", so such
                    // configurations are skipped rather than passed to the collector.
                    if (!TextUtils.isEmpty(slotId)) {
                        AdFormat format = mediationConfiguration.getFormat();
                        ApsAdFormat apsAdFormat = AmazonUtils.a(mediationConfiguration);

                        // Each slot gets its own callback so the collected signal can be stored
                        // under that slot id.
                        SlotBidCallback slotCallback = new SlotBidCallback(slotId);
                        AmazonBidSignalCollector.a(slotId, format, apsAdFormat, amazonBidLoadingAdapter.b_3, slotCallback);
                    }
                }
            }
            // Reached after the loop has handed every usable slot to the collector.
            initializationCompleteCallback.onInitializationSucceeded();
            return;
        }
        // Any status other than SUCCESS fails initialization with this fixed message.
        initializationCompleteCallback.onInitializationFailed("Could not initialize Aps SDK");
    }
}
