/*
 * Fills the inner page of a bottom dialog with actions for a single track. initViews reads the
 * track's download state through the app's download manager, along with the screen flags and
 * state, to show or hide rows. It then binds a Clicker whose handlers act on the track, post
 * EventCenter events on the default EventBus, and mostly dismiss the dialog. The public track,
 * dialog and state fields and both screen flags must be set before initViews runs, since it reads
 * them directly. The isCurFrag* helpers stop the dialog from reopening a screen that already shows
 * the same item.
 */
package cn.raltano.pyro.ui.screen.trackdialog;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentTrackBinding;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists.ExploreFeaturedPlaylistsFragment;
import cn.raltano.pyro.ui.screen.playlist.addtoplaylist.AddToPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment;
import cn.raltano.pyro.util.SubscriptionHelper;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class TrackDialogFragment extends BaseInnerFragment {
    /**
     * The track the actions work on. dialog.recipient is also read as a Track, for the download
     * checks and for addToPlaylist.
     */
    public Track track;
    private NewFragmentTrackBinding binding;
    public BottomDialogFragment dialog;
    /**
     * A value of 1 hides the add-next row; any other value leaves that row as laid out.
     */
    public int state;
    /**
     * Turns the track into the entity that cancelDownload takes.
     */
    DownloadEntityConverter converter = new DownloadEntityConverter();
    /**
     * Set through setInTrackDetailScreen; when true, initViews hides the open-track row.
     */
    private boolean isInTrackDetailScreen = false;
    private boolean isInTrackCommentsScreen = false;

    public static TrackDialogFragment newInstance() {
        return new TrackDialogFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_track;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = ((NewFragmentTrackBinding)binding);
    }

    @Override
    protected void initViews() {
        super.initViews();

        boolean trackDownloaded = false;
        boolean trackDownloading = false;
        boolean trackQueued = false;

        // Download state is checked on dialog.recipient rather than on track, and this cast fails
        // if the recipient is not a Track.
        Track trackForChecking = (Track) dialog.recipient;
        // Without permission, none of the three checks run, so the download rows keep their layout
        // defaults.
        if (Utils.doesUserHavePermission(getContext())) {
            trackDownloaded = PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(getContext(), trackForChecking.id);
            if (trackDownloaded) {
                binding.frgDownloadTrack.setVisibility(View.GONE);
                binding.frgDeleteTrack.setVisibility(View.VISIBLE);
            }

            // Each check only hides or shows rows. A track reported as both downloaded and
            // downloading therefore ends with both the delete row and the cancel row visible.
            trackDownloading = PyroApp.pyroDownloadManager().isTrackDownloading(trackForChecking.id);
            if (trackDownloading) {
                binding.frgDownloadTrack.setVisibility(View.GONE);
                binding.frgCancelDownloading.setVisibility(View.VISIBLE);
            }

            // A queued track gets the same cancel row as a downloading one.
            trackQueued = PyroApp.pyroDownloadManager().isTrackQueued(getContext(), trackForChecking.id);
            if (trackQueued) {
                binding.frgDownloadTrack.setVisibility(View.GONE);
                binding.frgCancelDownloading.setVisibility(View.VISIBLE);
            }
        }

        if (isInTrackDetailScreen)
            binding.frgShareOpenTrackBackRl.setVisibility(View.GONE);

        if (isInTrackCommentsScreen)
            binding.frgShareOpenCommentsBackRl.setVisibility(View.GONE);

        if (state == 1) {
            binding.frgShareAddNextBackRl.setVisibility(View.GONE);
        }

        // The go-to-artist row is shown only when the primary artist is an artist or a DJ.
        if (!track.primary_artist.isArtist() && !track.primary_artist.isDJ())
            binding.frgGoToArtistBackLl.setVisibility(View.GONE);
        else
            binding.frgGoToArtistBackLl.setVisibility(View.VISIBLE);

        // Hiding this row when there is no label keeps openLabel, which reads record_label.slug,
        // from being reached with a null label.
        if (track.record_label == null)
            binding.frgGoToLabelBackLl.setVisibility(View.GONE);
        else
            binding.frgGoToLabelBackLl.setVisibility(View.VISIBLE);

        // Every handler below except share dismisses the dialog after acting. share swaps to inner
        // fragment 2 and leaves the dialog open.
        binding.setClicker(new Clicker() {
            @Override
            public void deleteTrack(View v) {
                PyroApp.pyroDownloadManager().deleteDownloadedTrack(getContext(), track.id);

                dialog.dismiss();
            }

            @Override
            public void cancelDownloadingTrack(View v) {
                PyroApp.pyroDownloadManager().cancelDownload(getContext(), converter.convert(track));

                dialog.dismiss();
            }

            @Override
            public void downloadTrack(View v) {
                // The download step is left to SubscriptionHelper, which is asked for the
                // subscription status with this track.
                SubscriptionHelper subscriptionHelper = new SubscriptionHelper(track, getContext());
                subscriptionHelper.getSubscriptionStatus();

                dialog.dismiss();
            }

            @Override
            public void addToPlaylist(View v) {
                // Reads the recipient rather than track and skips the playlist picker when it is
                // null; the dialog is dismissed either way.
                Track t = (Track) dialog.recipient;
                if (t != null) {
                    AddToPlaylistDialogFragment.newInstance(getActivity(), t.getId()).show(getActivity().getSupportFragmentManager(), null);
                }

                dialog.dismiss();
            }

            @Override
            public void addNext(View v) {
                // An empty queue is reset, given this track, notified and started playing.
                // Otherwise the track only goes through addTrackUpToNext, and playback is not
                // started here.
                if (PyroApp.playQueueManager().getTracks().size() == 0) {
                    PyroApp.playQueueManager().reset();
                    PyroApp.playQueueManager().addTrack(track);
                    PyroApp.playQueueManager().notifyQueueChanged();
                    PyroApp.playQueueManager().playTrack(track.getId(), true, getContext());
                } else
                    PyroApp.playQueueManager().addTrackUpToNext(track);

                dialog.dismiss();
            }

            @Override
            public void share(View v) {
                dialog.changeInnerFragment(2);
            }

            @Override
            public void openTrack(View v) {
                // Skips the open event when a track detail screen for this slug is already on top;
                // event 1287 is posted in both cases.
                if (!isCurFragTrackDetail()) {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_TRACK", track.slug)));
                }

                EventBus.getDefault().post(new EventCenter(1287, false));

                dialog.dismiss();
            }

            @Override
            public void openComment(View v) {
                // The comment screen is requested with the type string "Track", with both the
                // track object and its id attached.
                OpenFragmentModel commentScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Track");
                commentScreenModel.track = track;
                commentScreenModel.id = track.id;

                EventBus.getDefault().post(new EventCenter(1280,
                        commentScreenModel));

                dialog.dismiss();
            }

            @Override
            public void openArtist(View v) {
                // Three outcomes: a non-empty slug opens that profile unless it is already shown;
                // an empty slug opens a search for the artist name; an already-shown profile gets
                // only event 1287.
                if (!isCurFragProfile() && !TextUtils.isEmpty(track.primary_artist.slug)) {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_PROFILE", track.primary_artist.slug)));
                }

                if (TextUtils.isEmpty(track.primary_artist.slug)) {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_SEARCH_FRAGMENT", track.getArtist())));
                }

                EventBus.getDefault().post(new EventCenter(1287, false));

                dialog.dismiss();
            }

            @Override
            public void openLabel(View v) {

                // Unlike openArtist, an empty label slug has no search fallback and posts only
                // event 1287.
                if (!isCurFragLabelProfile() && !TextUtils.isEmpty(track.record_label.slug)) {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_PROFILE", track.record_label.slug)));
                }

                EventBus.getDefault().post(new EventCenter(1287, false));

                dialog.dismiss();
            }

            @Override
            public void openPlaylist(View v) {
                // Opens the featured-playlists list keyed by the track slug, with a localized
                // title, unless that list is already on top for the same slug.
                if(!isCurFragPlaylists()) {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_FEATURED_PLAYLISTS", track.slug, getString(R.string.featured_in_playlists))));
                }

                EventBus.getDefault().post(new EventCenter(1287, false));
                dialog.dismiss();
            }
        });
    }

    /**
     * Call before the views are built, since initViews reads the flag only while building them.
     */
    public void setInTrackDetailScreen(boolean value) {
        isInTrackDetailScreen = value;
    }

    public void setInTrackCommentsScreen(boolean value) {
        isInTrackCommentsScreen = value;
    }

    /**
     * Each isCurFrag* check looks at the screen on top of MainActivity's shown tab; it assumes
     * the host is MainActivity with a tab shown.
     */
    private boolean isCurFragPlaylists() {
        // Stays false when the top screen is a fragment of some other type.
        boolean isCurrentFragment = false;

        MainActivity activity = (MainActivity)getActivity();
        Fragment sideBarNavigationFragment = activity.getCurrentVisibleFragment();
        Fragment specificFragment = sideBarNavigationFragment.getChildFragmentManager().
                findFragmentById(R.id.inner_fragment_container);

        if (specificFragment instanceof ExploreFeaturedPlaylistsFragment) {
            ExploreFeaturedPlaylistsFragment exploreFeaturedPlaylistsFragment = (ExploreFeaturedPlaylistsFragment) specificFragment;
            // Matches only when the playlists screen's view exists and its genre equals this
            // track's slug.
            if (exploreFeaturedPlaylistsFragment.isViewExist() && exploreFeaturedPlaylistsFragment.genre.equals(track.slug)) {
                isCurrentFragment = true;
            } else
                isCurrentFragment = false;
        }

        return isCurrentFragment;
    }

    private boolean isCurFragProfile() {
        boolean isCurrentFragment = false;

        MainActivity activity = (MainActivity)getActivity();
        Fragment sideBarNavigationFragment = activity.getCurrentVisibleFragment();
        Fragment specificFragment = sideBarNavigationFragment.getChildFragmentManager().
                findFragmentById(R.id.inner_fragment_container);

        if (specificFragment instanceof ProfileFragment) {
            ProfileFragment profileFragment = (ProfileFragment) specificFragment;
            // A profile counts as current when either its slug or its id matches the primary
            // artist, so an artist without a matching slug can still match by id.
            if (profileFragment.isViewExist() && (profileFragment.getSlug().equals(track.primary_artist.slug) ||
                    profileFragment.getId() == track.primary_artist.getId())) {
                isCurrentFragment = true;
            } else
                isCurrentFragment = false;
        }

        return isCurrentFragment;
    }

    private boolean isCurFragLabelProfile() {
        MainActivity activity = (MainActivity)getActivity();
        Fragment sideBarNavigationFragment = activity.getCurrentVisibleFragment();
        Fragment specificFragment = sideBarNavigationFragment.getChildFragmentManager().
                findFragmentById(R.id.inner_fragment_container);

        // TextUtils.equals treats two null values as equal, so a null label slug matches a shown
        // profile whose slug is also null.
        return specificFragment instanceof ProfileFragment
                && ((ProfileFragment) specificFragment).isViewExist()
                && TextUtils.equals(((ProfileFragment) specificFragment).getSlug(), track.record_label.slug);
    }

    private boolean isCurFragTrackDetail() {
        boolean isCurrentFragment = false;

        MainActivity activity = (MainActivity)getActivity();
        Fragment sideBarNavigationFragment = activity.getCurrentVisibleFragment();
        Fragment specificFragment = sideBarNavigationFragment.getChildFragmentManager().
                findFragmentById(R.id.inner_fragment_container);

        if (specificFragment instanceof TrackDetailFragment) {
            TrackDetailFragment trackDetailNewFragment = (TrackDetailFragment) specificFragment;
            // Compares by slug only: the screen's getTrackSlugOrToken must equal track.slug.
            if (trackDetailNewFragment.isViewExist() && trackDetailNewFragment.getTrackSlugOrToken().equals(track.slug)) {
                isCurrentFragment = true;
            } else
                isCurrentFragment = false;
        }

        return isCurrentFragment;
    }

    /**
     * Click targets bound into the layout through setClicker; initViews supplies the one
     * implementation.
     */
    public interface Clicker {
        void cancelDownloadingTrack(View v);
        void deleteTrack(View v);
        void downloadTrack(View v);
        void addToPlaylist(View v);
        void addNext(View v);
        void share(View v);
        void openTrack(View v);
        void openComment(View v);
        void openArtist(View v);
        void openLabel(View v);
        void openPlaylist(View v);
    }
}
