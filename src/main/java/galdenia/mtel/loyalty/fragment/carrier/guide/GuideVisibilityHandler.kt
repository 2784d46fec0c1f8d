package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import com.wang.avi.AVLoadingIndicatorView
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardHotSaleFragment
import textnode.ParagraphCache
import textnode.SimpleTextNode

/** Callback shared by several screens; [caseIndex] selects the branch that runs for [owner]. */
class GuideVisibilityHandler(@JvmField val owner: Any, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        // caseIndex 0 expects a CarrierGuideStep2Fragment, 1 a NewHomeFragment, 2 a
        // MyEcCardHotSaleFragment with a Boolean?, and any other value a SimpleTextNode.
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep2Fragment
                val arg0 = arg0 as View
                androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigateUp()
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as View
                owner.onShortcutClick()
                owner.openShortcutTarget()
                // Shortcuts collapse only after the target has been opened.
                owner.setShortcutsExpanded(false)
                return Unit
            }
            2 -> {
                val owner = owner as MyEcCardHotSaleFragment
                val arg0 = arg0 as Boolean?
                val loadingView = owner.binding.loadingIndicator as AVLoadingIndicatorView
                // A null flag throws NullPointerException. Visibility and show/hide always follow
                // the same flag.
                loadingView.setVisibility(if (arg0!!) View.VISIBLE else View.GONE)
                if (arg0) {
                    loadingView.show()
                } else {
                    loadingView.hide()
                }
                return Unit
            }
            else -> {
                val owner = owner as SimpleTextNode
                val arg0 = (arg0 as androidx.compose.ui.text.b_2).b
                val substitution = owner.substitution
                if (substitution != null) {
                    // Setting the same text again skips the cache update, but the invalidation
                    // below still runs.
                    if (arg0 != substitution.substituteText) {
                        substitution.substituteText = arg0
                        val cache = substitution.cache
                        // Without a cache only substituteText changes.
                        if (cache != null) {
                            val style = owner.style
                            val fontResolver = owner.fontResolver
                            val overflow = owner.overflow
                            val softWrap = owner.softWrap
                            val maxLines = owner.maxLines
                            val minLines = owner.minLines
                            // Every node setting is copied, not only the text, so style changes
                            // made since creation apply too.
                            cache.text = arg0
                            cache.style = style
                            cache.fontResolver = fontResolver
                            cache.overflow = overflow
                            cache.softWrap = softWrap
                            cache.maxLines = maxLines
                            cache.minLines = minLines
                            // The old state moves two bits left and bit 1 is set, so 1 becomes (1
                            // shl 2) or 2 = 6.
                            cache.layoutState = (cache.layoutState shl 2) or 2L
                            cache.markDirty()
                        }
                    }
                } else {
                    // The first substitution keeps the original text beside the new one and gets
                    // its own cache at the node's current density.
                    val created = SimpleTextNode.Substitution(owner.text, arg0)
                    val cache = ParagraphCache(arg0, owner.style, owner.fontResolver, owner.overflow, owner.softWrap,
                        owner.maxLines, owner.minLines)
                    cache.setDensity(owner.layoutCache().density)
                    created.cache = cache
                    owner.substitution = created
                }
                // This runs on every path, so the result is always true.
                androidx.compose.ui.node.f_2.f(owner).S()
                androidx.compose.ui.node.f_2.f(owner).Q()
                androidx.compose.ui.node.n_2.a(owner)
                return true
            }
        }
    }
}
