package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.graphics.m0_2;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import galdenia.mtel.loyalty.activity.DismissDispatcher;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.ClockInInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info.CheckIn;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.ScratchCardDialog2;

import base.BaseFragment;

/**
 * Shows the user and store positions for a clock-in and requests check-in info for it.
 */
public class MissionFragment extends BaseFragment implements uc.c_2, View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    public View rootView;

    public MapView mapView;

    public CheckIn checkInInfo;

    public uc.b_2 googleMap;

    public TextView storeNameView;

    public TextView noticeView;

    public ClockInInfo clockInInfo = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(galdenia.mtel.loyalty.R.layout.fragment_mission, container, false);
        if (isAdded()) {
            mapView = rootView.findViewById(galdenia.mtel.loyalty.R.id.map_view);

            storeNameView = rootView.findViewById(galdenia.mtel.loyalty.R.id.store_name);

            noticeView = rootView.findViewById(galdenia.mtel.loyalty.R.id.notice_view);

            Button scratchCard = rootView.findViewById(galdenia.mtel.loyalty.R.id.btn_scratch_card);
            scratchCard.setOnClickListener(this);

            // A "clock_in" argument is required. clockInInfo is used below and in r() with no null
            // check.
            if (getArguments() != null)
                clockInInfo = getArguments().getParcelable("clock_in");

            // create the map view under a relaxed thread policy
            hc.a_2 lifecycleDelegate = mapView.a;
            // Keeps the current policy so the finally block restores it even if creation throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                lifecycleDelegate.b(savedInstanceState, new hc.d_2(lifecycleDelegate, savedInstanceState));
                if (lifecycleDelegate.a == null) {
                    hc.a_2.a(mapView);
                }
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }

            // request the map; r() is called once it is ready
            ub.i_2.d("getMapAsync() must be called on the main thread");
            uc.h_2 mapViewDelegate = mapView.a;
            uc.g_2 mapDelegate = mapViewDelegate.a;
            if (mapDelegate != null) {
                try {
                    // The map delegate already exists, so r() is registered right away.
                    mapDelegate.b.h0(new uc.f_2(this));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                // Otherwise this is queued, and r() is called once the delegate exists.
                mapViewDelegate.i.add(this);
            }

            int actId = clockInInfo.getAct_id();
            String store_vax_no = clockInInfo.getStore_vax_no();

            if (getActivity() != null) {
                // Parameters are encrypted before sending. A null result stops the request and
                // shows an alert instead.
                com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new CheckIn(getActivity(), actId, store_vax_no));
                if (jsonParams == null) {
                    AppPrefs.showAlertDialog(context, getString(galdenia.mtel.loyalty.R.string.text_throw_encrypt_error));
                    // Returning early leaves checkInInfo null, so the scratch-card button does
                    // nothing.
                    return rootView;
                }

                // Order of wrapping: auth retry outermost, then loading, with CheckInCallback
                // receiving the final result.
                ExtensionKt.buildApiService(context).checkIn(jsonParams).enqueue(
                        new AuthRetryCallback<>(
                                context,
                                false,
                                new LoadingCallback<>(
                                        context,
                                        new CheckInCallback(MissionFragment.this))));
            }
        }
        return rootView;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded only once the map delegate exists; before that nothing happens.
        uc.g_2 mapDelegate = mapView.a.a;
        if (mapDelegate != null) {
            try {
                mapDelegate.b.onLowMemory();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public void onResume() {
        hc.a_2 lifecycleDelegate = mapView.a;
        lifecycleDelegate.b(null, new hc.f_2(lifecycleDelegate));
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        hc.a_2 lifecycleDelegate = mapView.a;
        uc.g_2 mapDelegate = lifecycleDelegate.a;
        if (mapDelegate != null) {
            try {
                Bundle mapState = new Bundle();
                vc.g_2.b(outState, mapState);
                mapDelegate.b.R(mapState);
                vc.g_2.b(mapState, outState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // No map delegate yet, so the delegate's held bundle, if any, is copied into outState.
            Bundle savedState = lifecycleDelegate.b;
            if (savedState != null) {
                outState.putAll(savedState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        hc.a_2 lifecycleDelegate = mapView.a;
        uc.g_2 mapDelegate = lifecycleDelegate.a;
        if (mapDelegate != null) {
            try {
                mapDelegate.b.onPause();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // drop pending steps that are not reached before pausing
            while (!lifecycleDelegate.c.isEmpty() && ((hc.g_2) lifecycleDelegate.c.getLast()).b() >= 5) {
                lifecycleDelegate.c.removeLast();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        hc.a_2 lifecycleDelegate = mapView.a;
        uc.g_2 mapDelegate = lifecycleDelegate.a;
        if (mapDelegate != null) {
            try {
                mapDelegate.b.onDestroy();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // drop pending steps that are not reached before destruction
            while (!lifecycleDelegate.c.isEmpty() && ((hc.g_2) lifecycleDelegate.c.getLast()).b() >= 1) {
                lifecycleDelegate.c.removeLast();
            }
        }
        super.onDestroy();
    }

    @Override
    public void r(uc.b_2 googleMap) {
        storeNameView.setText(clockInInfo.getStore_name());
        this.googleMap = googleMap;
        try {
            googleMap.a.D();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // settings wrapper is created on first use
        uc.d_2 settings;
        try {
            if (this.googleMap.b == null) {
                this.googleMap.b = new uc.d_2(this.googleMap.a.Y());
            }
            settings = this.googleMap.b;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        vc.d_2 settingsDelegate = settings.a;
        // Each setting call is wrapped on its own, so a RemoteException from any of them surfaces
        // as RuntimeRemoteException.
        try {
            settingsDelegate.X();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            settingsDelegate.i0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            settingsDelegate.p();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            settingsDelegate.u0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            settingsDelegate.g0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            settingsDelegate.t();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            settingsDelegate.E();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so bad coordinates
        // do not throw here.
        LatLng userLatLng = new LatLng(clockInInfo.getUser_lat(), clockInInfo.getUser_long());

        LatLng storeLatLng = new LatLng(clockInInfo.getStore_lat(), clockInInfo.getStore_long());

        MarkerOptions userMarker = new MarkerOptions();
        userMarker.a = userLatLng;
        userMarker.d = m0_2.a(galdenia.mtel.loyalty.R.drawable.ic_user_marker_24dp);
        this.googleMap.a(userMarker);

        MarkerOptions storeMarker = new MarkerOptions();
        storeMarker.a = storeLatLng;
        storeMarker.d = m0_2.a(galdenia.mtel.loyalty.R.drawable.ic_card_giftcard_black_24dp);
        this.googleMap.a(storeMarker);

        // move the camera to the user's position
        hc.b_2 cameraUpdate;
        try {
            vc.a_2 cameraUpdateFactory = uc.a_2.a;
            ub.i_2.j(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
            cameraUpdate = cameraUpdateFactory.y(userLatLng);
            ub.i_2.i(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            this.googleMap.a.d0(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void C() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case galdenia.mtel.loyalty.R.id.btn_scratch_card: {
                // Ignored until the check-in response has set checkInInfo.
                if (checkInInfo != null) {
                    ScratchCardInfo scratchCardInfo = new ScratchCardInfo();
                    scratchCardInfo.setAlloc_id(checkInInfo.getAlloc_id());
                    scratchCardInfo.setDisplay_template(2);
                    scratchCardInfo.setOpenbox_title(checkInInfo.getOpenbox_title());
                    scratchCardInfo.setOpenbox_description(checkInInfo.getOpenbox_description());
                    scratchCardInfo.setAnimation_url(checkInInfo.getAnimation_url());
                    ScratchCardDialog2 scratchCardDialog = new ScratchCardDialog2(getActivity(), scratchCardInfo);
                    scratchCardDialog.confirmCallback = new EmptyConfirmCallback();
                    scratchCardDialog.setOnDismissListener(new DismissDispatcher(MissionFragment.this, 1));
                    scratchCardDialog.show();
                }
                break;
            }
        }
    }
}
