package app.provider

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData

/**
 * A named subclass keeps List<EInvDetailListData> in its generic superclass signature, which
 * erasure would otherwise drop.
 */
class EInvDetailListTypeToken : vg.a_2<List<EInvDetailListData>>()
