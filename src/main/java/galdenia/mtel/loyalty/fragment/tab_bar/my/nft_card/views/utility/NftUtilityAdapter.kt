/*
 * Shows NFT utility entries in a RecyclerView. ListAdapter diffs each submitted list with the
 * injected callback. onCreateViewHolder inflates item_nft_utility and wraps its required children
 * in an ItemNftUtilityBinding, which NftUtilityViewHolder keeps. onBindViewHolder then fills that
 * binding from the item at the position, so binding never looks views up again.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import adapters.LayoutUtils
import app.databinding.ItemNftUtilityBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.nft_card.NetworkNftUtility
import galdenia.mtel.loyalty.model.nft_card.UtilityStatus

class NftUtilityAdapter(diffCallback: DiffUtil.ItemCallback<NetworkNftUtility>) :
	ListAdapter<NetworkNftUtility, NftUtilityViewHolder>(diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NftUtilityViewHolder {
		val view = LayoutUtils.inflate(parent, R.layout.item_nft_utility, parent, false)
		// Id of the child view currently looked up, reported if it is missing
		var missingId = R.id.groupInvalidStatus
		// Each required child is looked up in turn. missingId is updated before each lookup, so if
		// a view is absent the exception names the first missing id, and the binding is built only
		// when all seven are found.
		val groupInvalidStatus = ViewBindings.findChildViewById<Group>(view, missingId)
		if (groupInvalidStatus != null) {
			missingId = R.id.ivStatus
			val ivStatus = ViewBindings.findChildViewById<ImageView>(view, missingId)
			if (ivStatus != null) {
				missingId = R.id.imageView
				val imageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
				if (imageView != null) {
					missingId = R.id.tvNFTDescription
					val tvNFTDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
					if (tvNFTDescription != null) {
						missingId = R.id.tvNFTName
						val tvNFTName = ViewBindings.findChildViewById<TextView>(view, missingId)
						if (tvNFTName != null) {
							missingId = R.id.viewBottom
							val viewBottom = ViewBindings.findChildViewById<View>(view, missingId)
							if (viewBottom != null) {
								missingId = R.id.viewTop
								val viewTop = ViewBindings.findChildViewById<View>(view, missingId)
								if (viewTop != null) {
									// The cast needs the layout's top-level view to be a
									// ConstraintLayout; any other root throws here.
									val binding = ItemNftUtilityBinding(
										view as ConstraintLayout,
										groupInvalidStatus,
										ivStatus,
										imageView,
										tvNFTDescription,
										tvNFTName,
										viewBottom,
										viewTop
									)
									return NftUtilityViewHolder(binding)
								}
							}
						}
					}
				}
			}
		}
		// This is reached only after a lookup returned null, and getResourceName turns that id
		// into its resource name for the message.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onBindViewHolder(holder: NftUtilityViewHolder, position: Int) {
		val item = getItem(position)
		val binding = holder.binding

		val ivNFT = binding.imageView
		val ivStatus = binding.ivStatus
		val groupInvalidStatus = binding.groupInvalidStatus

		// An empty URL or a status of -1 shows the bundled default image. Otherwise the URL is
		// loaded, with a size of 90 dp converted to pixels.
		if (item.image.isEmpty() || item.status == -1) {
			ivNFT.setImageResource(R.drawable.nft_default)
		} else {
			ivNFT.loadImageDefault(item.image, 90.dpToPx())
		}

		binding.tvNFTName.text = item.name
		binding.tvNFTDescription.text = item.desc

		// Each branch sets the group's visibility, so a recycled row does not keep the warning of
		// the item it showed before. Expired and DoNotOwn differ only in the icon.
		when (item.getUtilityStatus()) {
			is UtilityStatus.Activated -> {
				groupInvalidStatus.visibility = View.GONE
			}

			is UtilityStatus.Expired -> {
				groupInvalidStatus.visibility = View.VISIBLE
				ivStatus.setImageDrawable(
					holder.itemView.context.getDrawable(R.drawable.exclamation_icon)
				)
			}

			is UtilityStatus.DoNotOwn -> {
				groupInvalidStatus.visibility = View.VISIBLE
				ivStatus.setImageDrawable(
					holder.itemView.context.getDrawable(R.drawable.nft_icon)
				)
			}

			is UtilityStatus.Unknown -> {
				groupInvalidStatus.visibility = View.GONE
			}
		}
	}
}
