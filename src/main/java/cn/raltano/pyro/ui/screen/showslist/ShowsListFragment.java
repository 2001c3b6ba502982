/*
 * Shows a vertical, paged list of current shows whose title and genre come from the
 * OpenFragmentModel in the arguments. initViews creates a new adapter each time it runs. It then
 * shows the items field if it was filled, or else asks for the first page. loadMore fetches each
 * page of 10 and passes the results or the failure back to the adapter. The adapter triggers later
 * pages and pull-to-refresh.
 */
package cn.raltano.pyro.ui.screen.showslist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShowsListFragment extends BaseInnerFragment implements ILoadMoreListener {

  private static final String ARG_TITLE = "ShowsListFragment.ARG_TITLE";
  private static final String ARG_GENRE = "ShowsListFragment.ARG_GENRE";
  protected String title;
  public String genre;
  /**
   * Nothing in this class fills this list. It is shown only if set from outside before the posted
   * block runs.
   */
  public ArrayList<Show> items;

  protected boolean  updateToolbar = true;

  @BindView(R.id.swipeRefreshLayout)
  public SwipeRefreshCustom swipeRefreshLayout;

  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;

  public ShowsListAdapter adapter;
  protected RecyclerView.LayoutManager layoutManager;
  protected OpenFragmentModel openFragmentModel;

  public static ShowsListFragment newInstance(OpenFragmentModel openFragmentModel) {
    ShowsListFragment fragment = new ShowsListFragment();
    Bundle args = new Bundle();
    args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    if(args != null){
      OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
      // Stores the model's tag as the genre. initViews later replaces it with the model's genre,
      // or with the tag again.
      setGenreIfArgsNotNull(ofm.tag);
    }
  }

  @Override public void onDestroyView() {
    swipeRefreshLayout.closeRefreshingImmidiate();
    super.onDestroyView();
  }

  protected void setGenreIfArgsNotNull(String genre) {
    this.genre = genre;
    Bundle args = getArguments();
    if(args != null){
      args.putString(ShowsListFragment.ARG_GENRE, this.genre);
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_recycler_stub;
  }

  @Override public void setToolbar() {

    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar, null, false);
    TextView toolbarTitle = (TextView) rl.findViewById(R.id.toolbarTitle);
    toolbarTitle.setText(title);

    rl.findViewById(R.id.backImageView).setVisibility(View.VISIBLE);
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
    if(title != null && updateToolbar){
      setToolbar();
    }
  }

  /**
   * Unlike TrandingShowsFragment, no preloaded items are read from the arguments here.
   */
  @Override protected void onReceiveArguments(Bundle args) {
    if(args != null){
      openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
      title = args.getString(ARG_TITLE);
      genre = args.getString(ARG_GENRE);

    }
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void initViews() {
    swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

      // A new adapter is made on every call, so a rebuilt view starts empty and loads from page
      // one. openFragmentModel must already be set.
      adapter = new ShowsListAdapter(getActivity(), this);
      title = openFragmentModel.title;
      // The tag is the fallback. For example, genre null and tag "jazz" gives "jazz", while genre
      // "rock" gives "rock" whatever the tag is.
      genre = openFragmentModel.genre != null?openFragmentModel.genre:openFragmentModel.tag;
      adapter.genre=genre;

    recyclerView.setItemViewCacheSize(2);
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.post(() -> {
      if (items != null && items.size()>0){
        adapter.updateData(items);
        items.clear();
        items=null;
      }else if(adapter.getDataList().size() == 0){
        adapter.loadMore();
      }
    });
  }

  @Override public boolean isDataBinding() {
    return false;
  }

  @Override public void loadMore() {
    adapter.startLoading();
    // Unlike the trending screen, the spinner shows for every page, not just the first.
    swipeRefreshLayout.setRefreshing(true);
    ApiUtil.getShowsNow(adapter.page, 10)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(()->{
          // Runs after success or error. The null check covers a view that was unbound before the
          // response arrived.
          adapter.completeLoading();
          if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        })
        .subscribe(new BaseSingleObserverImpl<List<Show>>(getActivity()){
          @Override
          public void onSuccess(List<Show> itemList) {
            adapter.updateData(itemList);
          }

          @Override
          public void onHandleError(RetrofitException re, String errMsg) {
            // The base observer handles the error first, and then the adapter leaves its loading
            // state through errorLoading(false).
            super.onHandleError(re, errMsg);
            adapter.errorLoading(false);
          }
        });
  }
}
