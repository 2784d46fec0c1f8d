package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import databinding.FragmentNewHomeBinding
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog

/**
 * 禮物盒展開動畫結束後開啟禮物清單；清單用待開禮物的複本，之後的更新由 HomeListUpdateHandler 帶入。
 */
class GiftBoxAnimationListener(
    val binding: FragmentNewHomeBinding,
    val fragment: NewHomeFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The view may be gone once the reveal ends.
        if (!fragment.isActive) return
        val dialog = GiftListDialog(
            fragment.mainViewModel,
            fragment.viewLifecycleOwner,
            fragment.hostActivity,
            fragment.pendingBoxes.toMutableList(),
            fragment.childFragmentManager
        )
        dialog.onGiftsChanged = HomeListUpdateHandler(fragment, dialog)
        fragment.giftListDialog = dialog
        // The box values of the last isShowGiftIcon go with the list, as DialogDismissHandler hands them on.
        fragment.homeViewModel.run { dialog.showGifts(giftBoxType, giftBoxName, giftBoxCount, giftBoxStatus) }
    }
}
