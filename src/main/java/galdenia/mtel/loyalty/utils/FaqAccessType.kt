package galdenia.mtel.loyalty.utils

/**
 * Which FAQ page openFaq opens: a category page or a search on the FAQ site, or a solution page
 * of the help desk.
 */
sealed class FaqAccessType {

    class Category(val categoryName: String) : FaqAccessType() {
        companion object {
            @JvmField val ALL = Category("all")
            @JvmField val OPEN_LOTTERY = Category("open-lottery")
            @JvmField val CARRIER_VERIFY_CODE_STATUS = Category("carrier-verify-code-status")
        }
    }

    class Search(val params: String) : FaqAccessType() {
        companion object {
            @JvmField val CARRIER_WHAT_IS_AUTO_UNBIND = Search("自動解除綁定")
            @JvmField val MISSION_INVOICE_VERIFY_FAIL = Search("發票驗證失敗")
        }
    }

    class FreshDesk(val categoryName: String) : FaqAccessType() {
        companion object {
            @JvmField val ACCOUNT_TRANSFER_RULES = FreshDesk("account-transfer-rules")
            @JvmField val BILL_PAYMENT_SERVICE = FreshDesk("bill-payment-service")
            @JvmField val CARRIER_FAQ = FreshDesk("carrier-faq")
            @JvmField val HOW_TO_CLAIM_WINNING = FreshDesk("how-to-claim-winning")
            @JvmField val HOW_TO_GET_EXP = FreshDesk("how-to-get-exp")
            @JvmField val HOW_TO_RECEIVE_VERIFY_CODE = FreshDesk("how-to-receive-verify-code")
            @JvmField val ILLUSTRATION = FreshDesk("illustration")
            @JvmField val INV_CARRIER_INFO = FreshDesk("invoice-carrier-info")
            @JvmField val MISSION_CENTER = FreshDesk("mission-center")
            @JvmField val SLAVE = FreshDesk("slave")
            @JvmField val STORE = FreshDesk("store")
            @JvmField val WHAT_IST_FEED_MONSTER = FreshDesk("what-is-feed-monster")
            @JvmField val WHAT_IS_INV_VERIFY = FreshDesk("what-is-invoice-verify")
        }
    }
}
