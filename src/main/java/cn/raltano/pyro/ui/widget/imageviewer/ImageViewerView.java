package cn.raltano.pyro.ui.widget.imageviewer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Full-screen content of the image viewer: a ViewPager of images with an optional overlay view on
 * top.
 */
public class ImageViewerView extends FrameLayout {

    public final ImageViewerAdapter adapter;
    private final ViewPager pager;

    ImageViewerView(Context context, List<String> urls, int startPosition) {
        super(context);
        adapter = new ImageViewerAdapter(urls);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.setCurrentItem(startPosition, false);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    void setOverlayView(View overlayView) {
        addView(overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Passes page selection, scroll offset (in pixels) and scroll state changes to the listener.
     */
    void setImageChangeListener(final ImageViewer.OnImageChangeListener listener) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onImageScroll(positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onImageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onImageStateChanged(state);
            }
        });
    }

    /**
     * Index of the image on screen.
     */
    public int getPos() {
        return pager.getCurrentItem();
    }
}
