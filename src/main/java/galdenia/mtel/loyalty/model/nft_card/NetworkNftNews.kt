package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName as b_2

/**
 * time stays a raw String; nothing here parses it.
 */
data class NetworkNftNews(
    @b_2("title")
    val title: String,
    @b_2("content")
    val content: String,
    @b_2("time")
    val time: String
)
