/*
 * Kotlin no-argument callback that closes a GuideMissionDialog2 and then a ConfirmDialog,
 * returning Unit so it fits wherever a () -> Unit is expected.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissBothAction implements Function0<Unit> {
   public final GuideMissionDialog2 dialog;
   public final ConfirmDialog otherDialog;

   public DismissBothAction(GuideMissionDialog2 dialog, ConfirmDialog otherDialog) {
      this.dialog = dialog;
      this.otherDialog = otherDialog;
   }

   @Override
   public final Unit invoke() {
      this.dialog.dismiss();
      this.otherDialog.dismiss();
      return Unit.INSTANCE;
   }
}
