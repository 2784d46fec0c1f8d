/*
 * Holds the settings for an ad-watching step: a type code, a duration in seconds, video and web
 * URLs, a web view title and two video flags. The WATCH_TYPE constants name three values for type
 * (open a web page, YouTube, MP4), but nothing here checks that type is one of them. It is
 * Parcelable, and the constructor reads fields in the order writeToParcel writes them, which
 * differs from the order the fields are declared.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchAdsInfo implements Parcelable {

    public static final int WATCH_TYPE_OPEN_WEB = 0;
    public static final int WATCH_TYPE_YOUTUBE = 1;
    public static final int WATCH_TYPE_MP4 = 2;

    /**
     * This field is not checked against the WATCH_TYPE constants, so any int from the source is
     * kept as it is.
     */
    private int type;

    /**
     * Holds whole seconds, and getRealSeconds converts this value to milliseconds.
     */
    private int seconds;

    private String videoUrl;

    private String webUrl;

    private String webViewTitle;

    private boolean isVideoVertical = false;
    private boolean isManualPlayVideo = false;

    /**
     * Reads type, seconds, the vertical flag, the three strings and then the manual-play flag. It
     * is this order, not the field order, that must match writeToParcel.
     */
    public WatchAdsInfo(Parcel in) {
        type = in.readInt();
        seconds = in.readInt();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isVideoVertical = in.readByte() != 0;
        videoUrl = in.readString();
        webUrl = in.readString();
        webViewTitle = in.readString();
        isManualPlayVideo = in.readByte() != 0;
    }

    public static final Creator<WatchAdsInfo> CREATOR = new Creator<WatchAdsInfo>() {
        @Override
        public WatchAdsInfo createFromParcel(Parcel in) {
            return new WatchAdsInfo(in);
        }

        @Override
        public WatchAdsInfo[] newArray(int size) {
            return new WatchAdsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Duration in milliseconds
    public int getRealSeconds() {
        // Multiplies by 1000 in int arithmetic, so 30 seconds gives 30000. Any value above 2147483
        // overflows the int and wraps negative.
        return seconds * 1000;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getWebViewTitle() {
        return webViewTitle;
    }

    public boolean isManualPlayVideo() {
        return isManualPlayVideo;
    }

    public boolean isVideoVertical() {
        return isVideoVertical;
    }

    public void setManualPlayVideo(boolean manualPlayVideo) {
        isManualPlayVideo = manualPlayVideo;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoVertical(boolean videoVertical) {
        isVideoVertical = videoVertical;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWebViewTitle(String webViewTitle) {
        this.webViewTitle = webViewTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(seconds);
        // Writes the vertical flag third, right after seconds, which is the slot the constructor
        // reads it from.
        dest.writeByte((byte) (isVideoVertical ? 1 : 0));
        dest.writeString(videoUrl);
        dest.writeString(webUrl);
        dest.writeString(webViewTitle);
        dest.writeByte((byte) (isManualPlayVideo ? 1 : 0));
    }
}
