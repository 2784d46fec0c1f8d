/*
 * Media-player completion callback that asks the application to update its background music,
 * passing true.
 */
package app.di;

import android.media.MediaPlayer;

import androidx.work.OneTimeWorkRequest;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final InvoiceMonsterApplication application;

    public PlaybackCompletionListener(InvoiceMonsterApplication application) {
        this.application = application;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        final OneTimeWorkRequest request = InvoiceMonsterApplication.checkApiStatusWorkRequest2;
        InvoiceMonsterApplication application = this.application;
        InvoiceMonsterApplication mainService = application;
        // If the player is already playing again when the callback runs, the update is skipped.
        if (!player.isPlaying()) {
            mainService.updateBackgroundMusic(true);
        }
    }
}
