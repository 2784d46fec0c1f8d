/*
 * Tags an ExpLevel with its state as current, next, completed or incomplete.
 */
package galdenia.mtel.loyalty.model.membership_level

sealed class LevelStatus {
    data class CurrentLevel(val data: ExpLevel): LevelStatus()

    /**
     * Only this case also carries an experience count.
     */
    data class NextLevel(val currentExp: Int, val data: ExpLevel): LevelStatus()
    data class CompletedLevel(val data: ExpLevel): LevelStatus()
    data class IncompleteLevel(val data: ExpLevel): LevelStatus()
}
