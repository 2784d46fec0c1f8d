package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's base fragment: keeps the activity it is attached to in {@link #hostActivity}, which
 * the fragments and their listeners read as a field.
 */
public class BaseFragment extends Fragment {
    public FragmentActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /** Hook run once the fragment's view exists; subclasses fill in their data there. */
    public void initData() {
    }
}
