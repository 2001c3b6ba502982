/*
 * Turns an OpenFragmentModel navigation request into the matching BaseInnerFragment by switching
 * on its fragmentType string, and for search results on its tag string as well. Many branches
 * first write derived values into the model, such as title, adapterAlias, genre or slug, and then
 * pass that same model to the fragment's newInstance, so the caller's object is changed in place.
 * Titles come from the Context given to the constructor, except the followers title, which uses
 * the application's resources. A type that no case matches yields null, so callers must check the
 * result.
 */
package cn.raltano.pyro.ui.fragment.factory;

import android.content.Context;
import android.text.TextUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.about.AboutFragment;
import cn.raltano.pyro.ui.screen.account.AccountFragment;
import cn.raltano.pyro.ui.screen.bindings.BindingsFragment;
import cn.raltano.pyro.ui.screen.comments.CommentsFragment;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.conversation.ConversationFragment;
import cn.raltano.pyro.ui.screen.downloads.DownloadsFragment;
import cn.raltano.pyro.ui.screen.downloadsqueue.DownloadsQueueFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes.ExploreFeaturedMixtapesFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists.ExploreFeaturedPlaylistsFragment;
import cn.raltano.pyro.ui.screen.explore.explorehottracks.fragment.ExploreHotTracksFragment;
import cn.raltano.pyro.ui.screen.explore.explorelabels.fragment.ExploreLabelFragment;
import cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.fragment.ExploreSuperStartDjsFragment;
import cn.raltano.pyro.ui.screen.explore.exploretop100djs.fragment.ExploreTop100DjsFragment;
import cn.raltano.pyro.ui.screen.map.BaiduMapFragment;
import cn.raltano.pyro.ui.screen.messages.PrivateMsgCenterFragment;
import cn.raltano.pyro.ui.screen.mypyro.mypyrolikes.MyPyroLikesFragment;
import cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists.MyPyroPlaylistsFragment;
import cn.raltano.pyro.ui.screen.news.NewsFragment;
import cn.raltano.pyro.ui.screen.notificationcenter.NotificationCenterFragment;
import cn.raltano.pyro.ui.screen.photos.PhotosFragment;
import cn.raltano.pyro.ui.screen.playlist.playlist.fragment.MyPyroPlayListFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.FollowersListFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistinfo.PlaylistInfoFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.profile.music.MusicProfileFragment;
import cn.raltano.pyro.ui.screen.profile.profileinfo.ProfileInfoFragment;
import cn.raltano.pyro.ui.screen.recentplayed.RecentPlayedTrackFragment;
import cn.raltano.pyro.ui.screen.search.main.fragment.SearchFragment;
import cn.raltano.pyro.ui.screen.search.searchdjs.fragment.SearchDjsFragment;
import cn.raltano.pyro.ui.screen.search.searchlabels.fragment.SearchLabelsFragment;
import cn.raltano.pyro.ui.screen.search.searchlisteners.fragment.SearchListenersFragment;
import cn.raltano.pyro.ui.screen.search.searchmixtape.fragment.SearchMixtapeFragment;
import cn.raltano.pyro.ui.screen.search.searchplaylist.fragment.SearchPlayListFragment;
import cn.raltano.pyro.ui.screen.search.searchprofilemixtape.fragment.SearchProfileMixtapeFragment;
import cn.raltano.pyro.ui.screen.search.searchprofileplaylist.fragment.SearchProfilePlaylistFragment;
import cn.raltano.pyro.ui.screen.search.searchprofiletrack.fragment.SearchProfileTrackFragment;
import cn.raltano.pyro.ui.screen.search.searchshows.fragment.SearchShowsFragment;
import cn.raltano.pyro.ui.screen.search.searchtrack.fragment.SearchTrackFragment;
import cn.raltano.pyro.ui.screen.search.searchvenues.fragment.SearchVenueFragment;
import cn.raltano.pyro.ui.screen.selectprofile.SelectProfileFragment;
import cn.raltano.pyro.ui.screen.settings.SettingsFragment;
import cn.raltano.pyro.ui.screen.showattendees.ShowAttendeesFragment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsFragmentRedesign;
import cn.raltano.pyro.ui.screen.showperformingdjs.ShowPerformingDjsFragment;
import cn.raltano.pyro.ui.screen.shows.FeaturedShowsFragment;
import cn.raltano.pyro.ui.screen.shows.ShowsNearYouFragment;
import cn.raltano.pyro.ui.screen.shows.TrandingShowsFragment;
import cn.raltano.pyro.ui.screen.showslist.ShowsListFragment;
import cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment;
import cn.raltano.pyro.ui.screen.subscription.SubscriptionFragment;
import cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment;
import cn.raltano.pyro.ui.screen.trackinfo.TrackInfoFragment;
import cn.raltano.pyro.ui.screen.venueinfo.VenueInfoFragment;
import cn.raltano.pyro.ui.screen.venueresidents.VenueResidentsFragment;
import cn.raltano.pyro.ui.screen.videos.VideosFragment;
import cn.raltano.pyro.ui.screen.webview.WebViewFragment;
import cn.raltano.pyro.ui.voting.VotingFragment;
import cn.raltano.pyro.ui.voting.model.VotingScreenViewState;
import cn.raltano.pyro.util.StringUtil;

/**
 * Keeps no state besides the Context, so one instance can build any number of fragments; because
 * the class and its helper methods are not final, a subclass can override
 * createSearchResultFragment or reuse getString.
 */
public class FragmentFactory {
    /**
     * Read only by getString to resolve title strings, and held for as long as the factory lives.
     */
    private final Context context;

    public FragmentFactory(Context context) {
        this.context = context;
    }

    /**
     * Resolves a string resource id against the constructor's Context; an id with no matching
     * resource makes Context.getString throw Resources.NotFoundException.
     */
    protected String getString(int strResId) {
        return context.getString(strResId);
    }

    /**
     * Reads data.fragmentType to choose a fragment, fills in any model fields that fragment
     * expects, and returns the new instance, or null when the type is not recognised.
     */
    public BaseInnerFragment createFragment(OpenFragmentModel data) {
        // A null model or an empty type returns null before the switch; fragmentType itself must
        // be non-null, because isEmpty is called on it directly.
        if (data == null || data.fragmentType.isEmpty()) return null;
        BaseInnerFragment result = null;
        // A String switch compares with equals, so callers must send these constants with exactly
        // the same spelling and case.
        switch (data.fragmentType) {
            case "OPEN_RECENT":
                // The alias and the localized title are stored on the model before newInstance, so
                // the fragment receives them inside the data object rather than as separate
                // arguments.
                data.adapterAlias = 16;
                data.title = getString(R.string.recently_played);
                result = RecentPlayedTrackFragment.newInstance(data);
                break;
            case "OPEN_MESSAGES_CONVERSATION":
                result = ConversationFragment.newInstance(data.profileSmall);
                break;
            case "OPEN_MESSAGES_COMMENT_OLD":
                result = CommentsFragment.newInstance(data.id, data.descr, data.tag);
                break;
            case "OPEN_MESSAGES_COMMENT":
                result = CommentsFragmentNew.newInstance(data);
                break;
            case "OPEN_FOLLOWERS":
                // playlistDetail must be non-null here. The title is the count after
                // StringUtil.toShortCounterFormat, a space, and the plural of R.plurals.followers
                // that getQuantityString picks for that count under the current locale's rules; in
                // English a count of 1 selects the singular form.
                int count1 = data.playlistDetail.followers_count;
                String title = StringUtil.toShortCounterFormat(count1) + " "
                        + PyroApp.instance().getResources().getQuantityString(R.plurals.followers, count1);
                result = FollowersListFragment.newInstance(title, data.playlistDetail.getId(), data.tag);
                break;
            case "OPEN_PROFILE_USER_DETAIL":
                // A positive id means the screen loads the profile by id. For example, id 42 uses
                // newInstance(42), while id 0 or a negative id falls back to the profile object
                // already carried on the model.
                result = data.id > 0 ? ProfileInfoFragment.newInstance(data.id) : ProfileInfoFragment.newInstance(data.profile);
                break;
            case "OPEN_PROFILE_VENUE_DETAIL":
                // When no positive id is given, data.obj must hold a Venue; any other non-null
                // type makes the cast throw ClassCastException.
                result = data.id > 0 ? VenueInfoFragment.newInstance(data.id) : VenueInfoFragment.newInstance((Venue) data.obj);
                break;
            case "OPEN_PROFILE_TRACK_DETAIL":
                result = TrackInfoFragment.newInstance(data.trackDetail, true);
                break;
            case "OPEN_PROFILE_PLAYLIST_DETAIL":
                // Same rule as the profile and venue cases: load by a positive id, otherwise reuse
                // the playlist object already on the model.
                result = data.id > 0 ? PlaylistInfoFragment.newInstance(data.id) : PlaylistInfoFragment.newInstance(data.playlist);
                break;
            case "OPEN_SEARCH_RESULT":
                // Search results are split by data.tag in a second switch; that tag must be
                // non-null, or the inner String switch throws NullPointerException.
                result = createSearchResultFragment(data);
                break;
            case "OPEN_VENUE_RESIDENTS":
                data.adapterAlias = 0;
                data.title = getString(R.string.venue_residents);
                // The venue residents screen reads its key from genre, so the description is
                // copied into genre before the model is handed over.
                data.genre = data.descr;
                result = VenueResidentsFragment.newInstance(data);
                break;
            case "OPEN_DOWNLOADS":
                result = DownloadsFragment.newInstance();
                break;
            case "OPEN_QUEUE":
                result = DownloadsQueueFragment.newInstance();
                break;
            case "OPEN_SETTINGS":
                result = SettingsFragment.newInstance();
                break;
            case "OPEN_ABOUT":
                result = AboutFragment.newInstance();
                break;
            case "OPEN_ACCOUNT":
                result = AccountFragment.newInstance(data);
                break;
            case "OPEN_WEBVIEW_FRAGMENT": {
                // data.obj must be a StaticPage; a null obj passes the cast unchanged, while any
                // other type throws ClassCastException.
                StaticPage page = (StaticPage) data.obj;
                result = WebViewFragment.newInstance(page);
                break;
            }
            case "OPEN_SHOWS":
                data.adapterAlias = 1;
                data.title = getString(R.string.shows);
                result = ShowsListFragment.newInstance(data);
                break;
            // This type and the next one create the same redesigned show-details fragment from the
            // whole model.
            case "OPEN_SHOW_DETAIL":
                result = ShowDetailsFragmentRedesign.newInstance(data);
                break;
            case "OPEN_SHOW_DETAIL_REDESIGN":
                result = ShowDetailsFragmentRedesign.newInstance(data);
                break;
            case "OPEN_BAIDU_MAP":
                // With a Show in data.obj the map opens for that show; with a null obj the
                // no-argument map is used. A non-null obj of another type fails the cast.
                if (data.obj != null) {
                    result = BaiduMapFragment.newInstance((Show) data.obj);
                } else {
                    result = BaiduMapFragment.newInstance();
                }
                break;
            case "OPEN_BAIDU_MAP_FOR_VENUES":
                result = BaiduMapFragment.newInstance(data);
                break;
            case "OPEN_BAIDU_MAP_FOR_SHOW":
                // data.obj must be a ShowDetails here; the Show overload above is a separate
                // method.
                result = BaiduMapFragment.newInstance((ShowDetails) data.obj);
                break;
            case "OPEN_PERFORMING_DJS":
                data.adapterAlias = 9;
                data.title = getString(R.string.performing_djs);
                // The performing-DJs screen reads slug, so tag is copied into it after the alias
                // and title are set.
                data.slug = data.tag;
                result = ShowPerformingDjsFragment.newInstance(data);
                break;
            case "OPEN_ATTENDEES":
                result = ShowAttendeesFragment.newInstance(data.showDetails);
                break;
            case "OPEN_VIDEOS":
                result = VideosFragment.newInstance(data);
                break;
            case "OPEN_PHOTOS":
                result = PhotosFragment.newInstance(data);
                break;
            case "OPEN_SEARCH_FRAGMENT":
                // TextUtils.isEmpty treats null and the empty string alike, so SearchFragment
                // always receives a non-null query, and an empty one when no tag was given.
                result = SearchFragment.newInstance(TextUtils.isEmpty(data.tag) ? "" : data.tag);
                break;
            case "OPEN_EXPLORE_TRACKS":
                // The title is taken from tag unchanged, so a null tag gives a null title here.
                data.title = data.tag;
                data.adapterAlias = 17;
                result = ExploreHotTracksFragment.newInstance(data);
                break;
            case "OPEN_LABELS_EXPLORE":
                data.adapterAlias = 2;
                // With a null or empty tag the plain labels title is used; with a tag such as a
                // genre name the in-genre title is chosen. The tag is then copied to genre either
                // way, null included.
                data.title = (data.tag == null || data.tag.isEmpty()) ? getString(R.string.labels) : getString(R.string.labels_in_genre);
                data.genre = data.tag;
                result = ExploreLabelFragment.newInstance(data);
                break;
            case "OPEN_TOP_100_DJS":
                data.title = (data.tag == null || data.tag.isEmpty()) ? getString(R.string.top_100_djs) : getString(R.string.top_100_djs_in_genre);
                // Unlike most explore cases, the genre is set on the created fragment's own field
                // rather than on the model, and adapterAlias is left as the caller set it.
                ExploreTop100DjsFragment fragment = ExploreTop100DjsFragment.newInstance(data);
                fragment.genre = data.tag;
                result = fragment;
                break;
            case "OPEN_FEATURED_MIXTAPES":
                // No adapterAlias is assigned, so the fragment sees whatever alias value the model
                // already held.
                data.title = getString(R.string.featured);
                data.genre = data.tag;
                result = ExploreFeaturedMixtapesFragment.newInstance(data);
                break;
            case "OPEN_FEATURED_PLAYLISTS":
                data.title = getString(R.string.featured_playlists);
                data.genre = data.tag;
                result = ExploreFeaturedPlaylistsFragment.newInstance(data);
                break;
            case "OPEN_EXPLORE_SUPERSTARS":
                // The alias is fixed before the title choice; genre again comes straight from tag,
                // which may be null or empty.
                data.adapterAlias = 29;
                data.title = (data.tag == null || data.tag.isEmpty()) ? getString(R.string.superstar_djs) : getString(R.string.top_100_djs_in_genre);
                data.genre = data.tag;
                result = ExploreSuperStartDjsFragment.newInstance(data);
                break;
            case "OPEN_FEATURED_SHOWS":
                data.title = getString(R.string.featured);
                data.genre = data.tag;
                result = FeaturedShowsFragment.newInstance(data);
                break;
            case "OPEN_TRENDING_SHOWS":
                data.title = getString(R.string.featured);
                data.genre = data.tag;
                result = TrandingShowsFragment.newInstance(data);
                break;
            case "OPEN_SHOWS_NEAR_YOU":
                data.title = getString(R.string.shows_near_you);
                data.genre = data.tag;
                result = ShowsNearYouFragment.newInstance(data);
                break;
            case "OPEN_BINDINGS":
                result = BindingsFragment.newInstance();
                break;
            case "OPEN_NEWS_FEED":
                result = NewsFragment.newInstance();
                break;
            case "OPEN_PAYMENT_METHODS":
                result = PaymentMethodChoosingFragment.newInstance(data);
                break;
            case "OPEN_SUBSCRIPTIONS":
                result = SubscriptionFragment.newInstance();
                break;

            case "OPEN_TRACK": {
                // isPlLayList is true whenever the model carries any obj at all, whatever its
                // type, and isFollow is copied from the model's isPlaylist flag.
                boolean isPlLayList = data.obj != null, isFollow = data.isPlaylist;
                result = TrackDetailFragment.newInstance(data.tag, isPlLayList, isFollow);
                break;
            }
            case "OPEN_PLAYLIST": {
                // Only the id and the tag are passed on; the rest of the model is not used by this
                // branch.
                result = PlaylistRedesignFragment.newInstance(data.id, data.tag);
                break;
            }
            case "OPEN_PROFILE": {
                // The tag and the isPlaylist flag go to ProfileFragment as they are.
                result = ProfileFragment.newInstance(data.tag, data.isPlaylist);
                break;
            }
            case "OPEN_LIKES": {
                break;
            }
            case "OPEN_NOTIFICATIONS": {
                result = NotificationCenterFragment.newInstance();
                break;
            }
            case "OPEN_MESSAGES": {
                // The non-short-circuit | evaluates both sides, which is harmless here because
                // both are plain field reads. The model is forwarded when tag is non-null or
                // isVenue is set; otherwise the empty message center is built.
                result = data.tag != null | data.isVenue ? PrivateMsgCenterFragment.newInstance(data) : PrivateMsgCenterFragment.newInstance();
                break;
            }
            case "OPEN_PLAYLISTS": {
                result = MyPyroPlayListFragment.newInstance();
                break;
            }
            case "OPEN_MY_PYRO_PLAYLISTS": {
                result = MyPyroPlaylistsFragment.newInstance();
                break;
            }
            case "OPEN_MY_MUSIC": {
                // isToolbar is set after newInstance returns, so the fragment sees it before it is
                // shown but not while it is being constructed.
                MusicProfileFragment mpf = MusicProfileFragment.newInstance(data.slug);
                mpf.isToolbar = true;
                result = mpf;
                break;
            }
            case "OPEN_MY_LIKES": {
                result = MyPyroLikesFragment.newInstance();
                break;
            }
            case "OPEN_MESSAGE_SEARCH_USER_SHARE": {
                // The sharing variant passes id, tag and descr through, while the plain
                // search-user case below builds the selector with no arguments.
                result = SelectProfileFragment.newInstance(data.id, data.tag, data.descr);
                break;
            }
            case "OPEN_MESSAGE_SEARCH_USER": {
                result = SelectProfileFragment.newInstance();
                break;
            }
            case "OPEN_VOTE_SUCCESS":
                // data.obj must be a VotingScreenViewState, and this fragment is made through
                // instance rather than newInstance.
                VotingScreenViewState screenViewState = (VotingScreenViewState) data.obj;
                result = VotingFragment.instance(screenViewState);
                break;
            // Any fragmentType with no matching case leaves result null, and null is what the
            // method returns.
            default:
                break;
        }

        return result;
    }

    /**
     * Each branch sets the model's title and adapterAlias, builds the fragment from the model,
     * then calls setNewData with a null first argument and data.descr as the second. The fragment
     * therefore starts with the search text from descr. A tag that matches no case returns null.
     */
    protected BaseInnerFragment createSearchResultFragment(OpenFragmentModel data) {
        BaseInnerFragment result = null;
        // data.tag is switched on directly, so a null tag throws NullPointerException before any
        // case is tested.
        switch (data.tag) {
            case "VALUE_LISTENERS": {
                data.title = getString(R.string.search_listeners);
                data.adapterAlias = 6;
                SearchListenersFragment searchListenersFragment;
                searchListenersFragment = SearchListenersFragment.newInstance(data);
                // setNewData runs after newInstance, so descr reaches the fragment through this
                // call as well as through the model already passed in.
                searchListenersFragment.setNewData(null, data.descr);
                result = searchListenersFragment;
            }
            break;
            case "VALUE_TRACKS": {
                data.title = getString(R.string.tracks);
                data.adapterAlias = 18;
                SearchTrackFragment searchTrackFragment;
                searchTrackFragment = SearchTrackFragment.newInstance(data);
                searchTrackFragment.setNewData(null, data.descr);
                result = searchTrackFragment;
            }
            break;
            case "VALUE_MIXTAPES": {
                data.title = getString(R.string.mixtapes);
                data.adapterAlias = 20;
                SearchMixtapeFragment searchMixtapeFragment;
                searchMixtapeFragment = SearchMixtapeFragment.newInstance(data);
                searchMixtapeFragment.setNewData(null, data.descr);
                result = searchMixtapeFragment;
            }
            break;
            case "VALUE_PLAYLISTS": {
                data.title = getString(R.string.playlists);
                data.adapterAlias = 3;
                SearchPlayListFragment searchPlaylistsFragment;
                searchPlaylistsFragment = SearchPlayListFragment.newInstance(data);
                searchPlaylistsFragment.setNewData(null, data.descr);
                result = searchPlaylistsFragment;
            }
            break;
            case "VALUE_DJS": {
                data.title = getString(R.string.search_djs);
                data.adapterAlias = 5;
                SearchDjsFragment searchDJFragment;
                searchDJFragment = SearchDjsFragment.newInstance(data);
                searchDJFragment.setNewData(null, data.descr);
                result = searchDJFragment;
            }
            break;
            case "VALUE_LABELS": {
                data.title = getString(R.string.search_labels);
                data.adapterAlias = 10;
                SearchLabelsFragment searchLabelFragment;
                searchLabelFragment = SearchLabelsFragment.newInstance(data);
                searchLabelFragment.setNewData(null, data.descr);
                result = searchLabelFragment;
            }
            break;
            case "VALUE_DESCRIPTIONS":
                data.title = getString(R.string.search_descriptions);
                // Descriptions reuse the listeners fragment and the same alias value, 6. Only the
                // title differs from the listeners case.
                data.adapterAlias = 6;
                SearchListenersFragment searchDescciptionFragment;
                searchDescciptionFragment = SearchListenersFragment.newInstance(data);
                searchDescciptionFragment.setNewData(null, data.descr);
                result = searchDescciptionFragment;
                break;
            case "VALUE_SHOWS": {
                data.title = getString(R.string.shows);
                data.adapterAlias = 7;
                SearchShowsFragment searchShowsFragment;
                searchShowsFragment = SearchShowsFragment.newInstance(data);
                searchShowsFragment.setNewData(null, data.descr);
                result = searchShowsFragment;
            }
            break;
            case "VALUE_VENUES": {
                data.title = getString(R.string.venues);
                data.adapterAlias = 8;
                SearchVenueFragment searchVenuesFragment;
                searchVenuesFragment = SearchVenueFragment.newInstance(data);
                searchVenuesFragment.setNewData(null, data.descr);
                result = searchVenuesFragment;
            }
            break;

            // The profile-scoped variants use alias values of their own (19, 21 and 4), distinct
            // from the global tracks, mixtapes and playlists cases above.
            case "VALUE_TRACKS_PROFILE": {
                data.title = getString(R.string.tracks);
                data.adapterAlias = 19;
                SearchProfileTrackFragment searchProfileTrackFragment;
                searchProfileTrackFragment = SearchProfileTrackFragment.newInstance(data);
                searchProfileTrackFragment.setNewData(null, data.descr);
                result = searchProfileTrackFragment;
            }
            break;
            case "VALUE_MIXTAPES_PROFILE": {
                data.title = getString(R.string.mixtapes);
                data.adapterAlias = 21;
                SearchProfileMixtapeFragment searchProfileMixtapeFragment;
                searchProfileMixtapeFragment = SearchProfileMixtapeFragment.newInstance(data);
                searchProfileMixtapeFragment.setNewData(null, data.descr);
                result = searchProfileMixtapeFragment;
            }
            break;
            // This literal must be matched character for character by whoever sets data.tag,
            // because the switch uses equals.
            case "VALUE_PLAYLISTS_PROFIEL": {
                data.adapterAlias = 4;
                data.title = getString(R.string.playlists);
                SearchProfilePlaylistFragment searchProfilePlaylistFragment;
                searchProfilePlaylistFragment = SearchProfilePlaylistFragment.newInstance(data);
                searchProfilePlaylistFragment.setNewData(null, data.descr);
                result = searchProfilePlaylistFragment;
            }
            break;
            // An unmatched tag falls through to return null, the same result the outer switch
            // gives for an unknown type.
            default:
                break;
        }
        return result;
    }
}
