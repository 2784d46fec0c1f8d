/*
 * Resets the cached UTM source, campaign and medium and the invite link URL by writing an empty
 * string to each stored preference.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import galdenia.mtel.loyalty.method.api.AppPrefs

internal class ClearCachedDeepLinkSourceAction(
    private val model: AuthenticationViewModel
) {

    suspend operator fun invoke() {
        AppPrefs.setUtmSource(model.context, "")
        AppPrefs.setUtmCampaign(model.context, "")
        AppPrefs.setUtmMedium(model.context, "")
        AppPrefs.setInviteLinkUrl(model.context, "")
    }

}
