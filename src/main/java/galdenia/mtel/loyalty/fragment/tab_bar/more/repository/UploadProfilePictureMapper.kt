package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ResponseParser
import network.ApiResponse

internal class UploadProfilePictureMapper : Function2<ApiResponse, Boolean?, ResponseParser<Unit>> {
    /**
     * Typed as Unit, so no body data is mapped; isNeedDecrypt is forwarded unchanged, null
     * included.
     */
    override fun invoke(apiResponse: ApiResponse, isNeedDecrypt: Boolean?):
        ResponseParser<Unit> = ResponseParser.create<Unit>(
            isNeedDecrypt,
            apiResponse,
            "apiResponse",
            Unit::class.java
        )

    companion object {
        @JvmStatic
        val instance = UploadProfilePictureMapper()
    }
}
