/*
 * Calls play on the owner's presenter when one is set, then dismisses the confirm dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog

class DismissCallback(val owner: GuideMissionDialog2, val dialog: ConfirmDialog) : Function0<Unit> {
    override fun invoke() {
        owner.presenter?.play()
        dialog.dismiss()
    }
}
