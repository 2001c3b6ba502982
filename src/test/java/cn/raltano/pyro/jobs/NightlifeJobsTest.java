/*
 * End-to-end Robolectric tests that drive MainActivity through the nightlife part of the app: the
 * Shows tab, show detail, the Baidu map, venue pages and voting. Each test starts from a signed-in
 * Shows tab. It moves by clicking views found by text or id, and blocks in waitUntil or
 * waitForScreen until the asynchronously loaded screen shows the expected content. It then checks
 * both the rendered text and, for RSVPs, the show as the stub server now reports it. The private
 * helpers find shown views by id, list and tap map markers by their MARKER_EXTRA slug, advance the
 * main looper so the map's delayed queries run, and fetch a show's JSON straight from the server.
 * Back navigation depends on onBackPressed popping screens in the order they were pushed.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.map.BaiduMapFragment;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.photos.PhotosFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.showattendees.ShowAttendeesFragment;
import cn.raltano.pyro.ui.screen.showperformingdjs.ShowPerformingDjsFragment;
import cn.raltano.pyro.ui.screen.venueinfo.VenueInfoFragment;
import cn.raltano.pyro.ui.screen.videos.VideosFragment;
import cn.raltano.pyro.ui.voting.VotingFragment;
import cn.raltano.pyro.ui.screen.webview.WebViewFragment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsFragmentRedesign;
import cn.raltano.pyro.ui.screen.shows.FeaturedShowsFragment;
import cn.raltano.pyro.ui.screen.shows.ShowsFragment;
import cn.raltano.pyro.ui.screen.shows.ShowsNearYouFragment;
import cn.raltano.pyro.ui.screen.shows.TrandingShowsFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Nightlife: the Shows tab, show detail, the map, venues and voting. */
public class NightlifeJobsTest extends JobsTestBase {

    @Test
    public void showsTabListsShowsAndVenuesNearTheDeviceAndOpensEachFullList() throws Exception {
        // Each section below is looked up in the top screen's view. Assertions therefore run while
        // ShowsFragment is on top and again after each Back brings it back.
        MainActivity main = showsTab("+8613800000003");
        View root = main.getWindow().getDecorView();
        screenshot(main, "shows-tab");
        assertTrue(texts(section(main, R.id.frg_shows_hot_evets)).contains("Lantern Nights"));
        assertTrue(texts(section(main, R.id.frg_shows_trandings)).contains("Bass Cave Takeover"));
        assertTrue(texts(section(main, R.id.frg_show_in_your_location)).contains("Warehouse Session at Warehouse 9"));
        // Distances are the app's own, from the device's fix to each venue.
        List<String> venues = texts(section(main, R.id.frg_venue_near_you));
        // A distance is read as the string right after the venue's name in the flattened texts
        // list. This holds only while a row lays out its name before its distance.
        assertEquals("1069 km", venues.get(venues.indexOf("Skyline Terrace") + 1));
        assertEquals("3 km", venues.get(venues.indexOf("Warehouse 9") + 1));

        // Each section's "See more" opens its full list.
        section(main, R.id.frg_shows_hot_evets).findViewById(R.id.lay_horizontal_see_more).performClick();
        waitForScreen(main, FeaturedShowsFragment.class);
        // root is the window's decor view, so texts(root) sees whichever screen is currently on
        // top, not just the fragment that was opened.
        waitUntil("featured shows", () -> texts(root).contains("Friday Fever"));
        screenshot(main, "shows-featured");
        main.onBackPressed();
        waitForScreen(main, ShowsFragment.class);

        section(main, R.id.frg_shows_trandings).findViewById(R.id.lay_horizontal_see_more).performClick();
        waitForScreen(main, TrandingShowsFragment.class);
        waitUntil("trending shows", () -> texts(root).contains("Label Showcase"));
        List<String> trending = texts(root);
        // This checks order as well as presence: Bass Cave Takeover must come before Label
        // Showcase. The list goes into the failure message, so a wrong order shows what was
        // actually rendered.
        assertTrue(trending.toString(), trending.contains("Bass Cave Takeover")
                && trending.indexOf("Bass Cave Takeover") < trending.indexOf("Label Showcase"));
        main.onBackPressed();
        waitForScreen(main, ShowsFragment.class);

        // This section's See more is reached by its label, not by the lay_horizontal_see_more id
        // used for the two sections above.
        clickText(section(main, R.id.frg_show_in_your_location), "See more");
        waitForScreen(main, ShowsNearYouFragment.class);
        // The fix is given once the near-you screen is showing, and the wait below expects a show
        // listed for that point.
        deviceAt(LAT, LNG);
        waitUntil("shows near the device", () -> texts(root).contains("Harbour Sunrise"));
        screenshot(main, "shows-near-you");
        main.onBackPressed();
        waitForScreen(main, ShowsFragment.class);

        // Tapping a venue row opens its ProfileFragment. The venue's street address confirms that
        // the right profile loaded.
        clickText(section(main, R.id.frg_venue_near_you), "Warehouse 9");
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the venue's page", () -> texts(root).contains("9 Example Lane, Xuhui, Shanghai"));
    }

    @Test
    public void showDetailRsvpAttendeesDjsPhotosVideosTicketsAndComments() throws Exception {
        // Uses a different account from the Shows-tab test, whose user starts out not going to
        // Lantern Nights, so the count starts at 1.
        MainActivity main = showsTab("+8613800000004");
        View root = main.getWindow().getDecorView();
        clickText(section(main, R.id.frg_shows_hot_evets), "Lantern Nights");
        waitForScreen(main, ShowDetailsFragmentRedesign.class);
        waitUntil("the show's details", () -> texts(root).contains("1 person going"));
        screenshot(main, "show-detail");
        assertTrue(texts(root).contains("DJ Nova"));
        assertTrue(texts(root).contains("The Lantern Club"));

        // RSVP, then un-RSVP: the server's list of attendees and the count on the screen follow.
        clickText(root, "I'm going");
        waitUntil("the RSVP", () -> texts(root).contains("2 people going"));
        assertEquals(2, showOnServer("lantern-nights").get("attendees_count").getAsInt());
        clickText(root, "I'm going");
        waitUntil("the un-RSVP", () -> texts(root).contains("1 person going"));
        assertEquals(1, showOnServer("lantern-nights").get("attendees_count").getAsInt());

        // Attendees, photos, videos, the ticket link and the comments each open their screen.
        ShowDetailsFragmentRedesign detail = (ShowDetailsFragmentRedesign) topScreen(main);
        detail.getView().findViewById(R.id.tv_followers_see_all).performClick();
        waitForScreen(main, ShowAttendeesFragment.class);
        waitUntil("the attendees", () -> texts(root).contains("Ana Listener"));
        screenshot(main, "show-attendees");
        main.onBackPressed();
        waitForScreen(main, ShowDetailsFragmentRedesign.class);

        detail.getView().findViewById(R.id.tv_view_all_photos_btn).performClick();
        PhotosFragment photos = waitForScreen(main, PhotosFragment.class);
        RecyclerView photoList = photos.getView().findViewById(R.id.recyclerview);
        // Photos are counted through the adapter rather than by text, since the test only knows
        // that the show has two of them.
        waitUntil("the show's two photos", () -> photoList.getAdapter().getItemCount() == 2);
        main.onBackPressed();
        waitForScreen(main, ShowDetailsFragmentRedesign.class);

        detail.getView().findViewById(R.id.tv_view_all_videos_btn).performClick();
        waitForScreen(main, VideosFragment.class);
        waitUntil("the videos", () -> texts(root).contains("Lantern Nights Aftermovie"));
        main.onBackPressed();
        waitForScreen(main, ShowDetailsFragmentRedesign.class);

        clickText(root, "Buy tickets");
        WebViewFragment tickets = waitForScreen(main, WebViewFragment.class);
        // The ticket page's WebView is taken as the first child of the fragment's container. The
        // Robolectric shadow reports the last URL it was asked to load.
        WebView page = (WebView) ((ViewGroup) tickets.getView().findViewById(R.id.frg_webview_container)).getChildAt(0);
        // The expected link is built on the stub server's base URL, so it checks that the ticket
        // link for this slug was loaded as given.
        assertEquals(server.baseUrl() + "tickets/lantern-nights", shadowOf(page).getLastLoadedUrl());
        main.onBackPressed();
        waitForScreen(main, ShowDetailsFragmentRedesign.class);

        // Only checks that the comments screen opens; nothing is posted.
        clickText(root, "Leave a comment");
        waitForScreen(main, CommentsFragmentNew.class);
    }

    @Test
    public void mapMarksShowsInTheVisibleBoundsAndVenuesNearTheDeviceAndAMarkerOpensIt() throws Exception {
        MainActivity main = showsTab("+8613800000003");
        View root = main.getWindow().getDecorView();
        // The device stands at The Lantern Club; the map opens there at its closest zoom.
        deviceAt(31.2243, 121.449);
        shownView(root, R.id.tb_action_iv).performClick();
        BaiduMapFragment map = waitForScreen(main, BaiduMapFragment.class);
        BaiduMap baiduMap = ((MapView) map.getView().findViewById(R.id.baidu_map_view)).getMap();
        // afterAWhile advances the clock on each poll and returns true, so each poll gives the map
        // 500 ms of posted work before the markers are counted.
        waitUntil("show markers", () -> afterAWhile() && markers(baiduMap).size() > 0);
        screenshot(main, "map-shows");
        // Only the shows at The Lantern Club lie in the few metres the closest zoom shows.
        assertEquals(new HashSet<>(Arrays.asList("lantern-nights", "friday-fever", "label-showcase")),
                new HashSet<>(markers(baiduMap)));
        // tapMarker calls the map's registered marker-click listener directly with the matching
        // Marker, standing in for a touch on it.
        tapMarker(baiduMap, "friday-fever");
        waitForScreen(main, ShowDetailsFragmentRedesign.class);
        waitUntil("the show", () -> texts(root).contains("Friday Fever"));
        // Its performing DJs: the first on the show's page, the others behind "View all".
        shownView(root, R.id.tv_view_all_performing_djs_btn).performClick();
        waitForScreen(main, ShowPerformingDjsFragment.class);
        waitUntil("the performing DJs", () -> texts(root).containsAll(Arrays.asList("Echo Pilot", "Sora Beats")));
        main.onBackPressed();
        // Three Backs pop the performing DJs, the show detail and the map, in that order, back to
        // the Shows tab.
        main.onBackPressed();
        main.onBackPressed();
        waitForScreen(main, ShowsFragment.class);

        // Venues near you: the map marks the venues near the device; a marker opens its venue.
        clickText(section(main, R.id.frg_venue_near_you), "See more");
        BaiduMapFragment venuesMap = waitForScreen(main, BaiduMapFragment.class);
        BaiduMap venues = ((MapView) venuesMap.getView().findViewById(R.id.baidu_map_view)).getMap();
        // Exactly 6 venue markers are expected, not merely some. The clock is advanced on each
        // poll for the same reason as above.
        waitUntil("venue markers", () -> afterAWhile() && markers(venues).size() == 6);
        tapMarker(venues, "warehouse-9");
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the venue's page", () -> texts(root).contains("9 Example Lane, Xuhui, Shanghai"));
    }

    @Test
    public void venuePageListsItsResidentsAndItsInfoScreenShowsTheVenuesDetails() throws Exception {
        MainActivity main = showsTab("+8613800000003");
        View root = main.getWindow().getDecorView();
        clickText(section(main, R.id.frg_venue_near_you), "Neon Dock");
        ProfileFragment venue = waitForScreen(main, ProfileFragment.class);
        waitUntil("the venue's page", () -> texts(root).contains("Resident DJs"));
        // shownView returns the first visible view with this id, in depth-first order, so any
        // hidden view sharing the id is skipped.
        RecyclerView residents = shownView(root, R.id.lay_expand_list_list_rv);
        // The adapter's count covers all residents, including rows not laid out on screen, while
        // texts only sees the rendered ones.
        assertEquals(4, residents.getAdapter().getItemCount());
        assertTrue(texts(residents).contains("Mira Flux"));

        shownView(root, R.id.lay_head_prof_statusbar_info_iv1).performClick();
        waitForScreen(main, VenueInfoFragment.class);
        screenshot(main, "venue-info");
        List<String> info = texts(root);
        assertTrue(info.contains("Venue Neon Dock"));
        // Each detail is the string right after its label in texts, so these assertions depend on
        // every value being laid out after its label.
        assertEquals("21+, no sportswear", info.get(info.indexOf("Door policy") + 1));
        assertEquals("+86 571 5555 0106", info.get(info.indexOf("Contact number") + 1));
        assertEquals("22:00-05:00", info.get(info.indexOf("Opening hours") + 1));
    }

    @Test
    public void voteFromADjsBannerSendsTheDevicesLocationAndOpensTheThanks() throws Exception {
        MainActivity main = showsTab("+8613800000003");
        View root = main.getWindow().getDecorView();
        // Leaves DJ Nova's profile on top with its vote button enabled, so the click below is a
        // real vote.
        djNovaFromLanternNights(main);
        screenshot(main, "dj-profile");
        shownView(root, R.id.vote).performClick();
        waitForScreen(main, VotingFragment.class);
        waitUntil("the thanks", () -> texts(root).contains("Thank you"));
        screenshot(main, "voting");
        List<String> thanks = texts(root);
        assertTrue(thanks.contains("DJ Nova"));
        // Three votes for DJs and three for venues: two DJ votes are left, and the next ones are suggested.
        assertEquals("2", thanks.get(thanks.indexOf("Your votes") - 1));
        assertEquals("3", thanks.get(thanks.indexOf("Vote for this venue") - 1));
        assertTrue(thanks.contains("Kaito Wave"));
        assertTrue(thanks.contains("The Lantern Club"));
        // A suggested venue opens its page; following it leaves the voted DJ's header as it was.
        List<String> header = texts(root.findViewById(R.id.voted_profile));
        clickText(root, "The Lantern Club");
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the venue's page", () -> viewWithText(root, "Resident DJs") != null);
        clickText(root, "Follow");
        waitUntil("the venue followed", () -> texts(root).contains("Following"));
        main.onBackPressed();
        waitForScreen(main, VotingFragment.class);
        assertEquals(header, texts(root.findViewById(R.id.voted_profile)));

        // Back on the show, DJ Nova's page again: the server says this user has voted for him, the banner's button is off.
        main.onBackPressed();
        main.onBackPressed();
        // Two Backs leave the voting screen and DJ Nova's profile for the show detail. Reopening
        // the DJ reloads the vote state from the server.
        waitForScreen(main, ShowDetailsFragmentRedesign.class);
        clickText(root, "DJ Nova");
        waitForScreen(main, ProfileFragment.class);
        // Polls until the vote button is present and disabled. shownView is called again on each
        // poll because the profile is rebuilt.
        waitUntil("the banner of a DJ already voted for",
                () -> shownView(root, R.id.vote) != null && !shownView(root, R.id.vote).isEnabled());
    }

    @Test
    public void voteWithoutTheLocationPermissionIsRefusedByTheServerAndShown() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        View root = main.getWindow().getDecorView();
        clickText(root, "Shows");
        // The location request is denied. The app then shows its rationale dialog, checked below
        // as the latest dialog Robolectric recorded.
        answerLocationRequest(main, false);
        ShowsFragment shows = waitForScreen(main, ShowsFragment.class);
        // The user said no: the app says why it asks, and the tab shows what needs no location.
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(why.isShowing());
        // Accepting the rationale lets the tab go on. Featured shows need no location, so they
        // load anyway.
        why.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the featured shows", () -> texts(section(main, R.id.frg_shows_hot_evets)).contains("Lantern Nights"));
        djNovaFromLanternNights(main);
        View vote = shownView(root, R.id.vote);
        vote.performClick();
        // The refusal arrives as a toast. The vote button stays enabled and the profile stays on
        // top, so nothing counts as voted.
        waitUntil("the refusal", () -> "Your location is needed to vote".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(vote.isEnabled());
        assertTrue(topScreen(main) instanceof ProfileFragment);
    }

    /** From the Shows tab: Lantern Nights, then its performing DJ Nova, whose page shows the vote banner. */
    private void djNovaFromLanternNights(MainActivity main) {
        View root = main.getWindow().getDecorView();
        clickText(section(main, R.id.frg_shows_hot_evets), "Lantern Nights");
        waitForScreen(main, ShowDetailsFragmentRedesign.class);
        waitUntil("the show's details", () -> texts(root).contains("DJ Nova"));
        clickText(root, "DJ Nova");
        waitForScreen(main, ProfileFragment.class);
        // Waits for an enabled vote banner, so callers start from a state where tapping vote sends
        // a vote.
        waitUntil("the DJ's vote banner", () -> shownView(root, R.id.vote) != null && shownView(root, R.id.vote).isEnabled());
    }

    /**
     * Matches overlays by the slug stored in their extra bundle under MARKER_EXTRA. Every overlay
     * checked before a match must carry a bundle. With no match, the test fails with an
     * AssertionError naming the slug.
     */
    private static void tapMarker(BaiduMap map, String slug) {
        for (Overlay overlay : map.getOverlays()) {
            if (slug.equals(overlay.getExtraInfo().getString("MARKER_EXTRA"))) {
                map.getOnMarkerClickListener().onMarkerClick((Marker) overlay);
                return;
            }
        }
        throw new AssertionError("no marker for " + slug);
    }

    /** Lets the main looper's clock run on by half a second (the map waits that long before it asks). */
    private static boolean afterAWhile() {
        // idleFor runs every task posted to the main looper that falls due within the next 500 ms.
        // It returns true so that it can sit first in an && inside a waitUntil condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return true;
    }

    /**
     * Slugs come in the map's overlay order, one per overlay. An overlay whose bundle lacks
     * MARKER_EXTRA adds a null.
     */
    private static List<String> markers(BaiduMap map) {
        List<String> slugs = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            slugs.add(overlay.getExtraInfo().getString("MARKER_EXTRA"));
        }
        return slugs;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V shownView(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return (V) found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAttendeeWhoIsNoLongerGoingLeavesTheAttendees() throws Exception {
        // Ana is going when the show loads.
        MainActivity main = showsTab("+8613800000003");
        clickText(section(main, R.id.frg_shows_hot_evets), "Lantern Nights");
        // Here root is the detail fragment's own view, not the decor view, so texts and clicks
        // stay within the show detail.
        View root = waitForScreen(main, ShowDetailsFragmentRedesign.class).getView();
        RecyclerView attendees = root.findViewById(R.id.rv_show_attendees);
        waitUntil("Ana among the attendees", () -> attendees.getAdapter().getItemCount() == 1);
        clickText(root, "I'm going");
        waitUntil("the un-RSVP", () -> !texts(root).contains("1 person going"));
        assertEquals(0, showOnServer("lantern-nights").get("attendees_count").getAsInt());
        // The attendee row must leave the on-screen list as well, not only the server's count.
        assertEquals(0, attendees.getAdapter().getItemCount());
    }

    private static JsonObject showOnServer(String slug) throws Exception {
        // Fetches the show from the stub server's API directly, bypassing the app, so the test
        // sees what the server stored. try-with-resources closes the response after its body is
        // read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/v25/shows/" + slug).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static View section(MainActivity main, int id) {
        // Looks the id up only in the top screen's view, so it returns null unless ShowsFragment,
        // or another screen with that id, is on top.
        return topScreen(main).getView().findViewById(id);
    }
}
