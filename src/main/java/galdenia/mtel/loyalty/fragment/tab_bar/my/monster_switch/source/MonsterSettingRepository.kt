/*
 * Wraps the monster-switch page's server calls as suspend functions that each move to
 * Dispatchers.IO, build a JsonObject request body carrying the member id, encrypt it with
 * encryptJson(false), and pass apiManager.executeRequest both a lambda that makes the service call
 * and one that parses the reply. Each parser calls ServiceFactoryHelper.create with the key
 * "apiResponse" and the expected result class. The memberId, service and apiManager given at
 * construction are shared by every call.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.source

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.monster_setting.Background
import galdenia.mtel.loyalty.model.monster_setting.MonsterSwitchInfo
import galdenia.mtel.loyalty.model.monster_setting.SubBackground
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService

/**
 * The member id is fixed per instance, so every request from one repository is sent for the same
 * member.
 */
internal class MonsterSettingRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager,
) {
    // 載入頁面
    suspend fun fetchMonsterSwitchPage() = withContext(Dispatchers.IO) {
        // The trailing arguments 0, 0, false and null are identical in every request of this
        // repository.
        apiManager.executeRequest({
            // the body is built before the headers are requested
            service.getMonsterSwitchPage(
                body = JsonObject().apply { addProperty("member_id", memberId) }.encryptJson(false),
                header = apiManager.getApiKeyHeaders(""),
            )
        }, { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", MonsterSwitchInfo::class.java)
        }, 0, 0, false, null)
    }

    // 載入背景主題清單
    suspend fun fetchBackgrounds(monsterId: Int) = withContext(Dispatchers.IO) {
        // The reply is parsed as a raw List, and the chained let hands it to initAndFilterList
        // with Background::class.java to get typed items. The apply block then seeds each item's
        // isSelected from its isUsing, so the first selection on screen matches the server's
        // state.
        apiManager.executeRequest({
            // Named arguments run in the order written, so here the headers are built before the
            // body, unlike in fetchMonsterSwitchPage.
            service.getBackgrounds(
                header = apiManager.getApiKeyHeaders(""),
                body = JsonObject().apply { RequestFieldUtils.addHeaders(this, "member_id", memberId, monsterId, "monster_id") }
                    .encryptJson(false),
            )
        }, { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", List::class.java)
        }, 0, 0, false, null)
    }.let { initAndFilterList(Background::class.java, it) }.apply {
        //isUsing是伺服器回傳，用來判斷是否初始狀態就是被選的主題，不能單獨拿來判斷主題是否被選擇，單獨判斷需透過isSelected變數
        onEach { it.isSelected = it.isUsing }
    }

    // 點選背景主題
    suspend fun applyBackground(monsterId: Int, backgroundId: Int) {
        // withContext sits inside a block body, so the parsed Boolean is not returned and callers
        // get Unit.
        withContext(Dispatchers.IO) {
            apiManager.executeRequest({
                // The body holds member_id and monster_id, added through
                // RequestFieldUtils.addHeaders, plus background_id.
                service.applyBackground(
                    header = apiManager.getApiKeyHeaders(""),
                    body = JsonObject().apply { RequestFieldUtils.addHeaders(this, "member_id", memberId, monsterId, "monster_id") }
                        .apply { addProperty("background_id", backgroundId) }.encryptJson(false),
                )
            }, { apiResponse, flag ->
                ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", Boolean::class.java)
            }, 0, 0, false, null)
        }
    }

    // 瀏覽細節背景主題
    suspend fun fetchSubBackground(monsterId: Int, setId: Int) = withContext(Dispatchers.IO) {
        // The theme set is chosen by background_set_id, and the reply is parsed as a single
        // SubBackground rather than a list.
        apiManager.executeRequest({
            service.getSubBackgrounds(
                header = apiManager.getApiKeyHeaders(""),
                body = JsonObject().apply { RequestFieldUtils.addHeaders(this, "member_id", memberId, monsterId, "monster_id") }
                    .apply { addProperty("background_set_id", setId) }.encryptJson(false),
            )
        }, { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", SubBackground::class.java)
        }, 0, 0, false, null)
    }

    // 更新怪獸名稱
    suspend fun saveMonsterNickname(monsterId: Int, nickname: String) = withContext(Dispatchers.IO) {
        apiManager.executeRequest({
            // This is the only request in the repository that also puts access_token, taken from
            // apiManager.getAccessToken2(), into the encrypted body.
            service.updateMonsterNickname(
                header = apiManager.getApiKeyHeaders(""),
                body = JsonObject().apply { RequestFieldUtils.addHeaders(this, "member_id", memberId, monsterId, "monster_id") }
                    .apply { addProperty("nickname", nickname) }
                    .apply { addProperty("access_token", apiManager.getAccessToken2()) }.encryptJson(false),
            )
        }, { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", Unit::class.java)
        }, 0, 0, false, null)
    }

    // 切換怪獸
    suspend fun switchMonster(monsterId: Int, gradeId: Int) = withContext(Dispatchers.IO) {
        apiManager.executeRequest({
            // Here the monster id is sent under select_monster_id instead of monster_id, together
            // with select_grade_id.
            service.switchMonster(
                header = apiManager.getApiKeyHeaders(""),
                body = JsonObject().apply { RequestFieldUtils.addHeaders(this, "member_id", memberId, monsterId, "select_monster_id") }
                    .apply { addProperty("select_grade_id", gradeId) }.encryptJson(false),
            )
        }, { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", Unit::class.java)
        }, 0, 0, false, null)
    }
}
