/*
 * A RecyclerView adapter for a member's gift redemption records. Each row shows the gift name, its
 * creation time and an image loaded at a square size of imageSize. Tapping any row opens the gift
 * redemption record screen. The caller sets gifts, imageSize and the activity in fragmentManager
 * before binding.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record.GiftData;

import java.util.ArrayList;

public final class GiftAdapter extends RecyclerView.Adapter {
	/**
	 * The activity serves as the Context for image loading and for starting the record screen in
	 * OpenAnyActivityListener.
	 */
	public FragmentActivity fragmentManager;
	public ArrayList<GiftData> gifts;
	/**
	 * Pixel size used as both width and height of each loaded gift image.
	 */
	public int imageSize;

	@Override
	public int getItemCount() {
		return gifts.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		GiftViewHolder giftViewHolder = (GiftViewHolder) viewHolder;
		// 塞資訊
		viewHolder.itemView.setTag(R.id.info, i);
		viewHolder.itemView.setTag(R.id.info_model, gifts.get(i));

		// The listener carries no position, so every row opens the same record screen, whichever
		// gift was tapped.
		viewHolder.itemView.setOnClickListener(new OpenAnyActivityListener(this));

		// 塞圖片和資訊
		giftViewHolder.nameView.setText(gifts.get(i).getName());
		giftViewHolder.dateView.setText(gifts.get(i).getCreate_time());
		// Loads the gift image into the row with both dimensions set to imageSize.
		ExtensionKt.loadImage(giftViewHolder.imageView, fragmentManager, gifts.get(i).getImage(), "both", null, null, imageSize, imageSize, false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutUtils.inflate(viewGroup, R.layout.item_record_gift, viewGroup, false);
		return new GiftViewHolder(view);
	}

	public static final class GiftViewHolder extends RecyclerView.ViewHolder {

		public final ImageView imageView;

		public final TextView nameView;

		public final TextView dateView;

		public GiftViewHolder(View view) {
			super(view);
			imageView = view.findViewById(R.id.ivGiftPic);
			nameView = view.findViewById(R.id.tvGiftName);
			dateView = view.findViewById(R.id.tvGiftTime);
		}
	}
}
