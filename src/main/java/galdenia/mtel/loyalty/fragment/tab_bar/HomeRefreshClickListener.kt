package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View

class HomeRefreshClickListener(
    private val fragment: NewHomeFragment
) : View.OnClickListener {

    /**
     * Acts on animViewMonster first, then stops the fragment's animations.
     */
    override fun onClick(v: View?) {
        fragment.binding.apply {
            animViewMonster.e()
        }
        fragment.stopAnimations()
    }
}
