package beep

import android.content.Context
import android.media.MediaPlayer
import galdenia.mtel.loyalty.R

/**
 * Plays the short scan beeps and the quick-check prize voices through one MediaPlayer; a sound
 * still playing is stopped by the caller before the next one starts.
 */
class BeepManager(context: Context?) {
    val context: Context = context!!.applicationContext
    val mediaPlayer = MediaPlayer()

    /**
     * Type 0 is a successful scan; any other type is a failed one.
     */
    fun playBeep(type: Int) {
        play(if (type == 0) R.raw.beep_success else R.raw.beep_fail)
    }

    /**
     * Type 2 is a number that matches a prize; any other type matches none.
     */
    fun playVoice(type: Int) {
        play(if (type == 2) R.raw.voice_prize else R.raw.voice_no_prize)
    }

    private fun play(rawId: Int) {
        mediaPlayer.reset()
        context.resources.openRawResourceFd(rawId).use {
            mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
        }
        mediaPlayer.prepare()
        mediaPlayer.start()
    }
}
