/*
 * Carrier application state: unknown, not yet applied, or one of three login outcomes.
 */
package galdenia.mtel.loyalty.model.carrier_apply

sealed interface CarrierApplyState {
    object Unknown : CarrierApplyState

    object NotYetApply : CarrierApplyState

    enum class Login : CarrierApplyState {
        SUCCESS,
        FAILURE,
        IN_PROGRESS
    }
}
