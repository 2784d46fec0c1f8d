package base;

import android.content.Context;

import androidx.annotation.NonNull;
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
}
