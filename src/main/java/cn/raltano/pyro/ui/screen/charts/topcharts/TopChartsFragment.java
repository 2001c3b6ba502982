/*
 * Hosts a four-page chart screen (tracks, mixtapes, DJs, labels) in a ViewPager with a tab strip,
 * plus a toolbar that shows the current genre. initViews builds the toolbar and the pages, each
 * page created once with an OpenFragmentModel holding an alias and the current genre slug. A genre
 * event from the event bus stores the new Genre and hands its slug to TopChartsPresenter, which
 * fetches chart data and calls back updateDataAfterGenreChanged to push each list into its page.
 * The current genre and tab survive recreation through the saved-instance bundle.
 */
package cn.raltano.pyro.ui.screen.charts.topcharts;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.databinding.FragmentChartsBinding;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.TopPagin;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.BasePagerFragmentAdapter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.charts.chartsdjs.fragment.ChartsDjsFragment;
import cn.raltano.pyro.ui.screen.charts.chartslabels.fragment.ChartsLabelsFragment;
import cn.raltano.pyro.ui.screen.charts.chartsmixtape.fragment.ChartsMixtapeFragment;
import cn.raltano.pyro.ui.screen.charts.chartstrack.fragment.ChartsTrackFragment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopChartsFragment extends BaseInnerFragment implements ScrollToTopListener, TopChartsView {

    /**
     * Set in onBindingInflated; every view access below goes through it.
     */
    FragmentChartsBinding binding;

    @Nullable
    TopPagin data;

    @Nullable
    BasePagerFragmentAdapter viewPagerAdapter;

    TopChartsPresenter presenter;

    /**
     * Selected page index, updated by the page-change listener and saved and restored under
     * "curTab" so the pager reopens on the same tab.
     */
    int curTab = 0;

    @Nullable
    TextView toolbarGenre;

    @Nullable
    RelativeLayout toolbarBack;

    @Nullable
    TextView tapHereToChangeGenre;

    /**
     * Set by event 1302 so that the next setTabLayout forces page 0 even after it has applied
     * curTab.
     */
    private boolean shouldOpenFirstTab;

    /**
     * Page fragments in tab order: tracks, mixtapes, DJs, labels; the casts by index in
     * updateDataAfterGenreChanged rely on exactly this order.
     */
    private List<BaseInnerFragment> fragments = new ArrayList<>();

    /**
     * Starts as the all-genre value; replaced by event 769 or by the restored bundle, and its slug
     * is what every page and fetch is keyed on.
     */
    private Genre curGenre = Genre.newAllGenre();

    /**
     * The app bar state this class last requested, so scrollToTop only animates when the state
     * actually changes.
     */
    private boolean isAppBarCollapsed = false;

    public static TopChartsFragment newInstance() {

        TopChartsFragment fragment = new TopChartsFragment();

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in onViewStateRestored under these same keys.
        outState.putParcelable("genre", curGenre);
        outState.putInt("curTab", curTab);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null) {

            // Keys must match those written in onSaveInstanceState.
            curGenre = savedInstanceState.getParcelable("genre");
            curTab = savedInstanceState.getInt("curTab");
        }
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance; it receives the view in onViewCreated and drops it in
        // onDestroy.
        presenter = new TopChartsPresenter(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is handed to the host activity, so it is inflated and handed over again each
        // time this fragment resumes, picking up the current genre name.
        setToolbar();
    }

    @Override
    protected void retryData() {
        super.retryData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charts;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentChartsBinding) dataBinding;
    }

    @Override
    public void setToolbar() {
        // Inflated without a parent because the activity places it through IToolbarInsert; the
        // cast throws ClassCastException if the host activity does not implement that interface.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_with_all_in_one, null, false);

        toolbarGenre = layout.findViewById(R.id.toolbarWithAllInOneGenre);
        toolbarGenre.setText(curGenre.getName());

        layout.findViewById(R.id.toolbarWithAllInOneShare).setVisibility(View.GONE);

        tapHereToChangeGenre = layout.findViewById(R.id.toolbarWithAllInOneTap);
        tapHereToChangeGenre.setText(R.string.tap_here_to_change_genre);

        toolbarBack = layout.findViewById(R.id.toolbarWithAllInOneBar);

        layout.findViewById(R.id.toolbarWithAllInOneSearch)
                .setOnClickListener(v -> {
                    // Search taps are only broadcast on the event bus with code 1286 and no
                    // payload.
                    EventBus.getDefault().post(new EventCenter(1286, null));
                });

        layout.findViewById(R.id.toolbarWithAllInOneShare)
                .setOnClickListener(v -> {
                    checkGenreScreen();
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_SEARCH_FRAGMENT")));
                });

        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    }

    /**
     * Forwards only to MainActivity; under any other host activity this does nothing.
     */
    private void checkGenreScreen() {
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkGenreScreen();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        setToolbar();
        setupViewPager();
    }

    /**
     * Expects curGenre to be updated already by the caller; refreshes the toolbar label, triggers
     * the activity's back handling once, then starts the fetch whose result arrives in
     * updateDataAfterGenreChanged.
     */
    void changeGenre(String slug) {

        if(toolbarGenre != null) {
            toolbarGenre.setText(curGenre.getName());
        }

        if(getActivity() != null) {
            getActivity().onBackPressed();
        }

        presenter.getTopChartsWithQuery(slug);
    }

    void setupViewPager() {

        // Pages are built only on the first call; later calls keep the existing fragments and just
        // rewire the pager, so the slug set here is the one current at first build.
        if(fragments != null && fragments.size() == 0) {
            fragments.clear();

            OpenFragmentModel chartsTrackFragment = new OpenFragmentModel();
            OpenFragmentModel chartsMixtapeFragment = new OpenFragmentModel();
            OpenFragmentModel chartsDjsFragment = new OpenFragmentModel();
            OpenFragmentModel chartsLabelsFragment = new OpenFragmentModel();


            // Each page gets its own alias value and the same genre slug.
            chartsTrackFragment.adapterAlias = 14;
            chartsTrackFragment.genre = curGenre.getSlug();

            chartsMixtapeFragment.adapterAlias = 15;
            chartsMixtapeFragment.genre = curGenre.getSlug();

            chartsDjsFragment.adapterAlias = 11;
            chartsDjsFragment.genre = curGenre.getSlug();

            chartsLabelsFragment.adapterAlias = 12;
            chartsLabelsFragment.genre = curGenre.getSlug();


            // Each page also receives this fragment, which implements ScrollToTopListener.
            fragments.add(ChartsTrackFragment.newInstance(chartsTrackFragment, this));
            fragments.add(ChartsMixtapeFragment.newInstance(chartsMixtapeFragment, this));
            fragments.add(ChartsDjsFragment.newInstance(chartsDjsFragment, this));
            fragments.add(ChartsLabelsFragment.newInstance(chartsLabelsFragment, this));
        }

        setTabLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with detachView in onDestroy, so presenter results reach this fragment until it
        // is destroyed.
        presenter.attachView(this);

        binding.frgChartsPagerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curTab in step with the user so onSaveInstanceState stores the visible
                // page.
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies curTab without animation; setTabLayout also sets it, but before the adapter is
        // attached.
        binding.frgChartsPagerVp.setCurrentItem(curTab, false);
    }

    @Override
    protected boolean bindEventBus() {
        // Opts into event bus delivery so handleEvent receives the codes below.
        return true;
    }

    private void setupTabIcons() {
        // Positions must match the order of the fragments list built in setupViewPager.
        setTab(0, R.string.tracks);
        setTab(1, R.string.mixtapes);
        setTab(2, R.string.djs);
        setTab(3, R.string.labels);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view reference so a result arriving after destruction is not delivered to this
        // fragment.
        presenter.detachView();
    }

    void setTab(int pos, @StringRes int textResId) {

        // Skipped while detached, since inflation and resource lookup need a context.
        if(getContext() != null) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_search_tab, null);

            TextView text = item.findViewById(R.id.itemSearchTabText);
            text.setText(getResources().getString(textResId));

            item.setBackgroundResource(R.drawable.selector_tab_layout);

            // getTabAt finds a tab here because setTabLayout calls setupWithViewPager first, which
            // creates one tab per adapter page.
            binding.frgChartsTabsTl.getTabAt(pos).setCustomView(item);
            binding.frgChartsTabsTl.getTabAt(pos).setTag(getResources().getString(textResId));
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {


        switch (eventCenter.getEventCode()) {
            case 769: {
                // Event 769 carries the chosen Genre; curGenre is set before changeGenre so the
                // toolbar shows the new name and the fetch uses the new slug.
                curGenre = (Genre) eventCenter.getData();
                changeGenre(curGenre.getSlug());
                break;
            }

            case 1288: {
                // The payload is an int: 1 selects the drawable background, any other value plain
                // black; a null payload leaves the toolbar unchanged.
                if(eventCenter.getData() != null) {
                    if ((int) eventCenter.getData() == 1) {

                        if(toolbarBack != null) {
                            toolbarBack.setBackgroundResource(R.drawable.background_toolbar_with_all_in_one);
                        }

                    } else {

                        if(toolbarBack != null) {
                            toolbarBack.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pyro_black));
                        }
                    }
                }

                break;
            }


            case 1302: {
                // Switches page now and sets the flag so the next setTabLayout, which reapplies
                // curTab, also lands on page 0.
                binding.frgChartsPagerVp.setCurrentItem(0);
                shouldOpenFirstTab = true;
                break;
            }

            default: {

            }
        }
    }

    @Override
    public void scrollToTop(boolean isFirstItem) {

        // Expands the app bar when the first item is reached and collapses it otherwise, animating
        // only when the state flips; two collapse calls in a row run one animation.
        if(isFirstItem) {
            if(isAppBarCollapsed) {
                isAppBarCollapsed = false;
                binding.aplCharts.setExpanded(true, true);
            }

        } else {
            if(!isAppBarCollapsed) {

                binding.aplCharts.setExpanded(false, true);
                isAppBarCollapsed = true;
            }
        }
    }

    private void setTabLayout() {

        // The limit equals the page count, 4, so every page stays alive and keeps its loaded list
        // while swiping.
        binding.frgChartsPagerVp.setOffscreenPageLimit(fragments.size());
        binding.frgChartsPagerVp.setCurrentItem(curTab, false);


        // Reusing the adapter keeps the page fragments from being recreated when the view is
        // rebuilt.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BasePagerFragmentAdapter(getChildFragmentManager(), fragments);
        }

        binding.frgChartsPagerVp.setAdapter(viewPagerAdapter);

        // Rebuilds the tabs from the adapter, which drops any custom views, so setupTabIcons must
        // run after this.
        binding.frgChartsTabsTl.setupWithViewPager(binding.frgChartsPagerVp);

        if(shouldOpenFirstTab) {
            shouldOpenFirstTab = false;
            binding.frgChartsPagerVp.setCurrentItem(0);
        }

        setupTabIcons();

    }

    @Override
    public void updateDataAfterGenreChanged(@Nullable TopPagin data) {
        this.data = data;

        // A null swipeRefreshLayout on the track page is taken to mean the pages lack their views;
        // each page then gets a fresh model carrying the current slug.
        if(((ChartsTrackFragment) fragments.get(0)).swipeRefreshLayout == null) {
            OpenFragmentModel chartsTrackFragment = new OpenFragmentModel();
            OpenFragmentModel chartsMixtapeFragment = new OpenFragmentModel();
            OpenFragmentModel chartsDjsFragment = new OpenFragmentModel();
            OpenFragmentModel chartsLabelsFragment = new OpenFragmentModel();


            chartsTrackFragment.adapterAlias = 14;
            chartsTrackFragment.genre = curGenre.getSlug();

            chartsMixtapeFragment.adapterAlias = 15;
            chartsMixtapeFragment.genre = curGenre.getSlug();

            chartsDjsFragment.adapterAlias = 11;
            chartsDjsFragment.genre = curGenre.getSlug();

            chartsLabelsFragment.adapterAlias = 12;
            chartsLabelsFragment.genre = curGenre.getSlug();

            ((ChartsTrackFragment) fragments.get(0)).setOpenFragmentModel(chartsTrackFragment);
            ((ChartsMixtapeFragment) fragments.get(1)).setOpenFragmentModel(chartsMixtapeFragment);
            ((ChartsDjsFragment) fragments.get(2)).setOpenFragmentModel(chartsDjsFragment);
            ((ChartsLabelsFragment) fragments.get(3)).setOpenFragmentModel(chartsLabelsFragment);
        }

        // Each list goes to the page at its fixed index along with the current slug; a null
        // payload skips this.
        if(data != null) {
            ((ChartsTrackFragment) fragments.get(0)).resetData(data.tracks, curGenre.getSlug());
            ((ChartsMixtapeFragment) fragments.get(1)).resetData(data.mixtapes, curGenre.getSlug());
            ((ChartsDjsFragment) fragments.get(2)).resetData(data.djs, curGenre.getSlug());
            ((ChartsLabelsFragment) fragments.get(3)).resetData(data.labels, curGenre.getSlug());
        }

        // Posted whether or not data was null.
        EventBus.getDefault().post(new EventCenter(1285, false));
    }
}
