/*
 * Shows the current track's title, artists and cover, its record label or the current mixtape
 * part, and its like state, with buttons to share, comment, like, add to a playlist and open the
 * track list. parseIntent can start a track named either by a view intent's URI path or by a
 * KEY_TRACK_ID extra: it fetches the track, then replaces the player queue with it. initData hides
 * most of the screen. handleEvent shows it again when a type 1051 event arrives while a track is
 * playing, and fetches the TrackDetail when it is missing or stale. trackDetail and mixtapeIndex
 * are shared by the fetch callbacks and handleEvent, and both request methods require them to be
 * null and -1 beforehand.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.LikeActions;
import cn.raltano.pyro.util.ImageLoader;
import cn.raltano.pyro.util.ShareBuilder;
import cn.raltano.pyro.util.ColorSpans;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.font.PyroIcons;
import cn.raltano.pyro.model.ErrorMessage;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.player.Player;
import cn.raltano.pyro.player.widget.PlayerWidget;
import cn.raltano.pyro.ui.adapter.item.LikeEvent;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.a.c;
import com.joanzapata.iconify.widget.IconTextView;

public class NowPlayingActivity extends PlayPanelActivity {
    /**
     * The generated binder assigns these fields directly from the same package, so they must not
     * be private.
     */
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.iv_cover_bg)
    ImageView ivCoverBg;
    @Bind(R.id.tv_track_title)
    TextView tvTrackTitle;
    @Bind(R.id.v_title)
    View viewTitle;
    /**
     * Shows the same text as tvTrackArtist and is hidden for good once tvTrackArtist is first
     * touched.
     */
    @Bind(R.id.tv_track_artist_hacky)
    TextView tvTrackArtistHacky;
    @Bind(R.id.tv_track_artist)
    TextView tvTrackArtist;
    @Bind(R.id.tv_record_label)
    IconTextView tvRecordLabel;
    @Bind(R.id.tv_sub_track)
    TextView tvSubTrack;

    @Bind(R.id.v_actions)
    View vActions;
    @Bind(R.id.v_bottom_action)
    View vBottomActions;
    @Bind(R.id.ib_show_list)
    Button btnShowList;
    @Bind(R.id.ib_liked)
    Button btnLiked;

    /**
     * Simple class name of the starting context, compared in onOptionsItemSelected.
     */
    private String fromActivity;
    private int trackId;

    /**
     * Records the caller's simple class name under KEY_FROM_ACTIVITY, which onOptionsItemSelected
     * compares to decide between finishing and opening the playlist screen.
     */
    public static void start2(Context context) {
        Intent intent = new Intent(context, NowPlayingActivity.class);
        intent.putExtra("KEY_FROM_ACTIVITY", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    protected void parseIntent() {
        String action = getIntent().getAction();
        Uri data = getIntent().getData();
        // trackDetail and mixtapeIndex are reset first because requestTrackByUrl checks exactly
        // these two values. Only the URI path is appended to the API base; the host and query are
        // not used.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            trackDetail = null;
            mixtapeIndex = -1;
            String trackUrl = "http://app.example/api/v1/" + data.getPath();
            requestTrackByUrl(trackUrl);
        }

        fromActivity = getIntent().getStringExtra("KEY_FROM_ACTIVITY");
        // A missing extra gives -1, which skips the fetch; id 0 is still fetched. If both branches
        // run, the second reset satisfies the checks again because the first fetch has not
        // returned yet.
        trackId = getIntent().getIntExtra("KEY_TRACK_ID", -1);
        if (trackId >= 0) {
            trackDetail = null;
            mixtapeIndex = -1;
            String trackUrl = "http://app.example/api/v1/tracks/" + trackId;
            requestTrackByUrl(trackUrl);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_playing;
    }

    @Override
    protected void initData() {
        super.initData();
        // The title and bottom actions use INVISIBLE so they keep their layout space until the
        // 1051 event shows them; the other views collapse.
        getPlayPanelView().setVisibility(View.GONE);
        vActions.setVisibility(View.GONE);
        btnShowList.setVisibility(View.GONE);
        viewTitle.setVisibility(View.INVISIBLE);
        vBottomActions.setVisibility(View.INVISIBLE);
        // LinkMovementMethod makes clickable spans in the label respond to taps.
        tvRecordLabel.setMovementMethod(LinkMovementMethod.getInstance());
        tvRecordLabel.setText("");
        // A TextView that uses marquee ellipsizing scrolls only while it is selected.
        tvSubTrack.setSelected(true);
        tvSubTrack.setText("");
        tvTrackArtist.setMovementMethod(LinkMovementMethod.getInstance());
        // Once the real artist view is touched, hide the placeholder copy drawn over it.
        tvTrackArtist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes the touch on to the link movement method, so the artist
                // spans still receive the tap.
                tvTrackArtistHacky.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    protected PlayerWidget createPanelListener() {
        // An anonymous subclass with no overrides, so PlayerWidget's own behavior is used
        // unchanged.
        return new PlayerWidget(this) { };
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(ResourceUtils.getString(R.string.pyro_now_playing));
        getToolbar().setNavigationIcon(new IconDrawable(this, c.md_close)
                .c(R.color.pyro_white)
                .a());
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish, so every close path uses this animation,
        // including the login redirect and the menu action.
        overridePendingTransition(R.anim.slide_in_fade, R.anim.slide_out_top);
    }

    @OnClick({R.id.ib_comment,
              R.id.ib_liked,
              R.id.ib_show_list,
              R.id.ib_add_to_list,
              R.id.ib_share,
              R.id.tv_more_info})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_share) {
            shareTrack();
        }  else if (id == R.id.ib_comment) {
            openComments();
        } else if (id == R.id.ib_liked) {
            toggleLiked();
        } else if (id == R.id.ib_show_list) {
            openTrackList();
        } else if (id == R.id.ib_add_to_list) {
            addToPlaylist();
        } else if (id == R.id.tv_more_info) {
            // More info casts the now-playing item to Track, as the like, share and track-list
            // actions do.
            TrackDetailActivity.start4(this, (Track)getNowPlaying());
        }
    }

    private void shareTrack() {
        // Requires the cover ImageView to hold a BitmapDrawable; its bitmap is attached to the
        // share.
        BitmapDrawable bd = (BitmapDrawable) ivCover.getDrawable();
        Bitmap cover = bd.getBitmap();
        String url = "http://app.example/tracks/" + getNowPlaying().getId();
        new ShareBuilder()
                .with(this)
                .url(url)
                .title(getNowPlaying().getTitle())
                .text(((Track)getNowPlaying()).getOriginArtists())
                .image(cover)
                .build()
                .share();
    }

    private void toggleLiked() {
        // The like button is repainted only in handleEvent's 1151 branch, not here.
        LikeActions.toggleLike((Track)getNowPlaying());
    }

    private void openComments() {
        CommentsActivity.start(this, getNowPlaying().getId(), false);
    }

    private void openTrackList() {
        TracksListActivity.startByUrl(this, ((Track)getNowPlaying()).getItemUrl());
    }

    private void addToPlaylist() {
        AddToPlaylistActivity.start(this, getNowPlaying().getId());
    }

    @Override
    protected void handleEvent(BusEvent busEvent) {
        super.handleEvent(busEvent);
        int what = busEvent.getType();
        switch (what) {
            case 1051:
                // With no track playing, the branch stops and the views hidden by initData stay
                // hidden.
                Track track = (Track)getNowPlaying();
                if (track == null) {
                    break;
                }
                bindTrack(track);
                getPlayPanelView().setVisibility(View.VISIBLE);
                vActions.setVisibility(View.VISIBLE);
                viewTitle.setVisibility(View.VISIBLE);
                vBottomActions.setVisibility(View.VISIBLE);
                updateLikedButton(track.isLiked());

                // A detail for a different id counts as stale. For example, a detail for track 7
                // while track 9 plays is dropped, the label and sub-track are blanked, and track 9
                // is fetched. The reset also satisfies requestTrackById's checks.
                if (trackDetail == null || trackDetail.getId() != track.getId()) {
                    trackDetail = null;
                    mixtapeIndex = -1;
                    tvRecordLabel.setText("");
                    tvSubTrack.setText("");
                    requestTrackById(track.getId());
                }

                // This is true only when the existing detail already matched, for example when a
                // 1051 event repeats for the same track. After a fresh request trackDetail is
                // null, so the label waits for the callback.
                if (trackDetail != null && trackDetail.getId() == track.getId() && !trackDetail.isMixtape()) {
                    showRecordLabel(trackDetail.getRecordLabel());
                }

                // Right after a reset this hides the list button until the fetch callback calls it
                // again.
                updateTrackListButton();
                break;
            case 1053:
                if (trackDetail != null && trackDetail.isMixtape() && trackDetail.track_positions.size() > 0) {
                    // The event data is unboxed as a playback position in milliseconds, so it must
                    // be a non-null Integer.
                    int position = (Integer)busEvent.getData();
                    int trackPosition = findTrackPositionAt(position);
                    showSubTrack(trackPosition);
                }
                break;
            case 1151:
                LikeEvent likeEvent = (LikeEvent)busEvent.getData();
                Track mTrack = (Track)getNowPlaying();
                // Only a like event that same() matches with the playing track updates its liked
                // flag, count and button.
                if (mTrack != null && mTrack.same(likeEvent)) {
                    mTrack.setLiked(likeEvent.isLiked());
                    mTrack.setLikeCnt(likeEvent.getLikeCnt());
                    updateLikedButton(mTrack.isLiked());
                }
                break;
        }
    }

    private void bindTrack(Track track) {
        showTitle(track.getTitle());
        showArtists(track.getAllArtists());
        loadCover(track.getCover());
    }

    private void showTitle(String title) {
        tvTrackTitle.setText(FontUtils.styleString(title));
        tvTrackTitle.setSelected(true);
    }

    private void showArtists(SpannableString artists) {
        // Both artist views get the identical styled text, so hiding the first one after a touch
        // leaves the text on screen unchanged.
        SpannableString s = ColorSpans.colorize(FontUtils.styleSpannable(artists), R.color.pyro_white);
        tvTrackArtistHacky.setText(s);
        tvTrackArtist.setText(s);
        // A transparent highlight stops a colored box from being drawn behind a tapped link span.
        tvTrackArtist.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
    }

    private void loadCover(String url) {
        ImageLoader.loadWithBackground(this, url, ivCover, ivCoverBg);
    }

    private void requestTrackByUrl(String url) {
        // These checks require callers to reset trackDetail and mixtapeIndex first; handleEvent
        // and parseIntent both do so.
        Asserts.check(trackDetail == null);
        Asserts.check(mixtapeIndex == -1);
        TrackApi.fetchTrackByUrl(url, new ApiCallback() {
            @Override
            protected void onSuccess(Object result) {
                playTrackDetail((TrackDetail) result);
            }

            protected void playTrackDetail(TrackDetail result) {
                trackDetail = result;
                // The fetched track replaces the whole queue and is marked as coming from a share
                // before it is played by id.
                Player.getInstance().clearQueue();
                Player.getInstance().addTrack(trackDetail);
                Player.getInstance().setTrackFrom(TrackFrom.fromShare());
                PlayerWidget.playTrack(NowPlayingActivity.this, trackDetail.getId(), true);
            }

            @Override
            protected void onSpecificError(int code, ErrorMessage message) {
                super.onSpecificError(code, message);
                // A 403 response opens login and closes this screen; other errors get only the
                // base handling.
                if (code == 403) {
                    LoginActivity.start(NowPlayingActivity.this);
                    finish();
                }
            }
        });
    }

    private void requestTrackById(int trackId) {
        Asserts.check(trackDetail == null);
        Asserts.check(mixtapeIndex == -1);
        TrackApi.fetchTrackById(trackId, new ApiCallback() {
            @Override
            protected void onSuccess(Object result) {
                showIfCurrentTrack((TrackDetail) result);
            }

            protected void showIfCurrentTrack(TrackDetail result) {
                // A result is discarded when the playing track changed during the request. A
                // mixtape detail gets the list button instead of a record label.
                if (result.getId() == getNowPlaying().getId()) {
                    trackDetail = result;
                    if (!trackDetail.isMixtape()) {
                        showRecordLabel(trackDetail.getRecordLabel());
                    }
                    updateTrackListButton();
                }
            }
        });
    }

    /**
     * The button is visible only for a mixtape detail with at least one part; no detail, a
     * non-mixtape, or an empty part list hides it.
     */
    final void updateTrackListButton() {
        if (trackDetail == null) {
            btnShowList.setVisibility(View.GONE);
        } else {
            if (trackDetail.isMixtape()) {
                if (trackDetail.track_positions.size() > 0) {
                    btnShowList.setVisibility(View.VISIBLE);
                } else {
                    btnShowList.setVisibility(View.GONE);
                }
            } else {
                btnShowList.setVisibility(View.GONE);
            }
        }
    }

    private void showRecordLabel(SpannableString title) {
        if (title != null) {
            // IconTextView turns the braced token into an icon glyph. The label follows after two
            // spaces, in the pyro_white_50 color.
            SpannableStringBuilder ssb = new SpannableStringBuilder("{pyro-label}  ");
            ssb.append(ColorSpans.colorize(FontUtils.styleSpannable(title), R.color.pyro_white_50));
            tvRecordLabel.setText(ssb);
            tvRecordLabel.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        }
    }

    /**
     * Null until a fetch succeeds, and set back to null whenever the playing track changes.
     */
    TrackDetail trackDetail;

    // Index of the last mixtape part whose start time (in seconds) is not after the given position.
    private int findTrackPositionAt(int positionInMS) {
        // Java assert statements run only when assertions are enabled, so the 1053 branch checks
        // isMixtape and a non-empty part list itself.
        assert trackDetail != null && trackDetail.isMixtape();
        int positionInS = positionInMS / 1000;
        int maxPos = trackDetail.track_positions.size() - 1;
        int partPos = 0;
        // Finds the first part whose successor starts later than the position. For example, with
        // part starts 0, 120 and 300 s and a position of 150999 ms, truncation gives 150 s, the
        // loop stops at index 1 and returns 1. A position past the last start stops at maxPos.
        for (; partPos < maxPos && positionInS >= trackDetail.track_positions.get(partPos + 1).getStartTime(); partPos++);
        return partPos;
    }

    /**
     * -1 means no part has been shown yet for the current detail.
     */
    private int mixtapeIndex;
    private void showSubTrack(int index) {
        // Repeated position events inside the same part return early and leave the text as it is.
        if (index == mixtapeIndex) {
            return;
        }
        mixtapeIndex = index;
        String trackTitle = trackDetail.track_positions.get(mixtapeIndex).getTitle();
        String trackArtist = trackDetail.track_positions.get(mixtapeIndex).getArtist();
        SpannableString spString = new SpannableString(trackTitle + "   " + trackArtist);
        // The title and the remainder (three spaces plus the artist) get different FontUtils
        // typefaces; the exclusive spans do not grow if text is inserted at their edges.
        spString.setSpan(FontUtils.typefaceSpan(2), 0, trackTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(FontUtils.typefaceSpan(0), trackTitle.length(), spString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubTrack.setText(spString);
    }

    private void updateLikedButton(boolean liked) {
        if (liked) {
            // Liked uses the activated background with the primary color; not liked uses the
            // normal background with white.
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_activate_btn_bg));
            btnLiked.setTextColor(ResourceUtils.getColor(R.color.pyro_primary));
        } else {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_normal_btn_bg));
            btnLiked.setTextColor(ResourceUtils.getColor(R.color.pyro_white));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is shown only when a track is playing and its parent id is at least 0.
        // Returning false shows no menu.
        if (getNowPlaying() != null && getNowPlaying().getParentId() >= 0) {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
            MenuItem item = menu.findItem(R.id.action_settings);
            item.setIcon(new IconDrawable(this, PyroIcons.pyro_playlist)
                    .c(R.color.pyro_white_50)
                    .a());
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // When the screen was opened from PlaylistTracksActivity, finishing returns there
            // instead of starting another copy of it.
            if (PlaylistTracksActivity.class.getSimpleName().equals(fromActivity)) {
                finish();
            } else {
                PlaylistTracksActivity.start(NowPlayingActivity.this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
