/*
 * Drives the browse flows from a signed-in Explore screen. It covers the section list and each
 * section's paged list, the genre filter (also with the server stopped), the banner slider's
 * targets, the four Charts pages, news posts opening in a web view, and About from Settings.
 * seeMore finds a section title and clicks the other visible text in its row. back presses back
 * and waits for the expected screen. aSecondLater advances the main looper's clock by one second
 * before toolbar taps. Checks compare the texts visible in the view tree with names seeded on the
 * stub server, and screenshots are saved along the way.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.about.AboutFragment;
import cn.raltano.pyro.ui.screen.charts.topcharts.TopChartsFragment;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes.ExploreFeaturedMixtapesFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists.ExploreFeaturedPlaylistsFragment;
import cn.raltano.pyro.ui.screen.explore.explorehottracks.fragment.ExploreHotTracksFragment;
import cn.raltano.pyro.ui.screen.explore.explorelabels.fragment.ExploreLabelFragment;
import cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.fragment.ExploreSuperStartDjsFragment;
import cn.raltano.pyro.ui.screen.explore.exploretop100djs.fragment.ExploreTop100DjsFragment;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.news.NewsFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.settings.SettingsFragment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsFragmentRedesign;
import cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment;
import cn.raltano.pyro.ui.screen.webview.WebViewFragment;

import com.daimajia.slider.library.SliderLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Browse jobs: the Explore tab, its "see more" lists, banners and genre filter, the charts, news and the About pages. */
public class BrowseJobsTest extends AppTestCase {

    /**
     * Every browse test signs in as this seeded account through explore().
     */
    private static final String PHONE = "+8613800000002";

    /** Clicks the other word in the title row of the section with the given title ("See more" and the like). */
    private void seeMore(View root, String title) {
        // Sections load from the server, so the title is waited for before its row is read.
        waitUntil("section " + title, () -> viewWithText(root, title) != null);
        // The title's parent view is taken as the section's title row, and its link is searched
        // for among that parent's children.
        ViewGroup row = (ViewGroup) viewWithText(root, title).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // The first child that is a TextView, is shown and has text other than the title is
            // clicked. Hidden children are skipped, so a link that is gone is not clicked by
            // mistake.
            if (child instanceof TextView && child.isShown() && !title.contentEquals(((TextView) child).getText())) {
                child.performClick();
                idle();
                return;
            }
        }
        // A row whose only visible text is the title fails the test here rather than silently
        // doing nothing.
        throw new AssertionError("no see-more in section " + title);
    }

    private static boolean hasSeeMore(View root, String title) {
        ViewGroup row = (ViewGroup) viewWithText(root, title).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && row.getChildAt(i).isShown()
                    && !title.contentEquals(((TextView) row.getChildAt(i)).getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Presses back on the activity, then waits until the given fragment is on top so that the next
     * step acts on that screen.
     */
    private void back(MainActivity main, Class<? extends Fragment> to) {
        main.onBackPressed();
        waitForScreen(main, to);
    }

    /** A second passes (the toolbar drops a tap within a second of the last one, and of the clock's start). */
    private void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Signs in, then waits until a hot track seeded on the server is rendered, which shows that
     * Explore's sections have loaded.
     */
    private MainActivity explore() throws Exception {
        MainActivity main = signedIn(PHONE);
        waitUntil("hot tracks", () -> texts(main.getWindow().getDecorView()).contains("Midnight Ferry"));
        return main;
    }

    @Test
    public void exploreSectionsEachSeeMoreOpensItsPagedList() throws Exception {
        server.setLogRequests(true);
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        screenshot(main, "explore-main");
        List<String> shown = texts(root);
        // Every section title expected under "All genres" must be among the visible texts. The
        // message names the missing title and lists what was shown.
        for (String title : new String[] {"Top 10 tracks", "Hot tracks", "Superstar DJs", "Featured mixtapes",
                "Featured playlists", "International labels", "News", "Upcoming shows", "Top 100 DJs"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        // "All genres" shows neither the latest releases nor the latest mixtapes.
        assertFalse(shown.contains("Latest releases"));
        assertFalse(shown.contains("Latest mixtapes"));

        // Each row holds a section title, the screen its link opens, and an item that must appear
        // on that screen once loaded.
        Object[][] lists = {
                {"Hot tracks", ExploreHotTracksFragment.class, "Midnight Ferry"},
                {"Superstar DJs", ExploreSuperStartDjsFragment.class, "Echo Pilot"},
                {"Featured mixtapes", ExploreFeaturedMixtapesFragment.class, "Sunset Session Vol. 1"},
                {"Featured playlists", ExploreFeaturedPlaylistsFragment.class, "Late Night Drive"},
                {"International labels", ExploreLabelFragment.class, "Orbit Records"},
                {"Top 100 DJs", ExploreTop100DjsFragment.class, "DJ Nova"},
        };
        for (Object[] list : lists) {
            seeMore(root, (String) list[0]);
            // The cast is unchecked because the screen class comes out of an Object array.
            @SuppressWarnings("unchecked")
            Fragment screen = waitForScreen(main, (Class<? extends Fragment>) list[1]);
            waitUntil(list[2] + " in " + list[0], () -> texts(screen.getView()).contains(list[2]));
            screenshot(main, "explore-" + ((Class<?>) list[1]).getSimpleName());
            if (list[1] == ExploreHotTracksFragment.class) {
                // Paged: the first page holds 10; scrolling to its end asks for the next one.
                RecyclerView rv = find(screen.getView(), RecyclerView.class);
                assertEquals(10, ((ExploreHotTracksFragment<?>) screen).adapter.getDataList().size());
                // Scrolling to the last loaded row makes the list ask for more. The wait passes
                // once the size grows beyond the first page's 10 items.
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                waitUntil("page 2 of hot tracks",
                        () -> ((ExploreHotTracksFragment<?>) screen).adapter.getDataList().size() > 10);
            }
            // Returning to Explore before the next row keeps root pointing at the sections the
            // next seeMore scans.
            back(main, ExploreMainFragment.class);
        }

        // "See top 100" switches to the Charts tab, on its first page.
        seeMore(root, "Top 10 tracks");
        TopChartsFragment charts = waitForScreen(main, TopChartsFragment.class);
        // Tab position 1 is the Charts tab, and pager item 0 is its first page.
        assertEquals(1, main.binding.actMainTabsTl.getSelectedTabPosition());
        assertEquals(0, ((ViewPager) charts.getView().findViewById(R.id.frg_charts_pager_vp)).getCurrentItem());
    }

    @Test
    public void exploreGenreFilterReloadsTheSections() throws Exception {
        server.setLogRequests(true);
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        // Without this second, the first toolbar tap would fall within a second of the clock's
        // start and be dropped.
        aSecondLater();
        clickText(root, "All genres");
        // Picking Techno from the opened list reloads Explore, and success is seen through the
        // genre-specific section title.
        clickText(root, "Techno");
        waitUntil("techno sections", () -> texts(root).contains("Hot tracks in this genre"));
        List<String> shown = texts(root);
        screenshot(main, "explore-techno");
        assertTrue(shown.contains("Techno"));
        // Techno's hot tracks: Neon Rain is techno, Midnight Ferry (house) is not.
        assertTrue(shown.toString(), shown.contains("Neon Rain"));
        assertFalse(shown.contains("Midnight Ferry"));
        // A genre shows its latest releases; shows, top 100 DJs and news are for all genres only.
        assertTrue(shown.contains("Latest releases"));
        assertFalse(shown.contains("Upcoming shows"));
        assertFalse(shown.contains("Top 100 DJs"));
        assertFalse(shown.contains("News"));
        // The hot tracks list keeps the genre: its screen asks the server for techno tracks only.
        seeMore(root, "Hot tracks in this genre");
        Fragment hot = waitForScreen(main, ExploreHotTracksFragment.class);
        waitUntil("techno hot tracks", () -> texts(hot.getView()).contains("Neon Rain"));
        assertFalse(texts(hot.getView()).contains("Midnight Ferry"));
    }

    @Test
    public void exploreKeepsItsSectionsWhenTheServerCannotBeReached() throws Exception {
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        // The genres list lives in this frame of the activity's binding, so the taps below search
        // only there.
        View genres = main.binding.actTabsMainGenresFrame;
        aSecondLater();
        // Here the toolbar's back area opens the genres list.
        main.findViewById(R.id.toolbar_main_back_rl).performClick();
        waitUntil("genres", () -> viewWithText(genres, "Techno") != null);
        // The port is kept so that the stub server can come back on the same address the app
        // already uses.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            clickText(genres, "Techno");
            waitUntil("the error", () -> main.getString(R.string.default_error_message)
                    .equals(ShadowToast.getTextOfLatestToast()));
            // The toolbar names the picked genre; the sections shown stay those of all genres.
            List<String> shown = texts(root);
            assertTrue(shown.contains("Techno"));
            assertTrue(shown.contains("Midnight Ferry"));
            assertFalse(shown.contains("Hot tracks in this genre"));
        } finally {
            // The restart runs in finally, so the server is back even when an assertion above
            // fails.
            server = StubServer.start(port);
        }
        // With the server back, picking the genre again loads its sections.
        aSecondLater();
        main.findViewById(R.id.toolbar_main_back_rl).performClick();
        clickText(genres, "Techno");
        waitUntil("techno sections", () -> texts(root).contains("Hot tracks in this genre"));
    }

    @Test
    public void eachBannerTypeOpensItsTarget() throws Exception {
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        // Each row holds a slide index, the caption on that slide, and the screen it opens. The
        // expected id fragment for the same index comes from the array in the check below.
        Object[][] banners = {
                {0, "DJ Nova: new mix out", TrackDetailFragment.class},
                {1, "Lantern Nights", ShowDetailsFragmentRedesign.class},
                {2, "Playlist of the week", PlaylistRedesignFragment.class},
                {3, "Meet Mira Flux", ProfileFragment.class},
                {4, "Venue spotlight", ProfileFragment.class},
        };
        for (Object[] banner : banners) {
            // Explore's view is made again on the way back: its slider is the one shown now.
            waitUntil("banners", () -> texts(root).contains("Lantern Nights"));
            SliderLayout slider = main.findViewById(R.id.frg_explore_main_slideads_sl);
            // Moving the slider to the slide makes its caption the visible one that clickText can
            // hit.
            slider.setCurrentPosition((int) banner[0]);
            idle();
            clickText(slider, (String) banner[1]);
            @SuppressWarnings("unchecked")
            Fragment target = waitForScreen(main, (Class<? extends Fragment>) banner[2]);
            // The opened screen's arguments must mention the id of the item that the banner points
            // to, picked with the same index as the row.
            assertTrue(target.getArguments().toString(), target.getArguments().toString().contains(
                    new String[] {"sunset-session-vol-1", "lantern-nights", "late-night-drive", "mira-flux", "warehouse-9"}
                            [(int) banner[0]]));
            back(main, ExploreMainFragment.class);
        }
        // An external banner opens its address in the browser.
        waitUntil("banners", () -> texts(root).contains("Lantern Nights"));
        SliderLayout slider = main.findViewById(R.id.frg_explore_main_slideads_sl);
        // Slide 5 carries an external address, so the tap leaves the app through an ACTION_VIEW
        // intent instead of opening a screen.
        slider.setCurrentPosition(5);
        idle();
        clickText(slider, "Ticket sale");
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://festival.example/tickets", browser.getDataString());
    }

    @Test
    public void chartsTabShowsItsFourRankedLists() throws Exception {
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        clickText(root, "Charts");
        TopChartsFragment charts = waitForScreen(main, TopChartsFragment.class);
        TabLayout tabs = charts.getView().findViewById(R.id.frg_charts_tabs_tl);
        ViewPager pager = charts.getView().findViewById(R.id.frg_charts_pager_vp);
        // Pairs of tab label and the top entry expected on that tab's page. The array order equals
        // the pager index.
        String[][] tabsAndTops = {{"Tracks", "Midnight Ferry"}, {"Mixtapes", "Sunset Session Vol. 1"},
                {"DJs", "DJ Nova"}, {"Labels", "Red Lantern Records"}};
        for (int i = 0; i < tabsAndTops.length; i++) {
            String[] tab = tabsAndTops[i];
            clickText(tabs, tab[0]);
            // The loop index is copied to a final local so that the lambda can use it.
            int page = i;
            // Both the pager's page and the entry are awaited, since the page switch and the list
            // load can finish at different times.
            waitUntil(tab[0] + " chart", () -> pager.getCurrentItem() == page
                    && texts(pager).contains(tab[1]));
            screenshot(main, "charts-" + tab[0]);
        }
    }

    @Test
    public void newsListOpensAPostInTheWebView() throws Exception {
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        seeMore(root, "News");
        NewsFragment news = waitForScreen(main, NewsFragment.class);
        // News loads from the server, so the wait targets a particular post title before clicking
        // it.
        waitUntil("news posts", () -> texts(news.getView()).contains("News #3: made-up headline about the scene"));
        screenshot(main, "news");
        clickText(news.getView(), "News #3: made-up headline about the scene");
        WebViewFragment page = waitForScreen(main, WebViewFragment.class);
        WebView web = find(page.getView(), WebView.class);
        // Only the end of the loaded URL is checked, because its start depends on the server's
        // address.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/news/news-3"));
        back(main, NewsFragment.class);
        back(main, ExploreMainFragment.class);
        // The post shown on Explore opens the same way.
        clickText(root, "News #1: made-up headline about the scene");
        WebViewFragment first = waitForScreen(main, WebViewFragment.class);
        assertTrue(shadowOf(find(first.getView(), WebView.class)).getLastLoadedUrl().endsWith("/news/news-1"));
    }

    @Test
    public void aboutFromSettingsListsTheStaticPages() throws Exception {
        MainActivity main = explore();
        View root = main.getWindow().getDecorView();
        clickText(root, "My Pyro");
        waitForScreen(main, NewMyPyroFragment.class);
        // The settings button is clicked without waiting for it, relying on the My Pyro screen
        // being on top by now.
        main.findViewById(R.id.toolbar_settings).performClick();
        SettingsFragment settings = waitForScreen(main, SettingsFragment.class);
        clickText(settings.getView(), "About");
        AboutFragment about = waitForScreen(main, AboutFragment.class);
        // All four static page titles must be shown before one is opened.
        waitUntil("static pages", () -> texts(about.getView()).containsAll(
                List.of("About us", "Terms of service", "Privacy policy", "FAQ")));
        screenshot(main, "about");
        clickText(about.getView(), "Terms of service");
        WebViewFragment page = waitForScreen(main, WebViewFragment.class);
        // Terms of service must load the address ending in /pages/terms into the web view.
        assertTrue(shadowOf(find(page.getView(), WebView.class)).getLastLoadedUrl().endsWith("/pages/terms"));
    }
}
