package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.utils.NotificationRouter
import textlayout.TextLayoutPair
import textlayout.TextStyleSpec
import textnode.SimpleTextNode

/** Callback shared by several screens; [caseIndex] selects the branch that runs for [owner]. */
class GuideNavigationHandler(@JvmField val owner: Any, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        // caseIndex 0 expects a CarrierGuideStep1Fragment, 1 a NewHomeFragment, 2 a
        // ScanInvoiceFragment, and any other value a SimpleTextNode with a MutableList.
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep1Fragment
                val arg0 = arg0 as View
                androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigate(2131296374, null, null)
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as View
                owner.onShortcutClick()
                SelectContentLogger.logSelectContent("\u9996\u9801-\u602a\u7378\u4e2d\u5fc3",
                    "\u9ede\u64ca\u602a\u7378\u5c0f\u65e5\u5b50")
                val fcmDestination = FcmDestination()
                // Only page_no is set on the destination.
                fcmDestination.setPage_no("D51")
                // This throws before navigating when appContext is unset, and the shortcuts then
                // stay expanded because the collapse comes later.
                if (NotificationRouter.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateFromFcm(fcmDestination, owner.hostContext)
                owner.setShortcutsExpanded(false)
                return Unit
            }
            2 -> {
                val owner = owner as ScanInvoiceFragment
                val arg0 = arg0 as View
                // Each click flips toggled.
                owner.setFlashEnabled(!owner.flashOn)
                return Unit
            }
            else -> {
                val owner = owner as SimpleTextNode
                @Suppress("UNCHECKED_CAST")
                val arg0 = arg0 as MutableList<Any?>
                val cache = owner.layoutCache()
                val colorProducer = owner.colorProducer
                // The colour comes from colorProducer when one is set, otherwise from the fixed
                // fallback.
                val style = TextStyleSpec.copyWithDefaults(owner.style,
                    if (colorProducer != null) colorProducer.a() else androidx.compose.ui.graphics.e1_2.g,
                    0L, null, 0L, 0, 0L, 16777214)
                val layoutDirection = cache.layoutDirection
                var added: TextLayoutPair? = null
                val textLayout: TextLayoutPair?
                if (layoutDirection != null) {
                    val density = cache.density
                    if (density != null) {
                        val annotated = androidx.compose.ui.text.b_2(cache.text)
                        if (cache.paragraph != null && cache.intrinsics != null) {
                            // Drops the masked bits from the cached constraints
                            val constraints = cache.constraints and 0x1fffffffcL.inv()
                            textLayout = TextLayoutPair(
                                androidx.compose.ui.text.o_2(annotated, style, emptyList(), cache.maxLines,
                                    cache.softWrap, cache.overflow, density, layoutDirection, cache.fontResolver,
                                    constraints),
                                androidx.compose.ui.text.f_2(androidx.compose.ui.text.g_2(annotated, style,
                                    emptyList(), density, cache.fontResolver), constraints, cache.maxLines,
                                    cache.overflow),
                                cache.layoutSize)
                        } else {
                            textLayout = null
                        }
                    } else {
                        textLayout = null
                    }
                } else {
                    textLayout = null
                }
                if (textLayout != null) {
                    arg0.add(textLayout)
                    added = textLayout
                }
                // True exactly when one entry was appended to arg0.
                return added != null
            }
        }
    }
}
