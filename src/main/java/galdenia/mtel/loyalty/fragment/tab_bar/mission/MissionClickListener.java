/*
 * A click listener shared by two kinds of owner and chosen by listenerType. onClick casts target
 * without checking, so the type given at construction must match the target's class, or the click
 * throws a ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog;

public final class MissionClickListener implements View.OnClickListener {
  // 0: FAQ button of a CoinBackFragment; otherwise the empty-list action of a GiftListDialog
  public final int listenerType;
  /**
   * Typed as Object so one class can hold either owner. Each branch casts it to its own class.
   */
  public final Object target;

  public MissionClickListener(Object target, int listenerType) {
    this.listenerType = listenerType;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.listenerType) {
      case 0: {
        FragmentActivity fragmentActivity = ((CoinBackFragment) this.target).attachedActivity;
        // Nothing opens when the fragment has no attached activity or the click has no view.
        if (fragmentActivity != null && view != null) {
          PageLauncher.openFaq(fragmentActivity, FaqAccessType.Search.MISSION_INVOICE_VERIFY_FAIL);
        }
        return;
      }
      default: {
        ClickAction clickAction = ((GiftListDialog) this.target).emptyListListener;
        // A dialog with no listener set ignores the click.
        if (clickAction != null) {
          clickAction.onClick(view);
        }
        return;
      }
    }
  }
}
