/*
 * Runnable that replays a saved static call: when run, the type picks whether the target, code and
 * argument go to DeviceProfileWriter.a or to z_2.g.
 */
package androidx.profileinstaller;

import com.ironsource.z_2;

public final class a_2 implements Runnable {
    public final Object d;
    public final int c;
    public final Object e;
    public final int b;

    public a_2(int code, Object target, Object argument, int type) {
        this.b = type;
        this.d = target;
        this.c = code;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) this.d, this.c, this.e);
                return;
            default:
                // Every type other than 0 comes here, so the argument must be a String or the cast
                // throws.
                z_2.g((z_2) this.d, this.c, (String) this.e);
                return;
        }
    }
}
