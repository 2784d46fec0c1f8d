/*
 * Lets the user pick a background for a monster: it shows a list of backgrounds followed by a
 * store button, a sliding panel of sub-items for set entries, and a preview that is an image with
 * an optional looping Lottie animation. onCreateView builds the binding by hand, and onViewCreated
 * attaches the adapters and observes the activity-scoped MonsterSettingViewModel. Clicks change
 * isSelected flags on lists held by the view model and then write those lists back so observers
 * see the change. The binding exists only between onCreateView and onDestroyView, and the code
 * that reads it with !! depends on that window.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieDrawable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView

import app.background.adapters.BackgroundAdapter
import app.background.adapters.ButtonAdapter
import app.background.adapters.PageIndicator
import app.databinding.ShimmerPanelBinding
import databinding.SubBackgroundPanelBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.fragment.carrier.CarrierActionCallback
import galdenia.mtel.loyalty.fragment.carrier.CarrierClickListener
import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyResultHandler2
import galdenia.mtel.loyalty.fragment.tab_bar.BackgroundLoadCallback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.VisibleOnAnimStart
import galdenia.mtel.loyalty.fragment.tab_bar.explore.VisibleOnAnimStartAlt
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.monster_setting.Background
import galdenia.mtel.loyalty.model.monster_setting.toPreviewBackground
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class BackgroundSwitchFragment : Fragment() {

    /**
     * Scoped to the host activity through activityViewModels, so this state outlives the
     * fragment's view and is shared with anything else in that activity that uses the same view
     * model.
     */
    val viewModel: MonsterSettingViewModel by activityViewModels()
    /**
     * Item clicks arrive in onBackgroundItemClick with the clicked position.
     */
    val backgroundAdapter = BackgroundAdapter(
        this::onBackgroundItemClick,
        CarrierActionCallback(this, 2)
    )
    val subBackgroundItemAdapter = PageIndicator(this::onSubBackgroundItemClick)
    /**
     * ButtonAdapter is placed after backgroundAdapter, so its store button scrolls as part of the
     * same RecyclerView, below the backgrounds.
     */
    val concatAdapter = ConcatAdapter(backgroundAdapter, ButtonAdapter(this::openStore))
    /**
     * Set in onCreate only when the host is a MonsterSettingActivity; otherwise it stays null and
     * openStore skips finishing it.
     */
    @JvmField
    var monsterSettingActivity: MonsterSettingActivity? = null
    /**
     * Holds a value only from onCreateView until onDestroyView; a !! read outside that window
     * throws.
     */
    var binding: ShimmerPanelBinding? = null
    var selectedBackgroundIndex = 0
    /**
     * Position of the last sub-item clicked, written in onSubBackgroundItemClick.
     */
    var selectedSubIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        monsterSettingActivity = activity as? MonsterSettingActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_background_switch, container, false)

        // Reports a required child view that is absent from the given root
        fun missing(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup either returns the view or throws through missing, so a layout without one
        // of these IDs fails here rather than later. Lookups whose result is thrown away only
        // check that the view is present.
        val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_buy_with_coin)
            ?: missing(view, R.id.cl_buy_with_coin)
        val bodyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_buy_with_money)
            ?: missing(view, R.id.cl_buy_with_money)
        val carrier = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_monster_switch)
            ?: missing(view, R.id.cl_monster_switch)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_provided_background_container) ?: missing(view, R.id.cl_provided_background_container)
        val animationView = ViewBindings.findChildViewById<CustomLottieAnimationView>(view, R.id.clav_selected_background_lottie)
            ?: missing(view, R.id.clav_selected_background_lottie)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_notification_bell) ?: missing(view, R.id.iv_notification_bell)
        val ivSelectedBackgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.sub_background_panel_extra_7765)
            ?: missing(view, R.id.sub_background_panel_extra_7765)
        ViewBindings.findChildViewById<ImageView>(view, R.id.sub_background_panel_extra_7790) ?: missing(view, R.id.sub_background_panel_extra_7790)
        val panelView = ViewBindings.findChildViewById<View>(view, R.id.layout_sub_background)
            ?: missing(view, R.id.layout_sub_background)
        // These four views are found inside panelView rather than the root, so their IDs must come
        // from the sub-background panel's own layout.
        val skip = ViewBindings.findChildViewById<ImageView>(panelView, R.id.sub_background_panel_skip)
            ?: missing(panelView, R.id.sub_background_panel_skip)
        val listBackground = ViewBindings.findChildViewById<RecyclerView>(panelView, R.id.rv_sub_items)
            ?: missing(panelView, R.id.rv_sub_items)
        val panelTitleText = ViewBindings.findChildViewById<TextView>(panelView, R.id.sub_background_panel_panel_title_text)
            ?: missing(panelView, R.id.sub_background_panel_panel_title_text)
        val panelDescriptionText = ViewBindings.findChildViewById<TextView>(panelView, R.id.sub_background_panel_panel_description_text)
            ?: missing(panelView, R.id.sub_background_panel_panel_description_text)
        // The cast requires the panel's root to be a ConstraintLayout; any other type throws
        // ClassCastException here.
        val subBackgroundPanel = SubBackgroundPanelBinding(
            panelView as ConstraintLayout,
            skip,
            listBackground,
            panelTitleText,
            panelDescriptionText
        )
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_backgrounds)
            ?: missing(view, R.id.rv_backgrounds)
        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.sfl_background_loading)
            ?: missing(view, R.id.sfl_background_loading)
        ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.siv_monster_switch) ?: missing(view, R.id.siv_monster_switch)
        ViewBindings.findChildViewById<TextView>(view, R.id.background_switch_fragment_view_9ef) ?: missing(view, R.id.background_switch_fragment_view_9ef)
        ViewBindings.findChildViewById<TextView>(view, R.id.background_switch_fragment_view_9f0) ?: missing(view, R.id.background_switch_fragment_view_9f0)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.background_switch_fragment_title_text)
            ?: missing(view, R.id.background_switch_fragment_title_text)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_monster_switch_title) ?: missing(view, R.id.tv_monster_switch_title)
        val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ntd_price)
            ?: missing(view, R.id.tv_ntd_price)
        val dividerView = ViewBindings.findChildViewById<View>(view, R.id.v_monster_switch_background)
            ?: missing(view, R.id.v_monster_switch_background)

        // The cast requires the inflated root to be a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = ShimmerPanelBinding(
            root,
            headerLayout,
            bodyLayout,
            carrier,
            animationView,
            ivSelectedBackgroundImage,
            subBackgroundPanel,
            list,
            shimmerLayout,
            titleText,
            descriptionText,
            dividerView
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the views once they are destroyed, so later code has to treat binding as
        // possibly null.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the list is fetched again each time the fragment comes back to
        // the foreground, not only the first time.
        viewModel.fetchBackgrounds(viewModel.monsterId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to unwrap here because onCreateView has just assigned the binding.
        val binding = binding!!
        binding.list.adapter = concatAdapter
        binding.subBackgroundPanel.listBackground.adapter = subBackgroundItemAdapter

        binding.subBackgroundPanel.skip.setOnClickListener(VisibilityClickListener(binding, 0))

        // Slide the carrier back into place
        binding.carrier.animate()
            .translationX(0F)
            .setDuration(200L)
            .setListener(VisibleOnAnimStart(binding.carrier))
        binding.carrier.setOnClickListener(CarrierClickListener(1, this, binding.carrier))

        // All four observers are tied to viewLifecycleOwner, so they stop at onDestroyView, the
        // same moment the binding is cleared.
        viewModel.loadingLive.observe(viewLifecycleOwner, CarrierApplyResultHandler2(this, 2))
        viewModel.backgroundsLive.observe(viewLifecycleOwner, BackgroundListConsumer(this, viewModel))
        viewModel.subBackgroundLive.observe(viewLifecycleOwner, SubBackgroundConsumer(this, viewModel))
        viewModel.errorLive.observe(viewLifecycleOwner, BackgroundLoadCallback(this, viewModel, 1)::invoke)
    }

    /**
     * The background parameter is not used; the item is read again from backgroundsLive by
     * position. Only entries with isSet fetch their sub-backgrounds and slide the panel up. Every
     * click, whether or not the entry is a set, moves the selection. For example, clicking
     * position 2 in a list of four sets the flags to false, false, true, false.
     */
    private fun onBackgroundItemClick(background: Background, position: Int) {
        viewModel.backgroundsLive.value?.get(position)?.let {
            if (it.isSet) {
                viewModel.fetchSubBackground(viewModel.monsterId, it)
                binding?.run {
                    subBackgroundPanel.root.animate()
                        .translationY(0F)
                        .setDuration(200L)
                        .setListener(VisibleOnAnimStartAlt(subBackgroundPanel.root))
                }
            }
        }

        val backgrounds = viewModel.backgroundsLive.value
        backgrounds?.forEachIndexed { i, item ->
            item.isSelected = position == i
        }
        // The flags are changed in place, so writing the list back is what publishes the new
        // selection to observers.
        viewModel.backgrounds.value = backgrounds
    }

    /**
     * Opens MainActivity with event 1 and page "F01-1" as extras, then finishes the host. The
     * finish step runs even when activity is null, because it depends only on
     * monsterSettingActivity.
     */
    private fun openStore() {
        activity?.let {
            val extras = Bundle()
            extras.putInt("event", 1)
            extras.putString("page", "F01-1")
            val intent = Intent(it, MainActivity::class.java)
                .putExtras(extras)
            startActivity(intent)
        }

        monsterSettingActivity?.finish()
    }

    /**
     * Moves the selection flag within the current sub-background's list in the same way as for
     * backgrounds, then republishes it through subBackgroundData.
     */
    private fun onSubBackgroundItemClick(position: Int) {
        val subBackground = viewModel.subBackground
        subBackground?.backgrounds?.forEachIndexed { i, background ->
            background.isSelected = position == i
        }
        selectedSubIndex = position

        subBackground?.let {
            viewModel.subBackgroundData.value = it
        }

        subBackground
            ?.backgrounds
            ?.get(position)
            ?.toPreviewBackground()
            ?.let {
                // Only an owned variant becomes previewBackground. An unowned one is still drawn
                // by loadBackground below, so the preview can show an item that is not kept as the
                // chosen one.
                it.takeIf { it.isOwned }?.let { background ->
                    viewModel.previewBackground = background
                }

                loadBackground(
                    imageUrl = it.image,
                    lottieUrl = it.lottie,
                    showLottie = it.hasLottie
                )
            }
    }

    /**
     * Loads the image at the view's current width, or at 1080 when the view has not been laid out
     * yet and reports width 0. The animation view is shown only when showLottie is true and
     * lottieUrl is non-empty. For example, showLottie true with lottieUrl "" hides the view and
     * cancels any animation that is playing.
     */
    fun loadBackground(imageUrl: String, lottieUrl: String, showLottie: Boolean) =
        binding!!.run {
            ivSelectedBackgroundImage.loadImageDefault(
                imageUrl,
                ivSelectedBackgroundImage.width.takeIf { it != 0 } ?: 1080
            )
            animationView.visibility = if (showLottie && lottieUrl.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (showLottie && lottieUrl.isNotEmpty()) {
                animationView.setAnimationFromUrl(lottieUrl)
                // An infinite repeat count with RESTART mode makes the animation loop from the
                // beginning without stopping.
                animationView.repeatCount = LottieDrawable.INFINITE
                animationView.repeatMode = LottieDrawable.RESTART
                animationView.playAnimation()
            } else {
                // Cancelling stops a previous item's animation, so it does not keep running while
                // the view is hidden.
                animationView.cancelAnimation()
                animationView.clearAnimation()
            }

            // Ends the run block with Unit so that the expression-bodied function returns Unit and
            // not the value of the if.
            Unit
        }
}
