package galdenia.mtel.loyalty.common

/**
 * Keyboard kind of the edit-text dialog; passed in its arguments as a Serializable.
 */
enum class InputTypeMode {
    TEXT,
    PHONE,
    EMAIL,
    TEXT_PASSWORD,
    NUMBER_PASSWORD,
    NUMBER,
    MULTILINE
}
