/*
 * Shows a pull-to-refresh list of static pages loaded from the API, under a toolbar with a back
 * button. initViews sets up the list, its divider and the refresh listener. initData shows the
 * spinner, creates the adapter and starts the first fetch. Each successful response replaces the
 * adapter's rows and is kept in staticPages, so retryData can reattach the existing adapter
 * instead of fetching again. The toolbar binding is inflated once and handed to the host activity
 * on every resume.
 */
package cn.raltano.pyro.ui.screen.about;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.databinding.NewFragmentAboutBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.ResponseStaticPages;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.ItemDividerDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AboutFragment extends BaseInnerFragment implements SwipeRefreshCustom.OnRefreshListener {

    NewFragmentAboutBinding binding;
    ToolbarNavigationTitleActionBinding toolbarBinding;

    AboutStaticPagesAdapter adapter;

    /**
     * Null until a fetch succeeds; retryData uses that null to choose between a full reload and
     * reattaching the adapter.
     */
    private ArrayList<StaticPage> staticPages;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_about;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (NewFragmentAboutBinding) binding;
    }

    @Override
    public void setToolbar() {
        // Inflated only on the first call and reused on later resumes, so the view model and title
        // are built once. The host activity must implement IToolbarInsert, or the cast below
        // throws ClassCastException.
        if (toolbarBinding == null) {

            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_navigation_title_action, null, false);

            ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel() {
                @Override
                public void onToolbarNavigationClick(View view) {
                    getActivity().onBackPressed();
                }
            };
            toolbarViewModel.setToolbarTitle(getString(R.string.about_title));
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setNavigationIcon(ContextCompat.getDrawable(this.getActivity(), R.drawable.old_til_menu_back));

            toolbarBinding.setViewModel(toolbarViewModel);
        }

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }

    @Override
    protected void initData() {

        // Posted to the view's message queue, so the spinner is turned on after the current pass
        // instead of straight away.
        binding.frgAboutSrlRefresher.post(() -> binding.frgAboutSrlRefresher.setRefreshing(true));

        // A new adapter is made on each initData call, so a reload through retryData starts from
        // an empty list.
        adapter = new AboutStaticPagesAdapter(getContext());
        binding.frgAboutRvList.setAdapter(adapter);

        retrieveAboutPages();
    }

    @Override
    protected void initViews() {

        binding.frgAboutRvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list's own size does not depend on how many rows it holds, so changes to the
        // contents do not force a new layout of the list.
        binding.frgAboutRvList.setHasFixedSize(true);

        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_gray);
        ItemDividerDecoration itemDecoration = new ItemDividerDecoration(dividerDrawable, true, true);
        // The divider is inset 16dp from the left, converted to pixels for the current screen
        // density.
        itemDecoration.setDividerLeftMargin(Utils.dp2px(16));
        binding.frgAboutRvList.addItemDecoration(itemDecoration);

        binding.frgAboutSrlRefresher.setOnRefreshListener(this);
    }

    @Override
    protected void retryData() {
        // No successful load yet, so refetch; otherwise the data is still held and only the
        // adapter is reattached.
        if (staticPages == null) {
            initData();
        }
        else {
            binding.frgAboutRvList.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }




    /**
     * The request runs on the io scheduler and results arrive on the main thread. doFinally hides
     * the spinner after success or error alike, and any failure is left to the base observer's own
     * handling.
     */
    private void retrieveAboutPages() {

        ApiUtil.getAboutStaticPages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.frgAboutSrlRefresher.setRefreshing(false))
                .subscribe(new BaseSingleObserverImpl<ResponseStaticPages>(getContext()) {
                    @Override
                    public void onSuccess(ResponseStaticPages staticPages) {
                        super.onSuccess(staticPages);

                        // Kept on the fragment so retryData can tell that data has already
                        // arrived.
                        AboutFragment.this.staticPages = staticPages.static_pages;

                        // Cleared before adding, so a pull-to-refresh replaces the rows instead of
                        // appending a second copy.
                        adapter.reset();
                        adapter.addDatas(AboutFragment.this.staticPages);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh() {

        retrieveAboutPages();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the refresh indicator straight away when the fragment is no longer visible, even
        // if a request is still in flight.
        binding.frgAboutSrlRefresher.closeRefreshingImmidiate();
    }

    /**
     * Callback shape for a click on one static page row, passing that row's model.
     */
    public interface OnStaticPageItemClickListener {
        void onStaticPageItemClick(StaticPage staticPage);
    }
}
