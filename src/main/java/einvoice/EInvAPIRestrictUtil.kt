package einvoice

import einvoice.sync.RestrictManager

// The home screen reaches the e-invoice request limiter under this name.
typealias EInvAPIRestrictUtil = RestrictManager
