package bytes;

/**
 * Various methods to handle byte based functions.
 */

public final class ByteUtils {

  /**
   * Upper-case digits, so toHexString output is upper case.
   */
  public static final char[] HEX_DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

  static {
    "0123456789abcdef".toCharArray();
  }

  /**
   * Copies the specified range of the specified array into a new array
   * The range must be inclusive of the start with all subsequent data segments after
   * the start index copied up to index-1.
   * Example: {0, 1, 2} array with startIndex 1 and endIndex 2 will return an array of {1}.
   *
   * @param a          input array to copy. A null array yields null.
   * @param startIndex first index to copy. Must not be negative.
   * @param endIndex   index after the last one to copy. Must not be negative.
   * @return a copy of the range, or null if the range is invalid.
   */
  public static byte[] copyRange(byte[] a, int startIndex, int endIndex) {
    if (a == null || startIndex < 0 || endIndex < 0) {
      return null;
    }
    int copySize = endIndex - startIndex;
    // startIndex + copySize equals endIndex, so ranges ending past the array are rejected. Equal
    // indices give an empty array.
    if (copySize < 0 || (a.length < startIndex + copySize)) {
      return null;
    }
    byte copy[] = new byte[copySize];
    System.arraycopy(a, startIndex, copy, 0, copySize);
    return copy;
  }

  /**
   * Big-endian: bytes 0x12, 0x34 give 0x1234 (4660). Both indices must be in bounds or an
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public static int readUnsignedShort(byte[] a, int startIndex) {
    int result = (a[startIndex] & 0xFF) << 8;
    result |= a[startIndex + 1] & 0xFF;
    return result;
  }

  /**
   * Returned as long so values above Integer.MAX_VALUE stay positive; FF FF FF FF gives
   * 4294967295.
   */
  public static long readUnsignedInt(byte[] a, int startIndex) {
    long result = ((long) (a[startIndex] & 0xFF)) << 24;
    result |= ((long) (a[startIndex + 1] & 0xFF)) << 16;
    result |= ((long) (a[startIndex + 2] & 0xFF)) << 8;
    result |= ((long) (a[startIndex + 3] & 0xFF));
    return result;
  }

  public static String toHexString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    char[] buff = new char[2 * bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      // b is sign-extended, but both masks keep only the low byte, so byte -1 gives "FF". An empty
      // array gives an empty string.
      int b = bytes[i];
      buff[2 * i] = HEX_DIGITS_UPPER[(b & 0xf0) >> 4];
      buff[2 * i + 1] = HEX_DIGITS_UPPER[b & 0xf];
    }
    return new String(buff);
  }
}
