/*
 * Builds and shows a full-screen image gallery. Builder collects the context, the URL array, a
 * start index, a background colour resource (black unless set), and an optional overlay view and
 * change listener. build() turns these into an ImageViewerView wrapped in a translucent
 * full-screen Dialog. show() and onDismiss() only show or dismiss that dialog, and addUrls()
 * extends the gallery through the view's adapter.
 */
package cn.raltano.pyro.ui.widget.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Full-screen dialog showing images by URL, swiped sideways. Build it with Builder, then call
 * show(). The back key or onDismiss() closes it.
 */
public class ImageViewer implements OnDismissListener {

    public final ImageViewerView viewer;
    public final Dialog dialog;

    private ImageViewer(Builder builder) {
        // The adapter copies the URLs into its own list, so adding pages later never writes to the
        // builder's array.
        viewer = new ImageViewerView(builder.context, Arrays.asList(builder.urls), builder.startPosition);
        // The colour resource is resolved once, here, so changing the builder after build() has no
        // effect.
        viewer.setBackgroundColor(ContextCompat.getColor(builder.context, builder.backgroundColorRes));
        // The overlay is added after the pager, so the FrameLayout draws it above the images.
        if (builder.overlayView != null) {
            viewer.setOverlayView(builder.overlayView);
        }
        if (builder.imageChangeListener != null) {
            viewer.setImageChangeListener(builder.imageChangeListener);
        }
        // The dialog takes the whole screen, has no title bar and has a translucent window.
        dialog = new Dialog(builder.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(viewer);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    /**
     * Appends images after the last one, for example the next loaded page.
     */
    public void addUrls(List<String> urls) {
        // The adapter notifies a data change, and its POSITION_NONE policy rebuilds the pages
        // already shown.
        viewer.adapter.addUrls(urls);
    }

    public interface OnImageChangeListener {
        /** A new image was selected. */
        void onImageChange(int position);

        /** The pager scrolled; offset is in pixels. */
        void onImageScroll(int offset);

        /** The pager's scroll state changed: 0 idle, 1 dragging, 2 settling. */
        void onImageStateChanged(int state);
    }

    public static class Builder {
        private final Context context;
        private final String[] urls;
        private int startPosition;
        @ColorRes
        private int backgroundColorRes = android.R.color.black;
        private OnImageChangeListener imageChangeListener;
        private View overlayView;

        public Builder(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
        }

        /**
         * Left unset, this is 0. The pager jumps to this index without animating.
         */
        public Builder setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder setBackgroundColorRes(@ColorRes int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public Builder setImageChangeListener(OnImageChangeListener imageChangeListener) {
            this.imageChangeListener = imageChangeListener;
            return this;
        }

        public Builder setOverlayView(View overlayView) {
            this.overlayView = overlayView;
            return this;
        }

        public ImageViewer build() {
            return new ImageViewer(this);
        }
    }
}
