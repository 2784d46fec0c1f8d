/*
 * Toggles a card's favorite flag when its lock icon is tapped in the membership list. The flag is
 * flipped on the list item at once, and the matching saved card in the database is updated on a
 * background thread. The id set in the fragment is then changed and written to app preferences,
 * after which the row is redrawn.
 */
package app.membership;

import android.view.View;

import androidx.annotation.NonNull;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CardFavoriteListener implements OnItemChildClickListener {

    public final MembershipListFragment listFragment;

    /**
     * A single shared worker runs every database write in submit order, so quick repeated taps on
     * one card are stored in the same order as the taps.
     */
    private static final ExecutorService FAVORITE_WRITER = Executors.newSingleThreadExecutor();

    public CardFavoriteListener(MembershipListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                 @NonNull View view,
                                 int position) {
        final MemberMembershipListInfo carrier = (MemberMembershipListInfo) adapter.getData().get(position);

        if (view.getId() == R.id.member_un_lock_image) {
            final MembershipListFragment f = this.listFragment;
            if (carrier.getFavorite()) {
                carrier.setFavorite(false);
                FAVORITE_WRITER.execute(() -> saveFavorite(f, carrier, false));
                f.favoriteIds.remove(String.valueOf(carrier.getMemMembershipId()));
            } else {
                carrier.setFavorite(true);
                FAVORITE_WRITER.execute(() -> saveFavorite(f, carrier, true));
                f.favoriteIds.add(String.valueOf(carrier.getMemMembershipId()));
            }
            AppPrefs.setMembershipFavorites(f.context, f.favoriteIds);
        }

        // Runs after a tap on any child view, not just the lock icon.
        adapter.notifyItemChanged(position);
    }

    /** Stores the flag on the saved card, when that card is in the database. */
    private static void saveFavorite(MembershipListFragment f, MemberMembershipListInfo carrier, boolean favorite) {
        entity.BadgeEntity card = f.membershipDao.getById(carrier.getMemMembershipId());
        if (card != null) {
            card.isFavorite = favorite;
            f.membershipDao.update(card);
        }
    }
}
