/*
 * Holds one entry of a bill payment log as seven fields with getters and setters. It implements
 * Android's Parcelable so an entry can be written into a Parcel and rebuilt from it, for example
 * as an Intent extra or inside a Bundle. The write method and the Parcel constructor must handle
 * the fields in the same order.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class BillPaymentLogInfo implements Parcelable {
    private int offset;
    private int payment_id;
    private String payment_name;
    private int status_code;
    private String datetime;
    private int amount;
    private int fee_type;

    /**
     * Starts both strings as empty rather than null, so their getters return "" until a setter
     * runs; the five int fields start at 0.
     */
    public BillPaymentLogInfo(){
        this.payment_name = "";
        this.datetime = "";
    }

    public int getAmount() {
        return amount;
    }

    public String getDatetime() {
        return datetime;
    }



    public int getFee_type() {
        return fee_type;
    }

    public int getOffset() {
        return offset;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFee_type(int fee_type) {
        this.fee_type = fee_type;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes offset, payment_id, payment_name, status_code, datetime, amount and fee_type in
        // this exact sequence. The Parcel constructor reads the same sequence, so adding or
        // reordering a field means changing both methods.
        dest.writeInt(this.offset);
        dest.writeInt(this.payment_id);
        dest.writeString(this.payment_name);
        dest.writeInt(this.status_code);
        dest.writeString(this.datetime);
        dest.writeInt(this.amount);
        dest.writeInt(this.fee_type);
    }

    /**
     * Rebuilds an entry by reading values in the order writeToParcel wrote them; a string that was
     * null when written comes back as null, not "".
     */
    public BillPaymentLogInfo(Parcel in) {
        this.offset = in.readInt();
        this.payment_id = in.readInt();
        this.payment_name = in.readString();
        this.status_code = in.readInt();
        this.datetime = in.readString();
        this.amount = in.readInt();
        this.fee_type = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild entries; newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<BillPaymentLogInfo> CREATOR = new Creator<BillPaymentLogInfo>() {
        @Override
        public BillPaymentLogInfo createFromParcel(Parcel source) {
            return new BillPaymentLogInfo(source);
        }

        @Override
        public BillPaymentLogInfo[] newArray(int size) {
            return new BillPaymentLogInfo[size];
        }
    };
}
