/*
 * ActionClickListener subclass whose onConfirmed override has an empty body, so confirming
 * triggers nothing here.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class MonsterSwitchDialog extends ActionClickListener
{
    @Override
    public void onConfirmed()
    {

    }
}
