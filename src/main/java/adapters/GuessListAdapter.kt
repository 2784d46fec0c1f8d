/*
 * Lists guesses and banners in a RecyclerView hosted inside a ViewPager2 tab, and on a tap opens
 * either a banner's destination or a guess's detail screen. Callers must set fragment and
 * guessList before the adapter is used, and must set recyclerView, viewPager and tabType for swipe
 * paging to work. Binding a guess row also attaches a touch listener, once per outer RecyclerView,
 * that records each gesture's offsets in swipeDx and swipeDy and turns a horizontal swipe into a
 * page change. The option-grid click listener reads those same offsets to ignore taps that ended a
 * swipe. clickEnabled is shared by all rows: each accepted tap clears it, so later taps do nothing
 * until it is set true again.
 */
package adapters

import android.view.LayoutInflater
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager2.widget.ViewPager2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.guess.guess_list.GuessInfo
import galdenia.mtel.loyalty.widgets.CornerImageView
import app.provider.ServiceLocator

class GuessListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Serves as the Context for resources, image loading and starting activities; view holders
     * read it in their init blocks, so it must be assigned before the first holder is created.
     */
    lateinit var fragment: androidx.fragment.app.FragmentActivity
    lateinit var guessList: ArrayList<GuessInfo>
    var clickEnabled: Boolean = false
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Remembers which RecyclerView already received the swipe listener, so rebinding rows adds the
     * listener only once per distinct list.
     */
    private var swipeListenerTarget: RecyclerView? = null
    @JvmField
    var viewPager: ViewPager2? = null
    @JvmField
    var tabType: Int = 0 // 2: hot guess, 3: closing soon, 4: win guess
    /**
     * Pixel coordinates of the last ACTION_DOWN seen by the swipe listener.
     */
    var downX = 0F
    var downY = 0F
    /**
     * Offsets of the last finished gesture; they are written on ACTION_UP and read by
     * getOptionItemClickListener.
     */
    var swipeDx = 0F
    var swipeDy = 0F

    fun getItem(position: Int): GuessInfo {
        return guessList[position]
    }

    override fun getItemCount(): Int {
        return guessList.size
    }

    /**
     * Maps the server item_type to a view type: 0 gives a banner (1), and 1 or 2 give a guess row
     * (2); any other value yields -1, which onCreateViewHolder rejects with
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = guessList[position]
        return when (item.item_type) {
            0 -> 1  // banner
            1, 2 -> 2 // guess item
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> GuessViewHolder(null)

            1 -> BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.banner,
                    parent,
                    false
                )
            )

            2 -> GuessViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.guess_item,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = fragment
        when (holder.itemViewType) {
            1 -> { // banner -> fetch img data from img_url
                val e = holder as BannerViewHolder
                val item = getItem(position)
                val imageView = e.bannerImage
                CommonUtils.loadImageInto(fragment, imageView, item.img_url, "height", false)
                imageView.setOnClickListener {
                    if (clickEnabled) {
                        // Parses the item's act_transfer into an FcmDestination; when that yields
                        // null, nothing opens and clickEnabled stays set.
                        ResponseData.init(getItem(position).act_transfer, FcmDestination::class.java)
                            ?.let {
                                clickEnabled = false
                                AppPrefs.openFcmDestination(
                                    fragment,
                                    getItem(position).event,
                                    it
                                )
                            }
                    }
                }
            }

            2 -> { // guess item
                val g = holder as GuessViewHolder
                val item = getItem(position)
                // Clearing the drawable when there is no URL keeps a recycled holder from showing
                // the previous row's image.
                if (item.img_url.isNotEmpty()) {
                    g.imageView.loadImageWithListener(fragment, item.img_url, "width", null, null, null, false)
                } else {
                    g.imageView.setImageDrawable(null)
                }
                g.container.setOnClickListener {
                    if (clickEnabled) {
                        clickEnabled = false
                        openGuessDetail(this, getItem(position).bet_id)
                    }
                }
                g.countText.text = context.getString(
                    R.string.guess_people_attend,
                    getItem(position).sum_bet_play_count
                )
                g.nameText.text = getItem(position).bet_name
                g.amountText.text = context.getString(
                    R.string.guess_amount,
                    getItem(position).mem_bet_amount.formatThousands()
                )
                g.endTimeText.text = context.getString(
                    R.string.guess_end_time,
                    getItem(position).bet_end_time
                )
                // Each bind builds a new option adapter, whose listener is tied to this row's
                // position.
                val optionClickListener = this.getOptionItemClickListener(position)
                val optionAdapter = GuessOptionAdapter(getItem(position).bet_items)
                optionAdapter.clickListener = optionClickListener
                g.optionList.adapter = optionAdapter
                recyclerView?.takeIf { it !== swipeListenerTarget }?.let {
                    swipeListenerTarget = it
                    it.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                            when (e.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    downX = e.x
                                    downY = e.y
                                }

                                MotionEvent.ACTION_UP -> {
                                    swipeDx = e.x - downX
                                    swipeDy = e.y - downY
                                    // A swipe counts only when vertical travel stays strictly
                                    // within 100 px either way and horizontal travel passes 100
                                    // px; with tabType 3, a right swipe sets the pager to item 1
                                    // and a left swipe to item 3.
                                    if (swipeDy < 100F && swipeDy > -100F) {
                                        if (swipeDx > 100F) {
                                            viewPager?.currentItem = tabType - 2
                                        } else if (swipeDx < -100F) {
                                            viewPager?.currentItem = tabType
                                        }
                                    }
                                }
                            }
                            // Returning false never claims the gesture, so scrolling and child
                            // clicks go on as usual while the offsets are recorded.
                            return false
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                        }

                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        }
                    }
                    )
                }
                // Guess rows of type 1 have no divider; rows of type 2 show it.
                g.divider.visibility =
                    if (getItem(position).item_type == 1) View.GONE else View.VISIBLE
                val isFirst = position == 0
                // Every card gets a 16 dp bottom margin, and only the first card also gets a 16 dp
                // top margin, so the list opens with a 16 dp gap and consecutive cards sit 16 dp
                // apart.
                g.cardView.layoutParams?.let { params: ViewGroup.LayoutParams ->
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.bottomMargin = CommonUtils.dpToPx(16F).toInt()
                        params.topMargin = if (isFirst) CommonUtils.dpToPx(16F).toInt() else 0
                        g.cardView.layoutParams = params
                    }
                }
            }
        }
    }

    inner class GuessViewHolder(view: View?) :
        RecyclerView.ViewHolder(view!!) {
        lateinit var cardView: CardView
        lateinit var container: ConstraintLayout
        lateinit var imageView: ImageView
        lateinit var countText: TextView
        lateinit var nameText: TextView
        lateinit var optionList: RecyclerView
        lateinit var amountText: TextView
        lateinit var endTimeText: TextView
        lateinit var divider: View

        init {
            view?.let { v ->
                with(v) {
                    cardView = findViewById(R.id.card_view)
                    container = findViewById(R.id.container)
                    imageView = findViewById(R.id.explore_onboarding_dialog_image_view)
                    countText = findViewById(R.id.count_text)
                    nameText = findViewById(R.id.name_text)
                    optionList = findViewById(R.id.option_list)
                    amountText = findViewById(R.id.amount_text)
                    endTimeText = findViewById(R.id.end_time_text)
                    divider = findViewById(R.id.divider)
                }
                // The decoration is added in init rather than on bind, so rebinding the holder
                // never stacks dividers; if the drawable is missing, no divider is added.
                fragment.getDrawable(R.drawable.line_divider)
                    ?.let { drawable: Drawable ->
                        val decoration = DividerItemDecoration(fragment, DividerItemDecoration.VERTICAL)
                        decoration.setDrawable(drawable)
                        optionList.addItemDecoration(decoration)
                    }
                // A two-column grid that never scrolls vertically on its own, leaving vertical
                // drags to the outer list.
                optionList.layoutManager = NonScrollingGridLayoutManager(fragment, 2)
            }
        }
    }

    /**
     * Grid layout manager whose canScrollVertically() always returns false.
     */
    class NonScrollingGridLayoutManager(context: android.content.Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    inner class BannerViewHolder(view: View?) :
        RecyclerView.ViewHolder(view!!) {
        lateinit var bannerImage: CornerImageView

        init {
            view?.let { v ->
                bannerImage = v.findViewById(R.id.banner_image)
            }
        }
    }

    // Opens the detail only when the touch was not a swipe
    private fun getOptionItemClickListener(position: Int): View.OnClickListener {
        return View.OnClickListener {
            // A tap counts as a click only if both offsets of the last gesture lie strictly
            // between -100 and 100 px; for example, dx 40 with dy -10 opens the detail, while dx
            // 150 does not. The outer list's listener records these offsets at intercept time,
            // before the ACTION_UP reaches the option view.
            if (swipeDy < 100F && swipeDy > -100F) {
                if (swipeDx < 100F && swipeDx > -100F) {
                    if (clickEnabled) {
                        clickEnabled = false
                        openGuessDetail(this, getItem(position).bet_id)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun openGuessDetail(adapter: GuessListAdapter, betId: Int) {
            val context = adapter.fragment
            // Maps tabType to the source label logged with the event; any other tab value gives an
            // empty label.
            val sourceType = when (adapter.tabType) {
                2 -> "hotGuess"
                3 -> "closingSoon"
                4 -> "winGuess"
                else -> ""
            }
            val app = context.applicationContext as InvoiceMonsterApplication
            // The open is logged under the "explore" scope, with the bet id as channelId, before
            // the detail activity starts.
            ServiceLocator.instance.getMemberLogRepository(app)
                .logTargetEventWithScope("explore", event = "openGuessDescription", sourceType = sourceType, channelId = betId)
            val bundle = Bundle()
            bundle.putInt("type", 26)
            bundle.putInt("monster_guess_bet_id", betId)
            context.startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))
        }
    }
}
