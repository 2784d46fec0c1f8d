/*
 * Holds the five nullable string results of a send call, copied once from a mutable Builder, with
 * field-by-field equality, a matching hash and a readable form. equals and hashCode read the same
 * five fields, so equal responses always hash alike.
 */
package messaging.sqs

class SendMessageResponse(builder: SendMessageResponse.Builder) {
    val md5OfMessageAttributes: String?
    val md5OfMessageBody: String?
    val md5OfMessageSystemAttributes: String?
    val message_Id: String?
    val sequenceNumber: String?

    init {
        this.md5OfMessageAttributes = builder.md5OfMessageAttributes
        this.md5OfMessageBody = builder.md5OfMessageBody
        this.md5OfMessageSystemAttributes = builder.md5OfMessageSystemAttributes
        this.message_Id = builder.messageId
        this.sequenceNumber = builder.sequenceNumber
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }

        // Each check returns false at the first differing field. Two nulls count as equal, while a
        // null and a non-null count as different.
        val that = other as SendMessageResponse
        if (if (md5OfMessageAttributes != null) md5OfMessageAttributes != that.md5OfMessageAttributes else that.md5OfMessageAttributes != null) {
            return false
        }
        if (if (md5OfMessageBody != null) md5OfMessageBody != that.md5OfMessageBody else that.md5OfMessageBody != null) {
            return false
        }
        if (if (md5OfMessageSystemAttributes != null) md5OfMessageSystemAttributes != that.md5OfMessageSystemAttributes else that.md5OfMessageSystemAttributes != null) {
            return false
        }
        if (if (message_Id != null) message_Id != that.message_Id else that.message_Id != null) {
            return false
        }
        return if (sequenceNumber != null) sequenceNumber == that.sequenceNumber else that.sequenceNumber == null
    }

    override fun hashCode(): Int {
        // With field hashes a to e in declaration order, the result is 923521*a + 29791*b + 961*c
        // + 31*d + e, wrapping on Int overflow. All fields null gives 0.
        var result = if (md5OfMessageAttributes != null) md5OfMessageAttributes.hashCode() else 0
        result = 31 * result + if (md5OfMessageBody != null) md5OfMessageBody.hashCode() else 0
        result = 31 * result + if (md5OfMessageSystemAttributes != null) md5OfMessageSystemAttributes.hashCode() else 0
        result = 31 * result + if (message_Id != null) message_Id.hashCode() else 0
        result = 31 * result + if (sequenceNumber != null) sequenceNumber.hashCode() else 0

        return result
    }

    override fun toString(): String {
        // The label reads messageId although the property is message_Id, matching the Builder's
        // messageId.
        return "SendMessageResponse(" +
                "md5OfMessageAttributes=" + this.md5OfMessageAttributes + "," +
                "md5OfMessageBody=" + this.md5OfMessageBody + "," +
                "md5OfMessageSystemAttributes=" + this.md5OfMessageSystemAttributes + "," +
                "messageId=" + this.message_Id + "," +
                "sequenceNumber=" + this.sequenceNumber + ")"
    }

    class Builder @PublishedApi internal constructor() {
        /**
         * All Builder fields start null, so any left unset stay null in the response.
         */
        var md5OfMessageAttributes: String? = null
        var md5OfMessageBody: String? = null
        var md5OfMessageSystemAttributes: String? = null
        var messageId: String? = null
        var sequenceNumber: String? = null
    }
}
