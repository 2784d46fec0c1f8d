/*
 * Dialog callback that dismisses the dialog and then finishes the fragment's activity. The
 * fragment uses it for the reply with error code 5000.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration;

import android.app.AlertDialog;
import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class DismissAndFinishCallback implements Function1 {
  public final MonsterIllustrationFragment2 fragment;

  public DismissAndFinishCallback(MonsterIllustrationFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object dialogObject) {
    // The argument must be an AlertDialog; any other type fails the cast with ClassCastException.
    Dialog dialog = (AlertDialog) dialogObject;
    dialog.dismiss();
    // getActivity is null once the fragment is detached, and then finishing is skipped.
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
    return null;
  }
}
