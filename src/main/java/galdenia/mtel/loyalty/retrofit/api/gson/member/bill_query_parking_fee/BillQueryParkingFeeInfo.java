/*
 * Wraps a parking fee query result: a request id, a handling charge and a list of
 * BillParkingFeeInfo bills. It is Parcelable: it writes the two scalars first, then the list
 * behind a one-byte presence flag, and the Parcel constructor reads them back in that same order.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_parking_fee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BillQueryParkingFeeInfo implements Parcelable {

    private String request_uuid;
    private ArrayList<BillParkingFeeInfo> bill_list;
    private int handling_charge;

    /**
     * The list starts empty, not null, so callers can iterate over it at once. getBill_list
     * returns this same list object, so changes made through it change this object.
     */
    public BillQueryParkingFeeInfo() {
        this.request_uuid = "";
        this.bill_list = new ArrayList<>();
    }

    public ArrayList<BillParkingFeeInfo> getBill_list() {
        return bill_list;
    }

    public int getHandling_charge() {
        return handling_charge;
    }

    public String getRequest_uuid() {
        return request_uuid;
    }

    public void setBill_list(ArrayList<BillParkingFeeInfo> bill_list) {
        this.bill_list = bill_list;
    }

    public void setHandling_charge(int handling_charge) {
        this.handling_charge = handling_charge;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.request_uuid);
        dest.writeInt(this.handling_charge);
        // A leading byte of 0 marks a null list and 1 marks a present one, so null and empty lists
        // both survive a round trip. A null list writes byte 0 only; an empty list writes byte 1
        // followed by a list of size 0.
        if (this.bill_list == null) {
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeList(this.bill_list);
        }
    }

    public BillQueryParkingFeeInfo(Parcel in) {
        this.request_uuid = in.readString();
        this.handling_charge = in.readInt();
        // Any flag other than 1 leaves bill_list null. The class loader passed to readList lets
        // Parcel find BillParkingFeeInfo's CREATOR for each element.
        if (in.readByte() == 1){
            this.bill_list = new ArrayList<>();
            in.readList(this.bill_list, BillParkingFeeInfo.class.getClassLoader());
        }else{
            this.bill_list = null;
        }
    }

    public static final Creator<BillQueryParkingFeeInfo> CREATOR = new Creator<BillQueryParkingFeeInfo>() {
        @Override
        public BillQueryParkingFeeInfo createFromParcel(Parcel source) {
            return new BillQueryParkingFeeInfo(source);
        }

        @Override
        public BillQueryParkingFeeInfo[] newArray(int size) {
            return new BillQueryParkingFeeInfo[size];
        }
    };
}
