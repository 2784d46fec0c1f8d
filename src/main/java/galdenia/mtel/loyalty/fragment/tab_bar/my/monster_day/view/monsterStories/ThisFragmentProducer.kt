package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] itself as the owner of its view models.
 */
class ThisFragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    /**
     * Returns the same instance every time, scoping view models to this fragment.
     */
    override fun invoke(): Fragment = thisViewModels
}
