/*
 * Packs three unrelated callbacks into one Function1, picked by kind. Kind 0 restarts scanning on
 * a ScanInvoiceFragment and rescans its last invoice number with the given date. Kind 1 pushes an
 * Exception into MoreV2ViewModel's error flow. Any other kind looks up one
 * offline_tradition_inv_record row by invNum on the given SQLiteConnection. Target and args must
 * have the types each kind expects, or the casts throw ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import einvoice.sync.OfflineTraditionInvRecord
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel

class InvoiceLookupFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(args: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ScanInvoiceFragment
                val date = args as String
                // Resetting repeatCount and restarting the scanner happen even when the date is
                // empty and no rescan follows.
                fragment.repeatCount = 0
                fragment.surfaceView?.startScan()

                if (date.isNotEmpty()) {
                    fragment.scanInvoice(fragment.lastInvNum, date)
                }
                return Unit
            }
            1 -> {
                val viewModel = target as MoreV2ViewModel
                val error = args as Exception
                viewModel._errorEventFlow.tryEmit(error)
                return Unit
            }
            else -> {
                val invNum = target as String?
                val connection = args as SQLiteConnection
                // The statement is closed in the finally block, so it is released whether the
                // query returns a row, returns none, or throws.
                val _statement = connection.prepare("SELECT * FROM offline_tradition_inv_record WHERE invNum = ?")
                try {
                    val _argIndex = 1
                    // A null invNum binds NULL; since invNum = NULL is never true in SQL, that
                    // lookup finds no row and returns null.
                    if (invNum == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindText(_argIndex, invNum)
                    }
                    // Each column index is looked up by name and throws if the result lacks that
                    // column.
                    val _cursorIndexOfInvNum = getColumnIndexOrThrow(_statement, "invNum")
                    val _cursorIndexOfMemberId = getColumnIndexOrThrow(_statement, "memberId")
                    val _cursorIndexOfInvDate = getColumnIndexOrThrow(_statement, "invDate")
                    val _cursorIndexOfUpdateTime = getColumnIndexOrThrow(_statement, "updateTime")
                    val _result: OfflineTraditionInvRecord?
                    if (_statement.step()) {
                        val _tmpInvNum: String?
                        if (_statement.isNull(_cursorIndexOfInvNum)) {
                            _tmpInvNum = null
                        } else {
                            _tmpInvNum = _statement.getText(_cursorIndexOfInvNum)
                        }
                        val _tmpMemberId: String?
                        if (_statement.isNull(_cursorIndexOfMemberId)) {
                            _tmpMemberId = null
                        } else {
                            _tmpMemberId = _statement.getText(_cursorIndexOfMemberId)
                        }
                        val _tmpInvDate: String?
                        if (_statement.isNull(_cursorIndexOfInvDate)) {
                            _tmpInvDate = null
                        } else {
                            _tmpInvDate = _statement.getText(_cursorIndexOfInvDate)
                        }
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _statement.getLong(_cursorIndexOfUpdateTime)
                        // Null text columns become empty strings, and the updateTime column is
                        // stored as uploadTime.
                        _result = OfflineTraditionInvRecord(uploadTime = _tmpUpdateTime, invNum = _tmpInvNum.orEmpty(), memberId = _tmpMemberId.orEmpty(), invDate = _tmpInvDate.orEmpty())
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
        }
    }
}
