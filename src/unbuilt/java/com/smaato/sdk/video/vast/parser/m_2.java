/*
 * Consumer that writes an incoming String into a captured Companion.Builder. Selector 0 sets the
 * API framework, and any other selector sets the alt text.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class m_2 implements Consumer {
    public final int a;
    public final Companion.Builder b;

    public m_2(Companion.Builder builder, int i) {
        this.a = i;
        this.b = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                // The builder is held by reference, so a value set here is visible to whoever
                // later reads that same builder.
                this.b.setApiFramework((String) obj);
                return;
            default:
                this.b.setAltText((String) obj);
                return;
        }
    }
}
