/*
 * Holds a mystery badge's id, name, description and image URL, plus a placeholder sample.
 */
package galdenia.mtel.loyalty.model.membership_level

data class MysteryBadgeDetail(
    val id: Int,
    val name: String,
    val description: String,
    val imageUrl: String,
) {
    companion object {
        /**
         * A getter, so every access builds a new instance.
         */
        val mockData: MysteryBadgeDetail
            get() = MysteryBadgeDetail(
                id = 0,
                name = "神秘徽章",
                description = "在高於海拔3000的神秘高山上購買有蠟燭的生日蛋糕",
                imageUrl = ""
            )
    }
}
