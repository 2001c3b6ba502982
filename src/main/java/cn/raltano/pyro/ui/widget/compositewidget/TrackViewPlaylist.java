/*
 * Shows a playlist as a grid of up to four cover images, with the first cover also used as the
 * inherited background. init collects the four bound image views in a fixed order. loadCovers,
 * called from setTrack, then matches the list of cover URLs to that order index by index.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TrackViewPlaylist extends TrackViewBase {

    @Bind(R.id.v_covers)
    View viewCovers;
    @Bind(R.id.iv_cover_1)
    ImageView ivConver1;
    @Bind(R.id.iv_cover_2)
    ImageView ivConver2;
    @Bind(R.id.iv_cover_3)
    ImageView ivConver3;
    @Bind(R.id.iv_cover_4)
    ImageView ivConver4;

    private List<ImageView> coverViews;

    public TrackViewPlaylist(Context context) {
        super(context);
    }

    public TrackViewPlaylist(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_playlist;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Built after super.init so the bound image fields are set; list position i is the slot
        // that receives covers.get(i).
        coverViews = new ArrayList<>();
        coverViews.add(ivConver1);
        coverViews.add(ivConver2);
        coverViews.add(ivConver3);
        coverViews.add(ivConver4);
    }

    @Override
    public void setTrack(Track2 track) {
        super.setTrack(track);
        loadCovers(track.getCover(), track.getCovers());
    }

    protected void loadCovers(String cover, List<String> covers) {
        if (covers == null) {
            return;
        }
        // Example with two covers: slot 0 loads covers[0] and the background, slot 1 loads
        // covers[1], and slots 2 and 3 get the default image; covers past the fourth are ignored.
        for (int i = 0; i < coverViews.size(); ++i) {
            // the first cover also fills the background
            if (i == 0 && !covers.isEmpty()) {
                ImageLoader.load(getContext(), covers.get(i), coverViews.get(i), ivTrackBg);
            } else {
                // An empty list also reaches here for slot 0, so all four slots show the default
                // image and the background is left as it was.
                if (i < covers.size()) {
                    ImageLoader.load(getContext(), covers.get(i), coverViews.get(i));
                } else {
                    coverViews.get(i).setImageResource(R.drawable.ic_default_img);
                }
            }
        }
    }
}
