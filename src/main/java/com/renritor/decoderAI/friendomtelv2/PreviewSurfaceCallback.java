/*
 * Surface-lifecycle callback that ties the camera to the view's preview surface. On creation it
 * sets the display degree from the screen rotation, opens the camera if needed and reads its
 * parameters. It then picks a preview size for the view, attaches the surface and notifies the
 * listeners. On change it only makes sure a camera and parameters exist. On destruction it stops
 * decoding, then the preview, then releases the camera. An open or parameter read that throws is
 * retried once after stopping and releasing, and a second failure goes to
 * view.handler.ErrorOccured when a handler is set.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
	private FunDecodeSurfaceView view;
	
	public PreviewSurfaceCallback(FunDecodeSurfaceView view) {
		this.view = view;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (holder.getSurface() == null){ 
			// preview surface does not exist 
			return; 
		} 
		try {
			if(view.camera == null) {
				view.camera = Camera.open();
			}
			if(view.camera != null) {
				view.cameraParameters = view.camera.getParameters();
			}
		} catch (Exception e){
			e.printStackTrace();
			view.stopPreview();
			view.releaseCamera();
			try {
				view.camera = Camera.open();
				if(view.camera != null) {
					view.cameraParameters = view.camera.getParameters();
				}
			} catch(Exception ee) {
				ee.printStackTrace();
				if(view.handler != null)
					view.handler.ErrorOccured(14, 5);
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
    	this.view.setWillNotDraw(false);
    	//set orientation
    	int surfaceOrientation = ((WindowManager)view.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
    			.getRotation();
		// The degree is (90 - rotation) mod 360; for example, ROTATION_180 gives -90, which is
		// 270.
		switch(surfaceOrientation) {
		case Surface.ROTATION_0:
			FunDecodeSurfaceView.setDegree(view, 90);
			break;
		case Surface.ROTATION_90:
			FunDecodeSurfaceView.setDegree(view, 0);
			break;
		case Surface.ROTATION_180:
			FunDecodeSurfaceView.setDegree(view, 270);
			break;
		case Surface.ROTATION_270:
			FunDecodeSurfaceView.setDegree(view, 180);
			break;
		}
		try {
			if(this.view.camera == null) {
				this.view.camera = Camera.open();
			}
		} catch (Exception e){
			e.printStackTrace();
			view.stopPreview();
			view.releaseCamera();
			try {
				view.camera = Camera.open();
			} catch(Exception ee) {
				ee.printStackTrace();
				if(view.handler != null)
					view.handler.ErrorOccured(14, 6);
			}
		}
		// The Surface has been created, now tell the camera where to draw the preview.
		boolean stateChanged = false;
		if (view.camera != null) {
			try {
			    try {
			        view.cameraParameters = view.camera.getParameters();
			    } catch (RuntimeException e) {
			    	try {
			    		view.stopPreview();
				    	view.releaseCamera();
			        	view.camera = Camera.open();
			        	view.cameraParameters = view.camera.getParameters();
			    	} catch (RuntimeException ex) {
			    		ex.printStackTrace();
			        	if(view.handler != null)
			        		view.handler.ErrorOccured(14, 7);
			    	}
		    	}
			    // without parameters the preview state stays unchanged
			    if (view.cameraParameters != null) {
				    List<Camera.Size> sizes = view.cameraParameters.getSupportedPreviewSizes();
				    if(sizes != null && sizes.size() > 0) {
					    int[] possible_sizes_w = new int[10];
					    int[] possible_sizes_h = new int[10];
					    int num_possible = 2;
					    try {
						    possible_sizes_w[0] = 1280;
						    possible_sizes_h[0] = 960;
						    possible_sizes_w[1] = 1280;
						    possible_sizes_h[1] = 800;
						    possible_sizes_w[2] = 1280;
						    possible_sizes_h[2] = 720;
						    possible_sizes_w[3] = 800;
						    possible_sizes_h[3] = 600;
						    possible_sizes_w[4] = 800;
						    possible_sizes_h[4] = 480;
						    possible_sizes_w[5] = 640;
						    possible_sizes_h[5] = 480;
						    num_possible = 6;
					    } catch (Exception e) {
						    possible_sizes_w[0] = 640;
						    possible_sizes_h[0] = 480;
						    possible_sizes_w[1] = 480;
						    possible_sizes_h[1] = 320;
					    }
				    	boolean set_size_ok = false;
				        // Preferred sizes are tried in listed order, and the first one the camera
				        // supports wins, so 1280x960 beats 640x480 when both are supported.
				        // Setting y past the end and x to 6 ends both loops.
				        for(int x = 0; x < num_possible; x++) {
				            for(int y = 0; y < sizes.size(); y++) {
				                // The view's width and height are overwritten on every comparison,
				                // so with no match they hold the last supported size until the
				                // lines below replace them.
				                view.preview_width = sizes.get(y).width;
				                view.preview_height = sizes.get(y).height;
				                if(view.preview_width == possible_sizes_w[x] && view.preview_height == possible_sizes_h[x]) {
				                    set_size_ok = true;
				                    y = sizes.size()+1; // ends inner loop
				                    x = 6; // end outter loop
				                }
				            }
				        }
				        if(!set_size_ok) {
				            // no "known" size found, just use default
				            view.preview_width = view.cameraParameters.getPreviewSize().width;
				            view.preview_height = view.cameraParameters.getPreviewSize().height;
				        }
				    } else {
				        // no supported sizes reported, so use the current preview size
				        view.preview_width = view.cameraParameters.getPreviewSize().width;
				        view.preview_height = view.cameraParameters.getPreviewSize().height;
				    }
				        
				    // If setPreviewDisplay throws IOException the two ready notifications are
				    // skipped, but stateChanged still becomes true.
				    try {
						view.camera.setPreviewDisplay(holder);
						view.surfaceListener.CreatedReady();
						view.handler.SurfaceReady();
					} catch (IOException e) {
						e.printStackTrace();
					}
				    stateChanged = true;
			    }
			} catch(RuntimeException r) {
				r.printStackTrace();
				if(view.handler != null)
					view.handler.ErrorOccured(14, 8);
				stateChanged = true;
			}
		}
		// StateChanged gets 0 only when the camera or view.cameraParameters is null at that point;
		// reaching the size step or hitting a RuntimeException there gives 1.
		view.surfaceListener.StateChanged(stateChanged?1:0);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Surface will be destroyed when we return, so stop the preview.
		if (view.mHandler != null) {
			// stopDecoding joins the decode thread, so decoding has ended before the camera is
			// released below; clearing mHandler keeps the old handler from being reused.
			view.mHandler.stopDecoding();
			view.mHandler = null;
		}
		view.stopPreview();
    	view.releaseCamera();
	}

}
