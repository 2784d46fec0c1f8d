/*
 * Describes a destination keyed mainly by a page code in page_no, which defaults to A01, and moves
 * between Android components as a Parcelable. The CREATOR rebuilds instances through the Parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them. The
 * isSecondTransferTo predicates, isWebPageHideToolBar and isWinningMoneyTransfer each compare
 * page_no with fixed codes, so they need a non-null page_no; a null set through setPage_no or read
 * from a Parcel makes them throw NullPointerException. The utm fields and isHomeAdBanner are not
 * parcelled, so an instance rebuilt from a Parcel holds their initial values: empty strings and
 * false.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class FcmDestination implements Parcelable {
    /**
     * Parcelable needs this static CREATOR; createFromParcel hands off to the Parcel constructor,
     * and newArray only allocates an empty array of the given size.
     */
    public static final Creator<FcmDestination> CREATOR = new Creator<FcmDestination>() {
        @Override
        public FcmDestination createFromParcel(Parcel in) {
            return new FcmDestination(in);
        }

        @Override
        public FcmDestination[] newArray(int size) {
            return new FcmDestination[size];
        }
    };
    private int act_id;
    private int coin;
    private String inv_period = "";
    private String page_no = "A01";
    private String str_param = "";
    private String url = "";
    private String title = "";
    private String utm_source = "";
    private String utm_medium = "";
    private String utm_campaign = "";
    private int guideID;
    private boolean is_from_guide_mission = false;
    private boolean isHomeAdBanner = false;
    private String sourceId = "";
    private String sourceType = "";
    /**
     * Marked transient, so Java serialization skips these two, yet writeToParcel still carries
     * them; their getters turn null into an empty string.
     */
    private transient String guideRootEventId = "";
    private transient String guideDescriptionEventId = "";

    /**
     * Leaves every field at its initializer: page_no A01, ints zero, booleans false, strings
     * empty.
     */
    public FcmDestination() {

    }

    /**
     * Read order must match writeToParcel field for field; swapping two reads would load one
     * field's value into another or misalign every later read. Fields not read here keep their
     * initializers.
     */
    public FcmDestination(Parcel in) {
        page_no = in.readString();
        act_id = in.readInt();
        guideID = in.readInt();
        coin = in.readInt();
        url = in.readString();
        title = in.readString();
        inv_period = in.readString();
        str_param = in.readString();
        sourceId = in.readString();
        sourceType = in.readString();
        // The boolean travels as one byte: any non-zero value reads as true, matching the 1 or 0
        // that writeToParcel writes.
        is_from_guide_mission = in.readByte() != 0;
        guideRootEventId = in.readString();
        guideDescriptionEventId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAct_id() {
        return act_id;
    }

    public int getCoin() {
        return coin;
    }

    public String getGuideDescriptionEventId() {
        return Objects.isNull(guideDescriptionEventId) ? "" : guideDescriptionEventId;
    }

    public int getGuideID() {
        return guideID;
    }

    public String getGuideRootEventId() {
        return Objects.isNull(guideRootEventId) ? "" : guideRootEventId;
    }

    public String getInv_period() {
        return inv_period;
    }

    public boolean getIsHomeAdBanner() { return isHomeAdBanner; }

    public boolean getIs_from_guide_mission() {
        return is_from_guide_mission;
    }

    public String getPage_no() {
        return page_no;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStr_param() {
        return str_param;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public String getUtm_source() {
        return utm_source;
    }

    public boolean isSecondTransferToCarrier() {
        // G06-2 matches here as well as in isWinningMoneyTransfer, so a winning-money destination
        // also counts as a carrier transfer.
        return page_no.equals("G06") || page_no.equals("G06-2");
    }

    public boolean isSecondTransferToMonsterSetting() {
        return page_no.equals("D61");
    }

    public boolean isSecondTransferToNIQBarcode() {
        return page_no.equals("I1");
    }

    public boolean isSecondTransferToPostCardList() {
        return page_no.equals("D52");
    }

    public boolean isSecondTransferToWeb() {
        return page_no.equals("A02") || page_no.equals("A08") || page_no.equals("E11") || page_no.equals("T01");
    }

    public boolean isSecondTransferToWinningReport() {
        return page_no.equals("D81");
    }

    public boolean isWebPageHideToolBar() {
        // Of the four web codes only A02 keeps the toolbar: A08, E11 and T01 give true, while A02
        // and any non-web code give false.
        return isSecondTransferToWeb() && !page_no.equals("A02");
    }

    public boolean isWinningMoneyTransfer() {
        return page_no.equals("G06-2");
    }

    public void setAct_id(int act_id) {
        this.act_id = act_id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setGuideDescriptionEventId(String guideDescriptionEventId) {
        this.guideDescriptionEventId = guideDescriptionEventId;
    }

    public void setGuideID(int guideID) {
        this.guideID = guideID;
    }

    public void setGuideRootEventId(String guideRootEventId) {
        this.guideRootEventId = guideRootEventId;
    }

    public void setInv_period(String inv_period) {
        this.inv_period = inv_period;
    }

    public void setIsHomeAdBanner(boolean homeAdBanner) {
        isHomeAdBanner = homeAdBanner;
    }

    public void setIs_from_guide_mission(boolean is_from_guide_mission) {
        this.is_from_guide_mission = is_from_guide_mission;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStr_param(String str_param) {
        this.str_param = str_param;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(page_no);
        dest.writeInt(act_id);
        dest.writeInt(guideID);
        dest.writeInt(coin);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(inv_period);
        dest.writeString(str_param);
        dest.writeString(sourceId);
        dest.writeString(sourceType);
        // Encoded as 1 or 0 to match the readByte check in the Parcel constructor.
        dest.writeByte((byte) (is_from_guide_mission ? 1 : 0));
        dest.writeString(guideRootEventId);
        dest.writeString(guideDescriptionEventId);
    }
}
