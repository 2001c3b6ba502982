package cn.raltano.pyro.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.raltano.pyro.util.Utils;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Dexter single-permission listener. It forwards grants to an optional callback, and on denial
 * shows a dialog whose negative button opens the app settings.
 */
public class PyroOnDeniedPermissionListener implements PermissionListener {

    private final Context context;
    private final String title;
    private final String message;
    private final String positiveButtonText;
    private final String negativeButtonText;
    private OnPermissionGrantedListener onPermissionGrantedListener;


    private PyroOnDeniedPermissionListener(Context context, String title, String message,
                                           String positiveButtonText, String negativeButtonText, OnPermissionGrantedListener onPermissionGrantedListener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;

        this.onPermissionGrantedListener = onPermissionGrantedListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The callback is optional; without one a grant does nothing.
        if (onPermissionGrantedListener != null) {
            onPermissionGrantedListener.onPermissionGranted(response);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Button roles differ from the usual: positive only dismisses the dialog, negative sends
        // the user to the app settings. Callers must label the buttons to match.
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    Utils.redirectToAppSettings(context);
                    break;
            }
        };
        // The Builder has no way to set a title, so it is always the empty string here.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)

                .setPositiveButton(positiveButtonText, onClickListener)
                .setNegativeButton(negativeButtonText, onClickListener)
                .create()
                .show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues straight to the system prompt without showing any rationale first.
        token.continuePermissionRequest();
    }

    /**
     * Text is resolved from resource ids when each setter is called, using the given context. Any
     * text left unset becomes "" in build().
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;

        private OnPermissionGrantedListener onPermissionGrantedListener;

        /**
         * Creates a Builder for a {@link PyroOnDeniedPermissionListener} given the {@link Activity} context
         *
         * @param context The context being used to launch the app settings
         * @return The Builder itself
         */
        public static Builder withActivity(Activity context) {
            return new Builder(context);
        }

        private Builder(Context context) {
            this.context = context;
        }


        /**
         * Sets the text that is going to be shown as message on the final
         * {@link AlertDialog} showing at the user when the permission is denied.
         *
         * @param message The text being shown as message
         * @return The Builder itself
         */
        public Builder withMessage(int message) {
            // The resource id is resolved at once, so an unknown id throws from getString here
            // rather than at show time.
            this.message = context.getString(message);
            return this;
        }

        /**
         * Sets the text that is going to be shown as button inside the {@link AlertDialog}
         * showing at the user when the permission is denied.
         * Only closes the dialog
         *
         * @param text The text being shown on the button
         * @return The Builder itself
         */
        public Builder withPositiveButtonText(int text) {
            this.positiveButtonText = context.getString(text);
            return this;
        }

        /**
         * Sets the text that is going to be shown as button inside the {@link AlertDialog}
         * showing at the user when the permission is denied.
         * Opens the application settings
         *
         * @param text The text being shown on the button
         * @return The Builder itself
         */
        public Builder withNegativeButtonText(int text) {
            this.negativeButtonText = context.getString(text);
            return this;
        }


        /**
         * Sets the {@link OnPermissionGrantedListener} that is going to be invoked to deliver
         * {@link com.karumi.dexter.listener.PermissionGrantedResponse} callbacks.
         *
         * @see PermissionListener
         * @see OnPermissionGrantedListener
         * @param listener The listener that is going to be notified about permission requests made
         * @return The Builder itself
         */
        public Builder withPermissionGrantedListener(OnPermissionGrantedListener listener) {
            this.onPermissionGrantedListener = listener;
            return this;
        }


        /**
         * Creates a {@link PyroOnDeniedPermissionListener} object with all the parameters set
         *
         * @return The fully built {@link PyroOnDeniedPermissionListener}
         */
        public PyroOnDeniedPermissionListener build() {
            // Nulls are replaced with "" so the dialog never receives null text. The grant
            // listener may stay null.
            return new PyroOnDeniedPermissionListener(
                    context,
                    title == null ? "" : title,
                    message == null ? "" : message,
                    positiveButtonText == null ? "" : positiveButtonText,
                    negativeButtonText == null ? "" : negativeButtonText,

                    onPermissionGrantedListener
            );
        }
    }

    /**
     * Only grants are forwarded; denials are handled by the dialog above.
     */
    public interface OnPermissionGrantedListener {
        void onPermissionGranted(PermissionGrantedResponse response);

    }
}
