/*
 * Reads the winning month, remittance month and carrier info for the bound-account tutorial screen
 * out of a navigation Bundle. fromBundle validates each key in turn and throws at the first
 * problem, so a returned object always has both month strings non-null. carrierInfo must be
 * present as a key, but its value may be null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle
import android.os.Parcelable
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import java.io.Serializable

data class InvWinningTutorialBoundAccountFragmentArgs(
  val winningMonth: String,
  val remittanceMonth: String,
  val carrierInfo: GetWinningInvoiceCarrierInfo?
) : androidx.navigation.NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvWinningTutorialBoundAccountFragmentArgs {
      // Set before any read so the Parcelable carrier info can be unmarshalled with this app's
      // classes.
      bundle.setClassLoader(InvWinningTutorialBoundAccountFragmentArgs::class.java.getClassLoader())
      val __winningMonth : String?
      if (bundle.containsKey("winningMonth")) {
        __winningMonth = bundle.getString("winningMonth")
        if (__winningMonth == null) {
          throw IllegalArgumentException("Argument \"winningMonth\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"winningMonth\" is missing and does not have an android:defaultValue")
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
      val __carrierInfo : GetWinningInvoiceCarrierInfo?
      if (bundle.containsKey("carrierInfo")) {
        // ActionToBoundPage writes this value with putParcelable, so the type is Parcelable and
        // this branch is taken; a stored null casts to a null carrierInfo.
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
      return InvWinningTutorialBoundAccountFragmentArgs(__winningMonth, __remittanceMonth,
          __carrierInfo)
    }
  }
}
