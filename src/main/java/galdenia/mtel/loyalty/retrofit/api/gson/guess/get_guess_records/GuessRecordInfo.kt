package galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_records

import com.google.gson.annotations.SerializedName

/**
 * One guess the member took part in, as getGuessRecordsV2 returns it. revealed and item_type are
 * set by the screen after parsing: revealed when the records were fetched for one bet, item_type 1
 * for a record row.
 */
class GuessRecordInfo {
    @SerializedName("bet_id")
    var betId: Int = 0

    @SerializedName("bet_name")
    var betName: String = ""

    var message: String = ""

    @SerializedName("sum_prize_amount")
    var sumPrizeAmount: Int = 0

    var odds: Double = 0.0

    /**
     * The options the member bet on; null when the record has none.
     */
    var items: List<GuessRecordItem>? = null

    @Transient
    var revealed: Boolean = false

    @Transient
    var item_type: Int = 0

    /**
     * One bet option: its title, the coins put on it, and whether it was the right answer.
     */
    class GuessRecordItem {
        var title: String = ""
        var amount: Int = 0
        var correct: Boolean? = null
    }
}
