/*
 * Drives a search screen: a toolbar search field, a debounced query to a sectioned search API, and
 * a results list that falls back to trending and history suggestions. Typing calls
 * onQueryTextChange, which posts doQuickSearch after 500 ms once the text is longer than one
 * character. An answer is applied only while its keyword still equals searchText, the last text
 * handled. Its sections are flattened by addDataToArray into one adapter list of header, item and
 * "more" button rows. Tapping a track rebuilds the shared play queue from the listed tracks of the
 * same kind and plays it.
 */
package cn.raltano.pyro.ui.screen.search.main.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentSearchBinding;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.search.main.adapter.SearchAdapter;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.SearchViewFormatter;
import cn.raltano.pyro.util.Utils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchFragment extends BaseInnerFragment implements SearchView.OnQueryTextListener {

    /**
     * Set in onBindingInflated, which must run before initViews, setupRecyclerView or any search
     * callback touches the list or refresher.
     */
    public NewFragmentSearchBinding binding;

    ImageView magnifierIcon;
    TextView cancelTv;
    SearchAdapter adapter;
    ListItemDecorationTabList decor;
    public SearchView searchView;
    private Runnable runnable;
    private Handler handler;
    /**
     * Last query text acted on; doQuickSearch compares each answer's keyword against it to drop
     * late answers.
     */
    String searchText = "";
    /**
     * Set just before setToolbar restores the query, so the change callback raised by that restore
     * is skipped instead of starting a new search.
     */
    boolean isOldValue = false;
    /**
     * True only when the fragment was created with non-empty text; it makes the first restored
     * query run a search instead of being skipped.
     */
    boolean searchImmediate = false;

    /**
     * For example newInstance("house") sets searchImmediate, so the first setToolbar restore of
     * "house" posts a search; newInstance("") leaves it false and nothing is searched until the
     * user types.
     */
    public static SearchFragment newInstance(String passedText) {
        SearchFragment instance = new SearchFragment();
        instance.searchText = passedText;
        instance.searchImmediate = !TextUtils.isEmpty(instance.searchText);
        return instance;
    }

    @Override
    protected void retryData() {
        super.retryData();
        binding.frgSearchMainsearchRv.setAdapter(adapter);
        setToolbar();
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.refresher.setEnabled(false);
        getHistoryTrendingSearch();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_search;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (NewFragmentSearchBinding) binding;
    }

    /**
     * Inflates a new toolbar on every call (onResume and retryData) and hands it to the activity,
     * which must implement IToolbarInsert or the cast throws.
     */
    @Override
    public void setToolbar() {
        FrameLayout toolbarGroup = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_toolbar_search_view, null, false);
        RelativeLayout searchBack = toolbarGroup.findViewById(R.id.frg_search_rl);
        magnifierIcon = toolbarGroup.findViewById(R.id.frg_search_iv_magnifier);
        cancelTv = toolbarGroup.findViewById(R.id.frg_search_tv_cancel);
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarGroup);
        searchView = searchBack.findViewById(R.id.search_view);
        setSearchView(searchView);
        new SearchViewFormatter()
                .setSearchBackGroundResource(R.drawable.search_with_bg)
                .setSearchTextColorResource(R.color.pyro_black)
                .setSearchHintColorResource(R.color.disabled_gray)
                .setSearchCloseIconResource(R.drawable.ic_close_gray)
                .setFont(true)
                .setmSearchHeight(Utils.dp2px(getContext(), 40.0F))
                .setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE)
                .format(searchView);

        // With saved text, isOldValue is raised before setQuery so onQueryTextChange can tell the
        // restore apart from typing; setQuery with false does not submit.
        if (searchText.length() == 0){
            searchView.setVisibility(View.GONE);
        }else {
            searchView.setVisibility(View.VISIBLE);
            magnifierIcon.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            searchView.setIconified(false);
            isOldValue = true;
            searchView.setQuery(searchText, false);
        }

        // Clearing the query makes onQueryTextChange see an empty string, which resets the adapter
        // back to suggestions.
        cancelTv.setOnClickListener(v -> {

            searchView.setVisibility(View.GONE);
            magnifierIcon.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);

            searchView.setQuery("", true);
        });
        searchBack.setOnClickListener(view -> {
            showSearch();
        });
        // Returning true consumes the close action, so the built-in close button does not collapse
        // the field to its icon.
        searchView.setOnCloseListener(() -> true);
        toolbarGroup.findViewById(R.id.frg_search_rl_back).setOnClickListener(v -> {
            if (getActivity() != null){
                getActivity().onBackPressed();
            }
        });

        // Runs in both branches above, so the field ends up visible and expanded even when the
        // text was empty.
        showSearch();
    }

    public void showSearch() {

        searchView.setVisibility(View.VISIBLE);
        magnifierIcon.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.VISIBLE);
        searchView.setIconified(false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setupRecyclerView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.frgSearchMainsearchRv.setLayoutManager(llm);

        // Any touch on the list hides the keyboard and drops focus; returning false still lets the
        // list scroll and handle clicks.
        binding.frgSearchMainsearchRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Utils.setSoftKeyboardVisible(getView(), false);
                searchView.clearFocus();
                return false;
            }
        });

        // The adapter is built once and kept across view recreation, so suggestions and results
        // survive; only the layout manager and binding are new.
        if (adapter == null) {
            adapter = new SearchAdapter(getActivity());
            adapter.fragment = this;
            adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack trackData) {
                    SearchFragment.this.trackClick(trackData, SearchFragment.this.adapter);
                }
            });
        }
        binding.frgSearchMainsearchRv.setAdapter(adapter);
    }

    /**
     * Builds the queue from the list's own rows: a mixtape track queues every mixtape-type Track
     * shown, any other track queues every non-mixtape Track, and headers, buttons and other rows
     * are skipped.
     */
    private void trackClick(IAdapterTrack track, SearchAdapter adapter) {

        // Read before the queue is reset so the value reflects the row's state at the moment of
        // the tap.
        boolean isPlaying = track.isPlaying();

        PyroApp.playQueueManager().reset();

        List<IItemType> adapterTracks = adapter.getDataList();

        if (track.getItemType().equals("track_mixtape")){
            for (IItemType trackData : adapterTracks){
                if (trackData instanceof Track && trackData.getItemType().equals("track_mixtape")){
                    Track aTrack = (Track) trackData;
                    PyroApp.playQueueManager().addTrack(aTrack);
                }
            }
        }else {
            for (IItemType trackData : adapterTracks){
                if (trackData instanceof Track && !trackData.getItemType().equals("track_mixtape")){
                    Track aTrack = (Track) trackData;
                    PyroApp.playQueueManager().addTrack(aTrack);
                }
            }
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        // Passing the negation makes a tap on a playing track ask for no playback, while a tap on
        // an idle track starts it.
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    void setSearchView(SearchView searchView) {
        searchView.setQueryHint(getString(R.string.dialog_search_hint));
        searchView.setOnQueryTextListener(this);
        // Reaches the SearchView's inner text field by the support library id to set colors the
        // formatter does not cover.
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.search_hint_text));
        searchAutoComplete.setTextColor(Color.BLACK);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; results come only from the
        // debounced text-change path.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Skips exactly one restored callback: when isOldValue is set and no immediate search is
        // pending, the flag is cleared and nothing else happens.
        if (isOldValue && !searchImmediate) {
            isOldValue = false;
        }else {
            searchImmediate = false;
            isOldValue = false;
            searchText = newText;
            if (handler == null)
                handler = new Handler();
            // Cancels the pending search so only the latest text is sent; typing "ab" then "abc"
            // within 500 ms sends only "abc".
            handler.removeCallbacks(runnable);
            runnable = null;
            // One character or less is too short to search: "a" or "" clears decoration and
            // results and shows suggestions again.
            if (newText.length() > 1) {
                runnable = () -> doQuickSearch(newText);
                handler.postDelayed(runnable, 500);
            } else {
                if (decor != null) {
                    binding.frgSearchMainsearchRv.removeItemDecoration(decor);
                    decor = null;
                }
                adapter.reset();
                adapter.notifyDataSetChanged();
            }
        }

        return false;
    }

    /**
     * Shows the refresher and hides suggestions while the request is in flight; doFinally restores
     * both on success or error.
     */
    private void doQuickSearch(String keyword) {
        LogUtil.i(getTAG(), "quick search: " + keyword);
        binding.refresher.setEnabled(true);
        binding.refresher.setRefreshing(true);
        adapter.setSuggestsShown(false);

        Answers.getInstance().logSearch(new SearchEvent()
                .putQuery(keyword));
        Tracker t = PyroApp.googleAnalyticsTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory("Search")
                .setAction(keyword)
                .build());

        //firebase log
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "keyword");
        bundle.putString("content_type", "Search");
        PyroApp.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // The request runs on the io scheduler and its answer is handled on the main thread, where
        // the adapter and views are changed.
        ApiUtil.searchSectioned(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(sectionedSearchAnswer -> {
                    // A late answer for text that has since changed is left out.
                    if (!keyword.equals(searchText)) {
                        return;
                    }
                    // Sections are appended in a fixed order (DJs, tracks, labels, mixtapes,
                    // playlists, listeners, shows, venues), and only those whose count is positive
                    // are added.
                    if (sectionedSearchAnswer != null) {
                        ArrayList<IItemType> itemsFinal = new ArrayList<IItemType>();
                        if (sectionedSearchAnswer.results != null) {
                            if (sectionedSearchAnswer.results.djs_count > 0) {
                                addDataToArray(itemsFinal, sectionedSearchAnswer.djs, "VALUE_DJS", sectionedSearchAnswer.results.djs_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.tracks_count > 0) {
                                addDataToArray(itemsFinal, sectionedSearchAnswer.tracks, "VALUE_TRACKS", sectionedSearchAnswer.results.tracks_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.record_labels_count > 0) {
                                addDataToArray(itemsFinal, sectionedSearchAnswer.record_labels, "VALUE_LABELS", sectionedSearchAnswer.results.record_labels_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.mixtapes_count > 0) {
                                addDataToArray(itemsFinal, sectionedSearchAnswer.mixtapes, "VALUE_MIXTAPES", sectionedSearchAnswer.results.mixtapes_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.playlists_count > 0) {
                                addDataToArray(itemsFinal, sectionedSearchAnswer.playlists, "VALUE_PLAYLISTS", sectionedSearchAnswer.results.playlists_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.listeners_count > 0) {
                                addDataToArray(itemsFinal, sectionedSearchAnswer.listeners, "VALUE_LISTENERS", sectionedSearchAnswer.results.listeners_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.shows_count > 0) {
                                // Shows and venues rows with a null entry or null item type are
                                // removed first, because the adapter picks row layouts by item
                                // type.
                                for (Iterator i = sectionedSearchAnswer.shows.iterator(); i.hasNext(); ) {
                                    IItemType s = (IItemType) i.next();
                                    if (s == null || s.getItemType() == null) {
                                        i.remove();
                                    }
                                }
                                addDataToArray(itemsFinal, sectionedSearchAnswer.shows, "VALUE_SHOWS", sectionedSearchAnswer.results.shows_count, keyword);
                            }
                            if (sectionedSearchAnswer.results.venues_count > 0) {
                                for (Iterator i = sectionedSearchAnswer.venues.iterator(); i.hasNext(); ) {
                                    IItemType s = (IItemType) i.next();
                                    if (s == null || s.getItemType() == null) {
                                        i.remove();
                                    }
                                }
                                addDataToArray(itemsFinal, sectionedSearchAnswer.venues, "VALUE_VENUES", sectionedSearchAnswer.results.venues_count, keyword);
                            }
                        }
                        // The adapter is cleared and then given the whole list, so rows from an
                        // earlier keyword never mix with new ones.
                        adapter.reset();
                        adapter.setDataList(itemsFinal);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null answer leaves the current rows in place and only removes the list
                        // decoration.
                        if (decor != null) {
                            binding.frgSearchMainsearchRv.removeItemDecoration(decor);
                            decor = null;
                        }
                    }
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                }))
                .doFinally(() -> {
                    // Runs after success or error, so the spinner never stays on and suggestions
                    // are re-enabled whatever the outcome.
                    binding.refresher.setRefreshing(false);
                    binding.refresher.setEnabled(false);
                    adapter.setSuggestsShown(true);
                })
                .subscribe();
    }

    /**
     * Empty or null sections add nothing; otherwise a "title" + section header row, the section's
     * items, and possibly a "button" + section row are added.
     */
    void addDataToArray(ArrayList<IItemType> allItems, ArrayList<IItemType> currentItems, String title, int size, String keyword) {
        if (currentItems != null && currentItems.size() > 0) {
            allItems.add(generateItemType("title" + title, null));
            allItems.addAll(currentItems);
            // a "more" button is appended when the section has more results than shown
            if (size > 5) {
                allItems.add(generateItemType("button" + title, keyword));
            }
        }
    }

    /**
     * Returns a lightweight row whose item type is the given name, used for section headers and
     * "more" buttons that have no model object behind them.
     */
    IItemType generateItemType(final String name, final String url) {
        return new IItemType() {

            @Override
            public String getItemType() {
                return name;
            }

            @Override
            public String getItemUrl() {
                return url;
            }
        };
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    /**
     * Fills the adapter's suggestion list with a trending label plus its entries, then a history
     * label plus its entries, each group only when the response has items.
     */
    void getHistoryTrendingSearch(){
        ApiUtil.getSearchHistoryTrending()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(searchHistoryTrendingResponse -> {

                    adapter.historyTrending = searchHistoryTrendingResponse;

                    if (adapter.historyTrending.trending_searches != null && !adapter.historyTrending.trending_searches.isEmpty()){
                        adapter.searchList.add(getContext().getString(R.string.search_trending));
                        adapter.searchList.addAll(adapter.historyTrending.trending_searches);
                    }

                    if (adapter.historyTrending.search_history != null && !adapter.historyTrending.search_history.isEmpty()){
                        adapter.searchList.add(getContext().getString(R.string.search_history));
                        adapter.searchList.addAll(adapter.historyTrending.search_history);
                    }

                    // Redraws only when no search results are shown, so suggestions arriving late
                    // do not disturb a visible result list.
                    if (adapter.getDataList().size() == 0 && adapter.searchList.size() > 0){
                        adapter.notifyDataSetChanged();
                    }

                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {

                }))
                .subscribe();
    }

}
