/*
 * Shows a paged description dialog in which each page of infoList gets an animation from
 * LottieDescriptionPagerAdapter, and the ok and cancel buttons take their labels and visibility
 * from the entry of the page on screen. The list constructor measures the width and builds the
 * views at once. The (context, isFullScreen) constructor builds nothing, so the context and the
 * list must be set before initView is called. Ok runs actionListener and then dismisses. Cancel,
 * when introHolder is set, starts MainActivity with extras and finishes the host activity before
 * dismissing. Selecting a page restarts that page's animation.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import adapters.LottieDescriptionPagerAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyRegisterIntroFragment
import galdenia.mtel.loyalty.fragment.carrier.MonsterWidgetItemClickListener
import galdenia.mtel.loyalty.fragment.carrier.RegisterIntroHolder
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isSmallScreen
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.WrapContentHeightViewPager
import listeners.ActionListener
import java.util.ArrayList

class DescriptionDialog : BaseDialog, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * lateinit, so any read before a constructor or hostContext has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    // Callers of the (context, isFullScreen) constructor set the context here, then call initView.
    var hostContext: Context
        get() = context
        set(value) { context = value }
    var actionListener: ActionListener? = null
    var introHolder: MonsterWidgetItemClickListener? = null
    @JvmField
    var secondaryHolder: RegisterIntroHolder? = null
    /**
     * Has an effect only when isSmallScreen(context) is also true, and only if set before
     * initViews runs.
     */
    var useCompactLayout: Boolean = false
    /**
     * Becomes the adapter's useBannerLayout, read once in initViews, so a later change does not
     * affect pages already built.
     */
    var showExtras: Boolean = false
    lateinit var infoList: ArrayList<DescriptionLottieInfo>
    lateinit var okButton: TextView
    lateinit var cancelButton: TextView
    lateinit var pager: WrapContentHeightViewPager
    lateinit var toolbar: Toolbar
    lateinit var rootLayout: ConstraintLayout
    /**
     * Only the list constructor sets this, so on the other path it stays 0 and the pager padding
     * and page margin both work out to 0.
     */
    var dialogWidth = 0

    // The names the notice list and the scan tutorial use for the same settings: showIndicator is
    // showExtras, items is infoList, onActionClick and actionHandler.register set actionListener.
    var showIndicator: Boolean
        get() = showExtras
        set(value) { showExtras = value }
    var items: MutableList<DescriptionLottieInfo>
        get() = infoList
        set(value) { infoList = value as? ArrayList ?: ArrayList(value) }
    var onActionClick: (() -> Unit)?
        get() = actionListener?.let { listener -> { listener.onAction() } }
        set(value) { actionListener = value?.let { action -> ActionListener { action() } } }
    val actionHandler = ActionHandler

    object ActionHandler {
        /**
         * Plain assignment, so it replaces any listener set earlier.
         */
        fun register(dialog: DescriptionDialog, listener: ActionListener) {
            dialog.actionListener = listener
        }
    }

    @JvmField
    var startTime: Long = 0

    constructor(context: Context?, isFullScreen: Boolean) : super(context!!, isFullScreen)
    constructor(context: Context?, infoList: ArrayList<DescriptionLottieInfo>) : super(context!!, false) {
        this.context = context!!
        this.infoList = infoList
        // 84.8% of the screen width truncated, e.g. 1080 px gives 915.
        dialogWidth = (CommonUtils.getScreenWidth(this.context) * 0.848).toInt()
        initViews()

        onBackPressedDispatcher.addCallback(BackPressCallback(this))
    }

    fun initView() = initViews()

    fun initViews() {
        // Fields are read into locals once, so changing them after this call does not touch the
        // views already built.
        val dialogWidth = this.dialogWidth
        val infoList = this.infoList
        val context = this.context
        val screenWidth = CommonUtils.getScreenWidth(context)
        val screenHeight = CommonUtils.getScreenHeight(context)
        inflateLayout(if (isSmallScreen(context) && useCompactLayout) R.layout.dialog_description_small else R.layout.dialog_description)

        // The dialog is given the full screen width and height; dialogWidth only shapes the pager
        // spacing.
        setDialogSize(screenWidth.toDouble(), screenHeight.toDouble())

        okButton = layoutView.findViewById(R.id.dialog_description_ok_btn)
        cancelButton = layoutView.findViewById(R.id.dialog_description_cancel_btn)
        // With an empty list the buttons keep their layout defaults. An empty label hides a button
        // as INVISIBLE, so it still takes its space.
        if (infoList.size > 0) {
            okButton.visibility = if (infoList[0].btnOkText.isEmpty()) View.INVISIBLE else View.VISIBLE
            okButton.text = infoList[0].btnOkText
            cancelButton.visibility = if (infoList[0].btnCancelText.isEmpty()) View.INVISIBLE else View.VISIBLE
            cancelButton.text = infoList[0].btnCancelText
        }
        okButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        pager = layoutView.findViewById(R.id.dialog_description_pager)
        // With autoRefresh false, later notifyDataSetChanged calls on the adapter do not rebuild
        // the indicator tabs.
        layoutView.findViewById<TabLayout>(R.id.dialog_description_indicator).setupWithViewPager(pager, false)
        val showExtras = this.showExtras
        pager.adapter = LottieDescriptionPagerAdapter().apply {
            this.context = context
            items = infoList
            useWideLayout = true
            useBannerLayout = showExtras
        }
        pager.addOnPageChangeListener(this)
        pager.clipToPadding = false
        // Integer math, e.g. dialogWidth 915 gives 26535/375 = 70 px of side padding and 14640/375
        // = 39 px between pages. Because clipToPadding is off, neighbouring pages show inside that
        // padding.
        val offset = dialogWidth * 29 / 375
        pager.setPadding(offset, 0, offset, 0)
        val pageMargin = dialogWidth * 16 / 375
        pager.pageMargin = pageMargin
        toolbar = layoutView.findViewById(R.id.dialog_description_toolbar)
        rootLayout = layoutView.findViewById(R.id.dialog_description_root)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_description_ok_btn -> {
                // The listener runs before dismiss, while the dialog is still showing.
                actionListener?.onAction()
                dismiss()
            }
            R.id.dialog_description_cancel_btn -> {
                // Only when introHolder is set, and its holder must be a
                // CarrierApplyRegisterIntroFragment. If that fragment has no activity, the click
                // only dismisses.
                introHolder?.let {
                    (it.holder as CarrierApplyRegisterIntroFragment).run {
                        activity?.let { activity ->
                            val bundle = Bundle().run {
                                putInt("event", 1)
                                putString("page", "A01")
                                this
                            }
                            val intent = Intent(context, MainActivity::class.java).putExtras(bundle)
                            startActivity(intent)
                            activity.finish()
                        }
                    }
                }
                dismiss()
            }
        }
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

    }

    override fun onPageSelected(i: Int) {
        // Finds the animation by the tag "DescriptionLottie" plus the index, e.g.
        // DescriptionLottie2 for the third page. It rewinds to frame 0 so the animation replays
        // each time the page is selected.
        val lottieView = pager.findViewWithTag<CustomLottieAnimationView>("DescriptionLottie$i")
        lottieView.setFrame(0)
        lottieView.playAnimation()
        // Same label rules as in initViews, applied to the newly selected entry.
        okButton.visibility = if (infoList[i].btnOkText.isEmpty()) View.INVISIBLE else View.VISIBLE
        okButton.text = infoList[i].btnOkText
        cancelButton.visibility = if (infoList[i].btnCancelText.isEmpty()) View.INVISIBLE else View.VISIBLE
        cancelButton.text = infoList[i].btnCancelText
    }

    override fun onPageScrollStateChanged(i: Int) {

    }
}
