/*
 * Shows a check-in screen for a store: a map with the user's and the store's positions, the store
 * name, a notice text and a scratch-card button. onCreateView reads the ClockInInfo argument,
 * starts the map and sends an encrypted check-in request. The callback for that request fills
 * checkInInfo and the notice. onMapReady then uses clockInInfo for the store name and the markers.
 * The scratch-card button does nothing until checkInInfo is set, and each lifecycle method
 * forwards to the MapView so the map stays in step with the fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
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

public class MissionFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    public View rootView;

    public MapView mapView;

    /**
     * Filled by CheckInCallback on a response with code 2000. It stays null while the request is
     * pending or after any other outcome.
     */
    public CheckIn checkInInfo;

    public GoogleMap googleMap;

    public TextView storeNameView;

    public TextView noticeView;

    /**
     * Read from the "clock_in" argument. It supplies the act id and store number for the request,
     * and the name and positions for the map.
     */
    public ClockInInfo clockInInfo = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(galdenia.mtel.loyalty.R.layout.fragment_mission, container, false);
        // When the fragment is not attached, no view field is assigned, no request is sent and the
        // inflated view is returned as is.
        if (isAdded()) {
            mapView = rootView.findViewById(galdenia.mtel.loyalty.R.id.map_view);

            storeNameView = rootView.findViewById(galdenia.mtel.loyalty.R.id.store_name);

            noticeView = rootView.findViewById(galdenia.mtel.loyalty.R.id.notice_view);

            Button scratchCard = rootView.findViewById(galdenia.mtel.loyalty.R.id.btn_scratch_card);
            scratchCard.setOnClickListener(this);

            // A "clock_in" argument is required. clockInInfo is used below and in onMapReady() with no null
            // check.
            if (getArguments() != null)
                clockInInfo = getArguments().getParcelable("clock_in");

            // create the map view (MapView relaxes the thread policy while it creates its delegate)
            mapView.onCreate(savedInstanceState);

            // request the map; onMapReady() is called once it is ready
            mapView.getMapAsync(this);

            int actId = clockInInfo.getAct_id();
            String store_vax_no = clockInInfo.getStore_vax_no();

            if (getActivity() != null) {
                // The request object is encrypted into a JSON body. A null result means encryption
                // failed, so an alert is shown and no request is sent.
                com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new CheckIn(getActivity(), actId, store_vax_no));
                if (jsonParams == null) {
                    AppPrefs.showAlertDialog(context, getString(galdenia.mtel.loyalty.R.string.text_throw_encrypt_error));
                    return rootView;
                }

                // The response passes through AuthRetryCallback and then LoadingCallback before
                // CheckInCallback handles it.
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
        mapView.onLowMemory();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without a map delegate yet, the bundle the map view still holds is copied into outState.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Before the map delegate exists, pending steps not reached before pausing are dropped.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Before the map delegate exists, pending steps not reached before destruction are dropped.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        storeNameView.setText(clockInInfo.getStore_name());
        this.googleMap = googleMap;
        // Removes anything already drawn, so a repeated ready callback does not stack markers.
        googleMap.clear();

        // The map only shows the two positions: controls, compass, toolbar and the rotate and
        // tilt gestures are off. Each UiSettings call surfaces a RemoteException as
        // RuntimeRemoteException.
        UiSettings settings = this.googleMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);

        // Both positions come straight from clockInInfo. Only the user's position is used to place
        // the camera.
        LatLng userLatLng = new LatLng(clockInInfo.getUser_lat(), clockInInfo.getUser_long());

        LatLng storeLatLng = new LatLng(clockInInfo.getStore_lat(), clockInInfo.getStore_long());

        MarkerOptions userMarker = new MarkerOptions();
        userMarker.position(userLatLng);
        userMarker.icon(BitmapDescriptorFactory.fromResource(galdenia.mtel.loyalty.R.drawable.ic_user_marker_24dp));
        this.googleMap.addMarker(userMarker);

        MarkerOptions storeMarker = new MarkerOptions();
        storeMarker.position(storeLatLng);
        storeMarker.icon(BitmapDescriptorFactory.fromResource(galdenia.mtel.loyalty.R.drawable.ic_card_giftcard_black_24dp));
        this.googleMap.addMarker(storeMarker);

        // move the camera to the user's position
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(userLatLng);
        // newLatLng keeps the current zoom, and moveCamera jumps there without animation.
        this.googleMap.moveCamera(cameraUpdate);
    }

    public void C() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case galdenia.mtel.loyalty.R.id.btn_scratch_card: {
                // Taps before a successful check-in response are ignored.
                if (checkInInfo != null) {
                    // The scratch-card data is copied from the check-in result, with the display
                    // template fixed at 2.
                    ScratchCardInfo scratchCardInfo = new ScratchCardInfo();
                    scratchCardInfo.setAlloc_id(checkInInfo.getAlloc_id());
                    scratchCardInfo.setDisplay_template(2);
                    scratchCardInfo.setOpenbox_title(checkInInfo.getOpenbox_title());
                    scratchCardInfo.setOpenbox_description(checkInInfo.getOpenbox_description());
                    scratchCardInfo.setAnimation_url(checkInInfo.getAnimation_url());
                    ScratchCardDialog2 scratchCardDialog = new ScratchCardDialog2(getActivity(), scratchCardInfo);
                    // The dialog's own dismiss action is a no-op. Dismissal is routed to the
                    // fragment through DismissDispatcher.
                    scratchCardDialog.dismissListener = new EmptyConfirmCallback();
                    scratchCardDialog.setOnDismissListener(new DismissDispatcher(MissionFragment.this, 1));
                    scratchCardDialog.show();
                }
                break;
            }
        }
    }
}
