/*
 * Runs an as-you-type search screen. The toolbar SearchView is expanded when the menu is created.
 * Each text change shows or hides the empty view and reschedules one pending search 500 ms later,
 * so only text left unchanged that long reaches TrackApi.quickSearch. Results replace the adapter
 * contents, and a query that found nothing is remembered so that longer queries starting with it
 * skip the request. Submitting a query or tapping a suggestion opens SearchResultActivity, tapping
 * an item routes by its type string, and collapsing the search view closes the screen.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.utils.AppSettings;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.model.QuickSearchItem;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.player.Player;
import cn.raltano.pyro.player.widget.PlayerWidget;
import cn.raltano.pyro.ui.adapter.MetaItem;
import cn.raltano.pyro.ui.adapter.SearchAdapter;
import cn.raltano.pyro.ui.adapter.SearchListener;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickSearchActivity extends ToolbarActivity
        implements MenuItemCompat.OnActionExpandListener, SearchView.OnQueryTextListener, SearchListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuickSearchActivity.class));
    }

    private SearchView searchView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @BindString(R.string.pyro_action_search)
    String search;
    SearchAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupRecyclerView();
    }

    /**
     * The handler is created on the first text change; pendingSearch is the one search still
     * waiting to run, or null.
     */
    private Handler handler;
    private Runnable pendingSearch;

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the pending search keeps a stopped screen from sending a request.
        if (handler != null && pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The activity is the adapter's listener and receives both item clicks and suggestion
        // clicks.
        adapter = new SearchAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(search);
        searchView.setOnQueryTextListener(this);
        // The view is expanded before the expand listener is set, so this first expansion never
        // reaches onMenuItemActionExpand.
        MenuItemCompat.expandActionView(searchItem);
        MenuItemCompat.setOnActionExpandListener(searchItem, this);
        SearchView.SearchAutoComplete searchEditText
                = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        // Opaque white hint text.
        searchEditText.setHintTextColor(0xFFFFFFFF);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning false suppresses any expansion that reaches this listener; the one done in
        // onCreateOptionsMenu has already happened.
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search view closes the screen.
        finish();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only queries of two or more characters are submitted; returning false leaves the default
        // handling to the SearchView.
        if (query.length() > 1) {
            SearchResultActivity.start(this, query, null);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        if (query.length() > 0) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        if (handler == null) {
            handler = new Handler();
        }

        // Debounce typing: only search once input settles
        handler.removeCallbacks(pendingSearch);
        // Example: typing a, ab and abc within 500 ms cancels each earlier runnable, so only abc
        // is searched. A query of one character or none clears the list instead.
        pendingSearch = null;

        if (query.length() > 1) {
            pendingSearch = new Runnable() {
                @Override
                public void run() {
                    // The runnable captures the query that scheduled it, so it searches exactly
                    // that text.
                    search(query);
                }
            };
            handler.postDelayed(pendingSearch, 500);
        } else {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

        return false;
    }

    /**
     * Set when a response comes back empty and never reset, so for the rest of this screen's life
     * any query that starts with it is answered locally.
     */
    String lastEmptyQuery;

    private void search(final String query) {
        // A query extending one that had no results cannot have results either
        if (lastEmptyQuery != null && query.startsWith(lastEmptyQuery)) {
            // Example: once cat has returned nothing, typing cats clears the list without a
            // request.
            adapter.clear();
            adapter.notifyDataSetChanged();
        } else {
            AppSettings.logDebug(getLogTag(), "quick search: " + query);
            Map<String, String> params = new HashMap<>();
            params.put("keyword", query);
            TrackApi.quickSearch(params, new ApiCallback() {
                @Override
                protected void onSuccess(Object result) {
                    showResults((List<QuickSearchItem>) result);
                }

                protected void showResults(List<QuickSearchItem> result) {
                    // The old contents are cleared, the items are added in response order, and the
                    // query itself is added after them.
                    adapter.clear();
                    for (QuickSearchItem item : result) {
                        adapter.addItem(item);
                    }
                    adapter.addQuery(query);
                    adapter.notifyDataSetChanged();
                    if (result.size() == 0) {
                        // Only an empty response records the query; a response with items leaves
                        // the earlier value as it was.
                        lastEmptyQuery = query;
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(MetaItem item) {
        assert item instanceof QuickSearchItem;
        QuickSearchItem track = (QuickSearchItem) item;
        // Routing goes by the item's type string: the three profile kinds open the profile by id,
        // and artists open a search result for the title and item URL.
        if (item.getType().equals("profile_dj")
                || item.getType().equals("profile_record_label")
                || item.getType().equals("profile_listener")) {
            ProfileActivity.launchById(this, track.getId());
        } else if (item.getType().equals("profile_artist")) {
            SearchResultActivity.start(this, track.getTitle(), track.getItemUrl());
        } else if (item.getType().equals("playlist")) {
            // The playlist is loaded through the player manager and the source is labelled with
            // its title before the playlist screen opens.
            PyroApp.getPlayerManager().loadPlaylist(track.getId(), this);
            Player.getInstance().setTrackFrom(TrackFrom.fromPlaylist(item.getTitle()));
            PlaylistTracksActivity.start(this);
        } else {
            // Any type not matched above is treated as a single track. The playlist is cleared,
            // the now-playing screen opens at once with a slide-in, and the track is added and
            // played only after its details arrive.
            Player.getInstance().clearPlaylist();
            Player.getInstance().setTrackFrom(TrackFrom.fromSearch());
            NowPlayingActivity.start2(this);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_fade);
            loadAndPlayTrack(track.getId());
        }
    }

    @Override
    public void onSuggestionClick(String query) {
        SearchResultActivity.start(this, query, null);
    }

    private void loadAndPlayTrack(int id) {
        TrackApi.getTrackDetail(id, new ApiCallback() {
            @Override
            protected void onSuccess(Object result) {
                onTrackLoaded((TrackDetail) result);
            }

            protected void onTrackLoaded(TrackDetail track) {
                Player.getInstance().addTrack(track);
                // The track is added to the player before playback is requested for its id.
                PlayerWidget.playTrack(QuickSearchActivity.this, track.getId(), true);
            }
        });
    }
}
