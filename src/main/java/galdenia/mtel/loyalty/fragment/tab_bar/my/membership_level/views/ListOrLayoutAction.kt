package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.ui.layout.Placeable
import galdenia.mtel.loyalty.model.membership_level.MyExpDetail

/**
 * One action class for two uses: kind 0 feeds a message list to the adapter, and any other kind
 * places a Placeable.
 */
internal class ListOrLayoutAction : (Any) -> Unit {
    private val kind: Int
    private val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }
    override fun invoke(p1: Any) {
        when (this.kind) {
            0 -> {
                val fragment = target as MyLevelFragment
                // The unchecked cast trusts the caller to pass a List of MyExpDetail; a wrong element
                // type only fails later, on use.
                val messages = p1 as List<MyExpDetail>
                fragment.benefitAdapter.submitList(messages)
                return
            }
            else -> {
                // Places the content at the origin, mirrored for right-to-left layouts
                val placeable = target as Placeable
                with(p1 as Placeable.PlacementScope) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }

}
