/*
 * Shows downloaded mixtapes in a two-column grid. initData fetches download entities on an IO
 * thread and then converts them to Track objects on a computation thread. The results fill the
 * adapter on the main thread, with the refresh spinner used only as a loading indicator. EventBus
 * events insert or remove single mixtapes, and the grid's span lookup switches between two-span
 * cells when it is empty and one-span cells when it holds several items. Tapping a mixtape
 * rebuilds the play queue from every item shown and plays the tapped one.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedMixtapesFragment extends BaseInnerFragment {

    public static DownloadedMixtapesFragment newInstance() {
        return new DownloadedMixtapesFragment();
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshCustom swipeRefreshLayout;

    DownloadedMixtapesAdapter adapter;
    GridLayoutManager glm;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    boolean isFragmentVisible;
    DownloadedMixtapeDecorator decorator = new DownloadedMixtapeDecorator();
    private DownloadEntityConverter converter = new DownloadEntityConverter();
    /**
     * Cleared rather than disposed when the view goes, so it can still accept new subscriptions if
     * the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isFragmentVisible = isVisibleToUser;

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Registering an object twice makes EventBus throw, so registration is guarded. It stays
        // in place until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down so that pending callbacks cannot touch the views
        // afterwards.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_swipe_refresh;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        glm = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(glm);
        adapter = new DownloadedMixtapesAdapter(getContext());
        // Pulling to refresh is disabled; the layout only shows the spinner while data loads.
        swipeRefreshLayout.setEnabled(false);
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
            @Override
            public void onTrackClick(IAdapterTrack track) {
                trackClick(track);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decorator);
    }

    @Override
    protected void initData() {
        // Download list loads on an IO thread and is observed on the main thread. The spinner is
        // turned on through post so the call runs from the view's queue. The real work is done in
        // doOnSuccess, so the final success callback is empty, and an error shows a toast and
        // stops the spinner.
        disposables.add(PyroApp.pyroDownloadManager().getDownloadedMixtapeObservableList(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> swipeRefreshLayout.post(
                        () -> swipeRefreshLayout.setRefreshing(true)
                ))
                .doOnSuccess(trackEntityList -> {
                    // The spinner stays on while conversion runs; convertAsync turns it off.
                    swipeRefreshLayout.setRefreshing(true);
                    convertAsync(trackEntityList);
                })
                .doOnError(throwable -> Utils.showToast(R.string.failed_download_tracks))
                .subscribe(trackEntityList -> { },
                        throwable -> swipeRefreshLayout.setRefreshing(false)));
    }

    @Override
    protected void retryData() {
        super.retryData();
        // Reloading appends to whatever is already in the adapter, because convertAsync uses
        // addDatas.
        initData();
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            // Events with code 1537 carry a Track, and only mixtapes are inserted at the top. When
            // the list was empty it is cleared and marked finished first. notifyItemInserted(0)
            // then runs in both branches.
            case 1537:
                Track track = (Track) eventCenter.getData();
                if (track.isMixtape()) {
                    if (adapter.getDataList().size() == 0) {
                        adapter.clearData();
                        adapter.finishLoading();
                        adapter.addData(track);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(track, 0);
                    }
                    adapter.notifyItemInserted(0);
                }

                // One span per cell once there are two or more items. With exactly one item, any
                // two-span lookup set while the list was empty stays in effect, so that single
                // mixtape fills both columns.
                if (adapter.getDataList().size() > 1) {
                    glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return 1;
                        }
                    });
                }
                break;
            case 1541:
                // Events with code 1541 carry an Integer id. Every item with that id is removed
                // through the iterator, which avoids concurrent-modification errors, and a full
                // refresh is sent for each removal.
                int trackId = (Integer) eventCenter.getData();
                Iterator<Track> i = adapter.getDataList().iterator();
                while (i.hasNext()) {
                    Track mixtape = i.next();
                    if (mixtape.id == trackId) {
                        i.remove();
                        adapter.notifyDataSetChanged();
                    }
                }
                // With nothing left, the lookup is set so that any cell spans both columns.
                if (adapter.getDataList().size() == 0) {
                    glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return 2;
                        }
                    });
                }
                break;
        }
    }

    public void trackClick(IAdapterTrack adapterTrack) {
        // Read before the queue is reset, and the opposite of this state is passed on to
        // playTrack.
        boolean isPlaying = adapterTrack.isPlaying();
        PyroApp.playQueueManager().reset();
        List<Track> tracks = adapter.getDataList();
        for (Track track : tracks) {
            // Null entries are skipped, so the queue holds only real tracks, in the order they are
            // shown.
            if (track != null)
                PyroApp.playQueueManager().addTrack(track);
        }
        // Sent once after every track has been added, not once per track.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(adapterTrack.getId(), !isPlaying, getContext());
    }

    private void convertAsync(List<TrackEntity> trackEntityList) {
        // Converts each entity with the shared converter and gathers the results into one list,
        // off the main thread.
        disposables.add(Observable.fromIterable(trackEntityList).map(trackEntity -> converter.convert(trackEntity))
                .toList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tracks -> {
                    // Appended to the current list, which is then marked complete and redrawn in
                    // full.
                    adapter.addDatas(tracks);
                    adapter.finishLoading();
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    // An empty result keeps two-span cells.
                    if (tracks.size() == 0) {
                        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return 2;
                            }
                        });
                    }
                }));
    }

    /**
     * Spacing for the two-column grid, which treats even positions as the left column and odd
     * positions as the right column. Position 0 gets 8 dp on both sides and position 1 gets 8 dp
     * on the right only, so each edge and the gap between the columns is 8 dp. Every cell gets 8
     * dp above and 20 dp below. This parity holds only while each cell spans one column.
     */
    private static class DownloadedMixtapeDecorator extends RecyclerView.ItemDecoration {
        private int mSizeGridSpacingPx;
        private int mSizeGridSpacingBottomPx;

        DownloadedMixtapeDecorator(
        ) {
            // The dp values are converted to pixels once, when the decorator is created.
            mSizeGridSpacingPx = Utils.dpToPx(8);
            mSizeGridSpacingBottomPx = Utils.dpToPx(20);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = mSizeGridSpacingPx;
                outRect.right = mSizeGridSpacingPx;
                outRect.top = mSizeGridSpacingPx;
                outRect.bottom = mSizeGridSpacingBottomPx;
            } else {
                outRect.left = 0;
                outRect.right = mSizeGridSpacingPx;
                outRect.top = mSizeGridSpacingPx;
                outRect.bottom = mSizeGridSpacingBottomPx;
            }
        }
    }
}
