/*
 * A callback interface the host implements to receive decode results, error codes and surface
 * readiness.
 */
package com.renritor.decoderAI.friendomtelv2;

public abstract interface FunDecodeHandler {
    abstract public void ErrorOccured(int errcode, int source);
    abstract public void GetResult(Object object);
    abstract public void SurfaceReady();
}
