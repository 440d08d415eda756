/*
 * Returns a new WebView tracing configuration builder with default settings.
 */
package app.compat;

import android.webkit.TracingConfig;

public final class TracingConfigFactory {

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
