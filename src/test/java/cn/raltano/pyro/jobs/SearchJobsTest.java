package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.profile.music.MusicProfileFragment;
import cn.raltano.pyro.ui.screen.search.main.fragment.SearchFragment;
import cn.raltano.pyro.ui.screen.search.searchdjs.fragment.SearchDjsFragment;
import cn.raltano.pyro.ui.screen.search.searchlabels.fragment.SearchLabelsFragment;
import cn.raltano.pyro.ui.screen.search.searchlisteners.fragment.SearchListenersFragment;
import cn.raltano.pyro.ui.screen.search.searchmixtape.fragment.SearchMixtapeFragment;
import cn.raltano.pyro.ui.screen.search.searchplaylist.fragment.SearchPlayListFragment;
import cn.raltano.pyro.ui.screen.search.searchprofileplaylist.fragment.SearchProfilePlaylistFragment;
import cn.raltano.pyro.ui.screen.search.searchprofiletrack.fragment.SearchProfileTrackFragment;
import cn.raltano.pyro.ui.screen.search.searchshows.fragment.SearchShowsFragment;
import cn.raltano.pyro.ui.screen.search.searchtrack.fragment.SearchTrackFragment;
import cn.raltano.pyro.ui.screen.search.searchvenues.fragment.SearchVenueFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** Search jobs: from Explore's search button, suggestions (trending, history), sectioned results and the typed lists. */
public class SearchJobsTest extends JobsTestBase {

    private static final String PHONE = "+8613800000002";

    private void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Explore, then its search button (a second after the screen came up, as the button drops quicker taps). */
    private SearchFragment openSearch(MainActivity main) {
        later(1000);
        main.findViewById(R.id.toolbar_main_search_iv).performClick();
        return waitForScreen(main, SearchFragment.class);
    }

    /** Types the text into the search field and waits out the field's half-second pause. */
    private void type(SearchFragment search, String text) {
        search.searchView.setQuery(text, false);
        later(600);
    }

    private static RecyclerView list(Fragment screen) {
        return find(screen.getView(), RecyclerView.class);
    }

    /**
     * Waits until the list's data holds the section's "View all" row (the answer is in), then scrolls the list to
     * that row and taps it as soon as it is laid out (in one step: rows above still grow as their covers come in).
     */
    private void openViewAll(RecyclerView rv, String section, String text) {
        int[] at = {-1};
        waitUntil(text + " in the answer", () -> (at[0] = rowOf(rv, "button" + section)) >= 0);
        waitUntil(text + " tapped", () -> {
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(at[0], 0);
            idle();
            View view = viewWithText(rv, text);
            while (view != null && !view.isClickable()) {
                view = (View) view.getParent();
            }
            return view != null && view.performClick();
        });
    }

    private static int rowOf(RecyclerView rv, String itemType) {
        List<?> data = ((BaseRecyclerViewAdapter<?>) rv.getAdapter()).getDataList();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof IItemType && itemType.equals(((IItemType) data.get(i)).getItemType())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void searchShowsSuggestionsThenSectionedResultsAndKeepsTheHistory() throws Exception {
        MainActivity main = signedIn(PHONE);
        View root = main.getWindow().getDecorView();
        SearchFragment search = openSearch(main);
        waitUntil("trending searches", () -> texts(search.getView()).containsAll(List.of("Trending", "dj nova", "techno")));
        assertFalse(texts(search.getView()).contains("Search history"));
        screenshot(main, "search-suggestions");

        type(search, "nova");
        waitUntil("results for nova", () -> texts(search.getView()).contains("DJ Nova"));
        List<String> results = texts(search.getView());
        screenshot(main, "search-results");
        // Sections in the code's order, each under its title: DJs, then tracks by DJ Nova.
        assertTrue(results.toString(), results.indexOf("DJs") < results.indexOf("DJ Nova"));
        assertTrue(results.toString(), results.contains("Tracks"));
        assertTrue(results.toString(), results.indexOf("Tracks") < results.indexOf("Midnight Ferry"));
        assertFalse(results.contains("Trending"));

        // A trending word runs its search when tapped; the server keeps both words as this user's history.
        main.onBackPressed();
        waitForScreen(main, ExploreMainFragment.class);
        SearchFragment again = openSearch(main);
        waitUntil("history", () -> texts(again.getView()).containsAll(List.of("Search history", "nova")));
        clickText(again.getView(), "dj nova");
        later(600);
        waitUntil("results for dj nova", () -> texts(again.getView()).contains("DJ Nova"));
        assertEquals("dj nova", again.searchView.getQuery().toString());
        main.onBackPressed();
        waitForScreen(main, ExploreMainFragment.class);
        SearchFragment third = openSearch(main);
        waitUntil("history of both", () -> {
            List<String> shown = texts(third.getView());
            int history = shown.indexOf("Search history");
            return history >= 0 && shown.subList(history, shown.size()).containsAll(List.of("dj nova", "nova"));
        });
    }

    @Test
    public void shortOrEmptyQueryShowsTheSuggestionsAgain() throws Exception {
        MainActivity main = signedIn(PHONE);
        SearchFragment search = openSearch(main);
        waitUntil("trending searches", () -> texts(search.getView()).contains("Trending"));
        type(search, "nova");
        waitUntil("results for nova", () -> texts(search.getView()).contains("DJ Nova"));
        // One letter is no query: the results go and the suggestions come back, without a search.
        type(search, "n");
        waitUntil("suggestions", () -> texts(search.getView()).contains("Trending"));
        assertFalse(texts(search.getView()).contains("DJ Nova"));
        // A word nothing matches gives no section: the suggestions stay.
        type(search, "zzqx");
        waitUntil("the search for zzqx", () -> !search.binding.refresher.isRefreshing());
        assertTrue(texts(search.getView()).contains("Trending"));
        assertFalse(texts(search.getView()).contains("Tracks"));
        // Cancel empties the field: suggestions again.
        main.findViewById(R.id.frg_search_tv_cancel).performClick();
        later(600);
        waitUntil("suggestions after cancel", () -> texts(search.getView()).contains("Trending"));
        assertEquals("", search.searchView.getQuery().toString());
    }

    @Test
    public void viewAllOpensEachTypedPagedList() throws Exception {
        MainActivity main = signedIn(PHONE);
        current = main;
        // keyword, section, its "View all" row, typed screen, an item it lists
        Object[][] cases = {
                {"chill", "VALUE_TRACKS", "View all Tracks", SearchTrackFragment.class, "Midnight Ferry"},
                {"mix", "VALUE_MIXTAPES", "View all Mixtapes", SearchMixtapeFragment.class, "Sunset Session Vol. 1"},
                {"made-up", "VALUE_PLAYLISTS", "View all Playlists", SearchPlayListFragment.class, "Late Night Drive"},
                {"records", "VALUE_LABELS", "View all Labels", SearchLabelsFragment.class, "Red Lantern Records"},
                {"sh", "VALUE_SHOWS", "View all Shows", SearchShowsFragment.class, "Lantern Nights at The Lantern Club"},
                {"an", "VALUE_DJS", "View all DJs", SearchDjsFragment.class, "Marco Vale"},
                {"an", "VALUE_LISTENERS", "View all Listeners", SearchListenersFragment.class, "Wang Fan"},
                {"an", "VALUE_VENUES", "View all Venues", SearchVenueFragment.class, "Warehouse 9"},
        };
        for (Object[] c : cases) {
            SearchFragment search = openSearch(main);
            type(search, (String) c[0]);
            openViewAll(list(search), (String) c[1], (String) c[2]);
            @SuppressWarnings("unchecked")
            Fragment typed = waitForScreen(main, (Class<? extends Fragment>) c[3]);
            waitUntil(c[4] + " in " + c[2], () -> texts(typed.getView()).contains(c[4]));
            screenshot(main, "search-" + ((Class<?>) c[3]).getSimpleName());
            if (c[3] == SearchTrackFragment.class) {
                // Twelve chill tracks: ten on the first page, the rest once the list is scrolled to its end.
                RecyclerView rv = list(typed);
                waitUntil("first page", () -> rv.getAdapter().getItemCount() >= 10);
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                waitUntil("second page", () -> ((SearchTrackFragment<?>) typed).adapter.getDataList().size() == 12);
            }
            main.onBackPressed();
            waitForScreen(main, SearchFragment.class);
            main.onBackPressed();
            waitForScreen(main, ExploreMainFragment.class);
        }
    }

    @Test
    public void aLabelsMusicTabViewAllOpensItsOwnTracksAndPlaylists() throws Exception {
        // another account: the first test begins with an empty search history
        MainActivity main = signedIn("+8613800000003");
        current = main;
        View root = main.getWindow().getDecorView();
        SearchFragment search = openSearch(main);
        type(search, "records");
        // the button of the label's row
        waitUntil("Red Lantern Records", () -> viewWithText(list(search), "Red Lantern Records") != null);
        ((View) viewWithText(list(search), "Red Lantern Records").getParent()).findViewById(R.id.dj_button).performClick();
        ProfileFragment label = waitForScreen(main, ProfileFragment.class);
        clickText(root.findViewById(R.id.lay_prof_tabs_tab_tl), "Music");
        // The label's six tracks and six playlists: five of each on the tab, all six behind "View all".
        Object[][] cases = {
                {"VALUE_TRACKS_PROFILE", "View all Tracks", SearchProfileTrackFragment.class},
                {"VALUE_PLAYLISTS_PROFIEL", "View all Playlists", SearchProfilePlaylistFragment.class},
        };
        for (Object[] c : cases) {
            waitForScreen(main, ProfileFragment.class);
            MusicProfileFragment music = null;
            for (Fragment f : label.getChildFragmentManager().getFragments()) {
                music = f instanceof MusicProfileFragment ? (MusicProfileFragment) f : music;
            }
            openViewAll(list(music), (String) c[0], (String) c[1]);
            @SuppressWarnings("unchecked")
            Fragment typed = waitForScreen(main, (Class<? extends Fragment>) c[2]);
            waitUntil("the label's six in " + c[1],
                    () -> ((BaseRecyclerViewAdapter<?>) list(typed).getAdapter()).getDataList().size() == 6);
            screenshot(main, "search-" + ((Class<?>) c[2]).getSimpleName());
            main.onBackPressed();
        }
    }

    @Test
    public void theTrackSheetsArtistWithoutAPageSearchesForTheName() throws Exception {
        MainActivity main = signedIn("+8613800000003");
        current = main;
        SearchFragment search = openSearch(main);
        type(search, "boats");
        rowOf(search.getView(), "Tracks", "Paper Boats").findViewById(R.id.track_open).performClick();
        // Rosa Quill, its singer, has no page (no slug): the sheet's Artist row searches for her name.
        dialogView(main).findViewById(R.id.frg_go_to_artist_back_ll).performClick();
        waitUntil("a search for the artist", () -> topScreen(main) instanceof SearchFragment && topScreen(main) != search);
        SearchFragment byName = (SearchFragment) topScreen(main);
        later(600);
        waitUntil("results for Rosa Quill", () -> texts(byName.getView()).containsAll(List.of("Rosa Quill", "Paper Boats")));
        assertEquals("Rosa Quill", byName.searchView.getQuery().toString());
        screenshot(main, "search-artist-from-track-sheet");
        // The next text typed there is searched too.
        type(byName, "lantern");
        waitUntil("results for lantern", () -> texts(byName.getView()).contains("Lantern Run"));
    }
}
