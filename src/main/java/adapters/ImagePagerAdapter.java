/*
 * Pager adapter showing one page per drawable resource id in imageResIds, each inflated from
 * vp_image_bg_bcg with its image set. Each page is added to the container and returned as its own
 * key, which is why isViewFromObject compares by identity. activity and imageResIds are read when
 * used, so both must be assigned before the pager asks for its count or pages.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import galdenia.mtel.loyalty.R;

/**
 * 功能描述： Pager适配器
 */
public final class ImagePagerAdapter extends PagerAdapter {

    public FragmentActivity activity;

    public int[] imageResIds;

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = ((LayoutInflater)
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        ).inflate(
            R.layout.vp_image_bg_bcg,
            container,
            false
        );

        ImageView imageView = view.findViewById(R.id.image);
        int imageResId = imageResIds[position];
        imageView.setImageResource(imageResId);
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
