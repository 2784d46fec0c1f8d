/*
 * Holds a member's profile and checks it. It offers an empty default, a gender enum with
 * one-letter codes, a zero-padded birthday string, and a part-by-part comparison against an
 * earlier birthday array.
 */
package galdenia.mtel.loyalty.model.authentication

data class PersonalInfo(
    val memberId: String, val gender: Gender, val birthdayYear :Int, val birthdayMonth :Int, val birthdayDay :Int,
    val fbUid :String, val googleClientId :String, val isBirthdayModified :Boolean, val email :String
) {
    companion object {
        /**
         * A getter, so each access builds a new instance with UNKNOWN gender, zero birthday parts
         * and empty strings.
         */
        val defaultPersonalData: PersonalInfo
            get() = PersonalInfo("", Gender.UNKNOWN, 0, 0, 0, "", "", false, "")
    }

    enum class Gender(val value: String) {
        MALE("M"),
        FEMALE("F"),
        UNKNOWN("")
    }

    /**
     * Example: 1990, 3, 7 gives "1990-03-07", and the default gives "0000-00-00".
     */
    val birthdayFormat: String
        get() = "%04d-%02d-%02d".format(birthdayYear, birthdayMonth, birthdayDay)

    fun isGenderValid() = gender != Gender.UNKNOWN

    // Missing or zero parts of the old birthday are treated as unchanged.
    fun isBirthdayModified(oldBirthDay: IntArray): Boolean {
        // Example: with a birthday of 1990-05-07, an old array of [0, 5] keeps year 1990 and month
        // 5, and the day falls back to 7, so the result is false.
        val year = oldBirthDay.getOrNull(0)?.takeIf { it != 0 } ?: birthdayYear
        return if (year != birthdayYear) {
            true
        } else {
            val month = oldBirthDay.getOrNull(1)?.takeIf { it != 0 } ?: birthdayMonth
            if (month != birthdayMonth) {
                true
            } else {
                val day= oldBirthDay.getOrNull(2)?.takeIf { it != 0 } ?: birthdayDay
                day != birthdayDay
            }
        }
    }
}
