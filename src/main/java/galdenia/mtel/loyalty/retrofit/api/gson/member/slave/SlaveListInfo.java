/*
 * Holds several integer counters, a harvest flag, a message string and a list of HarvestBean
 * entries, and makes the whole set Parcelable. writeToParcel writes the scalar fields in a fixed
 * order, then a presence byte and the list. The Parcel constructor reached through CREATOR reads
 * them in that same order, so the two methods must change together. The presence byte keeps a null
 * list distinct from a present one across the round trip.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.slave;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SlaveListInfo implements Parcelable {

    private int coin;
    private boolean is_allow_harvest;
    /**
     * The empty-string initializer is overwritten in the Parcel constructor by whatever readString
     * returns, which can be null.
     */
    private String harvest_not_settled_msg ="";
    private int max_slave_count;
    private int harvest_slave_count;
    private int harvest_inv_count;
    private int harvest_coin;
    private int spur_cold_down_second;
    /**
     * May be null; the getter hands back this same list reference, so a caller that changes it
     * changes this object.
     */
    private List<HarvestBean> harvest_list;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isIs_allow_harvest() {
        return is_allow_harvest;
    }

    public void setIs_allow_harvest(boolean is_allow_harvest) {
        this.is_allow_harvest = is_allow_harvest;
    }

    public String getHarvest_not_settled_msg() {
        return harvest_not_settled_msg;
    }

    public void setHarvest_not_settled_msg(String harvest_not_settled_msg) {
        this.harvest_not_settled_msg = harvest_not_settled_msg;
    }

    public int getMax_slave_count() {
        return max_slave_count;
    }

    public void setMax_slave_count(int max_slave_count) {
        this.max_slave_count = max_slave_count;
    }

    public int getHarvest_slave_count() {
        return harvest_slave_count;
    }

    public void setHarvest_slave_count(int harvest_slave_count) {
        this.harvest_slave_count = harvest_slave_count;
    }

    public int getHarvest_inv_count() {
        return harvest_inv_count;
    }

    public void setHarvest_inv_count(int harvest_inv_count) {
        this.harvest_inv_count = harvest_inv_count;
    }

    public int getHarvest_coin() {
        return harvest_coin;
    }

    public void setHarvest_coin(int harvest_coin) {
        this.harvest_coin = harvest_coin;
    }

    public int getSpur_cold_down_second() {
        return spur_cold_down_second;
    }

    public void setSpur_cold_down_second(int spur_cold_down_second) {
        this.spur_cold_down_second = spur_cold_down_second;
    }

    public List<HarvestBean> getHarvest_list() {
        return harvest_list;
    }

    public void setHarvest_list(List<HarvestBean> harvest_list) {
        this.harvest_list = harvest_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(coin);
        // The boolean travels as one byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        parcel.writeByte((byte) (is_allow_harvest ? 1 : 0));
        parcel.writeString(harvest_not_settled_msg);
        parcel.writeInt(max_slave_count);
        parcel.writeInt(harvest_slave_count);
        parcel.writeInt(harvest_inv_count);
        parcel.writeInt(harvest_coin);
        parcel.writeInt(spur_cold_down_second);
        // The 0x00 or 0x01 byte marks whether a list follows, so a null list comes back as null
        // rather than empty; writeList writes each HarvestBean through its own writeToParcel.
        if(harvest_list==null) {
            parcel.writeByte((byte) 0x00);
        } else {
            parcel.writeByte((byte) 0x01);
            parcel.writeList(harvest_list);
        }
    }

    public static final Parcelable.Creator<SlaveListInfo> CREATOR = new Parcelable.Creator<SlaveListInfo>() {
        @Override
        public SlaveListInfo createFromParcel(Parcel in) {
            return new SlaveListInfo(in);
        }

        @Override
        public SlaveListInfo[] newArray(int size) {
            return new SlaveListInfo[size];
        }
    };

    public SlaveListInfo(Parcel in) {
        coin = in.readInt();
        is_allow_harvest = in.readByte() != 0x00;
        harvest_not_settled_msg = in.readString();
        max_slave_count = in.readInt();
        harvest_slave_count = in.readInt();
        harvest_inv_count = in.readInt();
        harvest_coin = in.readInt();
        spur_cold_down_second = in.readInt();
        // For example, a two-entry list is written as 0x01 followed by the list and comes back
        // here as a new two-entry ArrayList; an empty list also writes 0x01 and comes back as an
        // empty ArrayList.
        byte flag= in.readByte();
        if(flag==0x01) {
            harvest_list = new ArrayList<HarvestBean>();
            // HarvestBean's class loader lets readList find the entries' CREATOR, and the restored
            // list is an ArrayList whatever list type was written.
            in.readList(harvest_list, HarvestBean.class.getClassLoader());
        } else {
            harvest_list = null;
        }
    }

}
