/*
 * Builds a LocaleList from a locale array, and a new uncompleted CompletableFuture for callers to
 * complete later.
 */
package android.support.v4.media;

import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public final class c {
    public static LocaleList c(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static CompletableFuture f() {
        return new CompletableFuture();
    }
}
