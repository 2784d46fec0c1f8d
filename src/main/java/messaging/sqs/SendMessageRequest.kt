/*
 * Carries a send request as four immutable values copied from a mutable Builder, with value
 * equality, hashing and a printable form. A caller fills the Builder fields, then passes the
 * builder to the constructor. Reassigning a Builder field after construction doesn't reach the
 * built object.
 */
package messaging.sqs

class SendMessageRequest(builder: SendMessageRequest.Builder) {
    val delaySeconds: Int
    val messageAttributes: Map<String, MessageAttributeValue>?
    val messageBody: String?
    val queueUrl: String?

    init {
        this.delaySeconds = builder.delaySeconds
        this.messageAttributes = builder.messageAttributes
        this.messageBody = builder.messageBody
        this.queueUrl = builder.queueUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as SendMessageRequest
        // The three literal-null branches can never yield false. Equality therefore turns on
        // delaySeconds, messageAttributes (compared by map contents), messageBody and queueUrl.
        return if (delaySeconds != that.delaySeconds) {
            false
        } else if (if (messageAttributes != null) messageAttributes != that.messageAttributes else that.messageAttributes != null) {
            false
        } else if (if (messageBody != null) messageBody != that.messageBody else that.messageBody != null) {
            false
        } else if (if (null != null) false else false) {
            false
        } else if (if (null != null) false else false) {
            false
        } else if (if (null != null) false else false) {
            false
        } else {
            if (queueUrl != null) queueUrl == that.queueUrl else that.queueUrl == null
        }
    }

    override fun hashCode(): Int {
        // The three zero steps only multiply by 31, giving 31^6*delay + 31^5*attrs + 31^4*body +
        // queue. With delaySeconds 1 and every other field null that is 887503681. delaySeconds 3
        // overflows Int and wraps to -1632456253.
        var result = delaySeconds
        result = 31 * result + if (messageAttributes != null) messageAttributes.hashCode() else 0
        result = 31 * result + if (messageBody != null) messageBody.hashCode() else 0
        result = 31 * result + if (null != null) null.hashCode() else 0
        result = 31 * result + if (null != null) null.hashCode() else 0
        result = 31 * result + if (null != null) null.hashCode() else 0
        result = 31 * result + if (queueUrl != null) queueUrl.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "SendMessageRequest(" +
                "delaySeconds=" + this.delaySeconds + "," +
                "messageAttributes=" + this.messageAttributes + "," +
                "messageBody=" + this.messageBody + "," +
                "messageDeduplicationId=" + null + "," +
                "messageGroupId=" + null + "," +
                "messageSystemAttributes=" + null + "," +
                "queueUrl=" + this.queueUrl + ")"
    }

    class Builder @PublishedApi internal constructor() {
        /**
         * An unset delaySeconds stays 0, while the other fields default to null.
         */
        var delaySeconds: Int = 0
        var messageAttributes: Map<String, MessageAttributeValue>? = null
        var messageBody: String? = null
        var queueUrl: String? = null
    }
}
