package galdenia.mtel.loyalty.common

/**
 * The keyboard an edit-text dialog asks for; the dialog maps each value to an InputType. It goes
 * into the dialog's arguments as a Serializable.
 */
enum class InputTypeMode {
    TEXT,
    PHONE,
    EMAIL,
    TEXT_PASSWORD,
    NUMBER_PASSWORD,
    NUMBER,
    MULTILINE,
}
