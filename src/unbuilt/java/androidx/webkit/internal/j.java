package androidx.webkit.internal;

import com.vungle.ads.internal.VungleInternal;

import integration.VungleRequest;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

/** Callable whose task is selected by {@link #b}; {@link #c} holds the task's target. */
public final class j implements Callable {
    public final int b;
    public final Object c;

    public j(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 casts c to WebViewPageBoundaryInterface; any other kind casts it to
        // VungleRequest. Kind and target must match or the cast throws.
        switch (this.b) {
            case 0:
                return WebNavigationClientAdapter.f((WebViewPageBoundaryInterface) this.c);
            default:
                return VungleInternal.b((VungleRequest) this.c);
        }
    }
}
