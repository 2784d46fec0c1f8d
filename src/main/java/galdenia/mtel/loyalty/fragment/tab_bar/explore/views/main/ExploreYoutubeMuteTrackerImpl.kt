/*
 * Provides a flow of whether the music stream counts as muted. While collected, it registers a
 * volume-change receiver that writes into mutedState and forwards mutedState into the channel. It
 * also sends values directly when wired headphones or a headset are added or removed. Both
 * registrations are undone in awaitClose, and distinctUntilChanged collapses repeated values from
 * the two sources. observeFlag exposes the same flow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.di.InjectedApplication
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ExploreYoutubeMuteTrackerImpl(
  internal val context: InjectedApplication,
) : BooleanFlowSource {
  private val audioManager = context.getSystemService(AudioManager::class.java)
  /**
   * The state starts as true, so a new collector first sees muted until a volume broadcast
   * arrives. The headphone events bypass this state, so it can differ from the value last emitted.
   */
  private val mutedState = MutableStateFlow(true)

  // Emits whether the music stream is muted while a volume receiver is registered
  val isMuted: Flow<Boolean> = channelFlow {
    val receiver = VolumeChangeReceiver(this@ExploreYoutubeMuteTrackerImpl)
    context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    // Collecting a StateFlow never completes, so it runs in its own coroutine; otherwise
    // awaitClose would never be reached.
    launch {
      mutedState.collect(ChannelForwarder(this@channelFlow))
    }
    val callback = object : AudioDeviceCallback() {
      override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        // For example, with music volume at 0, plugging in a headset emits false even though
        // mutedState stays true.
        if (addedDevices?.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET } == true) {
          // trySend is used because the callback cannot suspend. It fails without waiting if the
          // channel buffer is full.
          trySend(false)
        }
      }

      override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        if (removedDevices?.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET } == true) {
          trySend(true)
        }
      }
    }
    audioManager.registerAudioDeviceCallback(callback, null)
    awaitClose {
      context.unregisterReceiver(receiver)
      audioManager.unregisterAudioDeviceCallback(callback)
    }
  }
    .distinctUntilChanged()

  override fun observeFlag(): Flow<Boolean> = isMuted

  private class ChannelForwarder(
    private val producerScope: ProducerScope<Boolean>
  ) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      // send suspends when the buffer is full instead of dropping the value.
      producerScope.send(value)
    }
  }

  internal class VolumeChangeReceiver(
    private val owner: ExploreYoutubeMuteTrackerImpl
  ) : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent?
    ) {
      if (intent == null || intent.action != "android.media.VOLUME_CHANGED_ACTION") return

      val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
      // Changes to other streams, or a missing extra read as -1, leave the state unchanged.
      if (streamType != AudioManager.STREAM_MUSIC) return
      // Only a music volume of exactly 0 counts as muted; for example, volume 3 writes false.
      owner.mutedState.value = owner.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }
  }
}
