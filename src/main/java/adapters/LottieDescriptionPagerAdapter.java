/*
 * Pager adapter that builds one description page per DescriptionLottieInfo in items, each with a
 * Lottie animation, a background image, a title and a text. instantiateItem picks the layout,
 * loads the animation from a URL or by name, starts playback only on the first page and tags the
 * animation view with its position. HideImageListener hides the background image once the
 * animation starts, ends or is cancelled. context and items must be set before the pager asks for
 * pages.
 */
package adapters;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

import java.util.ArrayList;

public final class LottieDescriptionPagerAdapter extends PagerAdapter {

    public ArrayList items;

    /**
     * Applies the landscape layout only when the screen is also wide.
     */
    public boolean useWideLayout;

    /**
     * Applies the banner layout only when banner mode is also on.
     */
    public boolean useBannerLayout;

    public LayoutInflater inflater;

    public Context context;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = this.context;
        // Fetched again for every page, so the field only holds the inflater used last.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layoutResId = R.layout.item_description_lotties;
        if (ExtensionKt.isWideScreen(context) && useWideLayout) {
            layoutResId = R.layout.item_description_lotties_landscape;
        }
        // Checked after the wide case, so the banner layout wins when both conditions hold.
        if (AppPrefs.isBannerMode(context) && useBannerLayout) {
            layoutResId = R.layout.item_description_lotties_banner;
        }

        View layout = inflater.inflate(layoutResId, container, false);
        ImageView animationImage = layout.findViewById(R.id.bg);
        CustomLottieAnimationView animationView = layout.findViewById(R.id.animationView);
        TextView descriptionTitle = layout.findViewById(R.id.descriptionTitle);
        TextView description = layout.findViewById(R.id.description);

        DescriptionLottieInfo item = (DescriptionLottieInfo) items.get(position);

        animationView.setFailureListener(new LottieErrorListener());
        // Any string containing "http" is loaded as a URL; anything else is passed to setAnimation
        // as a name.
        if (item.getLottie().contains("http")) {
            animationView.setAnimationFromUrl(item.getLottie());
        } else {
            animationView.setAnimation(item.getLottie());
        }
        // Only page 0 starts playing here; the tag "DescriptionLottie" plus the position lets a
        // page's animation view be looked up later.
        if (position == 0) {
            animationView.playAnimation();
        }
        animationView.setTag("DescriptionLottie" + position);
        animationView.addAnimatorListener(new HideImageListener(animationImage));
        animationImage.setOnClickListener(new AnimationClickListener(animationView));
        descriptionTitle.setText(item.getTitle());
        description.setText(item.getDescription());
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires each of the three layouts to have a ConstraintLayout root.
        container.removeView((ConstraintLayout) object);
    }

    /**
     * Animator listener that hides the given image when the animation starts, ends or is
     * cancelled; repeats leave it alone.
     */
    public static final class HideImageListener implements Animator.AnimatorListener {
        public final ImageView ref;

        public HideImageListener(ImageView imageView) {
            this.ref = imageView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            ref.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ref.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            ref.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
