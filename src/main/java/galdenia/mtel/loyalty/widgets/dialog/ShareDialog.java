/*
 * Shows a share dialog for a bitmap with three actions: close, share to Facebook through the
 * hosting BaseActivity, and share to Instagram. The views are inflated and wired in show, so
 * clicks reach onClick only after it. message must be set before show, and bitmap before any share
 * click. Instagram sharing writes the bitmap to a cache file and sends it through a FileProvider
 * URI.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.widgets.ImageTextView;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareDialog extends BaseDialog implements View.OnClickListener {
    public Bitmap bitmap;
    public TextView closeView;
    public String message;
    public ImageTextView saveView, shareView;
    public Context context;


    public ShareDialog(Context context, boolean withStatusBar) {
        super(context, withStatusBar);
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = this.bitmap;
        Context context = this.context;
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                return;
            case R.id.saveToFb:
                ((BaseActivity) context).shareToFacebook(bitmap);
                return;
            case R.id.saveToInstagram:
                Intent intent = new Intent(Intent.ACTION_SEND);
                try {
                    // The same cache file name is reused, so each share overwrites the previous
                    // image.
                    String str = context.getCacheDir() + "/qmonster.jpg";
                    File file = new File(str);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // Quality 100 keeps the JPEG at its highest quality; the stream is flushed and
                    // closed before the URI is handed out, so the receiver reads a complete file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    intent.setType("image/*");
                    // The authority is the package name plus .fileprovider, which must match a
                    // provider declared for the app with a path covering the cache directory.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                    // Setting the package targets only Instagram, so startActivity throws
                    // ActivityNotFoundException when Instagram is missing.
                    intent.setPackage("com.instagram.android");
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Instagram is not installed, open its store page instead
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=com.instagram.android"));
                    try {
                        context.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void show() {
        super.show();
        inflateLayout(R.layout.dialog_share);
        this.saveView = (ImageTextView) findViewById(R.id.saveToFb);
        this.shareView = (ImageTextView) findViewById(R.id.saveToInstagram);
        this.closeView = (TextView) findViewById(R.id.close);
        ((TextView) findViewById(R.id.providerInfo)).setText(this.message);
        this.saveView.setOnClickListener(this);
        this.shareView.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
    }
}
