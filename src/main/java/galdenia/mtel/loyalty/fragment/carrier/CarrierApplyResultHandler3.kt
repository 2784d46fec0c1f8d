/*
 * Routes one callback argument into one of three jobs, chosen by the integer fixed at
 * construction, after casting the stored receiver and the argument to the types that job needs. A
 * carrier code result either shows a notice dialog or resets the countdown on the send-code
 * fragment. An error goes into a view model's flow. The last path runs a single-row SQLite query
 * keyed by an invoice number and maps the row into a record. The casts are not checked against
 * kind, so a mismatched receiver or argument throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.carrier

import androidx.room.util.getColumnIndexOrThrow
import einvoice.sync.OfflineQrCodeInvRecord
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Shared callback; kind picks the job: 0 = carrier code result, 1 = error event, else = offline record lookup
class CarrierApplyResultHandler3(@JvmField val receiver:Any?,@JvmField val kind:Int):Function1<Any?,Any?>{
	/**
	 * The model argument is never stored or used, and this constructor always selects kind 0.
	 */
	constructor(self:CarrierApplySendCodeFragment, model:CarrierApplyViewModel):this(self,0)
	override fun invoke(arg:Any?):Any?{
		when(kind){
			0->{
				var self=receiver as CarrierApplySendCodeFragment
				// A null result means nothing happens, and Unit is still returned.
				var result=arg as GeneralCarrierCode?
				if(result!=null){
					// When the API is flagged unstable, the countdown is not reset, and the dialog
					// is skipped if the fragment has no context.
					if(result.isEinv_api_not_stable){
						val noticeTitle:String = result.einv_api_notice_title
						val noticeContent:String = result.einv_api_notice_content
						self.context?.let { showSimpleDialog(it, noticeTitle, noticeContent, null) }
					}else{
						self.resetCountdown()
					}
				}
				return Unit
			}
			1->{
				var self=receiver as MoreV2ViewModel
				var throwable=arg as Exception
				self._errorEventFlow.tryEmit(throwable);return Unit
			}
			else->{
				var invNum=receiver as String?
				val _stmt:SQLiteStatement=(arg as SQLiteConnection).prepare("SELECT * FROM offline_qr_code_inv_record WHERE invNum = ?")
				try {
					var _argIndex = 1
					// A null binding makes "invNum = ?" match no row in SQL, so the lookup returns
					// null.
					if (invNum == null) _stmt.bindNull(_argIndex) else
					_stmt.bindText(_argIndex, invNum)
					// Each lookup throws if the query's result lacks that column.
					val _columnIndexOfInvNum = getColumnIndexOrThrow(_stmt, "invNum")
					val _columnIndexOfMemberId = getColumnIndexOrThrow(_stmt, "memberId")
					val _columnIndexOfLeftText = getColumnIndexOrThrow(_stmt, "leftText")
					val _columnIndexOfRightText = getColumnIndexOrThrow(_stmt, "rightText")
					val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
					val _result: OfflineQrCodeInvRecord?
					if (_stmt.step()) {
						val _tmpInvNum: String?
						if (_stmt.isNull(_columnIndexOfInvNum)) {
							_tmpInvNum = null
						} else {
							_tmpInvNum = _stmt.getText(_columnIndexOfInvNum)
						}
						val _tmpMemberId: String?
						if (_stmt.isNull(_columnIndexOfMemberId)) {
							_tmpMemberId = null
						} else {
							_tmpMemberId = _stmt.getText(_columnIndexOfMemberId)
						}
						val _tmpLeftText: String?
						if (_stmt.isNull(_columnIndexOfLeftText)) {
							_tmpLeftText = null
						} else {
							_tmpLeftText = _stmt.getText(_columnIndexOfLeftText)
						}
						val _tmpRightText: String?
						if (_stmt.isNull(_columnIndexOfRightText)) {
							_tmpRightText = null
						} else {
							_tmpRightText = _stmt.getText(_columnIndexOfRightText)
						}
						val _tmpUpdateTime: Long
						_tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
						// Each of the four text columns is read null-safely above, but a stored
						// NULL in any of them throws NullPointerException here.
						_result = OfflineQrCodeInvRecord(_tmpInvNum!!,_tmpMemberId!!,_tmpLeftText!!,_tmpRightText!!,_tmpUpdateTime)
					} else {
						_result = null
					}
					return _result
				} finally {
					// Runs on both the normal return and any exception, so the statement is always
					// released.
					_stmt.close()
				}
			}
		}
	}
}
