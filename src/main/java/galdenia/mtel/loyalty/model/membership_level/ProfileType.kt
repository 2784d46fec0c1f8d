/*
 * Each constant carries its key string; PHONE_NUMBER's key is cell_no, unlike its name.
 */
package galdenia.mtel.loyalty.model.membership_level

enum class ProfileType(val key: String) {
    NICKNAME("nickname"),
    EMAIL("email"),
    PHONE_NUMBER("cell_no"),
    BIRTHDAY("birthday")
}
