/*
 * Shows an already-loaded ProfileTabsResponse as one sectioned list of tracks, mixtapes and
 * playlists; no request is made here. The caller sets the public data and isToolbar fields before
 * the view is built, and initViews then fills the list through setItems. Each non-empty section
 * becomes a title marker followed by its items. A section with exactly five items also gets a
 * button marker carrying the profile slug. Tapping a track rebuilds the play queue from the list's
 * Track entries, and event code 1 redraws the rows.
 */
package cn.raltano.pyro.ui.screen.picturesprofile;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ProfileTabsResponse;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.profile.music.FeedMusicAdapterSectioned;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class PicturesProfileFragment extends BaseInnerFragment {

    @Override
    public boolean isDataBinding() {
        return false;
    }

    public PicturesProfileFragment() {
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.list)
    SwipeRefreshCustom swipeRefreshLayout;

    FeedMusicAdapterSectioned adapter;
    public ProfileTabsResponse data;
    public boolean isToolbar = false;

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is put back on every resume, but only when isToolbar is set.
        if (isToolbar)
            setToolbar();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.page_refresh_recyclerview;
    }

    @Override
    public void setToolbar() {
        RelativeLayout layoutToolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, null, false);
        ((TextView)layoutToolbar.findViewById(R.id.title)).setText(R.string.highlights_top);

        layoutToolbar.findViewById(R.id.back).setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        ((IToolbarInsert)getActivity()).setToolbar(this, layoutToolbar);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (isToolbar) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
            // Leaves 56dp at the top for the toolbar. This cast requires the refresh layout's
            // parent to be a FrameLayout.
            lp.setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
        }

        // If data is unset, the list stays empty, since nothing else here fills it.
        if (data != null)
            setItems();
    }

    void setItems() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        recyclerView.setLayoutManager(llm);
        adapter = new FeedMusicAdapterSectioned(getContext());
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
            @Override public void onTrackClick(IAdapterTrack data) {
                trackClick(data);
            }
        });
        adapter.setOnProfileListener(new OnProfileObserver(getContext()));

        recyclerView.setAdapter(adapter);

        ArrayList<IItemType> itemsFinal = new ArrayList<>();//merge multi array to this

        if ( data != null) {
            // Sections always come in the order tracks, mixtapes, playlists. A null or empty
            // section adds nothing, not even its title.
            if (data.tracks != null && data.tracks.size() > 0)
                addDataToArray(itemsFinal, data.tracks, "VALUE_TRACKS_PROFILE", data.tracks.size(), data.profile.slug);

            if (data.mixtapes != null && data.mixtapes.size() > 0)
                addDataToArray(itemsFinal, data.mixtapes, "VALUE_MIXTAPES_PROFILE", data.mixtapes.size(), String.valueOf(data.profile.slug));

            if (data.playlists != null && data.playlists.size() > 0)
                addDataToArray(itemsFinal, data.playlists, "VALUE_PLAYLISTS_PROFIEL", data.playlists.size(), String.valueOf(data.profile.slug));
        }

        adapter.name = data.profile.getDisplayName();
        adapter.reset();
        adapter.setDataList(itemsFinal);
        adapter.notifyDataSetChanged();
    }

    void addDataToArray(ArrayList<IItemType> allItems, ArrayList<IItemType> currentItems, String title, int size, String keyword) {
        if (currentItems != null && currentItems.size() > 0) {
            // For example, five tracks give titleVALUE_TRACKS_PROFILE, then the five tracks, then
            // buttonVALUE_TRACKS_PROFILE with the slug as its URL. Four tracks give no button.
            allItems.add(generateItemType("title" + title, null));
            allItems.addAll(currentItems);

            // All three callers pass currentItems.size(), so a button appears only for exactly
            // five items, not for five or more.
            if (size == 5 )//if data items length is 5 here need show 查看更多
                allItems.add(generateItemType("button" + title, keyword));
        }
    }

    /**
     * Creates a marker item: name is its type key, and url is the slug for button markers or null
     * for title markers.
     */
    IItemType generateItemType(String name, String url) {
        return new IItemType() {
            @Override public String getItemType() {
                return name;
            }

            @Override public String getItemUrl() {
                return url;
            }
        };
    }

    public void trackClick(IAdapterTrack track) {
        // isPlaying is read before the reset. It sets the second playTrack argument: false for a
        // track that is already playing, true for one that is not.
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();

        List<IItemType> adapterFeeds = adapter.getDataList();

        // Only Track entries go into the queue, in list order, and markers are skipped.
        for (IItemType feed : adapterFeeds)
            if (feed instanceof Track)
                PyroApp.playQueueManager().addTrack((Track) feed);

        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter event) {
        switch (event.getEventCode()) {
            case 513:
                ILikeable likedItem = (ILikeable) event.getData();
                break;

            case 1:
                // Code 1 redraws the existing rows without rebuilding them. Before setItems runs,
                // adapter is null and the event is ignored.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
        }

    }
}
