package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's base page. It keeps the host activity and its context from onAttach, so that pages and
 * their callbacks can reach them; loadData (onSetup in some pages) is the hook pages fill in when they
 * load their content apart from onCreateView; initData runs once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity hostActivity;

    public Context mContext;

    public Context hostContext;

    public FragmentActivity context;

    public FragmentActivity attachedActivity;

    public FragmentActivity activity;

    /** Set by pages once they have been resumed. */
    public boolean resumed;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        hostContext = context;
        hostActivity = requireActivity();
        attachedActivity = hostActivity;
        activity = hostActivity;
        this.context = hostActivity;
    }

    public void loadData() {
    }

    public void onSetup() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void initData() {
    }
}
