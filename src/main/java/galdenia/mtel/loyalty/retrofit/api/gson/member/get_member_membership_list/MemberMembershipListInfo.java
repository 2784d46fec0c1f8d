/*
 * Holds one membership entry, mapped from JSON keys through @SerializedName, and carries it
 * between Android components as a Parcelable. writeToParcel writes nine values, and the Parcel
 * constructor reads them back in the same order: id, name, card number, membership id, image,
 * background image, barcode symbology, type, then a favorite byte. Android calls CREATOR to
 * rebuild single instances and arrays. Setters can change every field after construction.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberMembershipListInfo implements Parcelable {

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * it or making it non-static stops instances from being read back.
     */
    public static final Parcelable.Creator<MemberMembershipListInfo> CREATOR = new Parcelable.Creator<MemberMembershipListInfo>() {

        @Override
        public MemberMembershipListInfo createFromParcel(Parcel source) {
            return new MemberMembershipListInfo(source);
        }


        @Override
        public MemberMembershipListInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MemberMembershipListInfo[size];
        }
    };

    /**
     * The only constructor takes a Parcel, so code that calls new must supply one.
     */
    public MemberMembershipListInfo(Parcel in) {
        // Each read must match the type and position of the corresponding write in writeToParcel.
        // Inserting or reordering a field on only one side shifts every later value, so that, for
        // example, a string is read where an int was written.
        memMembershipId = in.readInt();
        memMembershipName = in.readString();
        memMembershipCardNo = in.readString();
        membershipId = in.readInt();
        membershipImg = in.readString();
        membershipBackgroundImg = in.readString();
        barcodeSymbology = in.readInt();
        membershipType = in.readString();
        // 2 marks a null favorite, otherwise 0/1 is false/true
        byte favoriteByte = in.readByte();
        favorite = (favoriteByte == 2) ? null : favoriteByte != 0;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @SerializedName("mem_membership_id")
    private int memMembershipId;

    @SerializedName("mem_membership_name")
    private String memMembershipName;

    @SerializedName("mem_membership_card_no")
    private String memMembershipCardNo;

    @SerializedName("membership_id")
    private int membershipId;

    @SerializedName("membership_img")
    private String membershipImg;

    @SerializedName("membership_background_img")
    private String membershipBackgroundImg;

    @SerializedName("barcode_symbology")
    private int barcodeSymbology;

    @SerializedName("membership_type")
    private String membershipType;

    /**
     * May return null, because the field is a Boolean and the Parcel encoding preserves a null
     * value.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    public int getBarcodeSymbology() {
        return barcodeSymbology;
    }

    public int getMemMembershipId() {
        return memMembershipId;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public String getMemMembershipCardNo() {
        return memMembershipCardNo;
    }

    public String getMemMembershipName() {
        return memMembershipName;
    }

    public String getMembershipBackgroundImg() {
        return membershipBackgroundImg;
    }

    public String getMembershipImg() {
        return membershipImg;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public void setBarcodeSymbology(int barcodeSymbology) {
        this.barcodeSymbology = barcodeSymbology;
    }

    public void setMemMembershipCardNo(String memMembershipCardNo) {
        this.memMembershipCardNo = memMembershipCardNo;
    }

    public void setMemMembershipId(int memMembershipId) {
        this.memMembershipId = memMembershipId;
    }

    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

    public void setMembershipImg(String membershipImg) {
        this.membershipImg = membershipImg;
    }

    public void setMembershipBackgroundImg(String membershipBackgroundImg) {
        this.membershipBackgroundImg = membershipBackgroundImg;
    }

    public void setMemMembershipName(String memMembershipName) {
        this.memMembershipName = memMembershipName;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    /**
     * Boxed Boolean so that three states survive parcelling: null, false and true. It starts false
     * whenever this initializer runs.
     */
    private Boolean favorite = false;

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeInt(memMembershipId);
        dest.writeString(memMembershipName);
        dest.writeString(memMembershipCardNo);
        dest.writeInt(membershipId);
        dest.writeString(membershipImg);
        dest.writeString(membershipBackgroundImg);
        dest.writeInt(barcodeSymbology);
        dest.writeString(membershipType);
        // Writes one byte so the Parcel constructor can restore all three states; a byte other
        // than 0, 1 or 2 would read back as true.
        if (favorite == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (favorite ? 1 : 0));
        }
    }
}
