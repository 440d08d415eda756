/*
 * Takes a String and calls CompanionAdsParser or ExtensionParser with it, a captured parser and
 * two captured objects, depending on which constructor built the instance. The selector is never
 * passed in, because each constructor sets it. That way the stored types always match the branch
 * that reads them.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;

import java.util.ArrayList;

public final class i implements Consumer {
    public final int a;
    public final ArrayList c;
    public final RegistryXmlParser b;
    /**
     * Holds a second ArrayList for selector 0 or an Extension.Builder for selector 1. It is typed
     * as Object so that one field can hold either.
     */
    public final Object d;

    public i(RegistryXmlParser registryXmlParser, ArrayList arrayList, ArrayList arrayList2) {
        this.a = 0;
        this.b = registryXmlParser;
        this.c = arrayList;
        this.d = arrayList2;
    }

    public i(RegistryXmlParser registryXmlParser, Extension.Builder builder, ArrayList arrayList) {
        this.a = 1;
        this.b = registryXmlParser;
        // Unlike the first constructor, the builder goes into d and the list into c.
        this.d = builder;
        this.c = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        switch (this.a) {
            case 0:
                CompanionAdsParser.d(this.b, this.c, (ArrayList) this.d, str);
                return;
            default:
                ExtensionParser.a(this.b, (Extension.Builder) this.d, this.c, str);
                return;
        }
    }
}
