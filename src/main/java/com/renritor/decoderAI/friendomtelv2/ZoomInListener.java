/*
 * Click listener on a FunDecode object. The new zoom level goes to startSmoothZoom when
 * smoothZoomSupported, otherwise into freshly read parameters that are set back on the camera.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.view.View;

// Zoom button handler: raises the camera zoom by one step,
// smoothly when the camera supports it.
final class ZoomInListener implements View.OnClickListener {
    private FunDecode decoder;
    
    public ZoomInListener(FunDecode fd) {
        this.decoder = fd;
    }
    
    @Override
    public void onClick(View view) {
        // Example: zoomLevel 3 with maxZoom 4 gives 4, and the next click fails this check and
        // does nothing.
        if(decoder.mDecodeView.camera != null && decoder.mDecodeView.isPreview && decoder.zoomLevel < decoder.maxZoom) {
            decoder.zoomLevel++;
            if(decoder.smoothZoomSupported) {
                decoder.mDecodeView.camera.startSmoothZoom(decoder.zoomLevel);
            } else {
                try {
                    // Parameters are read again on each click; if reading throws, the parameters
                    // field is nulled and the camera is not changed.
                    decoder.parameters = decoder.mDecodeView.camera.getParameters();
                } catch (Exception e) {
                    decoder.parameters = null;
                }
	            if(decoder.parameters != null) {
	            	decoder.parameters.setZoom(decoder.zoomLevel);
	            	decoder.mDecodeView.camera.setParameters(decoder.parameters);
                }
            }
        }
    }
}
