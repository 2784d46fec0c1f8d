/*
 * Parses the arguments of the not-bound-account tutorial screen: a prize flag, the remittance
 * month and year, and nullable carrier info. Keys are checked in declaration order. The first
 * missing key or null string throws IllegalArgumentException naming that argument, so no partly
 * filled object is ever returned.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle
import android.os.Parcelable
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import java.io.Serializable

data class InvWinningTutorialNotBindAccountFragmentArgs(
  val isBigPrize: Boolean,
  val remittanceMonth: String,
  val remittanceYear: String,
  val carrierInfo: GetWinningInvoiceCarrierInfo?
) : androidx.navigation.NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvWinningTutorialNotBindAccountFragmentArgs {
      // Set first so that the later read of the Parcelable carrier info can resolve its class.
      bundle.setClassLoader(InvWinningTutorialNotBindAccountFragmentArgs::class.java.getClassLoader())
      val __isBigPrize : Boolean
      // getBoolean returns false for an absent key, so without this check a missing flag would
      // silently read as false instead of failing.
      if (bundle.containsKey("isBigPrize")) {
        __isBigPrize = bundle.getBoolean("isBigPrize")
      } else {
        throw IllegalArgumentException("Required argument \"isBigPrize\" is missing and does not have an android:defaultValue")
      }
      val __remittanceMonth : String?
      if (bundle.containsKey("remittanceMonth")) {
        __remittanceMonth = bundle.getString("remittanceMonth")
        if (__remittanceMonth == null) {
          throw IllegalArgumentException("Argument \"remittanceMonth\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remittanceMonth\" is missing and does not have an android:defaultValue")
      }
      val __remittanceYear : String?
      if (bundle.containsKey("remittanceYear")) {
        __remittanceYear = bundle.getString("remittanceYear")
        if (__remittanceYear == null) {
          throw IllegalArgumentException("Argument \"remittanceYear\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remittanceYear\" is missing and does not have an android:defaultValue")
      }
      val __carrierInfo : GetWinningInvoiceCarrierInfo?
      if (bundle.containsKey("carrierInfo")) {
        if (Parcelable::class.java.isAssignableFrom(GetWinningInvoiceCarrierInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(GetWinningInvoiceCarrierInfo::class.java)) {
          __carrierInfo = bundle.get("carrierInfo") as GetWinningInvoiceCarrierInfo?
        } else {
          throw UnsupportedOperationException(GetWinningInvoiceCarrierInfo::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carrierInfo\" is missing and does not have an android:defaultValue")
      }
      return InvWinningTutorialNotBindAccountFragmentArgs(__isBigPrize, __remittanceMonth,
          __remittanceYear, __carrierInfo)
    }
  }
}
