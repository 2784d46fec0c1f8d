/*
 * Runnable that loads the current thumbnail into the avatar view at the view's width, with the
 * default avatar drawable as both placeholder and error image.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import app.databinding.MoreV2Binding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.model.membership_level.MyInfoCurrentState

class AvatarThumbnailRunnable(
    private val binding: MoreV2Binding,
    private val currentState: MyInfoCurrentState
) : Runnable {
    override fun run() {
        // Width is read when run executes, so it is zero if the view has not yet been laid out.
        binding.ivAvatar.run {
            loadImageByWidth(
                currentState.currentThumbnail,
                width,
                R.drawable.default_avatar,
                R.drawable.default_avatar
            )
        }
    }
}
