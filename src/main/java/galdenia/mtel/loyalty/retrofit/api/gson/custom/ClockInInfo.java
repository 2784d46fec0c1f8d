/*
 * Holds one clock-in record, act_id, store_name, store_vax_no and store and user coordinates, and
 * carries it between Android components as a Parcelable. The Parcel constructor must read in
 * exactly the order writeToParcel writes: act_id, user coordinates, store coordinates, then the
 * two strings. Changing one method without the other shifts every later value into the wrong
 * field. The no-arg constructor leaves both strings empty, but a parcel can restore them as null
 * if null was written.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockInInfo implements Parcelable {
    /**
     * Android looks this static CREATOR field up by name when unparcelling; newArray only
     * allocates, so its slots start null.
     */
    public static final Creator<ClockInInfo> CREATOR = new Creator<ClockInInfo>() {
        public ClockInInfo createFromParcel(Parcel in) {
            return new ClockInInfo(in);
        }

        public ClockInInfo[] newArray(int size) {
            return new ClockInInfo[size];
        }
    };
    private int act_id;
    private float store_lat;
    private float store_long;
    private String store_name = "";
    private String store_vax_no = "";
    private float user_lat;
    private float user_long;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public int getAct_id() {
        return this.act_id;
    }

    public void setAct_id(int act_id) {
        this.act_id = act_id;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_vax_no() {
        return this.store_vax_no;
    }

    public void setStore_vax_no(String store_vax_no) {
        this.store_vax_no = store_vax_no;
    }

    public float getStore_lat() {
        return this.store_lat;
    }

    public void setStore_lat(float store_lat) {
        this.store_lat = store_lat;
    }

    public float getStore_long() {
        return this.store_long;
    }

    public void setStore_long(float store_long) {
        this.store_long = store_long;
    }

    public float getUser_lat() {
        return this.user_lat;
    }

    public void setUser_lat(float user_lat) {
        this.user_lat = user_lat;
    }

    public float getUser_long() {
        return this.user_long;
    }

    public void setUser_long(float user_long) {
        this.user_long = user_long;
    }

    public ClockInInfo() {
    }

    /**
     * User coordinates are read before store coordinates even though the store fields are declared
     * first; this matches writeToParcel, not the declaration order.
     */
    public ClockInInfo(Parcel in) {
        this.act_id = in.readInt();
        this.user_lat = in.readFloat();
        this.user_long = in.readFloat();
        this.store_lat = in.readFloat();
        this.store_long = in.readFloat();
        this.store_name = in.readString();
        this.store_vax_no = in.readString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.act_id);
        parcel.writeFloat(this.user_lat);
        parcel.writeFloat(this.user_long);
        parcel.writeFloat(this.store_lat);
        parcel.writeFloat(this.store_long);
        parcel.writeString(this.store_name);
        parcel.writeString(this.store_vax_no);
    }
}
