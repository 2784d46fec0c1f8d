/*
 * Describes one fee reference by its id, a name and a notice description, and implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the three strings in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_fee_refId_list;

import android.os.Parcel;
import android.os.Parcelable;

public class FeeInfo implements Parcelable {
    /**
     * The fields start as empty strings, so a FeeInfo built with the no-arg constructor has
     * non-null values. A parcel round trip still restores null if null was written.
     */
    String fee_ref_id = "";
    String name = "";
    String notice_no_desc = "";

    public FeeInfo() {}

    /**
     * Reads fee_ref_id, name and notice_no_desc in that order, mirroring writeToParcel. Reordering
     * either side shifts each value into the wrong field.
     */
    public FeeInfo(Parcel in){
        fee_ref_id = in.readString();
        name = in.readString();
        notice_no_desc = in.readString();
    }

    public static final Creator<FeeInfo> CREATOR = new Creator<FeeInfo>() {
        @Override
        public FeeInfo createFromParcel(Parcel in) {
            return new FeeInfo(in);
        }

        @Override
        public FeeInfo[] newArray(int size) {
            return new FeeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no special objects such as file
        // descriptors.
        return 0;
    }

    public String getFee_ref_id() {
        return fee_ref_id;
    }

    public String getName() {
        return name;
    }

    public String getNotice_no_desc() {
        return notice_no_desc;
    }

    public void setFee_ref_id(String fee_ref_id) {
        this.fee_ref_id = fee_ref_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice_no_desc(String notice_no_desc) {
        this.notice_no_desc = notice_no_desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fee_ref_id);
        dest.writeString(name);
        dest.writeString(notice_no_desc);
    }
}
