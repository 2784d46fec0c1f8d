/*
 * Binds one widget style into a grid item showing its name, barcode example image, lock label and
 * selection check. Whether temporary widget selection is enabled, as read from CommonUtils for the
 * activity in fragmentManager, decides two things: it shows the pro view and it hides the
 * selection check. The barcode image itself is loaded later by a posted BarcodeLoadRunnable.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list.MonsterWidgetStyleInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WidgetStyleAdapter<T> extends BaseQuickAdapter {
    public FragmentActivity fragmentManager;

    public WidgetStyleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        TextView textView;
        ImageView imageView;
        View proView;
        MonsterWidgetStyleInfo monsterWidgetStyleInfo = (MonsterWidgetStyleInfo) o;
        View selectedView = baseViewHolder.getView(R.id.image_item_selected);
        imageView = baseViewHolder.getView(R.id.imgWidgetBarCode);
        TextView tvUnLock = baseViewHolder.getView(R.id.tvUnLock);
        textView = baseViewHolder.getView(R.id.tvWidgetName);
        proView = baseViewHolder.getView(R.id.viewPro);
        View progressBar = baseViewHolder.getView(R.id.progressBar);
        // The same CommonUtils check runs again for the selection check below, so the pro view and
        // the check are never shown together.
        proView.setVisibility(CommonUtils.isWidgetTempSelectEnabled(fragmentManager) ? View.VISIBLE : View.GONE);
        textView.setText(monsterWidgetStyleInfo.getScientific_name());
        // The progress bar starts invisible on every bind. It is handed to BarcodeLoadRunnable
        // along with the image view.
        progressBar.setVisibility(View.INVISIBLE);

        // The image is cleared first, so a recycled item does not show the previous style's
        // barcode before the new load runs.
        imageView.setImageBitmap(null);
        // The tag is set to this style's example image before the load is posted, so the image
        // view carries it by the time the runnable runs.
        imageView.setTag(monsterWidgetStyleInfo.getWidget_barcode_example_image());
        imageView.post(new BarcodeLoadRunnable(progressBar,imageView, monsterWidgetStyleInfo, this));
        // 如果是 Pro 則不 show image check
        selectedView.setVisibility(CommonUtils.isWidgetTempSelectEnabled(fragmentManager) ? View.GONE : (monsterWidgetStyleInfo.isSelected() ? View.VISIBLE : View.GONE));
        // The unlock label appears only for styles that are still locked.
        tvUnLock.setVisibility(monsterWidgetStyleInfo.isUnlocked() ? View.GONE : View.VISIBLE);
    }
}
