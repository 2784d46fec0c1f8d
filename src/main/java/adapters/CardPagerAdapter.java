/*
 * ViewPager adapter that shows one page per memory card. instantiateItem inflates the page layout,
 * gives its image 30 dp rounded corners, starts the picture load and adds the page to the
 * container. It returns the page view itself as the page key. isViewFromObject therefore compares
 * views by identity, and destroyItem removes that same view. Both cards and context must be
 * assigned before the pager asks for the count or a page.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card.MultiMemoryCardInfo;
import galdenia.mtel.loyalty.widgets.CornerImageView;

import java.util.ArrayList;

public final class CardPagerAdapter extends PagerAdapter {

    public ArrayList<MultiMemoryCardInfo> cards;
    public Context context;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast requires the page layout's root to be a ConstraintLayout.
        viewGroup.removeView((ConstraintLayout) obj);
    }

    @Override
    public final int getCount() {
        return cards.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        MultiMemoryCardInfo cardInfo = cards.get(i);
        Context context = this.context;
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // The page is inflated with attachToRoot false and then added explicitly below, so the
        // returned key is the page view itself.
        View inflate = inflater.inflate(R.layout.item_card_pager_card, viewGroup, false);
        CornerImageView imageView = (CornerImageView) inflate.findViewById(R.id.pager_card_image);
        imageView.setAllRadius((int) CommonUtils.dpToPx(30.0f));
        CommonUtils.loadImageInto(context, imageView, cardInfo.getPicture_url(), "width", false);
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
