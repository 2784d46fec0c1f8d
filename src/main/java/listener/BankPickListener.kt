package listener

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo

/**
 * Told which bank the user picked in the bank list, with its position in the list.
 */
interface BankPickListener {
    fun onBankSelected(position: Int, bankInfo: BankInfo)
}
