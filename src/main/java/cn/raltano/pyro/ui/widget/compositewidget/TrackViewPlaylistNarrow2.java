/*
 * Playlist row that prefers one ready-made cover over the four-slot grid. With a cover it hides
 * the grid and loads that image into both the large cover view and the background. Otherwise it
 * shows the grid and fills it as the playlist view does.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.image.ImageLoader;

import java.util.List;

public class TrackViewPlaylistNarrow2 extends TrackViewPlaylist {

    @Bind(R.id.iv_track_cover)
    ImageView ivTrackCover;

    public TrackViewPlaylistNarrow2(Context context) {
        super(context);
    }

    public TrackViewPlaylistNarrow2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_playlist_narrow_2;
    }

    @Override
    protected void loadCovers(String cover, List<String> covers) {
        if (cover != null) {
            viewCovers.setVisibility(GONE);
            ImageLoader.load(getContext(), cover, ivTrackCover, ivTrackBg);
        } else {
            viewCovers.setVisibility(VISIBLE);
            super.loadCovers(cover, covers);
        }
    }
}
