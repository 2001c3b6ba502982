/*
 * Runs the now-playing screen: it shows the current track's like state and record label, and for
 * mixtape tracks the sub-track playing at the current progress. A VIEW intent with data fetches a
 * track by its URI path, makes it the Player's only track and starts playback. After that, bus
 * events drive the screen. Event 1051 reveals the panel and fetches details by id, event 1053
 * carries an Integer progress that moves the sub-track line, and event 1151 carries a LikeEvent
 * that redraws the like button. The fields trackDetail and currentPosition are shared by these
 * paths, and both load methods assert they were reset to null and -1 first.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.ColorSpans;
import cn.raltano.pyro.util.LikeActions;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.util.ShareBuilder;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.ErrorMessage;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.player.MediaItem;
import cn.raltano.pyro.player.Player;
import cn.raltano.pyro.player.widget.PlayPanelViewBig;
import cn.raltano.pyro.player.widget.PlayerWidget;
import cn.raltano.pyro.ui.adapter.item.LikeEvent;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.joanzapata.iconify.widget.IconTextView;

public class NowPlayingV1Activity extends PlayPanelActivity {

    @Bind(R.id.tv_record_label)
    IconTextView tvRecordLabel;
    @Bind(R.id.tv_sub_track)
    TextView tvSubTrack;

    @Bind(R.id.ib_show_list)
    Button btnShowList;
    @Bind(R.id.ib_liked)
    Button btnLiked;

    @Bind(R.id.v_actions)
    View vActions;

    /**
     * Detail of the last fetched track, or null before any fetch or while one is pending. Its id
     * is compared with the now-playing track to decide whether to fetch again.
     */
    TrackDetail trackDetail;
    /**
     * Index into trackDetail.track_positions last drawn in tvSubTrack. -1 means nothing is drawn,
     * so the next progress event always redraws.
     */
    private int currentPosition;


    @Override
    protected void loadFromIntent() {
        String action = getIntent().getAction();
        Uri uri = getIntent().getData();
        // The reset is needed because loadTrackDetailByUrl asserts null and -1, and the int field
        // starts at 0, not -1.
        if (Intent.ACTION_VIEW.equals(action) && uri != null) {
            trackDetail = null;
            currentPosition = -1;
            loadTrackDetailByUrl("http://songhub.example/api/v1/" + uri.getPath());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_playing_v1;
    }


    @Override
    protected void initViews() {
        super.initViews();

        // The panel and the action row stay hidden until event 1051 finds a now-playing track.
        getPlayPanelView().setVisibility(View.GONE);
        vActions.setVisibility(View.GONE);

        btnShowList.setVisibility(View.GONE);
        // LinkMovementMethod lets clickable spans in the record label react to taps.
        // showRecordLabel later makes the tap highlight transparent.
        tvRecordLabel.setMovementMethod(LinkMovementMethod.getInstance());
        tvRecordLabel.setText("");
        tvSubTrack.setSelected(true);
        tvSubTrack.setText("");
    }

    @Override
    protected PlayerWidget createPanelListener() {
        // A detail tap opens TrackDetailActivity for the now-playing track. An artist tap asserts
        // the main thread and a Track item, then opens search results when the primary artist
        // isArtist, or otherwise the profile by artist id.
        return new PlayerWidget(this) {
            @Override
            public void onShowDetail(MediaItem mediaItem) {
                TrackDetailActivity.start(NowPlayingV1Activity.this, ((Track) getNowPlaying()));
            }

            @Override
            public void onArtistClick(MediaItem mediaItem) {
                Asserts.assertMainThread();
                Asserts.assertTrue(mediaItem instanceof Track);
                Track track = ((Track) mediaItem);
                if (track.primary_artist.isArtist()) {
                    SearchResultActivity.start(NowPlayingV1Activity.this, track.primary_artist.getDisplayName(), track.primary_artist.getItemUrl());
                } else {
                    ProfileActivity.launchById(NowPlayingV1Activity.this, track.getArtistId());
                }
            }
        };
    }


    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        setToolbarTitle(ResourceUtils.getString(R.string.pyro_now_playing));

        getToolbar().setNavigationIcon(new IconDrawable(this, MaterialIcons.md_close)
                .colorRes(R.color.pyro_white).actionBarSize());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_fade, R.anim.slide_out_top);
    }


    @OnClick({R.id.ib_show_list, R.id.ib_liked, R.id.ib_add_to_list, R.id.ib_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_liked:
                toggleLike();
                break;
            case R.id.ib_show_list:
                showTrackList();
                break;
            case R.id.ib_add_to_list:
                addToPlaylist();
                break;
            // The share button calls setupPlayPanel, which builds and sends the share.
            case R.id.ib_share:
                setupPlayPanel();
                break;
        }
    }


    /**
     * Shares the now-playing track. It uses the cover bitmap from the play panel, a link built
     * from the track id, the title, and the track's origin artists as text. The casts assume the
     * panel is a PlayPanelViewBig and the item is a Track.
     */
    private void setupPlayPanel() {
        Bitmap bitmap = ((PlayPanelViewBig) getPlayPanelView()).getCoverBitmap();
        String url = "http://songhub.example/tracks/" + getNowPlaying().getId();
        new ShareBuilder()
                .setActivity(this)
                .setUrl(url)
                .setTitle(getNowPlaying().getTitle())
                .setText(((Track) getNowPlaying()).getOriginArtists())
                .setImage(bitmap)
                .build()
                .share();
    }

    private void toggleLike() {
        // Nothing here changes the button. handleEvent redraws it only on event 1051 or 1151.
        LikeActions.toggleTrackLike((Track) getNowPlaying());
    }

    private void showTrackList() {
        TracksListActivity.startByUrl(this, ((Track) getNowPlaying()).getItemUrl());
    }

    private void addToPlaylist() {
        AddToPlaylistActivity.start(this, getNowPlaying().getId());
    }




    @Override
    protected void handleEvent(BusEvent event) {
        // The parent handles the event first, then the cases below.
        super.handleEvent(event);
        switch (event.getType()) {
            case 1051: {
                Track track = ((Track) getNowPlaying());
                if (track != null) {
                    getPlayPanelView().setVisibility(View.VISIBLE);
                    vActions.setVisibility(View.VISIBLE);

                    updateLikeButton(track.isLiked());

                    // When there is no detail, or the detail belongs to another track, both fields
                    // and both text lines are cleared before loadTrackDetailById, whose asserts
                    // need these reset values. Example: detail id 7 with track 9 now playing
                    // resets and fetches 9. A repeated 1051 for track 9 after its detail has
                    // arrived skips the fetch.
                    if (trackDetail == null || trackDetail.getId() != track.getId()) {
                        trackDetail = null;
                        currentPosition = -1;
                        tvRecordLabel.setText("");
                        tvSubTrack.setText("");
                        loadTrackDetailById(track.getId());
                    }

                    // Redraws the label only when a matching detail is already held. Right after a
                    // reset trackDetail is null, so this is skipped and the fetch's onSuccess
                    // shows the label instead.
                    if (trackDetail != null && trackDetail.getId() == track.getId() && !trackDetail.isMixtape()) {
                        showRecordLabel(trackDetail.getRecordLabel());
                    }

                    updateShowListButton();
                }
                break;
            }
            case 1053: {
                // Only a mixtape detail with at least one sub-track reacts to progress, so
                // findTrackIndex never runs on an empty list.
                if (trackDetail != null && trackDetail.isMixtape() && trackDetail.track_positions.size() > 0) {
                    int progress = ((Integer) event.getData());
                    int position = findTrackIndex(progress);
                    showSubTrack(position);
                }
                break;
            }
            case 1151: {
                LikeEvent likeEvent = ((LikeEvent) event.getData());
                Track track = ((Track) getNowPlaying());
                // The event is applied only when same() matches it to the now-playing track. The
                // liked flag and the count are copied onto the track before redrawing.
                if (track != null && track.same(likeEvent)) {
                    track.setLiked(likeEvent.isLiked());
                    track.setLikeCnt(likeEvent.getLikeCnt());

                    updateLikeButton(track.isLiked());
                }
                break;
            }
        }
    }


    private void loadTrackDetailByUrl(String url) {
        Asserts.assertTrue(trackDetail == null);
        Asserts.assertTrue(currentPosition == -1);

        // On success the fetched detail becomes the Player's single queued track, marked as from a
        // share, and playback starts by its id. super.onSpecificError runs for every specific
        // error, and code 403 also opens login and closes this screen.
        TrackApi.getTrackByUrl(url, new ApiCallback<TrackDetail>() {
            @Override
            protected void onSuccess(TrackDetail trackDetail) {
                NowPlayingV1Activity.this.trackDetail = trackDetail;
                Player.getInstance().clear();
                Player.getInstance().addTrack(trackDetail);
                Player.getInstance().setTrackFrom(TrackFrom.fromShare());
                PlayerWidget.playTrack(NowPlayingV1Activity.this, trackDetail.getId(), true);
            }

            @Override
            protected void onSpecificError(int code, ErrorMessage errorMessage) {
                super.onSpecificError(code, errorMessage);
                if (code == 403) {
                    LoginActivity.start(NowPlayingV1Activity.this);
                    NowPlayingV1Activity.this.finish();
                }
            }
        });
    }

    private void loadTrackDetailById(int trackId) {
        Asserts.assertTrue(trackDetail == null);
        Asserts.assertTrue(currentPosition == -1);

        // Mirrors the 1051 handler's label and button logic, but only after comparing ids, because
        // getNowPlaying may have changed while the request was in flight.
        TrackApi.getTrack(trackId, new ApiCallback<TrackDetail>() {
            @Override
            protected void onSuccess(TrackDetail trackDetail) {
                // Ignore results for a track that is no longer playing
                if (trackDetail.getId() == getNowPlaying().getId()) {
                    NowPlayingV1Activity.this.trackDetail = trackDetail;
                    // Mixtapes get no record label line. They use the sub-track line and the
                    // show-list button instead.
                    if (!trackDetail.isMixtape()) {
                        showRecordLabel(trackDetail.getRecordLabel());
                    }
                    updateShowListButton();
                }
            }
        });
    }


    /**
     * The show-list button is visible only for a mixtape detail with at least one track position.
     * It is GONE for a null detail, a non-mixtape, or an empty list.
     */
    final void updateShowListButton() {
        if (trackDetail == null) {
            btnShowList.setVisibility(View.GONE);
        } else if (trackDetail.isMixtape()) {
            if (trackDetail.track_positions.size() > 0) {
                btnShowList.setVisibility(View.VISIBLE);
            } else {
                btnShowList.setVisibility(View.GONE);
            }
        } else {
            btnShowList.setVisibility(View.GONE);
        }
    }

    /**
     * A null label leaves the text unchanged. On a track change the 1051 handler has already
     * cleared it.
     */
    private void showRecordLabel(SpannableString recordLabel) {
        if (recordLabel != null) {
            // The braces token is an Iconify icon name that IconTextView draws as a glyph. Two
            // spaces follow it, then the styled label colored with pyro_white_50.
            SpannableStringBuilder ssb = new SpannableStringBuilder("{pyro-label}  ");
            ssb.append(ColorSpans.colorize(FontUtils.styleSpannable(recordLabel), R.color.pyro_white_50));
            tvRecordLabel.setText(ssb);

            tvRecordLabel.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        }
    }

    // Progress arrives in milliseconds; sub-track start times are in seconds
    private int findTrackIndex(int currentPosition) {
        assert trackDetail != null && trackDetail.isMixtape();

        // Integer division drops the remainder, so 125999 ms becomes 125 s.
        currentPosition /= 1000;

        // Linear scan that moves forward while the next sub-track has already started. Example:
        // starts at 0, 120 and 300 s with progress 150000 ms gives 150 s. At i=0, 150 >= 120, so i
        // becomes 1. Then 150 >= 300 is false, so it returns 1. Progress before the second start
        // returns 0, and progress past the last start returns size-1.
        int i = 0;
        while (i < trackDetail.track_positions.size() - 1 &&
                currentPosition >= trackDetail.track_positions.get(i + 1).getStartTime()) {
            i++;
        }
        return i;
    }


    private void showSubTrack(int position) {
        // Redraws only when the index changes, since progress events usually repeat the same
        // index. The -1 reset forces the first draw.
        if (position != currentPosition) {
            currentPosition = position;

            String subTrackName = trackDetail.track_positions.get(position).getTitle();
            String artistName = trackDetail.track_positions.get(position).getArtist();
            // The text is the title, three spaces, then the artist. typefaceSpan(2) covers the
            // title and typefaceSpan(0) covers the spaces and artist.
            SpannableString ss = new SpannableString(subTrackName + "   " + artistName);
            ss.setSpan(FontUtils.typefaceSpan(2), 0, subTrackName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(FontUtils.typefaceSpan(0), subTrackName.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvSubTrack.setText(ss);
        }
    }


    private void updateLikeButton(boolean liked) {
        // Liked uses the active background and primary text color. Unliked uses the normal
        // background and white text.
        if (liked) {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_activate_btn_bg));
            btnLiked.setTextColor(ResourceUtils.getColor(R.color.pyro_primary));
        } else {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_normal_btn_bg));
            btnLiked.setTextColor(ResourceUtils.getColor(R.color.pyro_white));
        }
    }
}
