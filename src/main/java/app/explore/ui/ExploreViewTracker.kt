/*
 * Locks explore positions once viewed. A position seen before counts as selected, and after a
 * second selection every position does. The record lasts until the app returns to the foreground,
 * when the process lifecycle's onStart clears it.
 */
package app.explore.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExploreViewTracker : ExploreSelectionController, DefaultLifecycleObserver {
    private val viewedPositions = mutableSetOf<Int>()
    private val mutableCount = MutableStateFlow(0)
    private val countFlow = mutableCount.asStateFlow()

    private var viewCount = 0 // 滑動幾次

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this) // 監聽應用生命週期
    }

    override fun setSelectedIndex(index: Int) {
        viewedPositions.add(index)
        viewCount ++
    }

    /**
     * Emits a counter raised on each reset, not an index.
     */
    override fun getSelectedIndexFlow() = countFlow

    override fun isIndexSelected(index: Int): Boolean {
        // After setSelectedIndex(4) once, index 4 is locked and index 5 is not; a second call
        // locks all.
        return viewCount >= 2 || viewedPositions.contains(index) // 每當滑動第二次或瀏覽過的index就上鎖
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) { // 回到應用時解鎖
        viewedPositions.clear().also { viewCount = 0 }
        // Tells collectors that a reset happened.
        mutableCount.value++
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) { }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
