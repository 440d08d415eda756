package app.guru.system

import android.os.Build
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.annotation.RequiresApi

/** Removes the system splash screen (API 31+) as soon as it may exit. */
@RequiresApi(Build.VERSION_CODES.S)
class SplashExitListener : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        view.remove()
    }
}

typealias SplashExitAnimator = SplashExitListener
