/*
 * Builds a magic fruit dialog and swaps its content between three layouts: a fruit animation
 * screen, a paged intro, and an action-button panel. The constructor picks the first layout from
 * isDegradeNextTheSame and the fruit count. It then subscribes to the view model, so a feed event
 * can move the dialog on and an error closes it. Each bind method inflates its layout and then
 * binds views from layoutView, so whichever bind ran last owns the dialog. Separate listener
 * objects, such as the animation-end listener, keep a reference to this dialog and call back into
 * it to reach the action-button panel.
 */
package galdenia.mtel.loyalty.widgets.dialog

import adapters.MonsterIntroPagerAdapter
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import databinding.DialogUpgradeActionBinding
import app.databinding.FruitPagerBinding
import app.databinding.LottieBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeEventHandler
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.FaqOrSubmitClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.ToggleLinesClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchRefreshListener
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.mission.get_feed_magic_fruit_info.FeedMagicFruitInfo
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.WrapContentHeightViewPager

class MagicFruitDialog(
    @JvmField
    val viewModel: MainViewModel,
    private val lifecycleOwner: LifecycleOwner,
    context: Context,
    @JvmField
    val fruitInfo: FeedMagicFruitInfo,
    isDegradeNextTheSame: Boolean
) : BaseDialog(context, false) {

    var monsterSwitchListener: MonsterSwitchRefreshListener? = null
    @JvmField
    var isHandled = false

    // 動作按鈕介面的顯示模式
    @JvmField
    val layoutMode = 2

    /**
     * Holds one Lottie asset name per intro page, and the pager adapter receives the whole array.
     * The fruit screen plays the second name directly.
     */
    companion object {
        // 頁面動畫
        @JvmField
        val PAGE_ANIMATION_FILES = arrayOf(
            "reyouth_4.json",
            "reyouth_3-1.json"
        )
    }

    /**
     * Example: with isDegradeNextTheSame false and totalMagicFruitCount 3 the fruit screen shows.
     * A count of 0, or any count when isDegradeNextTheSame is true, shows the intro pager instead.
     */
    init {
        // 1. 判斷顯示模式：果實模式 vs 說明頁模式
        if (isDegradeNextTheSame) {
            bindPagerLayout()
        } else if (fruitInfo.totalMagicFruitCount > 0) {
            // 有果實：顯示果實動畫
            bindFruitLayout()
        } else {
            bindPagerLayout()
        }

        // 2. 初始化狀態
        isHandled = false

        // 3. 綁定 ViewModel 事件
        viewModel.magicFruitFed.observe(lifecycleOwner, Observer {
            // Only a dialog opened with zero fruit jumps straight to the action buttons on a feed
            // event. With fruit left, this observer does nothing and only the observer below
            // reacts.
            if (fruitInfo.totalMagicFruitCount == 0) {
                bindActionButtons()
            }
        })

        // A fed fruit plays the eating animation, then shows the action buttons.
        viewModel.magicFruitFed.observe(lifecycleOwner, Observer(HomeEventHandler(this, viewModel, 1)::invoke))

        // LiveData delivers only while the owner is active; any error it delivers closes the
        // dialog whichever layout is showing.
        viewModel.error.observe(lifecycleOwner, Observer {
            this@MagicFruitDialog.dismiss()
        })
    }


    /**
     * 繪製果實動畫與按鈕
     */
    private fun bindFruitLayout() {
        // 1. 載入 Layout
        inflateLayout(R.layout.lottie)
        // Width is 84.8% of the screen, so 1080 px gives 915.84. bindActionButtons uses the same
        // ratio, and the pager's spacing math does too.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.848, -2.0)

        // 2. 取得 View Binding
        val binding = LottieBinding.bind(layoutView)

        // 3. 設定文字內容
        binding.tvTitle.text = context.getString(R.string.magic_fruit_title, fruitInfo.monsterName)

        // bindFruitLayout is reached only from init with a positive count, so the second argument
        // is never negative. With 3 fruits the text receives 3 and 2, then the monster name and
        // invCountOfFullLevel.
        binding.tvInfo.text = context.getString(
            R.string.magic_fruit_info,
            fruitInfo.totalMagicFruitCount,
            fruitInfo.totalMagicFruitCount - 1,
            fruitInfo.monsterName,
            fruitInfo.invCountOfFullLevel
        )

        // 4. 設定按鈕點擊事件 (Listeners)
        binding.tvMagicGuide.setOnClickListener(MagicGuideClickListener(this))

        binding.tvConfirm.setOnClickListener(DialogDismissClickListener(this))

        // 5. 初始化 Lottie 動畫
        binding.lavAni.setAnimation("reyouth_3-1.json")

        // 6. 加上動畫 Listener
        binding.lavAni.addAnimatorListener(FruitAnimatorListener(binding))

        // 立即播放
        binding.lavAni.playAnimation()

        // 7. 綁定果實點擊事件
        binding.lavFruit.setOnClickListener(PlayClickListener(binding.lavAni))
        // 點擊怪獸：餵食魔法果實
        binding.lavAni.setOnClickListener(MonsterClickListener(this))

    }

    /**
     * 顯示 Confirm Button 與相關說明文字
     */
    fun bindActionButtons() {
        // Binding reads layoutView, so it must stay after inflateLayout or it would bind the
        // previous layout's views.
        inflateLayout(R.layout.dialog_upgrade_action)
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.848, -2.0)
        val binding = DialogUpgradeActionBinding.bind(layoutView)
        // 根據 layoutMode 切換 UI
        when (layoutMode) {
            // This is the two-button variant: a visible cancel text plus a confirm button whose
            // listener receives mode 1.
            1 -> {
                binding.tvLvMaxContent.text = context.getString(R.string.upgrade_lv_max_content)
                binding.tvLvMaxCancel.visibility = View.VISIBLE
                binding.tvLvMaxCancel.setOnClickListener(ConfirmClickListener6(this))
                binding.btnConfirm.text = binding.btnConfirm.context.getString(R.string.upgrade_confirm)
                binding.btnConfirm.setOnClickListener(FaqOrSubmitClickListener(this, 1))
            }
            // layoutMode is 2, so this single-button branch is the one that runs. The cancel text
            // is removed from layout with GONE, and OK gets ConfirmDismissClickListener.
            2 -> {
                binding.tvLvMaxContent.text = context.getString(R.string.upgrade_lv_max_single)
                binding.tvLvMaxCancel.visibility = View.GONE
                // 只有一個 Button
                binding.btnConfirm.text = binding.btnConfirm.context.getString(R.string.widget_style_ok)
                binding.btnConfirm.setOnClickListener(ConfirmDismissClickListener(this))

            }
        }
    }

    /**
     * 說明頁 (ViewPager) 介面
     */
    fun bindPagerLayout() {
        // 1. Inflate Layout
        inflateLayout(R.layout.fruit_pager)
        // Unlike the other layouts, the pager dialog spans the full screen width. The 0.848 ratio
        // is applied below only when sizing the page padding and margin.
        setDialogSize(CommonUtils.getScreenWidth(context).toDouble(), -2.0)

        // 2. Bind Views
        val binding = FruitPagerBinding.bind(layoutView)

        // 3. Setup Listeners
        binding.tvBack.setOnClickListener(AuthenticationCancelListener(this))
        binding.tvNext.setOnClickListener(ToggleLinesClickListener(this, 1))

        // 4. Setup Pager Logic
        // 綁定 TabLayout 與 ViewPager
        binding.tlPage.setupWithViewPager(binding.viewPager, false)

        val context = binding.viewPager.context

        // 設定 Adapter
        binding.viewPager.adapter = MonsterIntroPagerAdapter(
            context,
            PAGE_ANIMATION_FILES,
            fruitInfo.monsterName,
            fruitInfo.invCountOfFullLevel
        )

        // 5. Set PageChange Listener (Update UI & Animation)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(binding.viewPager, binding))

        // --- 設定間距 (Padding) ---
        binding.viewPager.setClipToPadding(false)

        // 6. Padding & Margin：以對話框寬度按 375 基準寬度等比換算
        val screenWidth = CommonUtils.getScreenWidth(binding.viewPager.context)
        // Example: a 1080 px screen gives 915.84. Page padding is then 915.84 × 29 / 375 = 70.8,
        // truncated to 70 px, and the page margin is 915.84 × 16 / 375 = 39.1, truncated to 39 px.
        val dialogWidth = screenWidth * 0.848 // DialogWidth ratio
        val baseWidth = 375.0

        // width * 29 / 375
        val pagePadding = (dialogWidth * 29 / baseWidth).toInt()
        // Side padding combined with clipToPadding off lets neighbouring pages show at the edges
        // of the full-width pager.
        binding.viewPager.setPadding(pagePadding, 0, pagePadding, 0)

        // width * 16 / 375
        val pageSpacing = (dialogWidth * 16 / baseWidth).toInt()
        // pageMargin adds a gap between adjacent pages on top of that padding.
        binding.viewPager.pageMargin = pageSpacing
    }

    /**
     * 切換頁面時重播動畫並更新互動元素
     */
    private class PageChangeListener(val pager: WrapContentHeightViewPager, val binding: FruitPagerBinding) :
        ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * The page's animation view is looked up by tag, e.g. position 1 → "Fruit1", so the
         * adapter must tag each page's view that way.
         */
        override fun onPageSelected(position: Int) {

            // 找到當前顯示的 View 並重播動畫
            val tag = "Fruit$position"
            val lottie = pager.findViewWithTag<CustomLottieAnimationView>(tag)
            // Rewinding to frame 0 makes a revisited page start its animation over instead of
            // resuming where it stopped.
            lottie.setFrame(0) // 從頭開始
            lottie.playAnimation()

            // 更新互動元素
            binding.tvNext.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
            // tvNext and tvBack both show only on position 1, and on page 0 both are hidden.
            // INVISIBLE rather than GONE keeps their space, so the layout does not shift between
            // pages.
            binding.tvBack.visibility = if (position != 1) View.INVISIBLE else View.VISIBLE
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
