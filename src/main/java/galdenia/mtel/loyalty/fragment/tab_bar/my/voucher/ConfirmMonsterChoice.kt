/*
 * Builds a request from the repository's memberId, a transaction number and the chosen entries,
 * passes it through encryptJson, and sends it with API-key headers to
 * service.confirmMonsterChoice, returning the raw Retrofit response for the caller to parse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.voucher.MonsterSelectedList
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.confirmMonsterChoice(
    tranNo: Long,
    selectedList: List<MonsterSelectedList>
): Response<ApiResponse<Unit>> {
    val request = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("tran_no", tranNo)
        // Each selected entry becomes one object holding its type and typeId, in list order; an
        // empty list still sends an empty array.
        add("selected_list", JsonArray().apply {
            selectedList.forEach { selected ->
                add(JsonObject().apply {
                    addProperty("type", selected.type)
                    addProperty("type_id", selected.typeId)
                })
            }
        })
    }
    val query = encryptJson(request, false)
    val header = apiManager.getApiKeyHeaders("")
    return service.confirmMonsterChoice(header, query)
}
