/*
 * Runs once the ads SDK reports that it is ready. It logs under the "FFAds" tag, stores the SDK on
 * the AdApi and builds a StrategyManager from that SDK's logger. It then signals success through
 * the ReplyHandler with a Unit result.
 */
package app.ads2;

import ads.fusion.strategy.StrategyManager;

import guru.ads.fusion.FusionAdsSdk;

import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import result.ResultHolder;

public final class SdkInitializer implements Function0 {
    public final AdApi adApi;
    public final FusionAdsSdk sdk;
    public final ReplyHandler replyHandler;

    public SdkInitializer(AdApi adApi, FusionAdsSdk fusionAdsSdk, ReplyHandler replyHandler) {
        this.adApi = adApi;
        this.sdk = fusionAdsSdk;
        this.replyHandler = replyHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdApi adApi = this.adApi;
        Logger2.INSTANCE.log("FFAds", "FusionAdsSdk initialized!");
        FusionAdsSdk fusionAdsSdk = adApi.sdk = this.sdk;

        adApi.strategyManager = new StrategyManager(fusionAdsSdk.logger);
        // The reply is sent only after both AdApi fields are assigned, so code triggered by the
        // reply finds the SDK and strategy manager in place.
        this.replyHandler.invoke(new ResultHolder(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
