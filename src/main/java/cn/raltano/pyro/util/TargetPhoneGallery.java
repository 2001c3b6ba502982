/*
 * Receives Picasso's load callbacks and, on success, inserts the bitmap into the MediaStore images
 * collection with the stored title and description. A failed load and a failed insert both end in
 * the same error toast.
 */
package cn.raltano.pyro.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.raltano.pyro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target that saves the loaded image to the phone's gallery under the given name and
 * description. A failed load or save shows the default error message.
 */
public class TargetPhoneGallery implements Target {

    private final ContentResolver resolver;
    private final String name;
    private final String description;
    private final Context context;

    public TargetPhoneGallery(ContentResolver resolver, String name, String description, Context context) {
        this.resolver = resolver;
        this.name = name;
        this.description = description;
        this.context = context;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // insertImage returns null when the insert fails, and a caught SecurityException also
        // leaves url null, so one null check covers both failures.
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(resolver, bitmap, name, description);
        } catch (SecurityException e) {
            LogUtil.d("TargetPhoneGallery", "cannot save image: " + e);
        }
        if (url == null) {
            showError();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        showError();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    private void showError() {
        // A null context suppresses the toast.
        if (context != null) {
            Toast.makeText(context, R.string.default_error_message, Toast.LENGTH_SHORT).show();
        }
    }
}
