/*
 * Shows the rewards from an upload result, one item at a time, on a results screen. onViewCreated
 * reads the upload result from the view model shared with the activity, clears it there and copies
 * its rewards into the rewards list. It then pushes the header below the status bar and binds the
 * item at position. bindRewardItem picks a drawable from the item's iconType, hides the image and
 * posts PopupAnimationRunnable on it after 100 ms. The click listener on tvConfirm gets this
 * fragment, so it can reach position and rewards.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ResultBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.niq_barcode.UploadAwardItem
import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode

class NIQBarcodeResultFragment : Fragment() {

    val viewModel: NIQBarcodeViewModel by activityViewModels()

    private lateinit var binding: ResultBinding

    /**
     * Index into rewards of the item on screen. bindRewardItem reads rewards[position] without a
     * bounds check, so the index must stay below rewards.size.
     */
    var position = 0
    val rewards = arrayListOf<UploadAwardItem>()

    fun bindRewardItem() {
        // With no rewards, the views keep their inflated content and no image is set.
        if (rewards.isEmpty()) {
            return
        }
        val item = rewards[position]
        binding.tvRewardName.text = item.rewardDisplayName
        binding.tvDesc.text = item.desc
        rewards[position].apply {
            // For example, iconType "coupon" gives the coupon drawable. Any unlisted or null type
            // falls through to the else branch.
            val res = when (this.iconType) {
                "coin" -> R.drawable.xxx_bg_reward_coin
                "randomEggVoucher" -> R.drawable.xxx_bg_reward_voucher
                "coupon" -> R.drawable.xxx_bg_reward_coupon
                "lottery" -> R.drawable.xxx_bg_reward_random_coupon
                "check" -> R.drawable.xxx_bg_reward_check
                "manualEggVoucher" -> R.drawable.xxx_bg_reward_egg_voucher
                else -> {
                    R.drawable.elitecard_niq_bg_lottery_flicker
                }
            }
            binding.ivNiqResultItem.setImageResource(res)
            binding.ivNiqResultItem.visibility = View.GONE
            binding.ivNiqResultItem.postDelayed(
                PopupAnimationRunnable(
                    binding.ivNiqResultItem,
                    0
                ), 100
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultBinding.inflate(inflater)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = NIQBackCallbackNoop()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            (uploadResult.value as UploadImageAndBarcode?)?.run {
                this.rewards
            } ?: listOf()
        }.also { awards ->
            viewModel.uploadResult.value = null
            rewards.addAll(awards)
        }

        with(binding.ivHeader) {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // The status bar height is added to the margin from the layout. Each view is
                // freshly inflated, so the extra margin does not build up.
                it.topMargin += CommonUtils.getStatusBarHeight(context)
                layoutParams = it
            }
        }

        binding.tvConfirm.setOnClickListener(NIQClickListener(this, 0))
        // This runs after rewards is filled, so the first bind shows the item at position.
        bindRewardItem()

    }

}
