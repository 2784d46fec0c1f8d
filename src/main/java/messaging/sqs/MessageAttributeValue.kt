/*
 * Holds an immutable message attribute made of a data type and a string value. It is filled once
 * from a mutable Builder and is compared, hashed and printed by value.
 */
package messaging.sqs

class MessageAttributeValue(builder: MessageAttributeValue.Builder) {
    val dataType: String?
    val string_Value: String?

    init {
        this.dataType = builder.dataType
        this.string_Value = builder.stringValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as MessageAttributeValue
        if (if (dataType != null) dataType != that.dataType else that.dataType != null) {
            return false
        }
        return if (string_Value != null) string_Value == that.string_Value else that.string_Value == null
    }

    override fun hashCode(): Int {
        // For a dataType hash a and a string hash b the result is 961*a + b, in wrapping Int
        // arithmetic. A null field counts as 0, so two all-null values hash to 0.
        var result = if (dataType != null) dataType.hashCode() else 0
        // stringListValues is always null and only shifts the result
        result = 31 * result
        result = 31 * result + if (string_Value != null) string_Value.hashCode() else 0
        return result
    }

    /**
     * The binary and list fields are always printed as the literal null.
     */
    override fun toString(): String {
        return "MessageAttributeValue(" +
                "binaryListValues=" + null + "," +
                "binaryValue=" + null + "," +
                "dataType=" + this.dataType + "," +
                "stringListValues=" + null + "," +
                "stringValue=" + this.string_Value + ")"
    }

    class Builder @PublishedApi internal constructor() {
        var dataType: String? = null
        var stringValue: String? = null
    }
}
