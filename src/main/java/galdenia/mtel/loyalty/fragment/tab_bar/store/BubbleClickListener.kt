/*
 * Toggles an info bubble on the store screen with each click, after logging a content-select
 * event, and points the bubble's arrow at the middle of its anchor view.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.annotation.SuppressLint
import android.view.View
import app.databinding.FragmentStoreBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger

class BubbleClickListener(val binding: FragmentStoreBinding) : View.OnClickListener{

    /**
     * 泡泡按鈕監聽
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        SelectContentLogger.logSelectContent(
            "\u5546\u57ce",
            "F01\u5546\u57ce-\u602a\u7378\u5e63\u8cc7\u8a0a")
        binding.apply {
            // The look position is half the anchor's width, for example 120 for a 240-pixel
            // anchor, so the arrow is centred on it; invalidate redraws the bubble with the new
            // position.
            bubble.setLookPosition(anchorView.width / 2)
            bubble.invalidate()
            bubble.visibility =
                if (bubble.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
