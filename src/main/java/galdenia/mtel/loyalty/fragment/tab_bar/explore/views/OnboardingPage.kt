/*
 * Holds one onboarding page's image and texts and is Parcelable through @Parcelize; only
 * continueContent may be null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPage(
    val imageRes: Int,
    val exposureContent: String,
    val continueContent: String?,
    val closeContent: String
) : Parcelable
