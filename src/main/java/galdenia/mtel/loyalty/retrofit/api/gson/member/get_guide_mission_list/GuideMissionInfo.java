/*
 * Describes one guide mission: a coin amount, an id, three display texts, a flag for a second
 * guide, a transfer event code, a page destination and an optional ad-watching step. It is
 * Parcelable, and its Parcel constructor must read exactly the sequence writeToParcel writes: two
 * ints, three strings, a byte for the flag, an int, a value, an int and a value. The two nested
 * objects go through writeValue, which stores a type tag with each, so readValue can restore
 * either a null or the object.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list;

import android.os.Parcel;
import android.os.Parcelable;

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

public class GuideMissionInfo implements Parcelable {

    private int coin = 0;

    private int guideID = 0;

    private String descriptionText;

    private String btnText;

    private String titleText;

    /**
     * In the parcel this flag is one byte, 1 for true and 0 for false. On reading, readByte() != 0
     * turns any nonzero byte back into true.
     */
    private boolean isNeedSecondGuide = false;

    private int transferEvent = 0;

    private FcmDestination pageTransfer;

    private int guideMethod;

    private WatchAdsInfo watchAds;


    /**
     * The reads must stay in step with writeToParcel field for field. A new field has to be added
     * at the same position on both sides, or every later value is misread.
     */
    public GuideMissionInfo(Parcel in) {
        coin = in.readInt();
        guideID = in.readInt();
        descriptionText = in.readString();
        btnText = in.readString();
        titleText = in.readString();
        isNeedSecondGuide = in.readByte() != 0;
        transferEvent = in.readInt();
        // readValue uses FcmDestination's class loader and returns null when null was written, so
        // pageTransfer may be null after unparceling. If an object of another type was written,
        // the cast throws a ClassCastException.
        pageTransfer = (FcmDestination) in.readValue(FcmDestination.class.getClassLoader());
        guideMethod = in.readInt();
        // This follows the same pattern as pageTransfer, so a mission written with no ad step
        // comes back with watchAds null.
        watchAds = (WatchAdsInfo) in.readValue(WatchAdsInfo.class.getClassLoader());
    }

    public static final Creator<GuideMissionInfo> CREATOR = new Creator<GuideMissionInfo>() {
        @Override
        public GuideMissionInfo createFromParcel(Parcel in) {
            return new GuideMissionInfo(in);
        }

        @Override
        public GuideMissionInfo[] newArray(int size) {
            return new GuideMissionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getCoin() {
        return coin;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public int getGuideID() {
        return guideID;
    }

    public int getGuideMethod() {
        return guideMethod;
    }

    public FcmDestination getPageTransfer() {
        return pageTransfer;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTransferEvent() {
        return transferEvent;
    }

    public WatchAdsInfo getWatchAds() {
        return watchAds;
    }

    public boolean isNeedSecondGuide() {
        return isNeedSecondGuide;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setGuideID(int guideID) {
        this.guideID = guideID;
    }

    public void setGuideMethod(int guideMethod) {
        this.guideMethod = guideMethod;
    }

    public void setNeedSecondGuide(boolean needSecondGuide) {
        isNeedSecondGuide = needSecondGuide;
    }

    public void setPageTransfer(FcmDestination pageTransfer) {
        this.pageTransfer = pageTransfer;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTransferEvent(int transferEvent) {
        this.transferEvent = transferEvent;
    }

    public void setWatchAds(WatchAdsInfo watchAds) {
        this.watchAds = watchAds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
        dest.writeInt(guideID);
        dest.writeString(descriptionText);
        dest.writeString(btnText);
        dest.writeString(titleText);
        // The flag is encoded as byte 1 or 0 to match the readByte() != 0 check in the
        // constructor.
        dest.writeByte((byte) (isNeedSecondGuide ? 1 : 0));
        dest.writeInt(transferEvent);
        // writeValue accepts null, so a mission with no destination still survives a round trip.
        dest.writeValue(pageTransfer);
        dest.writeInt(guideMethod);
        dest.writeValue(watchAds);
    }
}
