/*
 * Html.ImageGetter that lets HTML text show network images without blocking: getDrawable returns
 * an empty placeholder at once and starts an AsyncTask that downloads and decodes the image off
 * the main thread. When the download succeeds, the placeholder takes the image's intrinsic bounds
 * and delegates drawing to it, and the TextView's text is set again so the span is measured and
 * redrawn. context and textView must be assigned before Html.fromHtml calls getDrawable, as
 * setHtmlText does.
 */
package galdenia.mtel.loyalty.method.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HtmlImageGetter implements Html.ImageGetter {
    public Context context;
    public TextView textView;

    @Override // android.text.Html.ImageGetter
    public final Drawable getDrawable(String str) {
        // The placeholder's bitmap is null, so it draws nothing and has empty bounds until
        // onPostExecute fills it; each image tag gets its own placeholder and task.
        HtmlImageDrawable htmlImageDrawable = new HtmlImageDrawable(this.context.getResources(), null);
        new ImageDownloadTask(htmlImageDrawable).execute(str);
        return htmlImageDrawable;
    }

    public final class HtmlImageDrawable extends BitmapDrawable {
        /**
         * Set on the main thread by onPostExecute; null until then.
         */
        public Drawable drawable;

        @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
        public final void draw(Canvas canvas) {
            Drawable drawable = this.drawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public HtmlImageDrawable(Resources resources, Bitmap bitmap) {
            super(resources, bitmap);
        }
    }

    public final class ImageDownloadTask extends AsyncTask<String, Void, Drawable> {
        public final HtmlImageDrawable target;

        public ImageDownloadTask(HtmlImageDrawable htmlImageDrawable) {
            this.target = htmlImageDrawable;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Drawable drawable) {
            Drawable drawable2 = drawable;
            // A failed download leaves the placeholder empty and the text untouched.
            if (drawable2 == null) {
                return;
            }
            int intrinsicWidth = drawable2.getIntrinsicWidth();
            int intrinsicHeight = drawable2.getIntrinsicHeight();
            HtmlImageDrawable htmlImageDrawable = this.target;
            htmlImageDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            htmlImageDrawable.drawable = drawable2;
            TextView textView = HtmlImageGetter.this.textView;
            // Setting the same text again makes the TextView lay out the span with its new bounds.
            textView.setText(textView.getText());
        }

        @Override // android.os.AsyncTask
        public final Drawable doInBackground(String[] strArr) {
            // Only the first URL is used. Any exception while connecting, reading or decoding is
            // logged, and because drawable is assigned only after setBounds succeeds, null is
            // returned then; the finally block closes the stream and disconnects whatever was
            // opened.
            String str = strArr[0];
            Drawable drawable = null;
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                try {
                    connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection());
                    inputStream = (InputStream) connection.getContent();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Drawable createFromStream = Drawable.createFromStream(inputStream, "src");
                createFromStream.setBounds(0, 0, createFromStream.getIntrinsicWidth(), createFromStream.getIntrinsicHeight());
                drawable = createFromStream;
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return drawable;
        }
    }
}
