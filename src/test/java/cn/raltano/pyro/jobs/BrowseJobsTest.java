package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes.ExploreFeaturedMixtapesFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists.ExploreFeaturedPlaylistsFragment;
import cn.raltano.pyro.ui.screen.explore.explorehottracks.fragment.ExploreHotTracksFragment;
import cn.raltano.pyro.ui.screen.explore.explorelabels.fragment.ExploreLabelFragment;
import cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.fragment.ExploreSuperStartDjsFragment;
import cn.raltano.pyro.ui.screen.explore.exploretop100djs.fragment.ExploreTop100DjsFragment;

import org.junit.Test;

/** Browse jobs: the Explore tab, its "see more" lists, banners, charts, news and the static pages. */
public class BrowseJobsTest extends AppTestCase {

    private static final String PHONE = "+8613800000002";

    /** Clicks the "see more" word in the row of the section with the given title. */
    private void seeMore(View root, String title) {
        waitUntil("section " + title, () -> viewWithText(root, title) != null);
        ViewGroup row = (ViewGroup) viewWithText(root, title).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && child.isShown() && !title.contentEquals(((TextView) child).getText())) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no see-more in section " + title);
    }

    private void back(MainActivity main) {
        main.onBackPressed();
        waitForScreen(main, ExploreMainFragment.class);
    }

    @Test
    public void exploreShowsItsSectionsAndEachSeeMoreOpensItsList() throws Exception {
        server.setLogRequests(true);
        MainActivity main = signedIn(PHONE);
        View root = main.getWindow().getDecorView();
        waitUntil("hot tracks", () -> texts(root).contains("Midnight Ferry"));
        screenshot(main, "explore-main");
        System.out.println("EXPLORE " + texts(root));
        Object[][] lists = {
                {"Hot tracks", ExploreHotTracksFragment.class},
                {"Superstar DJs", ExploreSuperStartDjsFragment.class},
                {"Featured mixtapes", ExploreFeaturedMixtapesFragment.class},
                {"Featured playlists", ExploreFeaturedPlaylistsFragment.class},
                {"International labels", ExploreLabelFragment.class},
                {"Top 100 DJs", ExploreTop100DjsFragment.class},
        };
        for (Object[] list : lists) {
            seeMore(root, (String) list[0]);
            @SuppressWarnings("unchecked")
            Fragment screen = waitForScreen(main, (Class<? extends Fragment>) list[1]);
            for (int i = 0; i < 20; i++) { idle(); Thread.sleep(100); }
            System.out.println("LIST " + list[0] + " " + texts(root));
            screenshot(main, "explore-" + ((Class<?>) list[1]).getSimpleName());
            back(main);
        }
    }
}
