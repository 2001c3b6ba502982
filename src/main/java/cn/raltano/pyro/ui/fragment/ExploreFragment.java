/*
 * Builds the explore screen: a collapsible panel of fixed categories and genres above a pager with
 * one page per kind of listing. initViews hides the panel once it has been measured, links the
 * arrow toggle to sliding the panel in and out, and creates five pages. loadData fills the panel
 * with fixed entries and then appends the genres fetched from TrackApi. Each click on an entry
 * goes to setAdapter, which closes the panel. If the pick differs from the stored id and type,
 * setAdapter also highlights the entry, updates the label and shows the matching page.
 */
package cn.raltano.pyro.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.ExploreCategory;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.ui.adapter.CategoryAdapter;
import cn.raltano.pyro.ui.adapter.TrackPagerAdapter;
import cn.raltano.pyro.ui.adapter.base.RecyclerAdapter;
import cn.raltano.pyro.ui.adapter.item.CategoryItem;
import cn.raltano.pyro.ui.adapter.listener.OnCategoryClickListener;
import cn.raltano.pyro.ui.fragment.base.BaseFragment;
import cn.raltano.pyro.ui.fragment.base.RecyclerViewFragment;
import cn.raltano.pyro.ui.widget.XViewPager;
import cn.raltano.pyro.util.ResourceUtils;

import com.joanzapata.iconify.widget.IconToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends RecyclerViewFragment {

    @Bind(R.id.tv_explore_type)
    TextView tvExploreType;
    @Bind(R.id.btn_arrow_toggle)
    IconToggleButton btnArrowToggle;
    @Bind(R.id.v_categories)
    View vCategories;
    @Bind(R.id.v_xviewpager)
    XViewPager xViewPager;

    /**
     * The order matters. A type-0 category id is used directly as a page index, and index 4 is the
     * genre page that setAdapter reconfigures.
     */
    List<BaseFragment> tabs = new ArrayList<>();
    /**
     * Starts at 0. A category whose id and type equal these values is ignored on click, including
     * id 0 of type 0 before any other pick.
     */
    int selectedCategoryId;
    /**
     * Compared together with selectedCategoryId, so the same id under a different type counts as a
     * new pick.
     */
    private int selectedCategoryType;

    public static ExploreFragment newInstance() {
        ExploreFragment fragment = new ExploreFragment();
        return fragment;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        CategoryAdapter adapter = new CategoryAdapter(h());
        adapter.setOnCategoryClickListener(new OnCategoryClickListener() {
            @Override
            public void onCategoryClick(CategoryItem item) {
                // Every category click, including a repeat of the current one, goes through
                // setAdapter.
                setAdapter(item);
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_explore;
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.pyro_menu_explore);
    }

    @Override
    protected void applyFonts() {
        FontUtils.applyTypeface(tvExploreType);
    }

    @Override
    protected void initViews() {
        super.initViews();
        hideCategoriesUntilLaidOut();
        setupToggle();
        setupTabs();
    }

    @Override
    protected void loadData() {
        // The list is raw because the fixed category entries and the Genre objects that follow
        // share one adapter. The six fixed rows come first, so genres always appear after the
        // category title.
        List categories = new ArrayList<>();
        categories.add(ExploreCategory.newPryoRecommend());
        categories.add(ExploreCategory.newTrendingMusic());
        categories.add(ExploreCategory.newTrendingDJ());
        categories.add(ExploreCategory.newTrendingLabel());
        categories.add(ExploreCategory.newEmptyDivider());
        categories.add(ExploreCategory.newCategoryTitle());
        getAdapter().addAll(categories);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            protected void onSuccess(Object object) {
                onGenresLoaded((List<Genre>) object);
            }

            protected void onGenresLoaded(List<Genre> list) {
                // Genres are added without notifying for each one. A single notifyDataSetChanged
                // afterwards redraws the panel.
                for (Genre genre : list) {
                    getAdapter().add(genre);
                }
                getAdapter().notifyDataSetChanged();
            }
        };
        TrackApi.getGenres(apiCallback);
    }

    private void hideCategoriesUntilLaidOut() {
        vCategories.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first pass, so the hiding runs once. It waits
                // for pre-draw because the panel's height is known only after layout. Moving the
                // panel up by its own height parks it where expandCategories starts the slide.
                vCategories.getViewTreeObserver().removeOnPreDrawListener(this);
                vCategories.setTranslationY(-vCategories.getHeight());
                vCategories.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void setupToggle() {
        btnArrowToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the panel is open. Unchecking it, including from setAdapter,
                // slides the panel away.
                if (isChecked) {
                    expandCategories();
                } else {
                    collapseCategories();
                }
            }
        });
    }

    private void setupTabs() {
        // Clearing first means a repeated initViews builds five pages again rather than adding
        // five more.
        tabs.clear();
        tabs.add(MixtapeFragment.newInstance("http://music.example/api/v1/tracks?category=recommendation", 5, TrackFrom.fromRecommend()));
        tabs.add(MixtapeFragment.newInstance("http://music.example/api/v1/tracks?category=trending", 3, TrackFrom.fromTrending()));
        tabs.add(LikesFragment.newInstance("http://music.example/api/v1/profiles?type=dj"));
        tabs.add(LikesFragment.newInstance("http://music.example/api/v1/profiles?type=record_label"));
        // The genre page starts with an empty address. setAdapter sets it when a genre is picked.
        tabs.add(MixtapeFragment.newInstance("", 3, TrackFrom.fromGenre()));
        xViewPager.setEnableScroll(false);
        // The limit is set to the tab count, 5, so the range of kept pages covers every tab.
        xViewPager.setOffscreenPageLimit(tabs.size());
        xViewPager.setAdapter(new TrackPagerAdapter(l(), tabs));
    }

    final void collapseCategories() {
        // Slides the panel up by its own height over 700 ms, with a deceleration factor of 3. Its
        // visibility is left as VISIBLE.
        vCategories.animate().translationY(-vCategories.getHeight()).setInterpolator(new DecelerateInterpolator(3f)).setDuration(700).start();
    }

    final void expandCategories() {
        // The start offset and visibility are reset first, because the initial hiding left the
        // panel GONE.
        vCategories.setTranslationY(-vCategories.getHeight());
        vCategories.setVisibility(View.VISIBLE);
        vCategories.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3f)).setDuration(700).start();
    }

    public void setAdapter(CategoryItem item) {
        // Unchecking fires the toggle listener, so the panel collapses even when the pick is
        // unchanged.
        btnArrowToggle.setChecked(false);
        // With a stored id of 2 and type 0, clicking a genre with id 2 and type 3 still passes,
        // because the types differ.
        if (item.getId() != selectedCategoryId || item.getType() != selectedCategoryType) {
            selectedCategoryId = item.getId();
            selectedCategoryType = item.getType();
            ((CategoryAdapter) getAdapter()).setSelectedId(item.getId());
            getAdapter().notifyDataSetChanged();
            tvExploreType.setText(FontUtils.toStyledText(item.getName()));
            // For type 0, the id is the page index, so id 1 shows tabs[1]. Types other than 0 and
            // 3 change the highlight and label but leave the pager where it is.
            if (item.getType() == 0) {
                xViewPager.showPage(item.getId(), false);
            } else if (item.getType() == 3) {
                // Genres share the last tab, which is pointed at the genre's track list
                xViewPager.showPage(4, false);
                MixtapeFragment mixtapeFragment = (MixtapeFragment) tabs.get(4);
                // The genre id is placed in the request path, and the page title is set to the
                // genre's name.
                mixtapeFragment.setUrl("http://music.example/api/v1/genres/" + item.getId() + "/tracks");
                mixtapeFragment.setTitle(item.getName());
            }
        }
    }
}
