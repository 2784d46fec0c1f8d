/*
 * Wraps a member thumbnail and a list of profile entries read by Gson, and exposes each profile
 * field as a computed property. Each property finds the entry whose key matches a ProfileType and
 * falls back to a default when none exists. Nothing is cached, so every access searches the list
 * again.
 */
package galdenia.mtel.loyalty.model.membership_level

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.gson.annotations.SerializedName

data class MemberProfile(
        @SerializedName("mem_thumbnail")
        val memThumbnail: String,
        @SerializedName("profile")
        val profileList: List<Profile>
) {
    val username: String
        get() = getTargetProfile(ProfileType.NICKNAME)?.infoValue ?: ""

    val isEmailVerified: Boolean
        get() = getTargetProfile(ProfileType.EMAIL)?.validated ?: false

    val isBirthdayModifiable: Boolean
        get() = getTargetProfile(ProfileType.BIRTHDAY)?.isModifiable ?: false

    val isPhoneNumberValidated: Boolean
        get() = getTargetProfile(ProfileType.PHONE_NUMBER)?.validated ?: true

    val email: String
        get() = getTargetProfile(ProfileType.EMAIL)?.infoValue ?: ""

    val phoneNumber: String
        get() = getTargetProfile(ProfileType.PHONE_NUMBER)?.infoValue ?: ""

    val birthday: String
        get() = getTargetProfile(ProfileType.BIRTHDAY)?.infoValue ?: ""

    /** 生日(Date Object) */
    val birthdayInDate: Date?
        @Throws(ParseException::class)
        get() = if (birthday.isNotEmpty()) {
            // A new formatter is built on each access, and parse throws ParseException unless the
            // birthday begins in yyyy/MM/dd form.
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            simpleDateFormat.parse(birthday)
        } else {
            null
        }

    private fun getTargetProfile(type: ProfileType): Profile? {
        // If several entries share a key, the first one wins.
        return profileList.firstOrNull { it.infoKey == type.key }
    }
}
