package media;

/**
 * An item of a playback list that PlaybackControl#onItemSelected is told about.
 */
public interface PlaybackItem {
}
