/*
 * Shows a two-column grid of trending shows that loads pages of 10 from the API and can start from
 * a preloaded list passed in the arguments. The arguments carry an OpenFragmentModel, and the
 * genre and title are taken from it. initViews builds the adapter and grid, then either shows the
 * preloaded items or requests the first page through loadMore. The adapter calls loadMore again
 * for later pages and on pull-to-refresh. A tapped show is posted on EventBus so another component
 * can open its detail screen.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.FeaturedShowsDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A is the element type of the preloaded items list; it is passed to the adapter as a raw
 * ArrayList.
 */
public class TrandingShowsFragment<A extends Parcelable> extends BaseInnerFragment
    implements ILoadMoreListener, OnShowItemListener {

  /**
   * Argument keys start with the class name so they do not clash with keys from other fragments in
   * the same Bundle.
   */
  private static final String ARG_TITLE = "TrandingShowsFragment.ARG_TITLE";
  private static final String ARG_GENRE = "TrandingShowsFragment.ARG_GENRE";
  public static final String ARG_ITEMS="TrandingShowsFragment.ARG_ITEMS";
  protected String title;
  public String genre;
  public ArrayList<A> items;

  /**
   * Subclasses can clear this so onResume leaves the current toolbar alone.
   */
  protected boolean updateToolbar = true;

  @BindView(R.id.swipeRefreshLayout)
  public SwipeRefreshCustom swipeRefreshLayout;
  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;

  public ShowsSeeMoreAdapter adapter;
  protected RecyclerView.LayoutManager layoutManager;
  protected OpenFragmentModel openFragmentModel;

  /**
   * The model is stored under the same "ARG_FRAGMENT_MODEL" key that onReceiveArguments and
   * onViewCreated read back.
   */
  public static TrandingShowsFragment newInstance(OpenFragmentModel openFragmentModel) {
    TrandingShowsFragment
        fragment = new TrandingShowsFragment();
    Bundle args = new Bundle();
    args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
      // Stores the model's tag as the genre and also writes it into the arguments Bundle.
      setGenreIfArgsNotNull(ofm.tag);
    }
  }

  @Override public void onDestroyView() {
    // Stops the refresh spinner at once while the bound view is still present.
    swipeRefreshLayout.closeRefreshingImmidiate();
    super.onDestroyView();
  }

  /**
   * Writing the genre into the arguments lets onReceiveArguments read it back under ARG_GENRE on a
   * later pass.
   */
  protected void setGenreIfArgsNotNull(String genre) {
    this.genre = genre;
    Bundle args = getArguments();
    if (args != null) {
      args.putString(TrandingShowsFragment.ARG_GENRE, this.genre);
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_recycler_stub;
  }

  @Override public void setToolbar() {
    // Inflates the toolbar with no parent, so it is not attached until the activity receives it.
    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar, null, false);
    TextView toolbarTitle = (TextView) rl.findViewById(R.id.toolbarTitle);
    toolbarTitle.setText(title);

    rl.findViewById(R.id.backImageView).setVisibility(View.VISIBLE);
    // The back button checks that the fragment is still attached before it asks the activity to go
    // back.
    rl.findViewById(R.id.backImageView).setOnClickListener(
        v -> {
          if (getActivity() != null) getActivity().onBackPressed();
        }
    );

    ((IToolbarInsert) getActivity()).setToolbar(this, rl);
      ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
  }

  @Override public void onResume() {
    super.onResume();
    // A toolbar is built only when a title exists. Both ARG_TITLE and initViews can supply one.
    if (title != null && updateToolbar) setToolbar();
  }

  @Override protected void onReceiveArguments(Bundle args) {
    if (args != null) {
      openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
      title = args.getString(ARG_TITLE);
      genre = args.getString(ARG_GENRE);
      // Preloaded items are optional. When they are absent, initViews falls back to loading from
      // the API.
      items = args.getParcelableArrayList(ARG_ITEMS);
    }
  }

  @Override protected void initViews() {
    swipeRefreshLayout.setOnRefreshListener(() -> {
      adapter.refresh();
    });
    // The adapter is created only once. A kept adapter keeps its data, so a rebuilt view does not
    // reload.
    if (adapter == null) {
      if (getArguments() != null) {
        if (openFragmentModel != null) {
          adapter = new ShowsSeeMoreAdapter(getContext(), this);
          // This fixed string replaces any title read from ARG_TITLE.
          title = getString(R.string.home_tranding_shows);
          genre = openFragmentModel.genre;
        }
      }
    }

    if (adapter != null) {
      adapter.setOnShowItemListener(this);
      recyclerView.setItemViewCacheSize(2);
      int spanCount = 2;
      layoutManager = new GridLayoutManager(getContext(), spanCount);
      // Items of view types 6, 2 and 1 take the whole row
      ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override public int getSpanSize(int position) {
          // With spanCount 2, an item of type 6 gets 2 spans, which is the full row. Any other
          // type gets 1 span, so two of them share a row.
          return adapter.getItemViewType(position) == 6
                  || adapter.getItemViewType(position) == 2
                  || adapter.getItemViewType(position) == 1
              ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        }
      });
      int spacing = Utils.dpToPx(17);
      int spaceBottom = Utils.dpToPx(18);
      recyclerView.addItemDecoration(
              new FeaturedShowsDecoration(spacing, spaceBottom, getContext()));
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
      // Runs after the adapter and layout manager are attached, queued on the view's message loop.
      recyclerView.post(() -> {
        if (items != null && items.size()>0){
          adapter.updateData((ArrayList) items);
          // The preloaded list is used only once. Clearing and nulling it makes a later initViews
          // rely on the adapter's data instead.
          items.clear();
          items=null;
        }else if(adapter.getDataList().size() == 0){
          adapter.loadMore();
        }

      });
    }
  }

  @Override public boolean isDataBinding() {
    return false;
  }

  @Override public void loadMore() {
    // Requests the adapter's current page with a page size of 10. The network call runs on the io
    // scheduler and results come back on the main thread.
    ApiUtil.getTrendingShows(adapter.page, 10)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          adapter.startLoading();
          // The spinner shows only for the first page, when the list is still empty.
          if (adapter.getDataList().size() == 0) swipeRefreshLayout.setRefreshing(true);
        })
        .doOnSuccess(response -> adapter.updateData(response.trending_shows))
        .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
        .doFinally(() -> {
          adapter.completeLoading();
          // Clears the loading state on both success and error. swipeRefreshLayout is null-checked
          // because unbind sets it to null.
          if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        })
        .subscribe(response -> {}, throwable -> {});
  }

  @Override public void onShowItemClick(Show item) {
    // Posts event code 1280 with the show's slug; whichever EventBus subscriber handles that code
    // opens the detail screen.
    EventBus.getDefault()
        .post(new EventCenter(1280,
            new OpenFragmentModel("OPEN_SHOW_DETAIL", item.slug)));
  }
}
