/*
 * Maps an ApiResponse<UploadImageAndBarcode> to an UploadImageAndBarcode by passing fromLocal, the
 * response, the label "apiResponse" and UploadImageAndBarcode::class.java to
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode
import network.ApiResponse

internal object UploadBarcodeAndImageMapper :
    Function2<ApiResponse<UploadImageAndBarcode>, Boolean, UploadImageAndBarcode> by { apiResponse, fromLocal ->
        ServiceFactoryHelper.create(fromLocal, apiResponse, "apiResponse", UploadImageAndBarcode::class.java)
    }
