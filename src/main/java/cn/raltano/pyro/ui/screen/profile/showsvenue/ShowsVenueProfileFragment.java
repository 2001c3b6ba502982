/*
 * Shows a venue's shows in a RecyclerView as up to three sections (now, upcoming and past) using
 * FeedMusicAdapterSectioned. The caller sets data before the views are initialised; initViews then
 * calls setItems, which wires listeners and flattens the sections into one list, each with a title
 * row and sometimes a load-more row. A tap on a track rebuilds the play queue from every Track in
 * that list, and scrolling reports to the ScrollToTopListener whether the first row is visible.
 * With isToolbar set, the fragment puts its own toolbar into the host activity and shifts the list
 * down to make room.
 */
package cn.raltano.pyro.ui.screen.profile.showsvenue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.VenueTabResponse;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class ShowsVenueProfileFragment extends BaseInnerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshCustom swipeRefreshLayout;


    public VenueTabResponse data;

    FeedMusicAdapterSectioned adapter;

    private ScrollToTopListener mScrollToTopListener;

    /**
     * The listener may be null; the scroll callback checks it before each call.
     */
    public static ShowsVenueProfileFragment newInstance(ScrollToTopListener scrollToTopListener ) {
        ShowsVenueProfileFragment fragment = new ShowsVenueProfileFragment();
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    public void setScrollToTopListener(ScrollToTopListener listener) {
        mScrollToTopListener = listener;
    }

    /**
     * Read in onResume and initViews, so it must be set before the fragment's views are created
     * for the top margin to apply.
     */
    public boolean isToolbar;

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isToolbar) {
            setToolbar();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_main;
    }

    @Override
    public void setToolbar() {
        // The host activity must implement IToolbarInsert, since the inflated bar is handed to it
        // through a cast at the end.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_interior, null, false);
        ((TextView) layout.findViewById(R.id.tv_report_title)).setText(R.string.str_card_type_playlist);

        View backIntent = layout.findViewById(R.id.back_button);
        backIntent.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (isToolbar) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
            // The 56dp top margin keeps the swipe layout clear of the toolbar added by setToolbar.
            lp.setMargins(0, Utils.dp2px(getContext(),56.0F),0,0);
        }
        // Without data nothing is attached, so the list stays without an adapter.
        if (data != null) {
            setItems();
        }
    }

    void setItems() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        recyclerView.setLayoutManager(llm);
        adapter = new FeedMusicAdapterSectioned(getContext());
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {

            @Override
            public void onTrackClick(IAdapterTrack trackData) {
                ShowsVenueProfileFragment.this.trackClick(trackData);
            }
        });
        adapter.setOnProfileListener(new OnProfileObserver(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step: the listener gets true while position 0 is the first
                // visible row and false otherwise, including when no row is visible and the
                // position is -1.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    if (mScrollToTopListener != null) {
                        mScrollToTopListener.scrollToTop(true);
                        Log.i("First Item", "First Item");
                    }
                } else {
                    if (mScrollToTopListener != null) {
                        mScrollToTopListener.scrollToTop(false);
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);
        ArrayList<IItemType> itemsFinal = new ArrayList<>();
        if (data != null) {
            // The call order fixes the section order on screen; a section that Utils.isListEmpty
            // reports as empty adds no rows.
            if (!Utils.isListEmpty(data.shows.now)) {
                // The venue slug becomes the load-more row's url. Example: 5 upcoming shows give a
                // title row, the 5 shows and a button row, 7 rows in all; 3 past shows give 4
                // rows.
                addDataToArray(itemsFinal, data.shows.now, "VALUE_NOW", data.shows.now.size(), data.venue.slug);
            }
            if (!Utils.isListEmpty(data.shows.upcoming)) {
                addDataToArray(itemsFinal, data.shows.upcoming, "VALUE_UPCOMING", data.shows.upcoming.size(), data.venue.slug);
            }
            if (!Utils.isListEmpty(data.shows.past)) {
                addDataToArray(itemsFinal, data.shows.past, "VALUE_PAST_SHOWS", data.shows.past.size(), data.venue.slug);
            }
        }
        // Set before the list so that, if all three sections are empty, the placeholder row shows
        // the venue name.
        adapter.name = data.venue.name;
        adapter.reset();
        adapter.setDataList(itemsFinal);
        adapter.notifyDataSetChanged();
    }

    // Adds a section title, the items and, for a full section of five, a load-more button
    void addDataToArray(ArrayList<IItemType> allItems, ArrayList<IItemType> currentItems, String title, int size, String keyword) {
        if (currentItems != null && currentItems.size() > 0) {
            allItems.add(generateItemType("title" + title, null));
            allItems.addAll(currentItems);
            // The button is added only when the size passed in is exactly five; a section of 4 or
            // 6 items gets no button.
            if (size == 5) {
                allItems.add(generateItemType("button" + title, keyword));
            }
        }
    }

    IItemType generateItemType(String name, String url) {
        // These rows are not model objects, so the adapter sorts them by the title or button
        // prefix of getItemType; titles carry a null url.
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

    public void trackClick(IAdapterTrack trackData) {
        // Captured before the queue is rebuilt; its negation is passed to playTrack.
        boolean isPlaying = trackData.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IItemType> adapterFeeds = adapter.getDataList();
        // Only Track items enter the queue, in list order; shows and the title and button rows are
        // skipped.
        for (IItemType feed : adapterFeeds) {
            if (feed instanceof Track) {
                PyroApp.playQueueManager().addTrack((Track) feed);
            }
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(trackData.getId(), !isPlaying, getContext());
    }


    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        if (eventCode == 513) {
            ILikeable data = (ILikeable) eventCenter.getData();
        } else if (eventCode == 1) {
            // The adapter is null until setItems has run, so an event arriving before then is
            // ignored.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
