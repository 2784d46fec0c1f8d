/*
 * Exposes the four SwitchCompat toggles of the system_setting layout as typed fields. inflate
 * creates the layout and passes its root to bind. bind finds the switches by id in the order
 * sw_voice, sw_vibrate, sw_animation, sw_bgm and throws a NullPointerException naming the first
 * one it cannot find. The binding keeps no switch state itself; reading or changing a switch goes
 * through the stored view objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout system_setting.
 */
public final class SystemSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Matches the switch with id sw_voice. The other three switch fields match their ids the same
     * way.
     */
    @NonNull
    public final SwitchCompat swVoice;

    @NonNull
    public final SwitchCompat swVibrate;

    @NonNull
    public final SwitchCompat swAnimation;

    @NonNull
    public final SwitchCompat swBgm;

    public SystemSettingBinding(@NonNull ConstraintLayout root,
            @NonNull SwitchCompat swVoice,
            @NonNull SwitchCompat swVibrate,
            @NonNull SwitchCompat swAnimation,
            @NonNull SwitchCompat swBgm) {
        this.root = root;
        this.swVoice = swVoice;
        this.swVibrate = swVibrate;
        this.swAnimation = swAnimation;
        this.swBgm = swBgm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, because parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.system_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup searches rootView's descendants. A null breaks out of the labelled block
            // with id left at that switch's id, for example R.id.sw_animation when only that
            // switch is absent. Switches after it are then not searched.
            id = R.id.sw_voice;
            SwitchCompat v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.sw_vibrate;
            SwitchCompat v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.sw_animation;
            SwitchCompat v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.sw_bgm;
            SwitchCompat v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // All four switches were found. The cast assumes the layout's root is a
            // ConstraintLayout.
            return new SystemSettingBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
