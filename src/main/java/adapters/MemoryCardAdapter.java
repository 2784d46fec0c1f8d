/*
 * Binds memory cards: each item is converted to MonsterMemoryInfo, then its title and rounded icon
 * are shown. Tapping the image maps the card type to a destination code and routes there through
 * NotificationRouter with the adapter's fragmentActivity. Blessing card and postcard taps are
 * gated by clickEnabled, and a tap clears the flag. So only the first such tap navigates until the
 * flag is set true again. Story sets are not gated, and unknown types do nothing.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_memory_list.MonsterMemoryInfo;
import galdenia.mtel.loyalty.utils.NotificationRouter;
import galdenia.mtel.loyalty.widgets.CornerImageView;

import java.util.List;

public final class MemoryCardAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder> {

    public FragmentActivity fragmentActivity;
    /**
     * A Java boolean starts false, so gated card types do not navigate until this is set true.
     */
    public boolean clickEnabled;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, T t) {
        // Final so the click listener below keeps the item it was bound with.
        final MonsterMemoryInfo memoryInfo = ResponseData.init(t, MonsterMemoryInfo.class);
        CornerImageView imageView = (CornerImageView) baseViewHolder.getView(R.id.memory_card_image);
        TextView textView = (TextView) baseViewHolder.getView(R.id.card_title);
        textView.setText(memoryInfo.getTitle());
        imageView.setAllRadius((int) CommonUtils.dpToPx(20.0f));
        CommonUtils.loadImageInto(getContext(), imageView, memoryInfo.getIcon(), "width", false);
        // A new listener each bind replaces the previous one, so a recycled view always routes for
        // its current item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                final FcmDestination destination;
                String type = memoryInfo.getType();
                switch (type) {
                    case "blessingCard":
                        // The flag is cleared before routing, which keeps a double tap from
                        // opening the destination twice.
                        if (MemoryCardAdapter.this.clickEnabled) {
                            MemoryCardAdapter.this.clickEnabled = false;
                            destination = FcmDestinationFactory.create("D54");
                        } else {
                            return;
                        }
                        break;
                    case "postcard":
                        if (MemoryCardAdapter.this.clickEnabled) {
                            MemoryCardAdapter.this.clickEnabled = false;
                            destination = FcmDestinationFactory.create("D52");
                        } else {
                            return;
                        }
                        break;
                    case "storySet":
                        // Story sets skip the clickEnabled gate and route on every tap.
                        destination = FcmDestinationFactory.create("D56");
                        break;
                    default:
                        return;
                }
                // Routing requires NotificationRouter.instance to be set; otherwise the tap
                // throws.
                if (NotificationRouter.instance == null) {
                    throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
                }
                NotificationRouter.navigateFromFcm(destination, MemoryCardAdapter.this.fragmentActivity);
            }
        });
    }

    /**
     * i is the row layout id passed to the base adapter.
     */
    public MemoryCardAdapter(int i, List list) {
        super(i, list);
    }
}
