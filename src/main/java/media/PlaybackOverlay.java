package media;

/**
 * An overlay shown over playback that PlaybackControl#onOverlayTapped is told about.
 */
public interface PlaybackOverlay {
}
