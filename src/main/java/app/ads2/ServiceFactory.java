package app.ads2;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * The selector i fixes what each invoke() builds: 0 gives a new AdMessageCodec, 1 gives a new
 * single-thread executor.
 */
public final class ServiceFactory implements Function0 {
    public final int i;

    public ServiceFactory(int i) {
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // The selector picks which object this factory creates.
        switch (this.i) {

            case 0:
                return new AdMessageCodec();

            case 1:
                // Every call creates a separate executor, each with its own thread.
                return Executors.newSingleThreadExecutor();

            default:
                throw new IllegalArgumentException("selector " + this.i);
        }
    }
}
