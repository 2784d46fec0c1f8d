/*
 * Dispatches a one-argument callback to one of four hosts, chosen by actionType, and casts both
 * the host and the argument to the types that branch expects. Branch 0 reveals the MainActivity
 * scroll view, sets up inset padding and wires the banner close view. Branch 1 opens a web page
 * from the tutorial fragment's context. Branch 2 replaces the store fragment's sections and
 * rebuilds its tabs. Any other value forwards a click event to the explore adapter. The host given
 * at construction must match its actionType, or the cast throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.explore.ui.ExploreAdapter
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.BannerCloseTask
import galdenia.mtel.loyalty.activity.WindowInsetsPaddingListener
import androidx.core.view.ViewCompat
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvWinningTutorialNotSureFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreFragment
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo

/**
 * 多用途 Fragment 動作處理器
 * 用於處理不同 Fragment 的 UI 動作
 *
 * actionType:
 * 0 - MainActivity: 顯示覆蓋視圖並設定關閉點擊
 * 1 - InvWinningTutorialNotSureFragment: 開啟常見問題網頁
 * 2 - StoreFragment: 更新 Section List
 * 其他 - ExploreAdapter: 處理項目點擊事件
 */
class FragmentActionHandler(
    val host: Any,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> { // MainActivity: 顯示覆蓋視圖
                val instance = host as MainActivity
                instance.scrollView.visibility = View.VISIBLE
                // The listener is installed before insets are requested, so the dispatch triggered
                // below goes through WindowInsetsPaddingListener.
                ViewCompat.setOnApplyWindowInsetsListener(instance.scrollView, WindowInsetsPaddingListener())
                ViewCompat.requestApplyInsets(instance.scrollView)
                // Uses a safe call, so when bannerCloseView is null no close handler is wired.
                instance.bannerCloseView?.setOnClickListener(BannerCloseTask(instance, 0))
            }
            1 -> { // InvWinningTutorialNotSureFragment: 開啟常見問題網頁
                val instance: Fragment = host as InvWinningTutorialNotSureFragment
                // A detached fragment has a null context, and then no activity is started.
                instance.context?.let { context ->
                    val uri = Uri.parse("https://help.example/receiptlotteryfaq/")
                    val webAction = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(webAction)
                }
            }
            2 -> { // StoreFragment: 更新 Section List
                val instance = host as StoreFragment
                val anyBeacon = p1 as List<SecionListInfo>?
                val itemsBeacon = instance.sections
                // The list is cleared first, so a null argument leaves it empty. For example, 3
                // old sections and a 2-element argument end as just those 2.
                itemsBeacon.clear()
                anyBeacon?.let { aBeacon ->
                    aBeacon.forEach {
                        itemsBeacon.add(it)
                    }
                }
                // Tabs are rebuilt only after the list is refilled, so they reflect the new
                // contents.
                instance.populateTabs()
            }
            else -> { // ExploreAdapter: 處理項目點擊事件
                val instance = host as ExploreAdapter
                // This is a non-null cast, so a null argument throws here before onItemClickEvent
                // runs.
                val anyBeacon = p1 as ExploreClickEventInfo
                instance.onItemClickEvent(anyBeacon)
            }
        }
    }
}
