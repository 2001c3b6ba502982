/*
 * Shows search results for a keyword, or for a ready-made URL, in a paged list with a slide-down
 * bar of category filters. loadData fetches the first unfiltered page. Its response fills the list
 * and writes per-category counts onto the filter radio buttons as text and tags. Scrolling to the
 * last item while idle loads the next page. Picking a filter clears the list and restarts paging
 * with that category's type values. A generation counter drops responses that arrive after the
 * filter has changed. Tapping a track queues every loaded track and plays the tapped one. Tapping
 * a playlist loads it and opens its track screen.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.util.FollowHelper;
import cn.raltano.pyro.util.LikeActions;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.model.Category;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.SearchRes;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.player.Player;
import cn.raltano.pyro.player.widget.PlayerWidget;
import cn.raltano.pyro.ui.adapter.ResultAdapter;
import cn.raltano.pyro.ui.adapter.item.LikeEvent;
import cn.raltano.pyro.ui.adapter.item.MediaItem;
import cn.raltano.pyro.ui.adapter.item.SearchItem;
import cn.raltano.pyro.ui.adapter.listener.ResultClickListener;
import cn.raltano.pyro.ui.adapter.listener.TrackListPresenter;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;

/**
 * Activiteit waarin de zoekresultaten getoond worden.
 */
public class SearchResultActivity extends PlayPanelActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The binder generated alongside this class fills these fields, so they are null until binding
     * has run.
     */
    @Bind(R.id.recyclerview) RecyclerView recyclerView;
    @Bind(R.id.radiogroup_filter) RadioGroup radioGroupFilter;
    @Bind(R.id.tv_no_search_result) TextView tvNoSearchResult;

    /**
     * Each format takes one integer count. updateFilterCounts uses it to build the label of the
     * matching filter button.
     */
    @BindString(R.string.pyro_search_all_format) String searchAllFormat;
    @BindString(R.string.pyro_search_tracks_format) String searchTracksFormat;
    @BindString(R.string.pyro_search_djs_format) String searchDJsFormat;
    @BindString(R.string.pyro_search_labels_format) String searchLabelsFormat;
    @BindString(R.string.pyro_search_mixtapes_format) String searchMixtapesFormat;
    @BindString(R.string.pyro_search_playlists_format) String searchPlaylistsFormat;
    @BindString(R.string.pyro_search_listeners_format) String searchListenersFormat;

    /**
     * Intent extra keys shared by start and parseIntent.
     */
    private static final String KEY_KEYWORD = "KEY_KEYWORD";
    private static final String KEY_FULL_PATH_URL = "KEY_FULL_PATH_URL";

    /**
     * The keyword becomes the toolbar title and the query for keyword searches.
     */
    private String keyword;
    /**
     * When non-null, requests go to this URL instead of a keyword search.
     */
    private String fullPathUrl;
    /**
     * Category values of the last request, or null for all categories. loadNextPage reuses them so
     * later pages keep the current filter.
     */
    private String[] filterTypes;

    /**
     * Gates loadNextPage. It is cleared while a page is in flight and set again by the response
     * handling.
     */
    boolean hasMore = true;

    /**
     * One-based page number for the current filter. It resets to 1 on every filter change.
     */
    private int page = 1;

    /**
     * Advanced on every filter change so responses of an earlier filter are ignored.
     */
    private int filterGeneration;

    /**
     * Holds the items of every loaded page in order. Items are removed only on a filter change.
     */
    ResultAdapter adapter;

    /**
     * Latest response. updateFilterCounts reads its categories and total.
     */
    SearchRes searchRes;

    /**
     * Start de activiteit.
     * @param context Context
     * @param keyword Trefwoord
     * @param fullPathUrl Pad
     */
    public static void start(Context context, String keyword, String fullPathUrl) {
        // Either argument may be null. A null fullPathUrl means a keyword search.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_FULL_PATH_URL, fullPathUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void parseIntent() {
        keyword = getIntent().getStringExtra(KEY_KEYWORD);
        fullPathUrl = getIntent().getStringExtra(KEY_FULL_PATH_URL);
        // Relative paths are prefixed with the API base address. Values already starting with
        // "http", including https ones, are kept as they are.
        if (null != fullPathUrl && !fullPathUrl.startsWith("http")) {
            fullPathUrl = "http://music.example/api/v1/" + fullPathUrl;
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The keyword is shown wrapped in double quotes. A null keyword would appear as the word
        // null.
        setToolbarTitle("\"" + keyword  + "\"");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // setupPlayPanel creates the adapter, which onCheckedChanged uses as soon as filters are
        // wired.
        setupPlayPanel();
        setupFilters();
    }

    @Override
    protected void loadData() {
        // A null type list means all categories. It is also what makes handleResults fill the
        // filter counts.
        loadResults(null);
    }

    /**
     * Last checked filter button. onCheckedChanged uses it to un-bold the previous choice before
     * bolding the new one.
     */
    private int filterId;
    @Override
    protected void onResume() {
        super.onResume();
        // The button checked in the layout is bolded here because onCheckedChanged has not run
        // yet.
        this.filterId = radioGroupFilter.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(filterId);
        rb.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void setupPlayPanel() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ResultAdapter(this);
        adapter.setResultClickListener(new ResultClickListener(this));
        adapter.setTrackListPresenter(new TrackListPresenter(this) {
            @Override
            public void onItemClick(MediaItem item) {
                openItem(item);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A next page is requested only when scrolling stops with the last adapter
                // position visible and hasMore set. For example, with 20 items, the last visible
                // position must be 19.
                int lastItem = manager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastItem == adapter.getItemCount() - 1 && hasMore) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    final void loadNextPage() {
        // Clearing hasMore first stops further idle scroll events from starting duplicate requests
        // for the same page.
        hasMore = false;
        page++;
        loadResults(filterTypes);
    }


    private void setupFilters() {
        //
        // Verberg de filterbalk voordat hij voor het eerst getekend wordt
        //
        radioGroupFilter.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener limits this to the first draw. Height is already
                        // measured at pre-draw, so the bar is shifted exactly out of view.
                        radioGroupFilter.getViewTreeObserver().removeOnPreDrawListener(this);
                        radioGroupFilter.setTranslationY(-radioGroupFilter.getHeight());
                        return true;
                    }
                });

        // Every radio button also gets a click listener, so tapping the already checked one still
        // hides the bar, even though the check does not change.
        radioGroupFilter.setOnCheckedChangeListener(this);
        int count = radioGroupFilter.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = radioGroupFilter.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setOnClickListener(this);
            }
        }
    }

    private void loadResults(final String[] trackTypes) {

        this.filterTypes = trackTypes;
        // The generation is captured now and compared when the response arrives. If a filter
        // change happens in between, the counter has moved on and the result is dropped.
        final int generation = filterGeneration;

        ApiCallback<SearchRes> callback = new ApiCallback<SearchRes>() {
            @Override
            protected void onSuccess(SearchRes res) {
                if (generation != filterGeneration) {
                    return;
                }
                handleResults(res);
            }

            protected void handleResults(SearchRes res) {
                searchRes = res;
                // Items are appended to what is already listed, which is how later pages
                // accumulate.
                for (SearchItem searchItem : res.results.items) {
                    adapter.addItem(searchItem);
                }
                // Counts are refreshed only for unfiltered requests, where the response covers
                // every category.
                if (null == trackTypes) {
                    updateFilterCounts();
                }
                // A page with fewer than two items ends paging. For example, a page of 1 item sets
                // hasMore to false, while 2 or more items allow another request.
                if (res.results.items.size() < 2) {
                    hasMore = false;
                    adapter.setFooterState(2);
                } else {
                    hasMore = true;
                    adapter.setFooterState(1);
                }
            }

            @Override
            protected void onFinal(boolean success) {
                // onFinal runs for both outcomes, so stale results are filtered here as well.
                if (generation != filterGeneration) {
                    return;
                }
                // On failure the page is rolled back and hasMore is restored. If page 3 fails,
                // page returns to 2, and the next idle scroll at the bottom asks for page 3 again.
                // Page 1 is never decremented.
                if (!success) {
                    adapter.setFooterState(3);
                    hasMore = true;
                    if (page > 1) {
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        if (null != fullPathUrl) {
            // URL searches are built from the URL and page alone. Keyword and type values are not
            // sent.
            TrackApi.searchByUrl(ResourceUtils.appendPage(fullPathUrl, page), callback);
        } else {
            TrackApi.search(keyword, "", trackTypes, page, callback);
        }
    }

    final void updateFilterCounts() {
        int trackOriginal = 0;
        int trackRemix = 0;
        int trackMixtape = 0;
        int recordLabel = 0;
        int dj = 0;
        int listener = 0;
        int playlist = 0;
        // Total for the All button, taken from the results rather than summed from the categories.
        int totalCount = searchRes.results.total_count;
        // Categories are matched by exact value. Unknown values are ignored, a missing category
        // stays 0, and a repeated value keeps its last count.
        for (Category category : searchRes.categories) {
            if (category.value.equals("track_original")) {
                trackOriginal = category.count;
            } else if (category.value.equals("track_remix")) {
                trackRemix = category.count;
            } else if (category.value.equals("track_mixtape")) {
                trackMixtape = category.count;
            } else if (category.value.equals("profile_record_label")) {
                recordLabel = category.count;
            } else if (category.value.equals("profile_dj")) {
                dj = category.count;
            } else if (category.value.equals("profile_listener")) {
                listener = category.count;
            } else if (category.value.equals("playlist")) {
                playlist = category.count;
            }
        }
        // Originals and remixes share one Tracks button. For example, 12 originals and 3 remixes
        // label it with 15.
        int tracks = trackOriginal + trackRemix;
        RadioButton rbAll = (RadioButton) findViewById(R.id.rb_all);
        rbAll.setText(String.format(searchAllFormat, totalCount));
        // The tag keeps the raw count so onCheckedChanged can skip requests for empty categories.
        rbAll.setTag(totalCount);
        RadioButton rbTrack = (RadioButton) findViewById(R.id.rb_tracks);
        rbTrack.setText(String.format(searchTracksFormat, tracks));
        rbTrack.setTag(tracks);
        RadioButton rbDjs = (RadioButton) findViewById(R.id.rb_djs);
        rbDjs.setText(String.format(searchDJsFormat, dj));
        rbDjs.setTag(dj);
        RadioButton rbLabel = (RadioButton) findViewById(R.id.rb_labels);
        rbLabel.setText(String.format(searchLabelsFormat, recordLabel));
        rbLabel.setTag(recordLabel);
        RadioButton rbMixtape = (RadioButton) findViewById(R.id.rb_mixtapes);
        rbMixtape.setText(String.format(searchMixtapesFormat, trackMixtape));
        rbMixtape.setTag(trackMixtape);
        RadioButton rbPlaylists = (RadioButton) findViewById(R.id.rb_playlists);
        rbPlaylists.setText(String.format(searchPlaylistsFormat, playlist));
        rbPlaylists.setTag(playlist);
        RadioButton rbListeners = (RadioButton) findViewById(R.id.rb_listeners);
        rbListeners.setText(String.format(searchListenersFormat, listener));
        rbListeners.setTag(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        if (item.getItemId() == R.id.action_filter) {
            //
            // Toon of verberg de filters
            //
            if (radioGroupFilter.getVisibility() != View.GONE &&
                    !(radioGroupFilter.getTranslationY() < 0)) {
                hideFilterBar();
            } else {
                showFilterBar();
            }
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    private void hideFilterBar() {
        radioGroupFilter.animate()
                .translationY(-radioGroupFilter.getHeight())
                .setInterpolator(new DecelerateInterpolator(3.0f))
                .setDuration(700)
                .start();
    }

    private void showFilterBar() {
        // The bar starts from fully hidden each time, so showing always slides down over the full
        // height.
        radioGroupFilter.setTranslationY(-radioGroupFilter.getHeight());
        radioGroupFilter.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.0f))
                .setDuration(700)
                .start();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The previous filter is un-bolded by its remembered ID before filterId is overwritten.
        RadioButton old = (RadioButton) findViewById(filterId);
        old.setTypeface(Typeface.DEFAULT);
        RadioButton selection = (RadioButton) findViewById(checkedId);
        selection.setTypeface(Typeface.DEFAULT_BOLD);
        filterId = checkedId;

        hideFilterBar();

        // Paging restarts from page 1. Bumping filterGeneration makes responses still in flight
        // for the old filter be ignored.
        page = 1;
        hasMore = true;
        filterGeneration++;
        adapter.setFooterState(0);
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        Integer tag = (Integer) selection.getTag();
        // A null tag means counts have not loaded yet, so a request is made anyway. A zero count
        // shows the empty message without calling the API.
        if (tag != null && tag == 0) {
            tvNoSearchResult.setVisibility(View.VISIBLE);
            // The keyword is HTML-encoded before Html.fromHtml, so markup typed into the search
            // shows as literal text.
            tvNoSearchResult.setText(Html.fromHtml(String.format(getResources().getString(
                    R.string.pyro_no_search_result),
                    keyword == null ? null : TextUtils.htmlEncode(keyword))));
        } else {
            tvNoSearchResult.setVisibility(View.GONE);

            // Type values match those counted in updateFilterCounts. The Tracks filter asks for
            // originals and remixes together, like its count.
            if (checkedId == R.id.rb_all) {
                loadResults(null);
            } else if (checkedId == R.id.rb_tracks) {
                loadResults(new String[]{"track_original", "track_remix"});
            } else if (checkedId == R.id.rb_djs) {
                loadResults(new String[]{"profile_dj"});
            } else if (checkedId == R.id.rb_labels) {
                loadResults(new String[]{"profile_record_label"});
            } else if (checkedId == R.id.rb_mixtapes) {
                loadResults(new String[]{"track_mixtape"});
            } else if (checkedId == R.id.rb_playlists) {
                loadResults(new String[]{"playlist"});
            } else if (checkedId == R.id.rb_listeners) {
                loadResults(new String[]{"profile_listener"});
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any filter button tap closes the bar, including a tap that does not change the
        // selection.
        hideFilterBar();
    }

    private void openItem(MediaItem item) {
        // A playlist is loaded into the player manager and tagged as coming from that playlist
        // before its track screen opens.
        if (item instanceof Playlist) {
            PyroApp.getPlayerManager().loadPlaylist(item.getId(), this);
            Player.getInstance().setTrackFrom(TrackFrom.fromPlaylist(item.getTitle()));
            PlaylistTracksActivity.start(this);
        } else {
            // Anything that is not a playlist is cast to Track.
            assert (item instanceof Track);
            Track track = (Track) item;
            boolean playing = track.isPlaying();
            // The queue is rebuilt from every loaded track in list order, skipping non-track
            // items, so playback can continue through the results.
            Player.getInstance().clearQueue();
            Player.getInstance().setTrackFrom(TrackFrom.fromSearch());
            for (SearchItem searchItem : adapter.getItems()) {
                if (searchItem instanceof Track) {
                    Player.getInstance().addTrack((Track) searchItem);
                }
            }
            // The track's current playing state is inverted and passed along, so tapping the
            // playing track gives false.
            PlayerWidget.play(this, track.getId(), !playing);
        }
    }

    @Override
    protected boolean hasPlayPanel() {
        return true;
    }

    @Override
    protected void handleEvent(BusEvent event) {
        super.handleEvent(event);
        int eventType = event.getType();
        // The event type picks the adapter refresh: like and follow events update matching items
        // through their helpers, and the third code only redraws the list.
        if (eventType == 1151) {
            LikeActions.update((LikeEvent) event.getData(), adapter);
        } else if (eventType == 1152) {
            FollowHelper.update((Profile) event.getData(), adapter);
        } else if (eventType == 1051) {
            adapter.notifyDataSetChanged();
        }
    }
}
