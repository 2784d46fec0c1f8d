/*
 * Holds one phone bill as a select flag, bill and telecom numbers, an int txn_amount, a payment
 * deadline and a bill date. It implements Parcelable so a bill can be written to a Parcel and
 * rebuilt. The select flag is stored with the bill data, so it travels with the bill when
 * parceled.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_phone;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class BillPhoneInfo implements Parcelable {
    /**
     * Boolean that defaults to false; it is included in the Parcel, so a selection set before
     * writing is kept after reading.
     */
    private boolean select;
    private String bill_no;
    private String telecom_no;
    private int txn_amount;
    private String payment_deadline;
    private String bill_date;


    /**
     * Strings start as "" and txn_amount at 0; select stays false.
     */
    public BillPhoneInfo(){
        this.bill_no = "";
        this.telecom_no = "";
        this.payment_deadline = "";
        this.bill_date = "";
    }

    public String getBill_date() {
        return bill_date;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getPayment_deadline() {
        return payment_deadline;
    }

    public String getTelecom_no() {
        return telecom_no;
    }

    public int getTxn_amount() {
        return txn_amount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setPayment_deadline(String payment_deadline) {
        this.payment_deadline = payment_deadline;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTelecom_no(String telecom_no) {
        this.telecom_no = telecom_no;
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
        // select is stored as one byte, 1 for true and 0 for false, and is written first. The
        // remaining fields follow in the order the Parcel constructor reads them.
        dest.writeByte((byte) (this.select ? 1 : 0));
        dest.writeString(this.bill_no);
        dest.writeString(this.telecom_no);
        dest.writeInt(this.txn_amount);
        dest.writeString(this.payment_deadline);
        dest.writeString(this.bill_date);
    }

    public BillPhoneInfo(Parcel in) {
        // Any nonzero byte reads as true, so only 0 gives false; the strings and the amount follow
        // in write order.
        this.select = in.readByte() != 0;
        this.bill_no = in.readString();
        this.telecom_no = in.readString();
        this.txn_amount = in.readInt();
        this.payment_deadline = in.readString();
        this.bill_date = in.readString();
    }

    /**
     * createFromParcel passes straight to the Parcel constructor; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<BillPhoneInfo> CREATOR = new Creator<BillPhoneInfo>() {
        @Override
        public BillPhoneInfo createFromParcel(Parcel source) {
            return new BillPhoneInfo(source);
        }

        @Override
        public BillPhoneInfo[] newArray(int size) {
            return new BillPhoneInfo[size];
        }
    };
}
