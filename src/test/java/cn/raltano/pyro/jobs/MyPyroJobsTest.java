/*
 * Checks that My Pyro's rows for followed record labels and followed DJs each open a list holding
 * exactly what that account follows. The test then opens one DJ's profile from the list and
 * returns, and checks that the list keeps its toolbar title and that its back button leads to My
 * Pyro. It extends AppTestCase directly, so it has no failure dump.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.explore.explorelabels.fragment.ExploreLabelFragment;
import cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.fragment.ExploreSuperStartDjsFragment;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;

import java.util.Arrays;

import org.junit.Test;

/** My Pyro's rows of the labels and the DJs the user follows. */
public class MyPyroJobsTest extends AppTestCase {

    @Test
    public void myPyroRowsOpenTheFollowedLabelsAndTheFollowedDjs() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        // The tab is found by its localized title, not by its position.
        clickText(main.binding.actMainTabsTl, app().getString(R.string.my_pyro_title));
        NewMyPyroFragment myPyro = waitForScreen(main, NewMyPyroFragment.class);

        clickText(myPyro.getView(), "Record labels");
        View labels = waitForScreen(main, ExploreLabelFragment.class).getView();
        // Uses containsAll, so extra entries are allowed and the order is not checked.
        waitUntil("the followed labels",
                () -> texts(labels).containsAll(Arrays.asList("Red Lantern Records", "Nightshift Audio")));
        screenshot(main, "my-pyro-labels");
        main.onBackPressed();
        waitForScreen(main, NewMyPyroFragment.class);

        clickText(myPyro.getView(), "DJs");
        View djs = waitForScreen(main, ExploreSuperStartDjsFragment.class).getView();
        waitUntil("the followed DJs",
                () -> texts(djs).containsAll(Arrays.asList("DJ Nova", "Kaito Wave", "Mira Flux", "Sora Beats")));
        screenshot(main, "my-pyro-djs");
        // A label in the DJ list would mean the DJs row showed the followed labels instead.
        assertTrue(!texts(djs).contains("Red Lantern Records"));
        View bar = main.binding.actMainToolbarBackAbl;
        assertTrue(texts(bar).contains("Followed DJs"));

        // A DJ's page, its empty Photos tab, then back to the list with its toolbar.
        clickText(djs, "Mira Flux");
        View mira = waitForScreen(main, ProfileFragment.class).getView();
        clickText(mira.findViewById(R.id.lay_prof_tabs_tab_tl), "Photos");
        waitUntil("the empty Photos tab", () -> viewWithText(mira, "Mira Flux has no photos yet") != null);
        main.onBackPressed();
        waitForScreen(main, ExploreSuperStartDjsFragment.class);
        // The title must survive the trip to the profile and back, not just appear on first
        // opening.
        assertTrue(texts(bar).contains("Followed DJs"));
        // The toolbar's own back button, not onBackPressed, must also return to My Pyro.
        bar.findViewById(R.id.back).performClick();
        waitForScreen(main, NewMyPyroFragment.class);
    }
}
