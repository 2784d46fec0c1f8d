/*
 * Looks up the SJIS and GB2312 charsets once at class load, storing null for either one the
 * platform lacks, and records whether the platform default charset is SJIS or EUC_JP.
 */
package imaging;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Charsets looked up once; those the platform does not support are null.
 */
public final class Charsets2 {

  public static final Charset defaultCharset = Charset.defaultCharset();
  public static final Charset sjisCharset;
  public static final Charset gb2312Charset;
  public static final boolean defaultIsJapanese;

  static {
    Charset sjis = null;
    try {
      sjis = Charset.forName("SJIS");
    }
    catch (UnsupportedCharsetException ucse) {
      //--Ignored
    }
    sjisCharset = sjis;
    Charset gb2312 = null;
    try {
      gb2312 = Charset.forName("GB2312");
    }
    catch (UnsupportedCharsetException ucse) {
      //--Ignored
    }
    gb2312Charset = gb2312;

    Charset eucjp = null;
    try {
      eucjp = Charset.forName("EUC_JP");
    }
    catch (UnsupportedCharsetException ucse) {
      //--Ignored
    }

    // Each lookup is null-checked because an unsupported name leaves its local null; EUC_JP is
    // used only for this flag and is not kept.
    defaultIsJapanese = sjis != null && sjis.equals(Charsets2.defaultCharset)
        || eucjp != null && eucjp.equals(Charsets2.defaultCharset);

  }
}
