/*
 * A Runnable that, when run, calls DecodeThread.clearBusy for its thread with false.
 */
package com.renritor.decoderAI.friendomtelv2;

final class DecodeThreadStarter
implements Runnable {
    private DecodeThread thread;

    public DecodeThreadStarter(DecodeThread _thread) {
        this.thread = _thread;
    }

    @Override
    public final void run() {
        DecodeThread.clearBusy(this.thread, false);
    }
}
