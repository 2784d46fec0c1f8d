/*
 * Holds one membership entry with an id, a name, two image URLs and a barcode symbology, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same five fields in the same order: id, image, background image, name, barcode
 * symbology. With no @SerializedName, any JSON binding uses the snake_case field names as keys.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberShipInfo implements Parcelable {

    private int barcode_symbology;

    public int getMembership_id() {
        return membership_id;
    }

    public int getBarcode_symbology() {
        return barcode_symbology;
    }

    public String getMembership_background_img() {
        return membership_background_img;
    }

    public String getMembership_img() {
        return membership_img;
    }

    public String getMembership_name() {
        return membership_name;
    }

    public void setBarcode_symbology(int barcode_symbology) {
        this.barcode_symbology = barcode_symbology;
    }

    public void setMembership_background_img(String membership_background_img) {
        this.membership_background_img = membership_background_img;
    }

    public void setMembership_id(int membership_id) {
        this.membership_id = membership_id;
    }

    public void setMembership_img(String membership_img) {
        this.membership_img = membership_img;
    }

    public void setMembership_name(String membership_name) {
        this.membership_name = membership_name;
    }

    private int membership_id;
    private String membership_img;
    private String membership_background_img;
    private String membership_name;

    //接收 Parcel 物件，將資料讀出指派給相對應參數
    public MemberShipInfo(Parcel in) {
        // The order must mirror writeToParcel. There barcode_symbology is written last, so it is
        // read last here even though it is declared first.
        membership_id = in.readInt();
        membership_img = in.readString();
        membership_background_img = in.readString();
        membership_name = in.readString();
        barcode_symbology = in.readInt();

    }

    //實作 Parcelable.Creator
    public static final Parcelable.Creator<MemberShipInfo> CREATOR = new Parcelable.Creator<MemberShipInfo>() {

        @Override
        public MemberShipInfo createFromParcel(Parcel source) {

            return new MemberShipInfo(source);
        }


        @Override
        public MemberShipInfo[] newArray(int size) {

            // Returns an array of the requested length with every slot null.
            return new MemberShipInfo[size];
        }
    };

    @Override
    public int describeContents() {

        // Zero means no file descriptors or other special objects are written.
        return 0;
    }

    //將物件實作的內容寫入 Parcel 物件
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(membership_id);
        dest.writeString(membership_img);
        dest.writeString(membership_background_img);
        dest.writeString(membership_name);
        // Appended last, so a new field written after it must also be read after barcode_symbology
        // in the constructor.
        dest.writeInt(barcode_symbology);
    }
}
