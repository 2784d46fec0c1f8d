package base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's base page. It keeps the host activity and its context from onAttach, so that pages and
 * their callbacks can reach them; loadData and setupViews are the hooks pages fill in when they load
 * their content and set up their views.
 */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity hostActivity;

    public Context mContext;

    public Context hostContext;

    public FragmentActivity attachedActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        hostContext = context;
        hostActivity = requireActivity();
        attachedActivity = hostActivity;
    }

    public void loadData() {
    }

    public void setupViews() {
    }
}
