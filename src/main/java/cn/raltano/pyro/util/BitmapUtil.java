package cn.raltano.pyro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: loading, rounding, saving for sharing, and the base64 encoding used for image
 * uploads.
 */
public class BitmapUtil {

    private static final String TAG = BitmapUtil.class.getSimpleName();

    /** Prefix the API expects in front of base64 image data (profile_image, cover_image). */
    private static final String PYRO_IMAGE_PREFIX = "data:image/jpeg;base64,";

    private static final int JPEG_QUALITY = 90;

    /**
     * The default track thumbnail, used when a cover cannot be loaded.
     */
    public static Bitmap loadDefaultSmallBitmap() {
        return BitmapFactory.decodeResource(PyroApp.instance().getResources(), R.drawable.ic_track_thumb_default);
    }

    /**
     * Reads the image at uri and returns it JPEG-compressed and base64-encoded (no line breaks), or
     * null when uri is null or the image cannot be read.
     */
    public static String imageBase64FromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        Bitmap bitmap = getBitmapFromUri(context, uri);
        return bitmap != null ? base64(bitmap) : null;
    }

    /**
     * Turns plain base64 JPEG data into the data URI form the API takes, e.g. "/9j/..." becomes
     * "data:image/jpeg;base64,/9j/...". Null stays null, so an unchanged image is not sent.
     */
    public static String convertBase64ToPyroFormat(String base64) {
        return base64 == null ? null : PYRO_IMAGE_PREFIX + base64;
    }

    /**
     * Copies input at w x h with the corners rounded by radius pixels; each square* flag keeps that
     * corner (top-left, top-right, bottom-left, bottom-right) square instead.
     */
    public static Bitmap getRoundedCornerBitmap(Context context, Bitmap input, int radius, int w, int h,
                                                boolean squareTL, boolean squareTR,
                                                boolean squareBL, boolean squareBR) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff000000);
        final Rect rect = new Rect(0, 0, w, h);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);

        // Fill the corners that stay square.
        if (squareTL) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (squareTR) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (squareBL) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (squareBR) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, null, rect, paint);
        return output;
    }

    /**
     * Saves bitmap to the media store under title so it can be attached to a share intent. Returns
     * null when it cannot be saved.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap, String title) {
        if (context == null || bitmap == null) {
            return null;
        }
        try {
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
            return path != null ? Uri.parse(path) : null;
        } catch (SecurityException e) {
            LogUtil.d(TAG, "cannot save image: " + e);
            return null;
        }
    }

    /**
     * Decodes the image at uri, or returns null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (IOException | SecurityException e) {
            LogUtil.d(TAG, "cannot read " + uri + ": " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * JPEG-compresses bitmap and returns the bytes base64-encoded, without line breaks.
     */
    public static String base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
