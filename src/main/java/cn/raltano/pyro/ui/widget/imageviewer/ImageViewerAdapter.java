package cn.raltano.pyro.ui.widget.imageviewer;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per image URL; each page is an ImageView filled by Picasso, scaled to fit the screen.
 */
public class ImageViewerAdapter extends PagerAdapter {

    private final List<String> urls = new ArrayList<>();

    ImageViewerAdapter(List<String> urls) {
        this.urls.addAll(urls);
    }

    public void addUrls(List<String> newUrls) {
        urls.addAll(newUrls);
        notifyDataSetChanged();
    }

    /**
     * Removes the page at position; a position outside the list is ignored.
     */
    public void removeUrl(int position) {
        if (position < 0 || position >= urls.size()) return;
        urls.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = urls.get(position);
        // Picasso rejects an empty path, so such a page stays blank.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(container.getContext()).load(url).fit().centerInside().into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Picasso.with(container.getContext()).cancelRequest((ImageView) object);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after a change, so a removed URL's page does not stay on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
