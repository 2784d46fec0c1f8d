/*
 * Wraps a list of key/value profile entries and offers typed accessors that each look up one entry
 * by its key string. Every lookup goes through getTargetProfile, which returns the first entry
 * whose infoKey matches, so later duplicates are ignored. A null list or a missing key gives each
 * accessor's fallback instead. Most fallbacks are an empty string, but getGenderType falls back to
 * "O", the birthday-modifiable and email checks to false, and the phone check to true.
 * getProfileCompletionInfo combines five of these checks into a percentage, each worth 20 points.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MemberProfileInfo(

    @SerializedName("profile")
    val profileList: List<MemberProfileDetail>?
) {

    companion object {
        private const val PROFILE_USERNAME = "nickname"
        private const val PROFILE_THUMBNAIL = "thumbnail"
        private const val PROFILE_GENDER = "gender"
        private const val PROFILE_BIRTHDAY = "birthday"
        private const val PROFILE_EMAIL = "email"
        private const val PROFILE_PHONE_NUMBER = "cell_no"
    }

    private fun getTargetProfile(profileKey: String): MemberProfileDetail? {
        return profileList?.find { it.infoKey == profileKey }
    }

    // PROFILE_USERNAME - Nick Name
    fun getUsername(): String {
        return getTargetProfile(PROFILE_USERNAME)?.infoValue.orEmpty()
    }

    // PROFILE_THUMBNAIL - Photo
    fun getThumbnail(): String {
        return getTargetProfile(PROFILE_THUMBNAIL)?.infoValue.orEmpty()
    }

    // PROFILE_GENDER - Gender
    fun getGender(): String {
        return getTargetProfile(PROFILE_GENDER)?.infoValue.orEmpty()
    }

    fun isFemale(): Boolean {
        return getGender() == "F"
    }

    fun getGenderType(): String {
        // Unlike getGender, a missing entry maps to "O", so completion counts gender whenever an
        // entry exists with any value other than "O", including an empty string.
        return getTargetProfile(PROFILE_GENDER)?.infoValue ?: "O"
    }

    // PROFILE_BIRTHDAY - Birthday
    fun getBirthday(): String {
        return getTargetProfile(PROFILE_BIRTHDAY)?.infoValue.orEmpty()
    }

    fun getBirthdayIntArray(): IntArray {
        // Splits on "/" and turns non-numeric pieces into 0, so "1990/05/12" gives [1990, 5, 12];
        // an empty birthday gives [0], because splitting "" yields one empty piece.
        return getBirthday().split("/").map { it.toIntOrNull() ?: 0 }.toIntArray()
    }

    @Throws(ParseException::class)
    fun getBirthdayInDate(): Date? {
        val b = getBirthday()
        return if (b.isNotEmpty()) {
            // A new formatter is built on each call, and text that cannot be parsed raises
            // ParseException to the caller.
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(b)
        } else {
            null
        }
    }

    fun isBirthdayModifiable(): Boolean {
        return getTargetProfile(PROFILE_BIRTHDAY)?.modifiable ?: false
    }

    /*
    * Email could be empty
    * */
    fun getEmail(): String {
        return getTargetProfile(PROFILE_EMAIL)?.infoValue ?: ""
    }

    fun isEmailVerified(): Boolean {
        return getTargetProfile(PROFILE_EMAIL)?.validated ?: false
    }

    // PROFILE_PHONE_NUMBER - Phone Number
    fun getPhoneNumber(): String {
        return getTargetProfile(PROFILE_PHONE_NUMBER)?.infoValue.orEmpty()
    }

    fun isPhoneNumberValidated(): Boolean {
        // A missing entry or missing validated flag counts as validated here, while the email
        // check treats the same case as unverified.
        return getTargetProfile(PROFILE_PHONE_NUMBER)?.validated ?: true
    }

    /*
    * Return:
    * 1. Percentage
    * 2. Completed
    *
    * */
    fun getProfileCompletionInfo(): Pair<Int, Boolean> {
        // each completed part counts for 20%
        var completedPart = 0

        // Username
        if (getUsername().isNotEmpty()) {
            completedPart += 1
        }

        // Phone Number
        if (getPhoneNumber().isNotEmpty() && isPhoneNumberValidated()) {
            completedPart += 1
        }

        // Email
        if (getEmail().isNotEmpty() && isEmailVerified()) {
            completedPart += 1
        }

        // Birthday
        if (getBirthday().isNotEmpty()) {
            completedPart += 1
        }

        // Gender
        if (getGenderType() != "O") {
            completedPart += 1
        }

        // Example: nickname, birthday and a verified email are present, but the phone is
        // unvalidated and gender is missing, giving 3 parts, so the result is (60, false).
        var percentage = completedPart * 20

        return Pair(percentage, percentage == 100)
    }

    /*
    *
    * Check if the max dismiss count is reached
    * */
    fun hasReachedMaxDismissCount(closeCount: Int): Boolean {
        // The threshold of 3 is fixed here, and the count comes from the caller.
        return closeCount >= 3
    }
}
