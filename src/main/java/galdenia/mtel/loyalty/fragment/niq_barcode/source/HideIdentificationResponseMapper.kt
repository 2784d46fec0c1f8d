/*
 * Handles an ApiResponse that carries no payload, mapping it to Unit through
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import kotlin.Unit
import network.ApiResponse

/**
 * The result type is non-null Unit, so this mapper can never yield null.
 */
object HideIdentificationResponseMapper : Function2<ApiResponse<Unit>, Boolean, Unit> {
    override fun invoke(
        apiResponse: ApiResponse<Unit>,
        isOffline: Boolean
    ): Unit {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
    }
}
