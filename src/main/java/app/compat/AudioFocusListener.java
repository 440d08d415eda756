package app.compat;

import android.media.AudioManager;

// Forwards audio focus changes to the controller; a permanent loss is handled first.
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final AudioFocusController controller;

    public AudioFocusListener(AudioFocusController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only a permanent loss triggers handleFocusLoss, while transient losses and gains are
        // only reported.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            controller.handleFocusLoss();
        }
        // Every change, including the loss, is sent after any handling, carrying the raw focus
        // code.
        controller.sendEvent("onAudioFocusChanged", focusChange);
    }
}
