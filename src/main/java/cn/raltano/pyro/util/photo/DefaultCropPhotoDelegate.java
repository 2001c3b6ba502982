package cn.raltano.pyro.util.photo;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Utils;

/**
 * Crops with the system crop activity ("com.android.camera.action.CROP"), which writes the result
 * as a JPEG into the output uri. Aspect ratio and maximum width are optional; unset, the user
 * crops freely at the source size.
 */
class DefaultCropPhotoDelegate implements ChoosePhotoHelper.PhotoCropDelegate {

    /** Must differ from ChoosePhotoHelper's own request codes 16 and 17. */
    private static final int REQUEST_CROP = 18;

    private final ChoosePhotoHelper.HostProxy host;
    private int cropAspectX;
    private int cropAspectY;
    private int maxWidth;
    private Uri outputUri;

    DefaultCropPhotoDelegate(ChoosePhotoHelper.HostProxy host) {
        this.host = host;
    }

    @Override
    public void cropPhoto(Uri source, Uri outputUri) {
        this.outputUri = outputUri;

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (cropAspectX > 0 && cropAspectY > 0) {
            intent.putExtra("aspectX", cropAspectX);
            intent.putExtra("aspectY", cropAspectY);
            if (maxWidth > 0) {
                intent.putExtra("outputX", maxWidth);
                intent.putExtra("outputY", maxWidth * cropAspectY / cropAspectX);
            }
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The crop app reads the source and writes the output through these grants.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= 16) {
            ClipData clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri);
            clipData.addItem(new ClipData.Item(source));
            intent.setClipData(clipData);
        }
        try {
            host.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            Utils.showToast(R.string.default_error_message);
        }
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CROP;
    }

    @Override
    public Throwable getError(Intent data) {
        return new IllegalStateException("photo crop failed or was cancelled");
    }

    /**
     * Some crop apps return the written uri, others nothing; then the result is the output uri
     * given to cropPhoto.
     */
    @Override
    public Uri getOutput(Intent data) {
        return data != null && data.getData() != null ? data.getData() : outputUri;
    }

    @Override
    public void setCropAspectX(int value) {
        cropAspectX = value;
    }

    @Override
    public void setCropAspectY(int value) {
        cropAspectY = value;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
