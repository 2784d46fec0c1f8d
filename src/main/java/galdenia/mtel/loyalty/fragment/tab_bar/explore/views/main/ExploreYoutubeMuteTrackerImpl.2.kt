package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.di.InjectedApplication
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ExploreYoutubeMuteTrackerImpl(
    private val context: InjectedApplication,
) : BooleanFlowSource {
    private val audioManager = context.getSystemService(AudioManager::class.java)
    private val mutedState = MutableStateFlow(true)

    /**
     * Emits false when wired headphones or a wired headset connect, and true when one is removed.
     * Other device types emit nothing.
     */
    override val isMuted: Flow<Boolean> = channelFlow {
        val callback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
                if (addedDevices?.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET } == true) {
                    trySend(false)
                }
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
                if (removedDevices?.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET } == true) {
                    trySend(true)
                }
            }
        }
        // A null handler makes the callbacks run on the main looper's thread.
        audioManager.registerAudioDeviceCallback(callback, null)
        // Unregistering when collection stops keeps the audio service from holding this callback.
        awaitClose { audioManager.unregisterAudioDeviceCallback(callback) }
    }
        .distinctUntilChanged()
}
