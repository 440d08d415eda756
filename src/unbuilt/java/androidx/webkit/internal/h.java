/*
 * Runs one of three deferred tasks as a Callable. Kinds 0 and 1 pass the target to a static helper
 * and return its result. Any other kind asks a PendingComputation for its value.
 */
package androidx.webkit.internal;

import androidx.work.impl.utils.IdGenerator;

import deferred.PendingComputation;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

/** Callable whose task is selected by {@link #b}; {@link #c} holds the task's target. */
public final class h implements Callable {
    public final int b;
    public final Object c;

    public h(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The kind is fixed at construction. If the target's type does not match the kind, the
        // cast fails with ClassCastException only when call runs.
        switch (this.b) {
            case 0:
                return WebNavigationClientAdapter.g((WebViewPageBoundaryInterface) this.c);
            case 1:
                return IdGenerator.b((IdGenerator) this.c);
            default:
                return ((PendingComputation) this.c).compute();
        }
    }
}
