/*
 * Mirror of the zoom-in listener: while a camera is open and previewing, it lowers the FunDecode
 * zoom level by one and applies it smoothly or through freshly read parameters.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.view.View;

// Zoom button handler: lowers the camera zoom by one step,
// smoothly when the camera supports it.
final class ZoomOutListener implements View.OnClickListener {
    private FunDecode decoder;
    
    public ZoomOutListener(FunDecode fd) {
        this.decoder = fd;
    }
    
    @Override
	public void onClick(View view) {
    	// The > 0 check keeps the level at 0 or above: from 1 a click gives 0, and at 0 clicks do
    	// nothing.
    	if(decoder.mDecodeView.camera != null && decoder.mDecodeView.isPreview && decoder.zoomLevel > 0) {
		    decoder.zoomLevel--;
		    if(decoder.smoothZoomSupported) {
		        decoder.mDecodeView.camera.startSmoothZoom(decoder.zoomLevel);
		    } else {
		        try {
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
