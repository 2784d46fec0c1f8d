package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class ExploreYoutubeMuteTrackerImpl(
  private val context: Context,
  private val audioManager: AudioManager,
  private val mutedState: MutableStateFlow<Boolean>
) {
  // Emits whether the music stream is muted while a volume receiver is registered
  val isMuted: Flow<Boolean> = channelFlow {
    // The receiver is registered only while the flow is collected, and awaitClose unregisters it
    // when collection stops.
    val receiver = VolumeChangeReceiver(this@ExploreYoutubeMuteTrackerImpl)
    context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    // The current mutedState value is sent first; later values come from broadcasts that update
    // it.
    launch {
      mutedState.collect(ChannelForwarder(this@channelFlow))
    }
    awaitClose { context.unregisterReceiver(receiver) }
  }

  private class ChannelForwarder(
    private val producerScope: ProducerScope<Boolean>
  ) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      // send suspends while the channel is full, which holds back mutedState collection.
      producerScope.send(value)
    }
  }

  private class VolumeChangeReceiver(
    private val owner: ExploreYoutubeMuteTrackerImpl
  ) : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent?
    ) {
      if (intent == null || intent.action != "android.media.VOLUME_CHANGED_ACTION") return

      // A missing extra gives -1, which never equals STREAM_MUSIC, so such broadcasts are ignored.
      val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
      if (streamType != AudioManager.STREAM_MUSIC) return
      // Muted means a music volume of exactly 0; the StateFlow drops equal values, so changes that
      // keep the same state don't emit again.
      owner.mutedState.value = owner.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }
  }
}
