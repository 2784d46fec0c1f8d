/*
 * Serves two unrelated callbacks, chosen by kind. Kind 0 fills the personal-info form from a
 * member profile: gender goes into the view model, and the birthday parts and email go into the
 * fragment's fields. Any other kind treats the two references as a SingleEventLiveData and its
 * observer. It forwards a value only while pending is set and clears that flag atomically.
 */
package galdenia.mtel.loyalty.fragment.authentication

import androidx.lifecycle.Observer
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.model.authentication.PersonalInfo
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import app.popup.SingleEventLiveData

@Suppress("UNCHECKED_CAST")
internal class ProfileUpdateCallback(
    private val kind: Int,
    private val viewModel: Any,
    private val target: Any
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = viewModel as AuthenticationViewModel
                val fragment = target as PersonalInfoFragment
                val profile = p1 as MemberProfileInfo?
                if (profile != null) {
                    viewModel.updateGender(
                        if (profile.isFemale()) {
                            PersonalInfo.Gender.FEMALE
                        } else {
                            PersonalInfo.Gender.MALE
                        }
                    )

                    val split = profile.getBirthdayIntArray()
                    // A birthday with fewer than three parts leaves every date field untouched;
                    // for [1990, 0, 5], the year becomes 1990, the day 5, and the month keeps its
                    // old text.
                    val splits = if (split.size < 3) null else split
                    if (splits != null) {
                        val year = splits[0]
                        val month = splits[1]
                        val day = splits[2]

                        val binding = fragment.binding!!
                        year.takeIf { it != 0 }?.toString()?.let {
                            binding.edtSelectYear.text = it
                        }
                        month.takeIf { it != 0 }?.toString()?.let {
                            binding.edtSelectMonth.text = it
                        }
                        day.takeIf { it != 0 }?.toString()?.let {
                            binding.edtSelectDay.text = it
                        }
                    }

                    fragment.email = profile.getEmail()
                    fragment.binding!!.edtEmail.setText(fragment.email)
                }
            }
            else -> {
                viewModel as SingleEventLiveData<Any?>
                target as Observer<Any?>
                // The compare-and-set succeeds once per pending value, so only the first call
                // forwards it and later calls skip.
                if (viewModel.pending.compareAndSet(true, false)) {
                    target.onChanged(p1)
                }
            }
        }
    }
}
