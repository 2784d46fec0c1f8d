/*
 * Models a store's voucher list response, with the store title, name and Base64 image text at the
 * top and a list of VoucherList entries below. Each entry maps snake_case keys to fields through
 * @SerializedName. Each entry also holds a local isExpend flag that is not tied to any annotated
 * key.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_voucher_list;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SecuxVoucherList {

    /**
     * VoucherList is declared non-static, so code outside this class must create it through an
     * enclosing instance, as in outer.new VoucherList().
     */
    public class VoucherList{

        @SerializedName("title")
        private String title;

        @SerializedName("expired_description")
        private String expiredDescription;

        /**
         * The status is kept as a raw int. Its values are not interpreted here, and a missing key
         * leaves 0.
         */
        @SerializedName("using_status")
        private int usingStatus;

        private boolean isExpend = false;

        @SerializedName("description")
        private String description;

        @SerializedName("tran_no")
        private int tranNo;

        @SerializedName("award_image_url")
        private String awardImageUrl;

        @SerializedName("notice")
        private String notice;

        public String getTitle(){ return title; }

        public void setTitle(String title){ this.title = title; }

        public String getExpiredDescription(){ return expiredDescription; }

        public void setExpiredDescription(String expiredDescription){ this.expiredDescription = expiredDescription; }

        public int getUsingStatus(){ return usingStatus; }

        public void setUsingStatus(int usingStatus){ this.usingStatus = usingStatus; }

        public boolean isExpend(){ return isExpend; }

        public void setExpend(boolean expend){ isExpend = expend; }

        public String getDescription(){ return description; }

        public void setDescription(String description){ this.description = description; }

        public int getTranNo(){ return tranNo; }

        public void setTranNo(int tranNo){ this.tranNo = tranNo; }

        public String getAwardImageUrl(){ return awardImageUrl; }

        public void setAwardImageUrl(String awardImageUrl){ this.awardImageUrl = awardImageUrl; }

        public String getNotice(){ return notice; }

        public void setNotice(String notice){ this.notice = notice; }
    }

    @SerializedName("title")
    private String title;

    /**
     * The image arrives as Base64 text. This class only stores the string and does no decoding.
     */
    @SerializedName("store_image_base64")
    private String storeImageBase64;

    /**
     * The list stays null if the key is missing, so callers should check it before iterating.
     */
    @SerializedName("voucher_list")
    private List<VoucherList> voucherList;

    @SerializedName("store_name")
    private String storeName;

    public String getTitle(){ return title; }

    public void setTitle(String title){ this.title = title; }

    public String getStoreImageBase64(){ return storeImageBase64; }

    public void setStoreImageBase64(String storeImageBase64){ this.storeImageBase64 = storeImageBase64; }

    public List<VoucherList> getVoucherList(){ return voucherList; }

    public void setVoucherList(List<VoucherList> voucherList){ this.voucherList = voucherList; }

    public String getStoreName(){ return storeName; }

    public void setStoreName(String storeName){ this.storeName = storeName; }
}
