/*
 * One Function1 object dispatches on kind to one of two unrelated actions and casts the untyped
 * owner and payload to what that action expects. Kind 0 treats owner as a card DAO, payload as a
 * card list and the argument as a SQLite connection, then inserts each card through one reused
 * prepared statement and collects row ids. Any other kind treats owner as an award CTA adapter and
 * payload as the clicked CTA. It logs the selection, then copies, navigates or opens a link. A
 * kind paired with the wrong argument types fails at its first cast.
 */
package app.membership.dispatch

import adapters.AwardCtaAdapter
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.model.page_no.convertToFcmDestination
import galdenia.mtel.loyalty.model.rotarylottery.AwardCta

class MembershipAwardAction(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    // kind 0 inserts membership cards, any other kind handles an award CTA click
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> insertMembershipCards(p1)
        else -> onCtaClick()
    }

    // A null card, or an insert that changed no rows, yields -1
    private fun insertMembershipCards(p1: Any?): List<Long> {
        val _this = this.owner as CardDaoImpl
        // A null payload list returns an empty result before any statement is prepared.
        val _field = this.payload as List<*>?
            ?: return emptyList()
        val localP1 = p1 as SQLiteConnection
        val _resultList: MutableList<Long> = ArrayList<Long>()
        // INSERT OR IGNORE skips a conflicting card instead of failing. The statement is prepared
        // once and reused for every card.
        localP1.prepare("INSERT OR IGNORE INTO `memMembershipCard` (`memMembershipId`,`memMembershipName`,`memMembershipCardNo`,`membershipId`,`membershipImg`,`barcodeSymbology`,`isFavorite`,`isExpend`) VALUES (?,?,?,?,?,?,?,?)").use { _stmt ->
            for (_result in _field) {
                when {
                    _result == null -> _resultList.add(-1L)
                    else -> {
                        _this.insertAdapter.bind(_stmt, _result)
                        _stmt.step()
                        // reset lets the same statement be bound and stepped again for the next
                        // card.
                        _stmt.reset()
                        // An ignored insert changes zero rows and so yields null rather than a
                        // stale last_insert_rowid. For example, cards [A, null, duplicate] give
                        // [idA, -1, -1].
                        val _tmp: Long? = if (getTotalChangedRows(localP1) == 0) null else {
                            localP1.prepare("SELECT last_insert_rowid()").use { _result_1 ->
                                _result_1.step()
                                _result_1.getLong(0)
                            }
                        }
                        _resultList.add(_tmp ?: -1L)
                    }
                }
            }
        }
        // Entries follow payload order, one per element.
        return _resultList
    }

    private fun onCtaClick() {
        val holder = this.owner as AwardCtaAdapter
        val cta = this.payload as AwardCta
        val awardType = holder.awardType
        val activityListener = holder.clickListener
        val awardTitle = holder.awardTitle
        val btnText = cta.btnText
        // Logging runs before dispatch, for every button action, including unknown ones.
        SelectContentLogger.logSelectContent(
            tabName = "開獎報告",
            contentName = "任務加碼券-$awardTitle-$awardType-$btnText"
        )
        when (cta.btnAction) {
            "copy", "copy_unique" -> {
                // An empty copy value or a missing listener makes this a no-op.
                if (cta.copyValue.length > 0 && activityListener != null) {
                    activityListener.copyToClipboard(cta.copyValue)
                }
            }

            "transfer", "transfer_unique" -> when (cta.event) {
                // Event 1 converts the transfer target into an FCM destination for in-app
                // navigation.
                1 -> {
                    val destination = cta.actTransfer.convertToFcmDestination()
                    activityListener?.handleFcmDestination(destination)
                }
                // Event 2 opens the transfer URL, and any other event is ignored.
                2 -> activityListener?.handleLink(cta.actTransfer.url)
                else -> Unit
            }

            else -> Unit
        }
    }
}
