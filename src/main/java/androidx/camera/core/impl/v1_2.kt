package androidx.camera.core.impl

/**
 * Holder the invoice detail page gives the love-code dialog (own class, filed under this package
 * by the shrinker): a is the InvoiceDetailFragment that receives the donation choice.
 */
class v1_2 {
    @JvmField
    var a: Any? = null
}
