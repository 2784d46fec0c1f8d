package provider

// Supplies a value on demand (e.g. a camera characteristic).
fun interface ValueProvider {
    fun get(): Any?
}
