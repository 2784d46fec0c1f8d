/*
 * A no-argument action with two uses, picked by constructor. One hands a barcode to the scan
 * step's view model and starts the upload. The other returns a serial descriptor named by its
 * string.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// kind 0 stores the barcode and uploads it, kind 1 builds the serializer's descriptor
class ModelSetterAction private constructor(
    private val kind: Int,
    private val arg: String?,
    private val owner: Any
) : () -> Any? {
    constructor(fragment: NIQScanStepFragment, arg: String?) : this(0, arg, fragment)

    constructor(arg: String, serializer: KSerializer<*>) : this(1, arg, serializer)

    /**
     * The opt-in is needed for buildSerialDescriptor. The descriptor has OBJECT kind and no
     * elements, and it is returned instead of Unit.
     */
    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as NIQScanStepFragment
                // Throws if the fragment constructor got a null barcode. The value is assigned
                // before the upload is started with retry = true.
                fragment.viewModel.barcodeValue = arg!!
                fragment.viewModel.uploadBarcodeAndImage(retry = true)
            }
            else -> return buildSerialDescriptor(arg!!, StructureKind.OBJECT)
        }
        return Unit
    }
}
