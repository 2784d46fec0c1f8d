package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.util.concurrent.atomic.AtomicReference
import androidx.camera.core.ImageCapture

/**
 * Pads the top of the explore header by the top inset of the system bars.
 * Also stores a wrapped completer into a shared reference when used as a resolver.
 */
class ExploreInsetsPaddingApplier(private val executor: Any) : OnApplyWindowInsetsListener,
  CallbackToFutureAdapter.Resolver<Void?> {
  /**
   * When used as a resolver, the constructor argument must be an AtomicReference.
   */
  @Suppress("UNCHECKED_CAST")
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any {
    (executor as AtomicReference<Any?>).set(ImageCapture.ScreenFlashListener { completer.set(null) })
    // CallbackToFutureAdapter uses this return value only as the future's description.
    return "OnScreenFlashUiApplied"
  }

  override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat
  ): WindowInsetsCompat {
    // When used as an insets listener, the same argument must be an ExploreMainFragment.
    val a = executor as ExploreMainFragment
    val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Only the top takes the inset; left, right and bottom are set to 0, overriding any padding
    // from the layout.
    a.binding.topBar.setPadding(0, inset.top, 0, 0)

    // Consume the insets so they are not passed on to child views
    return WindowInsetsCompat.CONSUMED
  }
}
