package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.util.Log;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

import app.membership.MembershipListFragment;

/**
 * One Runnable for two jobs, picked by type. Type 0 opens AnyActivity from a ScratchCardDialog2;
 * any other value saves a MembershipListFragment's cards. The target must match the type, or the
 * cast throws.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ScratchCardDialog2 navigationObserver = (ScratchCardDialog2) this.target;
                Bundle bundle = new Bundle();
                Context context = navigationObserver.context24;
                // The title comes from a string resource given by its raw id.
                bundle.putString("title", context.getString(R.string.lost_page_title_d32));
                bundle.putInt("type", 4);
                context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                return;
            }
            default:
                MembershipListFragment membershipListFragment = (MembershipListFragment) this.target;
                try {
                    // Constraint violations, such as a duplicate key, and all other failures are
                    // logged; the cards may stay unsaved.
                    membershipListFragment.membershipDao.insertAll(membershipListFragment.getCardItems());
                } catch (SQLiteConstraintException e) {
                    Log.e("ActionRunnable", "Saving membership cards failed: constraint violation", e);
                } catch (Throwable th) {
                    Log.e("ActionRunnable", "Saving membership cards failed", th);
                }
        }
    }
}
