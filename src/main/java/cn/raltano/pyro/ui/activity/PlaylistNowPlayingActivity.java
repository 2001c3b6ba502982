/*
 * Shows a playlist as the now-playing panel: a header of up to four covers, title and artist, a
 * line for the current track, and like, share, list and detail actions. These views start hidden
 * and appear only when the event bus delivers the playlist detail, which handleEvent stores in the
 * playlist field before calling setupPlayPanel. Later events update the track line and like button
 * only once that field is set, and the click handlers read the same field to share, toggle likes
 * and open related screens.
 */
package cn.raltano.pyro.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.player.MediaItem;
import cn.raltano.pyro.player.widget.PlayerWidget;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;
import cn.raltano.pyro.ui.adapter.item.LikeEvent;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.ImageLoader;
import cn.raltano.pyro.util.LikeActions;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.util.ShareBuilder;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import java.util.ArrayList;
import java.util.List;

public class PlaylistNowPlayingActivity extends PlayPanelActivity {

    @Bind(R.id.v_header)
    View vHeader;
    @Bind(R.id.iv_cover_1)
    ImageView ivCover1;
    @Bind(R.id.iv_cover_2)
    ImageView ivCover2;
    @Bind(R.id.iv_cover_3)
    ImageView ivCover3;
    @Bind(R.id.iv_cover_4)
    ImageView ivCover4;
    @Bind(R.id.tv_track_title)
    TextView tvTrackTitle;
    @Bind(R.id.tv_track_artist)
    TextView tvTrackArtist;
    @Bind(R.id.tv_sub_track_info)
    TextView tvSubTrackInfo;
    @Bind(R.id.tv_more_info)
    TextView tvMoreInfo;
    @Bind(R.id.v_actions)
    View vActions;
    @Bind(R.id.ib_liked)
    Button btnLiked;

    /**
     * Holds the four cover views in header order so loadCovers can address them by index.
     */
    private List<ImageView> coverViews;
    /**
     * Null until the playlist detail event arrives; handleEvent and the click handlers read it.
     */
    private PlaylistDetail playlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playlist_now_playing;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Built after super.initViews, in cover order 1 to 4, which is the index order loadCovers
        // fills.
        coverViews = new ArrayList<>();
        coverViews.add(ivCover1);
        coverViews.add(ivCover2);
        coverViews.add(ivCover3);
        coverViews.add(ivCover4);
        // Everything that depends on the playlist stays hidden until setupPlayPanel shows it with
        // real data.
        vHeader.setVisibility(View.GONE);
        tvTrackTitle.setVisibility(View.GONE);
        tvTrackArtist.setVisibility(View.GONE);
        tvSubTrackInfo.setVisibility(View.GONE);
        tvMoreInfo.setVisibility(View.GONE);
        vActions.setVisibility(View.GONE);

        // Selecting these TextViews lets them scroll as a marquee when the layout sets that
        // ellipsize mode.
        tvTrackTitle.setSelected(true);
        tvSubTrackInfo.setSelected(true);
    }

    @Override
    protected PlayerWidget createPanelListener() {
        return new PlayerWidget(this) {
            @Override
            public void onItemClick(MediaItem item) {
                // The panel item must be a Playlist; clicking it opens the profile of that
                // playlist's artist, as tapping the artist name does.
                Asserts.check(item instanceof Playlist);
                Playlist playlist = (Playlist) item;
                ProfileActivity.launchById(PlaylistNowPlayingActivity.this, playlist.getArtistId());
            }
        };
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(ResourceUtils.getString(R.string.pyro_now_playing));
        getToolbar().setNavigationIcon(new IconDrawable(this, MaterialIcons.md_close)
                .c(R.color.pyro_white)
                .a());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide-out-top exit animation replaces the
        // default transition for this finish.
        overridePendingTransition(R.anim.slide_in_fade, R.anim.slide_out_top);
    }

    /**
     * Needs playlist to be set; reveals the views hidden in initViews. The sub-track line starts
     * empty and is filled only by a later track-change event for a track of this playlist.
     */
    private void setupPlayPanel() {
        loadCovers(playlist.getCovers());
        vHeader.setVisibility(View.VISIBLE);
        tvMoreInfo.setVisibility(View.VISIBLE);

        tvTrackTitle.setText(FontUtils.applyFont(playlist.getTitle()));
        tvTrackArtist.setText(FontUtils.applyFont(playlist.getArtist()));
        tvTrackTitle.setVisibility(View.VISIBLE);
        tvTrackArtist.setVisibility(View.VISIBLE);

        tvSubTrackInfo.setText("");
        tvSubTrackInfo.setVisibility(View.VISIBLE);

        vActions.setVisibility(View.VISIBLE);
        // Same background choice as the like-state event handler, so both paths show the same look
        // for a given liked flag.
        if (playlist.isLiked()) {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_activate_btn_bg));
        } else {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_normal_btn_bg));
        }
    }

    /**
     * Path i loads into cover view i; with two paths, the first two views get images and the other
     * two keep what they showed before.
     */
    protected void loadCovers(List<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            ImageLoader.loadCover(this, paths.get(i), coverViews.get(i));
        }
    }

    @OnClick({R.id.ib_show_list, R.id.ib_share, R.id.ib_liked, R.id.tv_more_info, R.id.tv_track_artist})
    public void onClick(View button) {
        // One handler serves all five bound ids; any other id does nothing.
        switch (button.getId()) {
            case R.id.ib_share:
                sharePlaylist();
                break;
            case R.id.ib_liked:
                toggleLike();
                break;
            case R.id.ib_show_list:
                showPlaylistTracks();
                break;
            case R.id.tv_more_info:
                showPlaylistDetail();
                break;
            case R.id.tv_track_artist:
                showArtistProfile();
                break;
        }
    }

    private void sharePlaylist() {
        // The share image is whatever bitmap the first cover view currently shows.
        Bitmap bitmap = ((BitmapDrawable) ivCover1.getDrawable()).getBitmap();
        String url = "http://share.example/playlists/" + playlist.getId();
        new ShareBuilder()
                .with(this)
                .url(url)
                .title(playlist.getTitle())
                .description(playlist.getArtist())
                .image(bitmap)
                .build()
                .show();
    }

    private void toggleLike() {
        // The button is not redrawn here; its background changes only in handleEvent when a
        // matching like event arrives.
        LikeActions.toggleLike(playlist);
    }

    private void showPlaylistTracks() {
        String title = String.format("%d %s", playlist.getCount(), ResourceUtils.getString(R.string.pyro_tracks));
        PlaylistTracksActivity.start(this);
    }

    private void showPlaylistDetail() {
        PlaylistDetailActivity.start(this);
    }

    private void showArtistProfile() {
        ProfileActivity.launchById(this, playlist.getArtistId());
    }

    @Override
    protected void handleEvent(BusEvent event) {
        super.handleEvent(event);
        int eid = event.getId();
        switch (eid) {
            // playlist detail delivered
            case 1059:
                this.playlist = (PlaylistDetail) event.getData();
                setupPlayPanel();
                break;
            // now-playing track changed
            case 1051:
                if (playlist != null) {
                    // The assert means a track-change event is expected only while something is
                    // playing.
                    Track track = (Track) getNowPlaying();
                    Asserts.check(track != null);
                    // The track line shows only tracks belonging to this playlist; a track from
                    // elsewhere clears it.
                    if (track.getParentId() == playlist.getId())
                        showTrackInfo(track);
                    else
                        tvSubTrackInfo.setText("");
                }
                break;
            // like state changed
            case 1151:
                if (playlist != null) {
                    LikeEvent like = (LikeEvent) event.getData();
                    // Events for other items are ignored; a match copies the liked flag and count
                    // into the stored detail before redrawing the button.
                    if (playlist.same(like)) {
                        playlist.setLiked(like.isLiked());
                        playlist.setLikeCnt(like.getLikeCnt());
                        if (playlist.isLiked())
                            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_activate_btn_bg));
                        else
                            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_normal_btn_bg));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds "title   artist" in two typefaces: for title "Song" and artist "Band" the text is 11
     * characters, span 2 covers 0 to 4 and span 0 covers 4 to 11, so the three spaces take the
     * artist's face.
     */
    private void showTrackInfo(Track track) {
        String title = track.getTitle();
        String artist = track.getArtist();
        SpannableString ss = new SpannableString(title + "   " + artist);
        ss.setSpan(FontUtils.typefaceSpan(2), 0, title.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(FontUtils.typefaceSpan(0), title.length(), ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubTrackInfo.setText(ss);
    }
}
