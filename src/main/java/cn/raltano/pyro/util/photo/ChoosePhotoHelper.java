/*
 * Runs the pick-a-photo flow for an Activity or a Fragment. A UIDelegate lets the user choose a
 * source by calling choosePhoto with 16 (camera) or 17 (gallery). The PermissionHandler then calls
 * onPermissionGranted, which starts the camera or the gallery. The host must forward its
 * onActivityResult here, so the picture can be cropped by the PhotoCropDelegate and the cropped
 * URI passed to the OnChoosePhotoListener. currentRequest and photoUri carry state between these
 * asynchronous steps.
 */
package cn.raltano.pyro.util.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import cn.raltano.pyro.util.FileUtils;

import java.io.IOException;

public class ChoosePhotoHelper {

    private OnChoosePhotoListener onChoosePhotoListener;

    /**
     * Holds the code passed to choosePhoto until the permission callback arrives, since the check
     * can finish later.
     */
    private int currentRequest;

    /**
     * Reused across steps: it is the camera's output file, then the crop target, and after
     * cropping the URI sent to the listener.
     */
    private Uri photoUri;

    private final HostProxy mHost;
    private final PhotoCropDelegate cropDelegate;
    private final PermissionHandler permissionHandler;


    public ChoosePhotoHelper(Fragment fragment) {
        this(new HostProxy(fragment));
    }

    public ChoosePhotoHelper(Activity activity) {
        this(new HostProxy(activity));
    }

    private ChoosePhotoHelper(HostProxy hostProxy) {
        mHost = hostProxy;

        // For the Fragment constructor this is fragment.getActivity(), which is null if the
        // fragment is not yet attached, and the permission handler keeps whatever value it gets
        // here.
        Activity activity = mHost.getActivity();
        cropDelegate = new DefaultCropPhotoDelegate(mHost);
        permissionHandler = new DexterPermissionHandler(activity);
    }

    public void showUI(UIDelegate uiDelegate) {
        uiDelegate.showUI();
    }

    public void choosePhoto(int type) {
        currentRequest = type;
        permissionHandler.checkPermissions(this);
    }

    void onPermissionGranted() {
        // Empties the temp image folder before a new temp URI is created for this request, so
        // files from earlier requests are deleted first.
        FileUtils.clearTempUserImageFolder(mHost.getActivity());
        // 16: take photo, 17: choose from gallery
        switch (currentRequest) {
            case 16:
                takePhotoRequest();
                break;
            case 17:
                chooseFromGalleryRequest();
                break;
            default:
                break;
        }
    }

    private void chooseFromGalleryRequest() {
        if (!FileUtils.isExternalStorageAvailable()) {
            if (onChoosePhotoListener != null) {
                onChoosePhotoListener.onError(new ExternalStorageUnavailableException());
            }
            return;
        }
        // For the gallery this URI is not given to the picker; it becomes the crop output in
        // startCropPhoto.
        photoUri = FileUtils.getTempImageFileUri(mHost.getActivity());

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mHost.startActivityForResult(intent, 17);
    }

    private void takePhotoRequest() {
        if (!FileUtils.isExternalStorageAvailable()) {
            if (onChoosePhotoListener != null) {
                onChoosePhotoListener.onError(new ExternalStorageUnavailableException());
            }
            return;
        }

        // Each prepareIntent call reassigns photoUri, so the URI left by the second call is the
        // one the camera writes to and the one later cropped.
        if (prepareIntent().resolveActivity(mHost.getActivity().getPackageManager()) != null) {
            mHost.startActivityForResult(prepareIntent(), 16);
        } else if (onChoosePhotoListener != null) {
            onChoosePhotoListener.onError(new CameraAppNotAvailableException());
        }
    }

    private Intent prepareIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = FileUtils.getTempImageContentUri(mHost.getActivity());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // From API 16 the output URI is also attached as ClipData with read and write grant flags,
        // which lets the camera app write to the content URI.
        if (Build.VERSION.SDK_INT >= 16) {
            intent.setClipData(ClipData.newRawUri("", photoUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 16:
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes into photoUri, so photoUri is the crop source; the gallery
                    // returns its pick in data. Both crops write to photoUri.
                    startCropPhoto(requestCode == 16 ? photoUri : data.getData());
                }
                break;
            default:
                // Any other request code is treated as a crop result: on success photoUri takes
                // the delegate's output. On failure an error is reported only when data is
                // non-null, so a cancel with no data is silent.
                if (requestCode == cropDelegate.getRequestCode() && resultCode == Activity.RESULT_OK) {
                    photoUri = cropDelegate.getOutput(data);
                    notifyPhotoChoose();
                } else if (data != null) {
                    notifyError(cropDelegate.getError(data));
                }
        }
    }

    private void startCropPhoto(Uri source) {
        cropDelegate.cropPhoto(source, photoUri);
    }

    /**
     * Crop settings go straight to the delegate and return this, so calls can be chained before
     * choosePhoto.
     */
    public ChoosePhotoHelper setCropAspectX(int cropAspectX) {
        cropDelegate.setCropAspectX(cropAspectX);
        return this;
    }

    public ChoosePhotoHelper setCropAspectY(int cropAspectY) {
        cropDelegate.setCropAspectY(cropAspectY);
        return this;
    }

    public ChoosePhotoHelper setMaxWidth(int maxWidth) {
        cropDelegate.setMaxWidth(maxWidth);
        return this;
    }

    public void setOnChoosePhotoListener(OnChoosePhotoListener onChoosePhotoListener) {
        this.onChoosePhotoListener = onChoosePhotoListener;
    }

    public void notifyPhotoChoose() {
        if (onChoosePhotoListener != null) {
            onChoosePhotoListener.onPhotoChoose(photoUri);
        }
    }

    public void notifyError(Throwable error) {
        if (onChoosePhotoListener != null) {
            onChoosePhotoListener.onError(error);
        }
    }

    public class ExternalStorageUnavailableException extends IOException {
    }

    public class CameraAppNotAvailableException extends IllegalArgumentException {
    }

    public interface OnChoosePhotoListener {
        void onPhotoChoose(Uri uri);

        void onError(Throwable e);
    }

    public interface PhotoCropDelegate {
        void cropPhoto(Uri source, Uri outputUri);

        int getRequestCode();

        Throwable getError(Intent data);

        Uri getOutput(Intent data);

        void setCropAspectX(int value);

        void setCropAspectY(int value);

        void setMaxWidth(int maxWidth);
    }

    /**
     * Checks the permissions needed before a photo is chosen and calls back
     * {@link ChoosePhotoHelper#onPermissionGranted()} once they are granted.
     */
    public interface PermissionHandler {
        void checkPermissions(ChoosePhotoHelper photoHelper);
    }

    /**
     * Wraps exactly one of an Activity or a Fragment. Results are delivered to whichever one
     * started the activity, and that one must forward them to onActivityResult.
     */
    static final class HostProxy {
        final Activity activity;
        final Fragment fragment;

        HostProxy(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        HostProxy(Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
        }

        public void startActivityForResult(Intent intent, int requestCode) {
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        }

        public Activity getActivity() {
            return activity != null ? activity : fragment.getActivity();
        }
    }

    public interface UIDelegate {
        void showUI();
    }
}
