/*
 * Shows a playlist in a feed, either as a single rounded cover or as a grid of up to four cover
 * images, plus an optional list of its tracks. initViews runs super.initViews and then collects
 * the four grid image views into imageViews, so setTrackCovers can fill them by index. bindData
 * stores the playlist id, picks the cover mode by whether getCovers has any entries, and rebuilds
 * the track list. Tapping the open button posts an event carrying that id on the default EventBus.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.widget.PlaylistTrackItem;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrackViewPlaylistFeed extends TrackViewBase {
    @BindView(R.id.iv_track_cover)
    RoundedImageView ivTrackCover;

    @BindView(R.id.iv_conver1)
    ImageView ivConver1;
    @BindView(R.id.iv_conver2)
    ImageView ivConver2;
    @BindView(R.id.iv_conver3)
    ImageView ivConver3;
    @BindView(R.id.iv_conver4)
    ImageView ivConver4;

    @BindView(R.id.playlist_tracks_back)
    LinearLayout playlistTracksBack;

    /**
     * Grid cover views in display order; its size of four caps how many covers are shown.
     */
    private List<ImageView> imageViews;

    /**
     * Playlist id sent with the open event; set in bindData.
     */
    int id;

    @OnClick(R.id.open_playlist_btn)
    void openPlaylist() {
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel
                ("OPEN_PLAYLIST", id)));
    }


    public TrackViewPlaylistFeed(Context context) {
        super(context);
    }

    public TrackViewPlaylistFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        imageViews = new ArrayList<>();
        imageViews.add(ivConver1);
        imageViews.add(ivConver2);
        imageViews.add(ivConver3);
        imageViews.add(ivConver4);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_playlist_feed;
    }

    @Override
    void updateProgressBarState(int downloadState) {
    }

    @Override
    int getTrackId() {
        return 0;
    }

    @Override
    public void bindData(ITrackData data) {
        super.bindData(data);
        id = ((Playlist) data).getId();

        // Any covers switch to the grid; a null or empty list falls back to the single getCover
        // image.
        if (data.getCovers() != null && data.getCovers().size() > 0) {
            setTrackCovers(data.getCovers());
        } else {
            ivTrackCover.setVisibility(View.VISIBLE);
            PicassoUtil.loadResizedImage(data.getCover(), R.drawable.default_avatar_image, ivTrackCover);
        }

        if (data instanceof Playlist) {
            if (((Playlist) data).playlist_tracks != null) {
                playlistTracksBack.setVisibility(View.VISIBLE);
                // Numbering starts at 1, so three tracks give rows labelled 1., 2. and 3.,
                // followed by a trailing ... row.
                int i = 1;
                // The container is cleared before adding, so a reused view does not keep rows from
                // its previous playlist.
                playlistTracksBack.removeAllViews();
                for (Track track : ((Playlist) data).playlist_tracks) {
                    PlaylistTrackItem trackItem = new PlaylistTrackItem(getContext());
                    trackItem.bindDate(track, String.valueOf(i) + ".");
                    i++;

                    playlistTracksBack.addView(trackItem);
                }

                // The ... row is appended even when playlist_tracks is empty, which gives a list
                // with just that row.
                PlaylistTrackItem trackItem = new PlaylistTrackItem(getContext());
                trackItem.bindDate(null, "...");
                playlistTracksBack.addView(trackItem);
            } else {
                // A null track list hides the list area.
                playlistTracksBack.setVisibility(View.GONE);
            }
        }
    }

    protected void setTrackCovers(List<String> coverList) {
        // The single cover is hidden because the grid takes its place.
        ivTrackCover.setVisibility(View.GONE);

        for (int i = 0; i < imageViews.size(); i++) {
            // Example: with two covers, slots 0 and 1 load them from the list and slots 2 and 3
            // get the default small cover. Covers past the fourth are ignored.
            if (i < coverList.size()) {
                PicassoUtil.loadImg(getContext(), coverList.get(i), imageViews.get(i));
            } else {
                PicassoUtil.loadImg(R.drawable.default_cover_small, imageViews.get(i));
            }
        }


    }
}
