/*
 * Holds one invoice's detail, filled by Gson from JSON keys named in each SerializedName
 * annotation, and passes it between Android components as a Parcelable. The secondary constructor
 * rebuilds an instance by reading the parcel in exactly the order writeToParcel writes it. The
 * nested item and activity beans follow the same pattern, and their CREATOR objects let the outer
 * parcel store and restore their lists. The companion also holds two groups of named integer
 * codes, prefixed INV_ and CARRIER_BONUS_.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceDetailData(
    @field: SerializedName("inv_status") val invStatus: Int,
    @field: SerializedName("inv_amt") val invAmt: Int,
    @field: SerializedName("random_number") val randomNumber: String,
    @field: SerializedName("inv_id") val invId: Long,
    @field: SerializedName("prize_type") val prizeType: String,
    @field: SerializedName("prize_type_description") val prizeTypeDescription: String,
    @field: SerializedName("prize_type_amount_words") val amountWords: String,
    @field: SerializedName("prize_amt") val prizeAmt: Int,
    @field: SerializedName("is_scan") val isScan: Boolean,
    @field: SerializedName("can_donate") val canDonate: Boolean,
    @field: SerializedName("is_donated") val isDonated: Boolean,
    @field: SerializedName("inv_num") val invNum: String,
    @field: SerializedName("seller_address") val sellerAddress: String,
    @field: SerializedName("seller_name") var sellerName: String,
    @field: SerializedName("sellerban") val sellerBan: String,
    @field: SerializedName("buyerban") val buyerBan: String,
    @field: SerializedName("inv_time") val invTime: String,
    @field: SerializedName("inv_date") val invDate: String,
    @field: SerializedName("verified_time") val verifiedTime: String,
    @field: SerializedName("invperiod") val invPeriod: String,
    @field: SerializedName("encrypt") val encrypt: String,
    @field: SerializedName("item_list") val itemList: List<ItemListBean>,
    @field: SerializedName("mobile_barcode") val mobileBarcode: String,
    @field: SerializedName("carrier_name") val carrierName: String,
    @field: SerializedName("act_list") val actList: List<ActListBean>,
    @field: SerializedName("carrier_inv_bonus_status") val carrierInvBonusStatus: Int,
    @field: SerializedName("carrier_inv_coin") val carrierInvCoin: Int,
    @field: SerializedName("carrier_inv_bonus_rate") val carrierInvBonusRate: Float,
    @field: SerializedName("create_time") val createTime: String,
    @field: SerializedName("carrier_bonus_visited_time") val carrierBonusVisitedTime: String,
    @field: SerializedName("show_new_version") val showNewVersion: Boolean
) : Parcelable {
    // Each read must match the write at the same position in writeToParcel, so adding, removing or
    // reordering a field needs the same change in both places. A null string read back becomes "",
    // and a missing list becomes an empty list. A boolean is true for any nonzero byte.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(ItemListBean) ?: listOf(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(ActListBean) ?: listOf(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    // Fields are written in declaration order, which the Parcel constructor relies on. Booleans go
    // out as a single byte of 1 or 0, and flags is not consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(invStatus)
        parcel.writeInt(invAmt)
        parcel.writeString(randomNumber)
        parcel.writeLong(invId)
        parcel.writeString(prizeType)
        parcel.writeString(prizeTypeDescription)
        parcel.writeString(amountWords)
        parcel.writeInt(prizeAmt)
        parcel.writeByte(if (isScan) 1 else 0)
        parcel.writeByte(if (canDonate) 1 else 0)
        parcel.writeByte(if (isDonated) 1 else 0)
        parcel.writeString(invNum)
        parcel.writeString(sellerAddress)
        parcel.writeString(sellerName)
        parcel.writeString(sellerBan)
        parcel.writeString(buyerBan)
        parcel.writeString(invTime)
        parcel.writeString(invDate)
        parcel.writeString(verifiedTime)
        parcel.writeString(invPeriod)
        parcel.writeString(encrypt)
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output. createTypedArrayList reads that back using the nested CREATOR, so both lists
        // must stay in this position relative to the strings around them.
        parcel.writeTypedList(itemList)
        parcel.writeString(mobileBarcode)
        parcel.writeString(carrierName)
        parcel.writeTypedList(actList)
        parcel.writeInt(carrierInvBonusStatus)
        parcel.writeInt(carrierInvCoin)
        parcel.writeFloat(carrierInvBonusRate)
        parcel.writeString(createTime)
        parcel.writeString(carrierBonusVisitedTime)
        parcel.writeByte(if (showNewVersion) 1 else 0)
    }

    // Returning 0 declares that no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Amounts below 10000 are shown as plain digits. Larger ones are divided by 10000 with integer
    // division and suffixed 萬. For example, 200 gives "200", 10000 gives "1萬", 2000000 gives
    // "200萬", and 15000 also gives "1萬" because the remainder is dropped.
    val prizeWords: String
        get() = prizeAmt.let {
            if (it < 10000)
                it.toString()
            else
                "${it / 10000}萬"
        }

    // The comparison is strict, so a prizeAmt of exactly 1000 is not big and 1001 is.
    fun isBigPrize() = this.prizeAmt > 1000
    // Only an empty string or the literal eight zeros is rejected. Any other value passes,
    // whatever its length or characters.
    fun isValidBuyerBan(): Boolean = buyerBan.isNotEmpty() && buyerBan != "00000000"

    // Holds one line item of the invoice. Its six fields are parcelled in declaration order, and
    // productName is the only string.
    data class ItemListBean(
        @field: SerializedName("item_no") val itemNo: Int,
        @field: SerializedName("product_name") val productName: String,
        @field: SerializedName("quantity") val quantity: Int,
        @field: SerializedName("unit_price") val unitPrice: Int,
        @field: SerializedName("amount") val amount: Int,
        @field: SerializedName("act_id") val actId: Int
    ) : Parcelable {
        /**
         * Reads must stay in step with the writes in writeToParcel below. A null productName comes
         * back as "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(itemNo)
            parcel.writeString(productName)
            parcel.writeInt(quantity)
            parcel.writeInt(unitPrice)
            parcel.writeInt(amount)
            parcel.writeInt(actId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android's Parcelable machinery finds it. The outer
         * constructor also passes it to createTypedArrayList to rebuild itemList.
         */
        companion object CREATOR : Parcelable.Creator<ItemListBean> {
            override fun createFromParcel(parcel: Parcel): ItemListBean {
                return ItemListBean(parcel)
            }

            override fun newArray(size: Int): Array<ItemListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Pairs an activity name with its integer id. ItemListBean carries an actId field of the same
    // type.
    data class ActListBean(
        @field: SerializedName("act_name") val actName: String,
        @field: SerializedName("act_id") val actId: Int
    ) : Parcelable {
        /**
         * actName is read before actId, matching the write order. A null name comes back as "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(actName)
            parcel.writeInt(actId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor passes this creator to createTypedArrayList to rebuild actList.
         */
        companion object CREATOR : Parcelable.Creator<ActListBean> {
            override fun createFromParcel(parcel: Parcel): ActListBean {
                return ActListBean(parcel)
            }

            override fun newArray(size: Int): Array<ActListBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Parcelable creator for the whole record. newArray returns an array of nulls for the
    // framework to fill.
    companion object CREATOR : Parcelable.Creator<InvoiceDetailData> {
        override fun createFromParcel(parcel: Parcel): InvoiceDetailData {
            return InvoiceDetailData(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDetailData?> {
            return arrayOfNulls(size)
        }

        /**
         * Codes 1 to 5 share numeric values with the CARRIER_BONUS_ group, so a bare int cannot
         * show which group it came from.
         */
        const val INV_UNCHECKED = 1
        const val INV_CHECKED = 2
        const val INV_RANDOM_NUM_FAIL = 3
        const val INV_VERIFY_FAIL = 4
        const val INV_VOID = 5
        /**
         * A second, independent code set running from 1 to 6.
         */
        const val CARRIER_BONUS_TOMORROW = 1
        const val CARRIER_BONUS_TODAY = 2
        const val CARRIER_BONUS_DONE = 3
        const val CARRIER_BONUS_MISSED = 4
        const val CARRIER_BONUS_TODAY_NOT_YET = 5
        const val CARRIER_BONUS_LIMITED = 6
    }
}
