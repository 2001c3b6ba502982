/*
 * Lists downloaded tracks in one tab of the downloads screen. initViews builds the
 * DownloadedTracksAdapter and wires pull-to-refresh, and initData asks the download manager for
 * TrackEntity rows on an io thread. convertAsync then maps those rows to Track objects on a
 * computation thread and hands them to the adapter on the main thread, where the refresh spinner
 * stops. Both Rx chains are held in one CompositeDisposable that is cleared in onDestroyView. A
 * track click rebuilds the play queue from the adapter's current list, and the public adapter and
 * isFragmentVisible fields are read by DownloadsFragment to pick which tab to shuffle.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.RefreshRecyclerViewFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownloadedTracksFragment extends RefreshRecyclerViewFragment {
    /**
     * Public because DownloadsFragment.startPlaying reads its list directly.
     */
    public DownloadedTracksAdapter adapter;
    DownloadEntityConverter converter = new DownloadEntityConverter();
    private final CompositeDisposable disposables = new CompositeDisposable();
    ILoadMoreListener loadMoreListener;
    /**
     * Mirrors the last value given to setUserVisibleHint; it is false until the pager first
     * reports visibility.
     */
    boolean isFragmentVisible;
    @BindView(R.id.frg_track_items_list_rv) RecyclerView recyclerView;
    @BindView(R.id.frg_track_items_srl) SwipeRefreshCustom swipeRefreshLayout;

    public static DownloadedTracksFragment newInstance() {
        DownloadedTracksFragment fragment = new DownloadedTracksFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending loads so their callbacks cannot touch the views after they are
        // gone, and it leaves the composite usable for the next initData.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
    }

    @Override
    protected BaseRecyclerViewAdapter createAdapters() {
        // No base adapter is supplied; the real adapter is created in initViews.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frg_track_items;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh empties the list and redraws it before reloading, so old rows are not
        // shown next to new ones.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.clearData();
            adapter.notifyDataSetChanged();
            initData();
        });

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(llm);

        adapter = new DownloadedTracksAdapter(getContext(), loadMoreListener);

        // Only track clicks are overridden; add-to-list and share keep OnTrackObserver's own
        // handling.
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
            @Override
            public void onTrackClick(@NonNull IAdapterTrack track) {
                DownloadedTracksFragment.this.trackClick(track);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.invalidateItemDecorations();
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void setupRecyclerView() {
        // Replaces the layout manager set in initViews with a default vertical one and reattaches
        // the same adapter.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        adapter.clearData();
        adapter.notifyDataSetChanged();

        initData();
    }

    @Override
    protected void retryData() {
        super.retryData();
        initData();
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // subscribeOn moves the query to the io scheduler, and observeOn returns each callback to
        // the main thread. The spinner is switched on through a Handler post, so it starts on a
        // later pass of the subscribing thread's looper rather than during subscribe.
        disposables.add(PyroApp.pyroDownloadManager()
                .getDownloadedTrackObservableList(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    new Handler().post(() -> {
                        setRefreshing(true);
                    });
                })
                .doOnSuccess(trackEntityList -> {
                    // On success the rows go to convertAsync, which stops the spinner. On error a
                    // toast is shown and the error consumer in subscribe stops the spinner, so
                    // both paths end it.
                    convertAsync(trackEntityList);
                })
                .doOnError(throwable -> {
                    Utils.showToast(R.string.db_error);
                })
                .doFinally(() -> {

                })
                .subscribe(trackEntityList -> { }, throwable -> setRefreshing(false)));
    }

    /**
     * isPlaying is read before the queue is reset. Every non-null adapter track is queued in list
     * order, and the tapped track's id is played with the negated flag; tapping a track that is
     * already playing passes false.
     */
    public void trackClick(IAdapterTrack track) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<Track> tracks = adapter.getDataList();

        for (Track t: tracks) {
            if (t != null)
                PyroApp.playQueueManager().addTrack(t);
        }

        PyroApp.playQueueManager().notifyQueueChanged();

        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    /**
     * toList gathers the mapped tracks into one list, so the adapter gets a single addDatas call.
     * An empty input still emits an empty list, so loading is finished and the spinner still
     * stops.
     */
    private void convertAsync(List<TrackEntity> trackEntityList) {
        disposables.add(Observable.fromIterable(trackEntityList)
                .map(trackEntity -> converter.convert(trackEntity))
                .toList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tracks -> {
                    adapter.addDatas(tracks);
                    adapter.finishLoading();
                    setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }));
    }
}
