/*
 * Reads the arguments of the first winning tutorial screen: an invoice id, a carrier flag, a
 * big-prize flag and four strings. All seven are required and none has a default. fromBundle
 * checks them in declaration order and throws IllegalArgumentException at the first missing key or
 * null string. Only primitive and String getters are used, so no custom class has to be
 * unmarshalled.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle

data class InvoiceWinningTutorial1FragmentArgs(
  val invId: Long,
  val isCarrier: Boolean,
  val isBigPrize: Boolean,
  val winningMonth: String,
  val remittanceMonth: String,
  val remittanceYear: String,
  val prizeDate: String
) : androidx.navigation.NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvoiceWinningTutorial1FragmentArgs {
      // Every value that follows is a primitive or a String, none of which needs the class loader
      // to be read.
      bundle.setClassLoader(InvoiceWinningTutorial1FragmentArgs::class.java.getClassLoader())
      val __invId : Long
      // getLong yields 0 for a missing key, so containsKey is what tells an id that really is 0
      // apart from an absent argument.
      if (bundle.containsKey("invId")) {
        __invId = bundle.getLong("invId")
      } else {
        throw IllegalArgumentException("Required argument \"invId\" is missing and does not have an android:defaultValue")
      }
      val __isCarrier : Boolean
      // Both flags follow the same pattern, because an absent key would otherwise read as false.
      if (bundle.containsKey("isCarrier")) {
        __isCarrier = bundle.getBoolean("isCarrier")
      } else {
        throw IllegalArgumentException("Required argument \"isCarrier\" is missing and does not have an android:defaultValue")
      }
      val __isBigPrize : Boolean
      if (bundle.containsKey("isBigPrize")) {
        __isBigPrize = bundle.getBoolean("isBigPrize")
      } else {
        throw IllegalArgumentException("Required argument \"isBigPrize\" is missing and does not have an android:defaultValue")
      }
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
      val __remittanceYear : String?
      if (bundle.containsKey("remittanceYear")) {
        __remittanceYear = bundle.getString("remittanceYear")
        if (__remittanceYear == null) {
          throw IllegalArgumentException("Argument \"remittanceYear\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remittanceYear\" is missing and does not have an android:defaultValue")
      }
      val __prizeDate : String?
      if (bundle.containsKey("prizeDate")) {
        __prizeDate = bundle.getString("prizeDate")
        if (__prizeDate == null) {
          throw IllegalArgumentException("Argument \"prizeDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prizeDate\" is missing and does not have an android:defaultValue")
      }
      // Reached only when every check has passed, so all string fields are non-null here.
      return InvoiceWinningTutorial1FragmentArgs(__invId, __isCarrier, __isBigPrize, __winningMonth, 
          __remittanceMonth, __remittanceYear, __prizeDate)
    }
  }
}
