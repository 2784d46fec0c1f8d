/*
 * Pairs a raw byte array with an int format code.
 */
package app.vision.buffer;

public final class ImageData {
    public final int format;
    public final byte[] data;

    public ImageData(byte[] data, int format) {
        this.format = format;
        this.data = data;
    }
}
