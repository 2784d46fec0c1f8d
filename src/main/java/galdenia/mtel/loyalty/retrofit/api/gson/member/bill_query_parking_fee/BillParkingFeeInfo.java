/*
 * Describes one parking fee bill with a ship_no, an int txn_amount and three text fields for the
 * parking date, bill type and payment deadline. It implements Parcelable so bills can travel
 * through a Parcel, either alone or inside the bill_list of BillQueryParkingFeeInfo, which reads
 * them back through this class's CREATOR.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_parking_fee;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class BillParkingFeeInfo implements Parcelable {
    private String ship_no;
    private int txn_amount;
    private String parking_date;
    private String bill_type;
    private String payment_deadline;

    /**
     * Sets every string to "" so a fresh bill shows empty text rather than null; txn_amount stays
     * 0.
     */
    public BillParkingFeeInfo(){
        this.ship_no = "";
        this.parking_date = "";
        this.bill_type = "";
        this.payment_deadline = "";
    }

    public String getBill_type() {
        return bill_type;
    }

    public String getParking_date() {
        return parking_date;
    }

    public String getPayment_deadline() {
        return payment_deadline;
    }

    public String getShip_no() {
        return ship_no;
    }

    public int getTxn_amount() {
        return txn_amount;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public void setParking_date(String parking_date) {
        this.parking_date = parking_date;
    }

    public void setPayment_deadline(String payment_deadline) {
        this.payment_deadline = payment_deadline;
    }

    public void setShip_no(String ship_no) {
        this.ship_no = ship_no;
    }

    public void setTxn_amount(int txn_amount) {
        this.txn_amount = txn_amount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is ship_no, txn_amount, parking_date, bill_type, payment_deadline; the
        // Parcel constructor must read the same order, or values land in the wrong fields.
        dest.writeString(this.ship_no);
        dest.writeInt(this.txn_amount);
        dest.writeString(this.parking_date);
        dest.writeString(this.bill_type);
        dest.writeString(this.payment_deadline);
    }

    /**
     * Reads values back in write order; any string field that was null when written comes back as
     * null.
     */
    public BillParkingFeeInfo(Parcel in) {
        this.ship_no = in.readString();
        this.txn_amount = in.readInt();
        this.parking_date = in.readString();
        this.bill_type = in.readString();
        this.payment_deadline = in.readString();
    }

    /**
     * CREATOR is the public static field Android's Parcel code looks up to build instances,
     * including for each element when a containing list is read.
     */
    public static final Creator<BillParkingFeeInfo> CREATOR = new Creator<BillParkingFeeInfo>() {
        @Override
        public BillParkingFeeInfo createFromParcel(Parcel source) {
            return new BillParkingFeeInfo(source);
        }

        @Override
        public BillParkingFeeInfo[] newArray(int size) {
            return new BillParkingFeeInfo[size];
        }
    };
}
