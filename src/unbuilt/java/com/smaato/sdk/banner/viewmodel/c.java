package com.smaato.sdk.banner.viewmodel;

import android.widget.ImageButton;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

// Runs one of two actions with the captured flag, chosen by the case index
public final class c implements Consumer {
    public final int a;
    /**
     * May be null. It is passed on unchanged and never unboxed in this class.
     */
    public final Boolean b;

    /**
     * The index comes first here, unlike the single-object consumers.
     */
    public c(int i, Boolean bool) {
        this.a = i;
        this.b = bool;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Only 0 is distinct. Every other index runs the InterstitialAdActivity action.
        switch (this.a) {
            case 0:
                BannerViewModel.o(this.b, (Consumer) obj);
                return;
            default:
                InterstitialAdActivity.g(this.b, (ImageButton) obj);
                return;
        }
    }
}
