package cn.raltano.pyro.ui.screen.mypyro;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.Pair;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentMyPyroBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.UnreadResponse;
import cn.raltano.pyro.ui.adapter.BasePagerFragmentAdapter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.feeds.FeedsFragment;
import cn.raltano.pyro.ui.screen.news.NewsFragment;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pager of feed and news tabs under an app bar of shortcut rows; receives event bus codes 521 and
 * 1289 and expands or collapses the bar on scroll.
 */
public class MyPyroFragment extends BaseInnerFragment implements ScrollToTopListener {
    private List<BaseInnerFragment> fragments = new ArrayList<>();
    BasePagerFragmentAdapter viewPagerAdapter;

    private boolean isToolbarDisabled = false;
    private boolean isAppBarCollapsed = false;

    FeedsFragment frgFeed = FeedsFragment.newInstance(this);
    NewsFragment frgNews = NewsFragment.newInstance();
    FragmentMyPyroBinding binding;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_pyro;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding viewDataBinding) {
        this.binding = (FragmentMyPyroBinding) viewDataBinding;
        // No shortcut navigates by itself: each posts code 1280 with an OpenFragmentModel naming
        // the screen.
        MyPyroClick mpc = new MyPyroClick() {
            @Override
            public void downloadsClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_DOWNLOADS")));
            }

            @Override
            public void notifClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_NOTIFICATIONS")));
            }

            @Override
            public void msgsClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_MESSAGES")));
            }

            @Override
            public void playlistClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLISTS")));
            }

            @Override
            public void likesClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_MY_LIKES")));
            }

            @Override
            public void recentClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_RECENT")));
            }

            @Override
            public void musicClick(View view) {
                OpenFragmentModel model = new OpenFragmentModel();
                // The profile is read at click time, so the slug follows the current account;
                // getProfile() must not return null here.
                model.slug = PyroApp.accountManager().getProfile().slug;
                model.fragmentType = "OPEN_MY_MUSIC";
                EventBus.getDefault().post(new EventCenter(1280, model));
            }
        };

        binding.setClicker(mpc);
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupViewPager();
        // The bar height is one 39dp row per visible shortcut plus a fixed 60dp. Five rows give
        // 255dp; six rows (DJ or record label, music row shown) give 294dp.
        int itemsCount = 5;
        if (PyroApp.accountManager().getProfile().isDJ() || PyroApp.accountManager().getProfile().isRecordLabel()) {
            binding.frgMypyroMusicBackLl.setVisibility(View.VISIBLE);
            itemsCount = 6;
        } else {
            binding.frgMypyroMusicBackLl.setVisibility(View.GONE);
        }
        // This must come after the visibility branch, because itemsCount is only settled there.
        binding.frgMypyroAppbarAbl.getLayoutParams().height = Utils.dp2px(getContext(), 39f) * itemsCount
                + Utils.dp2px(getContext(), 60f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setToolbar runs on resume, on the first data load and on retry. Each call inflates a new
        // toolbar and replaces the one held by the activity.
        setToolbar();
    }

    @Override
    protected void initData() {
        super.initData();
        setToolbar();
    }

    @Override
    protected void retryData() {
        super.retryData();
        setToolbar();
    }

    /**
     * The host activity must implement IToolbarInsert, or the final cast throws
     * ClassCastException.
     */
    @Override
    public void setToolbar() {
        FrameLayout mToolbar = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_my_pyro_inner, null, false);
        AppBarLayout.LayoutParams mToolbarLayoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // Scroll flags of 0 keep this toolbar fixed while the app bar collapses.
        mToolbarLayoutParams.setScrollFlags(0);
        mToolbar.setLayoutParams(mToolbarLayoutParams);
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title_tv);
        title.setText(R.string.my_pyro_title);
        View.OnClickListener btnClick = v -> {
            switch (v.getId()) {
                case R.id.btn_tbtab_feed:
                    // The profile opens only for a non-null, non-empty slug; otherwise the tap
                    // does nothing.
                    if (PyroApp.accountManager().getProfile().getSlug() != null && !PyroApp.accountManager().getProfile().getSlug().isEmpty()) {
                        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", PyroApp.accountManager().getProfile().getSlug())));
                    }
                    break;
                case R.id.btn_tbtab_settings:
                    if (!isToolbarDisabled) {
                        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SETTINGS", PyroApp.accountManager().getProfile().getId())));
                    }
                    break;
            }
        };
        mToolbar.findViewById(R.id.btn_tbtab_feed).setOnClickListener(btnClick);
        mToolbar.findViewById(R.id.btn_tbtab_settings).setOnClickListener(btnClick);

        ((IToolbarInsert) getActivity()).setToolbar(this, mToolbar);
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    void setupViewPager() {
        // Clearing first keeps exactly two pages when this runs again.
        fragments.clear();
        fragments.add((frgFeed == null) ? frgFeed : FeedsFragment.newInstance(this));
        fragments.add((frgNews == null) ? frgNews : NewsFragment.newInstance());

        viewPagerAdapter = new BasePagerFragmentAdapter(getChildFragmentManager(), fragments);
        binding.frgMypyroPagerVp.setAdapter(viewPagerAdapter);
        // The first page is shown without a scroll animation.
        binding.frgMypyroPagerVp.setCurrentItem(0, false);
        binding.frgMypyroTabsTl.setupWithViewPager(binding.frgMypyroPagerVp);
        // Must follow setupWithViewPager; before that the tabs do not exist and getTabAt returns
        // null.
        setupTabIcons();
    }

    /**
     * Any count above zero shows the indicator; zero or less hides it.
     */
    public void setMsgsNotifCount(int newMsgCnt, int newPrivateMsgCnt) {
        if (newMsgCnt > 0) {
            binding.frgMypyroNotificIndicatV.setVisibility(View.VISIBLE);
        } else {
            binding.frgMypyroNotificIndicatV.setVisibility(View.GONE);
        }
        if (newPrivateMsgCnt > 0) {
            binding.frgMypyroMsgIndicV.setVisibility(View.VISIBLE);
        } else {
            binding.frgMypyroMsgIndicV.setVisibility(View.GONE);
        }
    }


    /**
     * Assumes exactly two tabs. Both use the same layout and background and differ only in the
     * label.
     */
    private void setupTabIcons() {
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_my_pyro, null);
        TextView tabOneTv = (TextView) tabOne.findViewById(R.id.activity_profile_tab_tv);
        tabOneTv.setText(this.getResources().getString(R.string.my_pyro_tab_one));
        tabOne.setBackgroundResource(R.drawable.tab_background_my_pyro);
        binding.frgMypyroTabsTl.getTabAt(0).setCustomView(tabOne);

        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_my_pyro, null);
        TextView tabTwoTv = (TextView) tabTwo.findViewById(R.id.activity_profile_tab_tv);
        tabTwoTv.setText(this.getResources().getString(R.string.my_pyro_tab_two));
        tabTwo.setBackgroundResource(R.drawable.tab_background_my_pyro);
        binding.frgMypyroTabsTl.getTabAt(1).setCustomView(tabTwo);
    }

    @Override
    protected void handleEvent(EventCenter event) {
        switch (event.getEventCode()) {
            case 521:
                // Code 521 carries a Pair of (notification count, private message count); a null
                // element fails when unboxed.
                Pair<Integer, Integer> params = (Pair<Integer, Integer>) event.getData();
                setMsgsNotifCount(params.first, params.second);
                break;
            case 1289:
                // Code 1289 drives the same two indicators from boolean flags instead of counts.
                UnreadResponse unreadResponse = (UnreadResponse) event.getData();
                if (unreadResponse.has_unread_notifications) {
                    binding.frgMypyroNotificIndicatV.setVisibility(View.VISIBLE);
                } else {
                    binding.frgMypyroNotificIndicatV.setVisibility(View.GONE);
                }
                if (unreadResponse.has_unread_messages) {
                    binding.frgMypyroMsgIndicV.setVisibility(View.VISIBLE);
                } else {
                    binding.frgMypyroMsgIndicV.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void scrollToTop(boolean isTop) {
        if (isTop) {
            if (isAppBarCollapsed) {
                isAppBarCollapsed = false;
                binding.frgMypyroAppbarAbl.setExpanded(true, true);
            }
        } else {
            if (!isAppBarCollapsed) {
                binding.frgMypyroAppbarAbl.setExpanded(false, true);
                isAppBarCollapsed = true;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("My Pyro Fragment", "On Detach My Pyro Fragment");
    }

    /**
     * Set on the layout through binding.setClicker; every method gets the clicked view.
     */
    public interface MyPyroClick {
        void downloadsClick(View view);

        void notifClick(View view);

        void msgsClick(View view);

        void playlistClick(View view);

        void likesClick(View view);

        void recentClick(View view);

        void musicClick(View view);
    }
}
