/*
 * Contract for a playback controller: start, pause, stop and reset commands, progress updates with
 * or without text, and item-selection and overlay-tap handlers that each return a boolean.
 */
package app.playback;

import media.PlaybackItem;
import media.PlaybackOverlay;

public interface PlaybackControl {
    void start();

    void pause();

    void stop();

    void reset();

    void setProgress(float progress);

    void showProgressText(float progress, String progressText);

    void showFinalText(float progress, String progressText);

    boolean onItemSelected(PlaybackItem item);

    boolean onOverlayTapped(PlaybackOverlay overlay);
}
