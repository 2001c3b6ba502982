/*
 * Shows the user's notifications as a vertical paged list and turns a tap on one into a navigation
 * request. initViews creates the NotificationsAdapter once and starts the first load. Its click
 * listener marks the message read and posts an EventCenter with code 1280 carrying an
 * OpenFragmentModel chosen from the message's action and sender type. loadMore pulls a page on an
 * IO thread and applies the server's read marker there; manageSuccessfulResponse then appends the
 * page, advances the page counter and detects the last page. Event bus codes 1304, 1312 and 1314
 * trigger a refresh, mark everything read, or toggle whether refreshes are allowed.
 */
package cn.raltano.pyro.ui.screen.notificationcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.NotificationMsg;
import cn.raltano.pyro.model.NotificationMsgs;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IAdapterNotificationMsg;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnNotificationMsgListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NotificationCenterFragment extends BaseInnerFragment implements ILoadMoreListener{
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.list)
    protected RecyclerView recyclerView;

    /**
     * Toolbar title; it is set from resources in onCreate and replaced by the OpenFragmentModel's
     * title when initViews first builds the adapter.
     */
    protected String title;
    /**
     * Copied into adapter.genre on each initViews call; it comes from ARG_GENRE, or from the
     * OpenFragmentModel's genre, falling back to its tag.
     */
    public String genre;
    /**
     * Argument #1 in fragment arguments
     */
    public String arg1;
    /**
     * Notifications of the most recently received page only, not all loaded rows.
     */
    public ArrayList<NotificationMsg> items;
    protected OpenFragmentModel openFragmentModel;
    public NotificationsAdapter adapter;

    /**
     * When false, refresh events with code 1304 are ignored; it is set through event 1314.
     */
    public boolean canUpdate = true;
    /**
     * Controls whether onResume rebuilds the toolbar; it is set through newInstance(boolean).
     */
    protected boolean updateToolbar = true;
    /**
     * Unread count within the last received page, recomputed from zero on each non-empty page.
     */
    int newNotificationsCounter;

    protected RecyclerView.LayoutManager layoutManager;
    private ScrollToTopListener mScrollToTopListener;

    public static NotificationCenterFragment newInstance(boolean updateToolbar) {
        NotificationCenterFragment fragment = new NotificationCenterFragment();
        fragment.updateToolbar = updateToolbar;
        return fragment;
    }

    public static NotificationCenterFragment newInstance() {
        NotificationCenterFragment fragment = new NotificationCenterFragment();
        return fragment;
    }

    public interface DownloadNotificationsListener{

    }

    private DownloadNotificationsListener downloadNotoficationsListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default title used by setToolbar unless initViews replaces it from the
        // OpenFragmentModel.
        title = getString(R.string.sidebar_menu_item_notifications);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            OpenFragmentModel ofm = arguments.getParcelable("ARG_FRAGMENT_MODEL");

            // This sets genre to existing from OpenFragmentModel
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running animation on the refresh layout when the fragment stops.
        swipeRefreshLayout.clearAnimation();
    }

    /**
     * Sets the genre and stores it in the arguments, if there are any
     * @param genre genre that we want to set
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Stored under the same key that onReceiveArguments reads, so a later read of the
            // arguments yields this genre.
            arguments.putString("ARG_GENRE", this.genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_toolbar_recycler;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    public void setDownloadNotoficationsListener(DownloadNotificationsListener downloadNotoficationsListener) {
        this.downloadNotoficationsListener = downloadNotoficationsListener;
    }

    @Override
    public void setToolbar() {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_toolbar, null, false);
        TextView toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        // The back button is made visible explicitly; getActivity is checked because the click may
        // arrive after the fragment is detached.
        layout.findViewById(R.id.toolbar_button_back).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.toolbar_button_back).setOnClickListener((view) -> {
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);

        // The 56dp margin is applied only when the layout params are FrameLayout params, so any
        // other parent layout is left alone.
        if(swipeRefreshLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume, but only once a title exists and updateToolbar
        // is set.
        if(title != null && updateToolbar){
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        // Missing keys leave the fragment model, genre and arg1 null.
        if(arguments != null) {
            openFragmentModel = arguments.getParcelable("ARG_FRAGMENT_MODEL");
            genre = arguments.getString("ARG_GENRE");
            arg1 = arguments.getString("ARG_STRING_ARG1");
        }
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });

        // set adapter once on start
        if (adapter == null) {
            adapter = new NotificationsAdapter(getActivity(), this);

            if (openFragmentModel != null) {
                title = openFragmentModel.title;
                // genre prefers the model's genre and falls back to its tag; e.g. a null genre
                // with tag set yields the tag.
                genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
            }
        }

        if (adapter != null) {
            // Copied on every call, so a genre set after the adapter was created reaches it on the
            // next view build.
            adapter.genre = genre;
            adapter.setOnNotificationMsgListener(new OnNotificationMsgListener() {
                @Override
                public void onNotificationMsgItemClick(IAdapterNotificationMsg msgData) {
                    // The clicked item must be a NotificationMsg, or the cast fails.
                    NotificationMsg msg = (NotificationMsg) msgData;
                    //just marked as read, no request for now
                    msg.setRead(true);
                    // Open appropriate frame
                    String action = msg.getAction();
                    Profile profile = null;
                    Venue venue = null;
                    Show show = null;

                    // Counted after setRead(true) above, so the tapped message already counts as
                    // read; event 1315 is posted once no loaded message is unread.
                    if (checkDatalistForUnreadNotifs() <= 0) {
                        EventBus.getDefault().post(new EventCenter<>(1315));
                    }
                    // The sender's type decides which of profile, venue and show is filled; at
                    // most one of them is non-null.
                    if (msg.getProfile() instanceof Profile) {
                        profile = (Profile) msg.getProfile();
                    } else if (msg.getProfile() instanceof Venue) {
                        venue = (Venue) msg.getProfile();
                    } else if (msg.getProfile() instanceof Show) {
                        show = (Show) msg.getProfile();
                    }

                    // Each opening request is an EventCenter with code 1280 carrying an
                    // OpenFragmentModel; actions not listed do nothing.
                    switch (action) {
                        case "recommend_create":
                            EventBus.getDefault().post(new EventCenter<>(1280,
                                    new OpenFragmentModel("OPEN_PROFILE", profile.slug)));
                            break;
                        case "performer_create":
                            EventBus.getDefault().post(new EventCenter<>(1280,
                                    new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug)));
                            break;

                        case "comment_reply":
                            // reply to a comment, open comment screen
                            {
                                // Replies reach the item through the secondary recipient, while
                                // new comments and mentions use the primary one.
                                IItemType target = msg.getSecondaryRecipient();
                                openCommentsFragment(target);
                            }
                            break;

                        case "resident_create":
                            // open Venue frame
                            OpenFragmentModel argsResident = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                            // Venue pages are opened with isPlaylist set, as in the follow and
                            // like cases.
                            argsResident.isPlaylist = true;
                            EventBus.getDefault().post(new EventCenter<>(1280, argsResident));
                            break;
                        case "playlist_track_create":
                            //1. Playlist new_track notification . open Playlist
                            {
                                IItemType target = msg.getSecondaryRecipient();
                                DebugUtil.assertFalse(target instanceof Playlist);
                                // The secondary recipient is cast to Playlist, and its id opens
                                // the playlist screen.
                                Playlist playlist = (Playlist) target;
                                EventBus.getDefault().post(new EventCenter<>(1280,
                                        new OpenFragmentModel("OPEN_PLAYLIST", playlist.id)));
                            }
                            break;
                        case "comment_create":
                        case "comment_mentioned":
                        {
                            IItemType target = msg.getPrimaryRecipient();
                            openCommentsFragment(target);
                            }
                        break;
                        case "follow_create":
                            // A person is preferred over a venue; a show or any other sender
                            // leaves nothing posted.
                            if (profile != null) {
                                // open profile frame of profile who follows
                                EventBus.getDefault().post(new EventCenter<>(1280,
                                        new OpenFragmentModel("OPEN_PROFILE", profile.slug)));
                            } else if (venue != null) {
                                OpenFragmentModel args = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                                args.isPlaylist = true;
                                EventBus.getDefault().post(new EventCenter<>(1280, args));
                            }
                            break;
                        case "like_create":
                            // Same sender handling as follow_create.
                            if (profile != null) {
                                // open profile frame of profile who likes
                                EventBus.getDefault().post(new EventCenter<>(1280,
                                        new OpenFragmentModel("OPEN_PROFILE", profile.slug)));
                            } else if (venue != null) {
                                OpenFragmentModel args = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                                args.isPlaylist = true;
                                EventBus.getDefault().post(new EventCenter<>(1280, args));
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            // Keeps two off-screen rows cached before they are recycled.
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Reports true to the scroll-to-top listener while position 0 is the first
                    // visible row and false otherwise, but only when a listener is set.
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        if (mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(true);
                        }
                    } else {
                        if (mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);
            // Posted to the view's message queue, so the first load starts after this setup has
            // returned.
            recyclerView.post(() -> adapter.loadMore());
        }
    }

    /**
     * Opens the comments screen for a Track, Playlist or Picture; any other target, including
     * null, posts nothing. The playlist model takes the id in its constructor, while tracks and
     * pictures have theirs assigned afterwards.
     */
    void openCommentsFragment(IItemType target) {
        if (target instanceof Track) {
            {
                Track track = (Track) target;
                OpenFragmentModel trackCommentsScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Track");
                trackCommentsScreenModel.track = track;
                trackCommentsScreenModel.id = track.id;
                EventBus.getDefault().post(new EventCenter<>(1280, trackCommentsScreenModel));
            }
        } else if (target instanceof Playlist) {
            Playlist playlist = (Playlist) target;
            OpenFragmentModel playlistFragmentModel = new
                    OpenFragmentModel("OPEN_MESSAGES_COMMENT", ((Playlist) target).getId(), "Playlist");
            playlistFragmentModel.playlist = playlist;
            playlistFragmentModel.id = playlist.id;
            EventBus.getDefault().post(new EventCenter<>(1280, playlistFragmentModel));
        } else if (target instanceof Picture) {
            Picture photo = (Picture) target;
            OpenFragmentModel photoCommentsScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Photo");
            photoCommentsScreenModel.photo = photo;
            photoCommentsScreenModel.id = photo.id;
            EventBus.getDefault().post(new EventCenter<>(1280, photoCommentsScreenModel));
        }
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            case 514:
                Profile profile = (Profile) eventCenter.getData();
                // Ignoring this for now
                break;

            case 1304:
                // Refresh requests are dropped while canUpdate is false.
                if (canUpdate) {
                    adapter.refresh();
                }
                break;

            case 1314: {
                // The event data must be a non-null Boolean, which is unboxed into canUpdate.
                boolean updateValue = (boolean) eventCenter.getData();
                canUpdate = updateValue;
            }
            break;

            case 1312: {
                markNotificationsAsRead();
                break;
            }
        }
    }

    @Override
    public void loadMore() {
        // Page size and page counter both come from the adapter; manageSuccessfulResponse advances
        // the counter.
        ApiUtil.getNotificationMsgs(adapter.itemsInPageCount, adapter.page)
                .subscribeOn(Schedulers.io())
                .map(notificationMsgs -> {
                    // Applies the response's last_read_at to its read state on the IO thread,
                    // before the page reaches the main thread.
                    notificationMsgs.setReadState(notificationMsgs.last_read_at);
                    return notificationMsgs;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner is shown only while page 1 is requested.
                    if (swipeRefreshLayout != null && adapter.page == 1) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doFinally(() -> {
                    // Runs after success, error or disposal, so the adapter's loading flag and the
                    // spinner are always reset.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<NotificationMsgs>(getContext()) {
                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // The base class handles the error first; the adapter is then told that
                        // loading failed.
                        adapter.errorLoading(false);
                    }

                    @Override
                    public void onSuccess(NotificationMsgs notificationMsgs) {
                        manageSuccessfulResponse(notificationMsgs);
                    }
                });
    }

    /**
     * Appends one received page to the adapter and decides whether more pages exist.
     */
    void manageSuccessfulResponse(NotificationMsgs notificationMsgs) {
        items = (ArrayList<NotificationMsg>) notificationMsgs.notifications;

        adapter.setLoading(false);
        // The counter advances even for an empty page, so the next request asks for the following
        // page number.
        adapter.page++;

        if (items == null || items.size() == 0) {
            //For deleting the loading bar in the end of the list
            adapter.notifyItemRemoved(adapter.getItemCount() - 1);
            adapter.setMoreItems(false);
        } else {
            // A short page is the last one: with itemsInPageCount 20, a page of 7 turns off
            // further loading while still adding the 7 rows.
            if (notificationMsgs.notifications.size() < adapter.itemsInPageCount) {
                adapter.setMoreItems(false);
            }
            adapter.addDatas(items);

            // Counts unread messages in this page only; e.g. 3 unread out of 20 sets it to 3,
            // whatever earlier pages held.
            newNotificationsCounter = 0;
            if (notificationMsgs.notifications.size() != 0) {
                for (int i = 0; i < notificationMsgs.notifications.size(); i++) {
                    if (!(notificationMsgs.notifications.get(i).isRead())) {
                        newNotificationsCounter++;
                    }
                }
            }
            if (downloadNotoficationsListener != null) {
            }
            if (swipeRefreshLayout != null) {
                // Stops the spinner right away; doFinally stops it again afterwards.
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Marks every loaded message read locally and redraws the list; no request is sent, and
     * nothing happens without an adapter or rows.
     */
    public void markNotificationsAsRead() {
        if (adapter != null) {
            if (!Utils.isListEmpty(adapter.getDataList())) {
                for (NotificationMsg msg : adapter.getDataList()) {
                    msg.setRead(true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Check datalist is there any elements unread
     *
     * @return 0 if all marked is read, unreadcount otherwise
     */
    public int checkDatalistForUnreadNotifs() {
        // Counts across all loaded pages, not just the last one; the adapter must already exist.
        int unreadCount = 0;
        for (NotificationMsg msg : adapter.getDataList()) {
            if (!msg.isRead()) {
                unreadCount++;
            }
        }
        return unreadCount;
    }
}
