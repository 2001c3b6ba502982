/*
 * Shows the download queue on a screen of its own, with a custom toolbar that offers back and
 * cancel-all actions. initViews pushes the swipe layout 56dp down and builds the list around a
 * DownloadingQueueAdapter. initData then disables swipe refresh, converts the download manager's
 * queue entities to tracks on an IO thread, and hands them to the adapter on the main thread.
 * Cancel-all stops the downloads, empties the adapter and reloads whatever the manager still
 * reports as queued. While the screen is open, the adapter follows queue events itself to add and
 * remove rows.
 */
package cn.raltano.pyro.ui.screen.downloadsqueue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownloadsQueueFragment extends BaseInnerFragment {

    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_tracks_in_album_srl)
    SwipeRefreshCustom swipeRefreshLayout;
    DownloadingQueueAdapter adapter;
    /**
     * Turns each queued TrackEntity into a Track inside convertAsync.
     */
    DownloadEntityConverter converter = new DownloadEntityConverter();


    public static DownloadsQueueFragment newInstance() {
        return new DownloadsQueueFragment();
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the album screen's layout, which holds the recycler view and swipe layout bound
        // above.
        return R.layout.fragment_album;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // Offsets the list 56dp from the top. The existing params object is changed in place, with
        // no setLayoutParams call.
        lp.setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt and handed to the activity on every resume, so it is shown again
        // after returning from another screen.
        setToolbar();
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void retryData() {
        super.retryData();
        initData();
    }

    /**
     * Inflates a fresh toolbar with no parent and hands it to the activity, which must implement
     * IToolbarInsert or the final cast fails.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void setToolbar() {
        //Custom toolbar
        RelativeLayout toolbarCustom = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_special_action, null, false);
        TextView tvTitle = (TextView) toolbarCustom.findViewById(R.id.tv_toolbar_title_name);
        tvTitle.setText(R.string.download_queue);
        TextView tvCancel = (TextView) toolbarCustom.findViewById(R.id.tv_toolbar_action);
        tvCancel.setText(R.string.cancel_all);
        View ibBack = toolbarCustom.findViewById(R.id.ib_toolbar_action_back);
        ibBack.setVisibility(View.VISIBLE);

        //Back and cancel-all listeners
        View.OnClickListener clickListener = v -> {
            // One listener serves both views, told apart by id. Back is skipped once the fragment
            // no longer has an activity.
            switch (v.getId()) {
                case R.id.ib_toolbar_action_back:
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    break;
                case R.id.tv_toolbar_action:
                    cancelAllDownloadsAndNotifyUI();
                    break;
            }
        };
        toolbarCustom.findViewById(R.id.ib_toolbar_action_back).setOnClickListener(clickListener);
        toolbarCustom.findViewById(R.id.tv_toolbar_action).setOnClickListener(clickListener);

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarCustom);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is off, so the spinner is driven only by convertAsync.
        swipeRefreshLayout.setEnabled(false);
        // getQueueList is called on the main thread; only the conversion to tracks runs in the
        // background.
        convertAsync(PyroApp.pyroDownloadManager().getQueueList(getContext()));
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        adapter = new DownloadingQueueAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void cancelAllDownloadsAndNotifyUI() {
        PyroApp.pyroDownloadManager().cancelAllDownload(getContext());
        // Clearing first stops the reload from appending to rows left over from before the cancel.
        adapter.clearData();
        convertAsync(PyroApp.pyroDownloadManager().getQueueList(getContext()));
    }

    private void convertAsync(List<TrackEntity> trackEntityList) {
        // toList gathers all converted tracks so the adapter gets them in one batch. An empty
        // queue gives an empty list, and the spinner is still stopped.
        Observable.fromIterable(trackEntityList)
                .map(trackEntity -> converter.convert(trackEntity))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> swipeRefreshLayout.setRefreshing(true))
                .doFinally(() -> swipeRefreshLayout.setRefreshing(false))
                .subscribe(tracks -> {
                    adapter.addDatas(tracks);
                    adapter.notifyDataSetChanged();
                    // The whole queue arrives in this single load, so the adapter is marked as
                    // having no more pages.
                    adapter.finishDownloading();
                }, throwable -> Log.e("DownloadsQueueFragment", "Failed to load download queue", throwable));
    }
}
