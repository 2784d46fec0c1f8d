package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts how many times the observed lifecycle has reached `onStop`.
 *
 * @property stopCount Newly initialized object starts with zero count.
 */
class StopCountObserver : IndexProvider, DefaultLifecycleObserver {
  private var stopCount = 0

  /**
   * Returns how many times onStop has run; 0 before the first stop, and it only grows because
   * nothing resets it.
   */
  override fun getIndex(): Int {
    return stopCount
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onStart(owner: LifecycleOwner) {}

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onPause(owner: LifecycleOwner) {}

  override fun onStop(owner: LifecycleOwner) {
    // Increase stopCount when we stop.
    stopCount++
  }

  override fun onDestroy(owner: LifecycleOwner) {}
}
