/*
 * Carries an AppIdDataManager and a Context so runPreInit can run later as a task.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.internal.utils.LogSafeRunnable;
import io.bidmachine.utils.SafeRunner;

import safety.ThrowHandler;

public final class AppIdInitRunnable implements LogSafeRunnable {
    public final AppIdDataManager appIdDataManager;
    public final Context context;

    @Override
    public final void run() {
        // run does not call onRun itself; it hands this instance to SafeRunner.run.
        SafeRunner.run(this);
    }

    @Override
    public final void onRun() {
        AppIdDataManager.runPreInit(this.appIdDataManager, this.context);
    }

    @Override
    public final void onThrows(Throwable th) throws Throwable {
        // Throwables are passed with this runnable to ThrowHandler.handle.
        ThrowHandler.handle(this, th);
    }

    public AppIdInitRunnable(AppIdDataManager appIdDataManager, Context context) {
        this.appIdDataManager = appIdDataManager;
        this.context = context;
    }
}
