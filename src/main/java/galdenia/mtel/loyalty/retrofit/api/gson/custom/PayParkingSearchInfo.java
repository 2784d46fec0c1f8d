/*
 * Holds one parking record, its parkingNo, parkingDeadDate, parkingDate and parkingMoney, all kept
 * as strings, plus a select flag changed through setSelect, and passes it through Parcels. The
 * flag goes first as a single byte, 1 for true and 0 for false, and the Parcel constructor treats
 * any nonzero byte as true. The string reads must follow the write order exactly: parkingNo,
 * parkingDeadDate, parkingDate, then parkingMoney. No parsing or validation of the dates or amount
 * happens here.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class PayParkingSearchInfo implements Parcelable {
    /**
     * Android finds this field by name when unparcelling; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<PayParkingSearchInfo> CREATOR = new Creator<PayParkingSearchInfo>() {
        public PayParkingSearchInfo createFromParcel(Parcel in) {
            return new PayParkingSearchInfo(in);
        }

        public PayParkingSearchInfo[] newArray(int size) {
            return new PayParkingSearchInfo[size];
        }
    };
    /**
     * All four strings are null after the no-arg constructor and stay null until set, since the
     * getters return them unchanged.
     */
    private String parkingDate;
    private String parkingDeadDate;
    private String parkingMoney;
    private String parkingNo;
    private boolean select;

    public int describeContents() {
        return 0;
    }

    public String getParkingNo() {
        return this.parkingNo;
    }

    public void setParkingNo(String parkingNo) {
        this.parkingNo = parkingNo;
    }

    public String getParkingDeadDate() {
        return this.parkingDeadDate;
    }

    public void setParkingDeadDate(String parkingDeadDate) {
        this.parkingDeadDate = parkingDeadDate;
    }

    public String getParkingDate() {
        return this.parkingDate;
    }

    public void setParkingDate(String parkingDate) {
        this.parkingDate = parkingDate;
    }

    public String getParkingMoney() {
        return this.parkingMoney;
    }

    public void setParkingMoney(String parkingMoney) {
        this.parkingMoney = parkingMoney;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public PayParkingSearchInfo() {
    }

    public PayParkingSearchInfo(Parcel in) {
        // The byte is read first because writeToParcel writes it first; reading a string before it
        // would misalign every field.
        this.select = in.readByte() != 0;
        this.parkingNo = in.readString();
        this.parkingDeadDate = in.readString();
        this.parkingDate = in.readString();
        this.parkingMoney = in.readString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.select ? (byte) 1 : 0);
        parcel.writeString(this.parkingNo);
        parcel.writeString(this.parkingDeadDate);
        parcel.writeString(this.parkingDate);
        parcel.writeString(this.parkingMoney);
    }
}
