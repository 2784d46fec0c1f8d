package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View

class HomeRefreshClickListener(
    private val fragment: NewHomeFragment
) : View.OnClickListener {

    /**
     * Cancels the monster animation first, then stops the fragment's animations.
     */
    override fun onClick(v: View?) {
        fragment.binding.apply {
            topAnimationView.cancelAnimation()
        }
        fragment.stopAnimations()
    }
}
