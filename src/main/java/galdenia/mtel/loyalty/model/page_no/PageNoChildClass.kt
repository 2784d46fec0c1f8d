/*
 * Describes the pages the app can navigate to, as a sealed, Parcelable set of subtypes. Each
 * subtype stands for one page: objects are argument-free singletons, and classes carry that page's
 * arguments as constructor properties. Because every subtype is Parcelable, any of them can be
 * placed in a Bundle or Intent and rebuilt on the other side. All subtypes but one rely on
 * @Parcelize; GiftHintA03A05A06 writes its own parcel code.
 */
package galdenia.mtel.loyalty.model.page_no

import android.os.Parcel
import android.os.Parcelable

import galdenia.mtel.loyalty.model.message_center.MessageChannelItem
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo

import kotlinx.parcelize.Parcelize

/**
 * A `when` expression over this sealed type with no else branch must list every subtype, so adding
 * a subtype forces those expressions to be updated.
 */
sealed class PageNoChildClass: Parcelable {

    @Parcelize
    object EmptyClass: PageNoChildClass()

    @Parcelize
    object HomePageA01: PageNoChildClass()

    @Parcelize
    object WebPageA02: PageNoChildClass()

    object GiftHintA03A05A06: PageNoChildClass() {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftHintA03A05A06> = object : Parcelable.Creator<GiftHintA03A05A06> {
            override fun createFromParcel(parcel: Parcel): GiftHintA03A05A06 {
                // Reads and discards the int written by writeToParcel so later reads from the same
                // parcel stay aligned. It returns the singleton, so identity checks still match
                // after a round trip.
                parcel.readInt()
                return GiftHintA03A05A06
            }

            override fun newArray(size: Int): Array<GiftHintA03A05A06?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The single int marker must stay paired with the one readInt in createFromParcel.
            // Writing more or fewer values would shift every later read.
            dest.writeInt(1)
        }
    }

    @Parcelize
    object MyPageC01: PageNoChildClass()

    @Parcelize
    object ProfilePageC11: PageNoChildClass()

    @Parcelize
    object InvMissionListPageE11: PageNoChildClass()

    /**
     * These are plain classes, not data classes, so equals compares identity. For example, two
     * InvListPageD11("x") instances are not equal.
     */
    @Parcelize
    class InvListPageD11(
        val carrierCardInfo: String = ""
    ) : PageNoChildClass()

    @Parcelize
    class ECListPageD71(
        val isFromMyPage : Boolean = false
    ) : PageNoChildClass()

    @Parcelize
    object AnnualReviewWebPageA08: PageNoChildClass()

    @Parcelize
    object VoucherListPageD31_1: PageNoChildClass()

    @Parcelize
    object VoucherDetailPageD32: PageNoChildClass()

    @Parcelize
    object GoodLuckCardPageD54: PageNoChildClass()

    /**
     * This class has no properties, yet each construction or unparcel gives a new instance. Unlike
     * the objects, it cannot be matched by identity.
     */
    @Parcelize
    class WheelRotaryResultPageD81: PageNoChildClass()

    @Parcelize
    object PostCardDetailPageD53: PageNoChildClass()

    @Parcelize
    object GoodLuckCardDetailPageD55: PageNoChildClass()

    @Parcelize
    object PostCardListPageD52: PageNoChildClass()

    @Parcelize
    object NFTCardDetailPageD70: PageNoChildClass()

    @Parcelize
    object MonsterStoriesDetailPageD57: PageNoChildClass()

    @Parcelize
    object MonsterStoriesListPageD56: PageNoChildClass()

    @Parcelize
    object MonsterGuessPageK01: PageNoChildClass()

    @Parcelize
    class ExploreMissionPageE02(
        var event: Int = 0,
        var htmlContent: String =	"",
        var showType: Int = 0,
        var url: String = "",
        var btnText: String = "",
        var isFromGift: Boolean = false,
        var isMissionDetail: Boolean = true,
        var buttonDestination: FcmDestination? = null,
        var isFromGuideMission: Boolean = false
    ): PageNoChildClass()

    @Parcelize
    object ExploreTargetPageE01: PageNoChildClass()

    @Parcelize
    class SlaveListPageE04(
        var slaveListInfo: SlaveListInfo? = null
    ): PageNoChildClass()

    @Parcelize
    object ExploreCampaignZonePageE01_1: PageNoChildClass() 

    @Parcelize
    object LeezenPageE08: PageNoChildClass()

    @Parcelize
    object ExploreInvMissionListPageE06: PageNoChildClass()

    @Parcelize
    object MissionRecordPageE07: PageNoChildClass()

    @Parcelize
    object GroupTaskPageE10: PageNoChildClass()

    @Parcelize
    class CarrierApplyPageG06(
        var isShowCarrierCardDialog: Boolean = false
    ): PageNoChildClass()

    @Parcelize // G07
    object MemberShipListPageG07: PageNoChildClass()

    @Parcelize
    class FeedbackPageG04_1(
        val feedbackType: String = "",
        val content: String = ""
    ): PageNoChildClass()

    @Parcelize
    object AccountTransferPageH05: PageNoChildClass()

    @Parcelize
    object AccountDeletePageH06: PageNoChildClass()

    @Parcelize
    object PayTermsG08: PageNoChildClass()

    @Parcelize
    object StoreF01_1: PageNoChildClass()

    /**
     * storeProdId has no default, so every caller must supply it, unlike the other
     * argument-carrying pages.
     */
    @Parcelize
    class StoreDetailLimitTimeF11_1(
        val storeProdId: Int
    ): PageNoChildClass()

    @Parcelize
    object StoreDetailExchangeF11_2: PageNoChildClass()

    @Parcelize
    object StoreMonsterEggsPageF11_5: PageNoChildClass()

    @Parcelize
    object CarrierGuideStep1G11_1: PageNoChildClass()

    @Parcelize // 卡夾卡背引導
    class CarrierGuideJourneyG11: PageNoChildClass()

    @Parcelize
    object WidgetSelectG06_1: PageNoChildClass()

    @Parcelize
    object StorePrizePageF12: PageNoChildClass()

    @Parcelize
    object WinningMoneyTransferG06_2 : PageNoChildClass()

    @Parcelize
    object MonsterDayPageD51: PageNoChildClass()

    @Parcelize
    object MonsterSettingPageD61: PageNoChildClass()

    @Parcelize
    object ClockInPageH02: PageNoChildClass()

    @Parcelize
    object SecuXPageH03: PageNoChildClass()

    @Parcelize // 系統設定
    object SystemSettingPageG05: PageNoChildClass()

    @Parcelize
    object MessageCenterPage: PageNoChildClass()

    /**
     * channelItem defaults to null, so the page can be built and parceled without a message item.
     */
    @Parcelize
    class MessageDetailPage(
        val channelItem: MessageChannelItem? = null
    ) : PageNoChildClass()

    @Parcelize
    object MorePageG01: PageNoChildClass()

    @Parcelize
    object MonsterGuessDetailPageE03: PageNoChildClass()

    @Parcelize
    object NIQBarcodePageI1: PageNoChildClass()

    @Parcelize
    object ExploreQuizPageL01: PageNoChildClass()

    @Parcelize
    object TestWebViewPageT01: PageNoChildClass()
}
