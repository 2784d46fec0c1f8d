/*
 * A SliderLayout that, when its layout attributes carry a banner id, requests that banner set from
 * the server with an encrypted body, turns the decoded JSON reply into BannerInfo items and
 * rebuilds its slides from them. setUpBannerInfoList replaces every slide and records bannerCount,
 * which startAutoPlayIfOverOne reads later. When a completion listener is set, it also narrows the
 * host's pager indicator dots for more than six banners and then notifies the listener.
 * setClickable only stores a flag, and setOnTouchListener only stores a listener that
 * dispatchTouchEvent calls before normal dispatch.
 */
package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.daimajia.slider.library.Animations.DescriptionAnimation
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildImageUrl
import galdenia.mtel.loyalty.fragment.tab_bar.store.BannerClickListener
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import listener.OnBannerCompleteListener
import okhttp3.ResponseBody
import app.provider.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.progress.BannerSliderClickListener
import com.daimajia.slider.library.SliderTypes.TextSliderView

open class Banner(context: Context?, attrs: AttributeSet?) : SliderLayout(context, attrs) {

    /**
     * Set only outside edit mode. getBanner and setUpBannerInfoList dereference it with !!, so
     * both rely on init having run with a real context.
     */
    internal var bannerContext: Context? = null
    /**
     * Stays empty until init reads the attribute. If the attribute is missing, getString returns
     * null and no fetch is made.
     */
    private var bannerId: String? = ""
    private var clickable = true
    private var showDescription = true
    private var touchListener: View.OnTouchListener? = null
    private var bannerCompleteListener: OnBannerCompleteListener? = null
    private var memberLogRepository: MemberLogRepository? = null
    // How many slides setUpBannerInfoList built last.
    private var bannerCount = 0

    init {
        // Layout previews skip styling, the network request and the application cast below.
        if (!isInEditMode) {
            bannerContext = context
            this.setPresetTransformer(Transformer.Default)
            setPresetIndicator(PresetIndicators.Center_Bottom)
            setCustomAnimation(DescriptionAnimation())
            setDuration(5000L)
            attrs?.let {
                // Index 0 of the Banner styleable is read as the banner id. The typed array is
                // recycled before any request starts.
                val attributes = context!!.obtainStyledAttributes(it, R.styleable.Banner)
                bannerId = attributes.getString(0)
                attributes.recycle()
                // A null id skips the fetch here, and getBanner returns early on an empty id, so
                // only a non-empty id reaches the server.
                if (bannerId != null) getBanner()
            }
            // The application object must be an InvoiceMonsterApplication, or this cast throws
            // while the view is inflated.
            val application = context!!.applicationContext as InvoiceMonsterApplication
            memberLogRepository = ServiceLocator.instance.getMemberLogRepository(application)
        }
    }

    /**
     * Does not call super, so the View's own clickable state is left unchanged and only the field
     * is updated.
     */
    override fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    /**
     * The listener is never registered with View. dispatchTouchEvent calls it for every event, and
     * its return value cannot consume the event.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        touchListener = listener
    }

    open fun setOnBannerCompleteListener(listener: OnBannerCompleteListener?) {
        bannerCompleteListener = listener
    }

    /**
     * Cycles the slides automatically only when there is more than one.
     */
    open fun startAutoPlayIfOverOne() {
        // bannerCount is set in setUpBannerInfoList, so call this after the slides are built. Zero
        // or one slide stops cycling, and three slides start it.
        if (bannerCount > 1) startAutoCycle() else stopAutoCycle()
    }

    open fun setShowDescription(showDescription: Boolean) {
        this.showDescription = showDescription
    }

    /**
     * Final, so subclasses cannot skip the listener call. The listener only observes, because
     * normal dispatch always follows.
     */
    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchListener?.onTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    private fun getBanner() {
        // Precondition: bannerId is non-null, which the caller in init ensures.
        if(bannerId!!.isEmpty()) return
        val post = ApiPost().getBanner(bannerContext!!, bannerId!!)
        // A null result means encryption failed. The user then sees an alert and no request is
        // sent.
        val requestBody = AesCbcUtils.encryptObject(post)
        if (requestBody == null) {
            AppPrefs.showAlertDialog(bannerContext!!, bannerContext!!.getString(R.string.top_up_point_info_4))
            return
        }
        bannerContext!!.buildApiService().getBannerV2(requestBody).enqueue(AuthRetryCallback(bannerContext!!, true, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    response.body()?.let {
                        // Reads the whole body as a string, then unescapes HTML and Unicode
                        // sequences before error handling and parsing.
                        var gsonString = String(it.bytes())
                        gsonString = CommonUtils.unescapeHtmlAndUnicode(gsonString)
                        call.request().url
                        AppPrefs.handleApiError(bannerContext!!, gsonString, null)
                        val gson = Gson().fromJson(gsonString, ResponseData::class.java)
                        // On success, data is converted to a List and each element is converted to
                        // a BannerInfo through ResponseData.init.
                        if (gson.isSuccess()) {
                            val bannerInfoArrayList = ArrayList<BannerInfo>()
                            for (obj in ResponseData.init(gson.data, List::class.java)) {
                                bannerInfoArrayList.add(ResponseData.init(obj, BannerInfo::class.java))
                            }
                            setUpBannerInfoList(bannerInfoArrayList)
                        } else {
                            // Failure replies leave the current slides in place and show the
                            // server's error message.
                            Toast.makeText(bannerContext, gson.getErrorMsg(), Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception while reading or parsing is printed and swallowed, and the
                    // slides stay as they were.
                    ex.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                throwable.toString()
            }

        }))
    }

    open fun setUpBannerInfoList(bannerInfos: List<BannerInfo>) {
        val displayedBanners = ArrayList<BannerInfo>()
        // Removing first means repeated calls replace the slides instead of appending to them.
        this.removeAllSliders()
        for (bannerInfo in bannerInfos) {
            val scaleType = BaseSliderView.ScaleType.Fit
            val sliderView = TextSliderView(bannerContext)
            // The image URL is sized to the screen width in pixels.
            val picture = bannerInfo.picture.buildImageUrl("width", CommonUtils.getScreenWidth(bannerContext!!), 0)
            // With showDescription off, each slide gets an empty description.
            sliderView.description(if (showDescription) bannerInfo.bannerComment else "")
            sliderView.image(picture)
            sliderView.setScaleType(scaleType)
            // Each slide's click handler receives this banner and that slide's own BannerInfo.
            sliderView.setOnSliderClickListener(BannerSliderClickListener(this, bannerInfo))
            this.addSlider(sliderView)
            displayedBanners.add(bannerInfo)
        }
        bannerCount = displayedBanners.size
        // The listener must be a BannerClickListener, otherwise the cast throws ClassCastException
        // after the slides are already added.
        bannerCompleteListener?.let { listener ->
            val completeListener = listener as BannerClickListener
            val bannerView = completeListener.banner
            val storeFragment = completeListener.storeFragment
            val size = displayedBanners.size
            // shrink the indicator dots so that many banners still fit on one line
            if (size > 6) {
                // Integer pixel arithmetic. For a 1080 px screen and 8 banners, 1080 / 8 = 135,
                // and 135 - 48 gives 87 px.
                val indicatorWidth = CommonUtils.getScreenWidth(bannerView.context) / size - size * 6
                val pagerIndicator = storeFragment.binding.timerPagerIndicator
                // Pixels are converted to dp. At 480 dpi the factor is 3.0, so 87 px becomes 29
                // dp.
                val indicatorWidthDp = indicatorWidth / (Resources.getSystem().displayMetrics.densityDpi / 160.0f)
                val unit = PagerIndicator.Unit.DP
                // Selected and unselected dots get the same width and a 4 dp height. redraw then
                // applies the new sizes.
                pagerIndicator.setDefaultSelectedIndicatorSize(indicatorWidthDp, 4.0f, unit)
                pagerIndicator.setDefaultUnselectedIndicatorSize(indicatorWidthDp, 4.0f, unit)
                pagerIndicator.redraw()
            }
            // Called for any banner count, zero included, after any resizing.
            completeListener.onBannerComplete()
        }
    }
}
