/*
 * Runs the app from its launcher activity, once on a fresh start and once with an account stored
 * by an earlier sign-in. Each test checks which screen is reached and saves a screenshot of it
 * under target.
 */
package cn.raltano.pyro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;

import org.junit.Test;

/** The start (also the README's start command): from the launcher to the first screen. */
public class AppStartTest extends AppTestCase {

    @Test
    public void firstStartShowsTheLoginOptions() throws Exception {
        Activity reached = startApp();
        System.out.println("Reached " + reached.getClass().getSimpleName() + "; screenshot "
                + screenshot(reached, "start-first"));
        // With no stored account, the chain of started activities ends on
        // StartScreenSecondActivity.
        assertTrue(reached instanceof StartScreenSecondActivity);
    }

    @Test
    public void storedAccountSignsInAgainAndOpensExplore() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        // Waits up to 15 seconds for a hot-track title the test server supplies before checking
        // the sign-in state.
        waitUntil("hot tracks from the server", () -> texts(main.getWindow().getDecorView()).contains("Midnight Ferry"));
        assertTrue(PyroApp.accountManager().isLoggedIn());
        System.out.println("Reached MainActivity, screen ExploreMainFragment; screenshot "
                + screenshot(main, "start-signed-in"));
    }
}
