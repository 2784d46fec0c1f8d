/*
 * Holds one harvest entry, an id, a name, a remaining-day count and three more strings, and makes
 * it Parcelable. writeToParcel writes the six fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. SlaveListInfo depends on this pair
 * when it parcels its harvest_list.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.slave;

import android.os.Parcel;
import android.os.Parcelable;

public class HarvestBean implements Parcelable {

    private String slave_id;
    private String slave_name;
    private int remain_days;
    private String interval_of_slave_last_inv_text;
    private String icon_url;
    private String inv_invome_text;

    public String getIcon_url() {
        return icon_url;
    }

    public String getInterval_of_slave_last_inv_text() {
        return interval_of_slave_last_inv_text;
    }

    public String getInv_invome_text() {
        return inv_invome_text;
    }

    public int getRemain_days() {
        return remain_days;
    }

    public String getSlave_id() {
        return slave_id;
    }

    public String getSlave_name() {
        return slave_name;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setInterval_of_slave_last_inv_text(String interval_of_slave_last_inv_text) {
        this.interval_of_slave_last_inv_text = interval_of_slave_last_inv_text;
    }

    public void setInv_invome_text(String inv_invome_text) {
        this.inv_invome_text = inv_invome_text;
    }

    public void setRemain_days(int remain_days) {
        this.remain_days = remain_days;
    }

    public void setSlave_id(String slave_id) {
        this.slave_id = slave_id;
    }

    public void setSlave_name(String slave_name) {
        this.slave_name = slave_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(slave_id);
        parcel.writeString(slave_name);
        parcel.writeInt(remain_days);
        parcel.writeString(interval_of_slave_last_inv_text);
        parcel.writeString(icon_url);
        parcel.writeString(inv_invome_text);
    }
    /**
     * Used by the framework and by Parcel.readList to rebuild entries; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<HarvestBean> CREATOR = new Creator<HarvestBean>() {
        @Override
        public HarvestBean createFromParcel(Parcel in) {
            return new HarvestBean(in);
        }

        @Override
        public HarvestBean[] newArray(int size) {
            return new HarvestBean[size];
        }
    };

    /**
     * This is the only constructor, so the class has no no-argument constructor; readString
     * returns null wherever null was written.
     */
    public HarvestBean(Parcel in) {
        slave_id = in.readString();
        slave_name = in.readString();
        remain_days = in.readInt();
        interval_of_slave_last_inv_text = in.readString();
        icon_url = in.readString();
        inv_invome_text = in.readString();
    }
}
