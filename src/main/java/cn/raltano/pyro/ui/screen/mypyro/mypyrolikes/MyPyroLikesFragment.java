/*
 * Shows liked content as a two-tab pager, with tracks on tab 0 and mixtapes on tab 1, and fills
 * the play queue from whichever tab is visible. initViews builds the pager and its custom tab
 * headers. onBindingInflated wires the shuffle click to startPlaying. Each onResume inflates a
 * fresh toolbar and hands it to the host activity. startPlaying reads the data lists of the child
 * fragments' adapters, so it depends on setupViewPager having created and attached those children.
 */
package cn.raltano.pyro.ui.screen.mypyro.mypyrolikes;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentMyPyroLikesBinding;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.BasePagerFragmentAdapter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes.ExploreFeaturedMixtapesFragment;
import cn.raltano.pyro.ui.screen.explore.explorehottracks.fragment.ExploreHotTracksFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPyroLikesFragment extends BaseInnerFragment {

    FragmentMyPyroLikesBinding binding;
    BasePagerFragmentAdapter viewPagerAdapter;
    ExploreFeaturedMixtapesFragment fragmentMixtapes;
    ExploreHotTracksFragment fragmentTracks;
    RelativeLayout toolbar;
    private List<BaseInnerFragment> fragments = new ArrayList<>();

    public MyPyroLikesFragment () {
    }

    public static MyPyroLikesFragment newInstance () {
        MyPyroLikesFragment fragment = new MyPyroLikesFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_pyro_likes;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupViewPager();
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentMyPyroLikesBinding) dataBinding;

        // The clicked view is ignored; any click runs startPlaying.
        MyLikesShuffleClick shuffle = view -> startPlaying();
        binding.setClicker(shuffle);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    public synchronized void setToolbar() {
        // A new toolbar is inflated on every call with no parent, and the host activity then
        // receives it. That host must implement IToolbarInsert, or the cast below throws
        // ClassCastException.
        toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.inner_page_toolbar_layout, null, false);
        ((TextView) toolbar.findViewById(R.id.inner_page_toolbar_text)).setText(R.string.title_likes);
        toolbar.findViewById(R.id.inner_page_toolbar_back).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
    }

    /**
     * getTabAt(0) and getTabAt(1) only exist after setupWithViewPager has created one tab per
     * page, so this must run after that call; otherwise setCustomView is called on null.
     */
    private void setupTabIcons () {
        /**
         * Custom tab views for the tracks and mixtapes pages
         */
        View tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_player_tab_tracks_titles, null);
        // Both tabs inflate the same header layout and background; only the text set on the title
        // differs.
        TextView textTracks = (TextView) tabOne.findViewById(R.id.item_tab_header_tracks_title_tv);
        textTracks.setText(getResources().getString(R.string.tracks_str));
        tabOne.setBackgroundResource(R.drawable.tab_background_likes);
        binding.frgDownloadsTabsTl.getTabAt(0).setCustomView(tabOne);

        View tabTwo = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_player_tab_tracks_titles, null);
        TextView textMinixtapes = (TextView) tabTwo.findViewById(R.id.item_tab_header_tracks_title_tv);
        textMinixtapes.setText(getResources().getString(R.string.title_mix_tapes));
        tabTwo.setBackgroundResource(R.drawable.tab_background_likes);
        binding.frgDownloadsTabsTl.getTabAt(1).setCustomView(tabTwo);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    void setupViewPager(){
        // The list is cleared first because it is handed to the adapter; a repeated call would
        // otherwise stack extra pages.
        fragments.clear();

        fragmentTracks = new ExploreHotTracksFragment();
        fragmentMixtapes = new ExploreFeaturedMixtapesFragment();

        fragments.add(fragmentTracks);
        fragments.add(fragmentMixtapes);

        // An offscreen limit equal to the page count (2) keeps both child fragments alive, so each
        // keeps the adapter that startPlaying reads.
        binding.frgMyPyroLikesPagerVp.setOffscreenPageLimit(fragments.size());
        viewPagerAdapter = new BasePagerFragmentAdapter(getChildFragmentManager(), fragments);

        binding.frgMyPyroLikesPagerVp.setAdapter(viewPagerAdapter);
        // false selects page 0 without a scroll animation.
        binding.frgMyPyroLikesPagerVp.setCurrentItem(0, false);

        // The tab layout builds its tabs from the adapter's pages; setupTabIcons then replaces
        // their views.
        binding.frgDownloadsTabsTl.setupWithViewPager(binding.frgMyPyroLikesPagerVp);
        setupTabIcons();
    }

    public void startPlaying (){

        // The queue is emptied before a source is chosen, so if no tab is visible it simply stays
        // empty.
        PyroApp.playQueueManager().reset();
        List<Track> tracks = null;

        // Fresh fragments are created only when neither field is set, for example if
        // setupViewPager has not run yet.
        if (fragmentTracks == null && fragmentMixtapes == null) {
            fragmentTracks = new ExploreHotTracksFragment();
            fragmentMixtapes = new ExploreFeaturedMixtapesFragment();
        }

        if (fragmentTracks != null && fragmentTracks.isFragmentVisible()) {
            tracks = fragmentTracks.adapter.getDataList();
        }

        // This check runs after the tracks check, so if both report visible, the mixtapes list is
        // the one used.
        if (fragmentMixtapes != null && fragmentMixtapes.isFragmentVisible()) {
            tracks = fragmentMixtapes.adapter.getDataList();
        }

        if (tracks != null) {
            for (Track t : tracks) {
                // Null entries are skipped, but the queue is still notified once after the loop,
                // even for an empty list.
                if (t != null)
                    PyroApp.playQueueManager().addTrack(t);
            }
            PyroApp.playQueueManager().notifyQueueChanged();

            if (!tracks.isEmpty()) {
                // The first track of the list is started by id. The shuffle is posted 1000 ms
                // later, after playback has begun; a 5-track list is first queued in order and
                // then shuffled.
                PyroApp.playQueueManager().playTrack(tracks.get(0).getId(), true, getContext());
                new Handler().postDelayed(() -> PyroApp.playQueueManager().shuffle(), 1000);
            }
        }
    }

    /**
     * Passed to the layout through binding.setClicker; the lambda in onBindingInflated implements
     * ShufflePlay.
     */
    public interface MyLikesShuffleClick {
        void ShufflePlay(View view);
    }
}
