/*
 * Hosts the downloads screen: a ViewPager with a tracks tab and a mixtapes tab, a toolbar with
 * title, back, queue buttons and a download-queue counter, and a shuffle-play button. The shuffle
 * click, wired through data binding in onBindingInflated, is pushed into a PublishSubject whose
 * subscription from initViews calls startPlaying. startPlaying reads the visible child fragment's
 * adapter list and plays it as a shuffled queue. The toolbar is rebuilt on each onResume, and
 * EventBus codes 1539 and 1540 refresh its counter in place.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentDownloadsBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.BasePagerFragmentAdapter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadsFragment extends BaseInnerFragment {
    FragmentDownloadsBinding binding;
    RelativeLayout toolbar;
    /**
     * Created in the constructor so it exists before onBindingInflated wires the click lambda to
     * it.
     */
    PublishSubject<Object> shuffleClickPublisher;
    private Disposable shuffleClickDisposable;
    BasePagerFragmentAdapter viewPagerAdapter;
    DownloadedTracksFragment frgDownloadedTracks;
    DownloadedMixtapesFragment frgDownloadedMixtapes;
    private List<BaseInnerFragment> fragments = new ArrayList<>();
    TextView counter;
    ProgressBar bar;
    /**
     * Last download-queue size read from the download manager; zero hides the progress bar and
     * counter.
     */
    long count;

    public static DownloadsFragment newInstance() {
        return new DownloadsFragment();
    }

    public DownloadsFragment() {
        shuffleClickPublisher = PublishSubject.create();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_downloads;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (shuffleClickDisposable != null) shuffleClickDisposable.dispose();
        // The old subscription is disposed first so repeated initViews calls do not start the
        // player twice per click. skip with a time drops every click emitted within the first 1000
        // ms after subscribing; after that, each click calls startPlaying.
        shuffleClickDisposable = shuffleClickPublisher.skip(1000, TimeUnit.MILLISECONDS).subscribe((click) -> startPlaying());
        setupViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentDownloadsBinding) dataBinding;
        // DownloadsClick has a single method, so this lambda serves as the binding's click handler
        // and only feeds the publisher.
        DownloadsFragment.DownloadsClick shuffle = (View v) -> {
            shuffleClickPublisher.onNext(new Object());
        };
        ((FragmentDownloadsBinding) dataBinding).setClicker(shuffle);
    }

    @Override
    protected void retryData() {
        super.retryData();
    }

    @SuppressLint("InflateParams")
    @Override
    public void setToolbar() {
        // A new toolbar is inflated with no parent on each onResume and handed to the activity,
        // which places it.
        toolbar = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.toolbar_basic_back_queue, null, false);
        TextView tponText = (TextView) toolbar
                .findViewById(R.id.toolbarBasicBackQueue_titleTv);

        tponText.setText(R.string.your_downloads);
        bar = (ProgressBar)toolbar.findViewById(R.id.toolbarBasicBackQueue_progressPb);
        counter = (TextView)toolbar.findViewById(R.id.toolbarBasicBackQueue_progressTv);
        count = PyroApp.pyroDownloadManager().getQueueSize(getContext());

        if (count == 0) {
            bar.setVisibility(View.GONE);
            counter.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(count));
        }

        View.OnClickListener clickListener = (View v) -> {
            switch (v.getId()) {
                case R.id.toolbarBasicBackQueue_backIv: {
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                    break;
                }
                case R.id.toolbarBasicBackQueue_queueIv: {
                    // Event code 1280 with an OpenFragmentModel asks another subscriber to open
                    // the queue screen.
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_QUEUE")));
                    break;
                }
            }
        };
        toolbar.findViewById(R.id.toolbarBasicBackQueue_backIv).setOnClickListener(clickListener);
        toolbar.findViewById(R.id.toolbarBasicBackQueue_queueIv).setOnClickListener(clickListener);
        ((IToolbarInsert)getActivity()).setToolbar(this, toolbar);
    }

    @SuppressLint("InflateParams")
    private void setupTabIcons() {
        // getTabAt(0) and getTabAt(1) exist only after setupWithViewPager has created tabs from
        // the two-page adapter, so this must run after it.
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_item, null);
        TextView tv = (TextView) tabOne.findViewById(R.id.tab_text_nameTv);
        tv.setText(getResources().getString(R.string.tracks));
        tabOne.setBackgroundResource(R.drawable.ic_tabs_drawable);
        binding.frgDownloadsTabsTl.getTabAt(0).setCustomView(tabOne);

        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_item, null);
        TextView tv1 = (TextView) tabTwo.findViewById(R.id.tab_text_nameTv);
        tv1.setText(getResources().getString(R.string.mixtapes));
        tabTwo.setBackgroundResource(R.drawable.ic_tabs_drawable);
        binding.frgDownloadsTabsTl.getTabAt(1).setCustomView(tabTwo);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    void setupViewPager() {
        // Children are created only while the list is empty; later calls, such as those after the
        // view is rebuilt, reuse the same two instances.
        if (fragments != null && fragments.size() == 0) {
            fragments.clear();
            frgDownloadedTracks = DownloadedTracksFragment.newInstance();
            frgDownloadedMixtapes = DownloadedMixtapesFragment.newInstance();
            fragments.add(frgDownloadedTracks);
            fragments.add(frgDownloadedMixtapes);
        }
        setTabLayout();
    }

    void setTabLayout() {
        // The limit equals the fragment count, so with two pages neither one is destroyed when the
        // user swipes between them.
        binding.frgDownloadsPagerVp.setOffscreenPageLimit(fragments.size());
        binding.frgDownloadsPagerVp.setCurrentItem(0, false);
        // The pager adapter is created once and reattached to each new ViewPager.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BasePagerFragmentAdapter(getChildFragmentManager(), fragments);
        }
        binding.frgDownloadsPagerVp.setAdapter(viewPagerAdapter);
        binding.frgDownloadsTabsTl.setupWithViewPager(binding.frgDownloadsPagerVp);
        setupTabIcons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            // Both codes re-read the queue size and update the counter built by the last
            // setToolbar.
            case 1539:
                setDownloadingCounter();
                break;
            case 1540:
                setDownloadingCounter();
                break;
        }
    }

    public void startPlaying() {
        // Fresh instances made here are never added to the pager, so their isFragmentVisible is
        // false, downloadedTracks stays null, and the method returns at the empty check.
        if (frgDownloadedTracks == null && frgDownloadedMixtapes == null) {
            frgDownloadedTracks = DownloadedTracksFragment.newInstance();
            frgDownloadedMixtapes = DownloadedMixtapesFragment.newInstance();
        }
        List<Track> downloadedTracks = null;

        if (frgDownloadedTracks != null && frgDownloadedTracks.isFragmentVisible)
            downloadedTracks = frgDownloadedTracks.adapter.getDataList();

        // Checked second, so the mixtapes list wins if both flags are true.
        if (frgDownloadedMixtapes != null && frgDownloadedMixtapes.isFragmentVisible)
            downloadedTracks = frgDownloadedMixtapes.adapter.getDataList();

        // Returns before resetting, so an empty or unknown list leaves the current queue
        // untouched.
        if (downloadedTracks == null || downloadedTracks.isEmpty()) return;

        PyroApp.playQueueManager().reset();

        for (Track t: downloadedTracks) {
            if (t != null)
                PyroApp.playQueueManager().addTrack(t);
        }

        PyroApp.playQueueManager().notifyQueueChanged();

        // Queueing happens first so the queue holds every track before playback starts at the
        // first one.
        PyroApp.playQueueManager().playTrack(downloadedTracks.get(0).getId(), true, getContext());

        // Shuffle runs 500 ms later on this thread's looper, after playTrack has started.
        new Handler().postDelayed(() -> {
            PyroApp.playQueueManager().shuffle();
        }, 500);
    }

    private void setDownloadingCounter() {
        count = PyroApp.pyroDownloadManager().getQueueSize(getContext());

        if (count == 0) {
            bar.setVisibility(View.GONE);
            counter.setVisibility(View.GONE);
        } else {
            counter.setText(String.valueOf(count));
            bar.setVisibility(View.VISIBLE);
            counter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Target type of the shuffle lambda that is set on the data binding as its clicker.
     */
    public interface DownloadsClick {
        void ShufflePlay(View view);
    }
}
