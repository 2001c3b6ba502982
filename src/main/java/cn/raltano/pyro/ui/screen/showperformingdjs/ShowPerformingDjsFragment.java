/*
 * Lists a show's performing DJs in a two-column pull-to-refresh grid, loading them page by page
 * from the API with the show slug in the OpenFragmentModel argument. onReceiveArguments fills
 * openFragmentModel, title, genre and any preloaded items from the bundle. initViews relies on
 * that model to build the adapter once, set up the grid and trigger the first data: preloaded
 * items if present, otherwise a request. loadMore fetches ten profiles per page and drives both
 * the adapter's loading state and the refresh spinner. Tapping a DJ posts an open-profile event,
 * and onResume inserts a back-and-title toolbar into the host activity once a title is known.
 */
package cn.raltano.pyro.ui.screen.showperformingdjs;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Show all performing djs on show presentation
 */
public class ShowPerformingDjsFragment extends BaseInnerFragment implements ILoadMoreListener {

  private static final String ARG_FRAGMENT_MODEL = "ARG_FRAGMENT_MODEL";
  private static final String ARG_TITLE = "ShowPerformingDjsFragment.ARG_TITLE";
  private static final String ARG_GENRE = "ShowPerformingDjsFragment.ARG_GENRE";
  private static final String ARG_ITEMS = "ShowPerformingDjsFragment.ARG_ITEMS";
  /**
   * Preloaded DJs from ARG_ITEMS; initViews shows them once, then clears the list and nulls it so
   * they are not applied again.
   */
  public ArrayList<Profile> items;
  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshCustom swipeRefreshLayout;
  @BindView(R.id.recycler_view)
  protected RecyclerView recyclerView;
  public ShowPerformingDjsAdapter adapter;
  protected RecyclerView.LayoutManager layoutManager;
  protected String title;
  public String genre;
  /**
   * When false, onResume leaves the host toolbar alone even if a title is set.
   */
  protected boolean updateToolbar = true;
  protected OpenFragmentModel openFragmentModel;

  /**
   * Only the model is stored; title and genre are taken from it in initViews, and ARG_TITLE and
   * ARG_ITEMS stay unset here.
   */
  public static ShowPerformingDjsFragment newInstance(OpenFragmentModel openFragmentModel) {
    ShowPerformingDjsFragment fragment = new ShowPerformingDjsFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_FRAGMENT_MODEL, openFragmentModel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      OpenFragmentModel ofm = args.getParcelable(ARG_FRAGMENT_MODEL);
      setGenreIfArgsNotNull(ofm.tag);
    }
  }

  @Override
  public void onDestroyView() {
    // Stops the refresh animation at once, before the views are torn down.
    swipeRefreshLayout.closeRefreshingImmidiate();
    super.onDestroyView();
  }

  /**
   * Also writes genre into the arguments bundle, so a later onReceiveArguments reads the same
   * value back under ARG_GENRE.
   */
  protected void setGenreIfArgsNotNull(String genre) {
    this.genre = genre;
    Bundle args = getArguments();
    if (args != null) {
      args.putString(ARG_GENRE, this.genre);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.layout_refresh_recycler;
  }

  @Override
  public void setToolbar() {
    // Inflated without a parent because the host attaches it through IToolbarInsert; the activity
    // must implement that interface or the cast below throws.
    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_back_title_simple, null, false);
    TextView toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
    toolbarTitle.setText(title);
    layout.findViewById(R.id.toolbar_back_button).setVisibility(View.VISIBLE);
    layout.findViewById(R.id.toolbar_back_button).setOnClickListener(view -> {
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
    });
    ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams())
            .setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
  }

  @Override
  public void onResume() {
    super.onResume();
    // No toolbar is inserted until a title exists; the title comes from onReceiveArguments or from
    // the model in initViews.
    if (title != null && updateToolbar)
      setToolbar();
  }

  @Override
  protected void onReceiveArguments(Bundle args) {
    if (args != null) {
      openFragmentModel = args.getParcelable(ARG_FRAGMENT_MODEL);
      title = args.getString(ARG_TITLE);
      genre = args.getString(ARG_GENRE);
      items = args.getParcelableArrayList(ARG_ITEMS);
    }
  }

  /**
   * Rebuilds the play queue from every entry of the given adapter, each of which must be a Track.
   * It then plays the tapped track, passing the negation of the playing state read before the
   * reset.
   */
  private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
    boolean isPlaying = track.isPlaying();
    PyroApp.playQueueManager().reset();
    List<IAdapterTrack> adapterTracks = adapter.getDataList();
    for (IAdapterTrack trackData : adapterTracks) {
      Track aTrack = (Track) trackData;
      PyroApp.playQueueManager().addTrack(aTrack);
    }
    PyroApp.playQueueManager().notifyQueueChanged();
    PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
  }

  @Override
  protected void initViews() {
    // Pull-to-refresh hands the whole reload to the adapter's refresh.
    swipeRefreshLayout.setOnRefreshListener(() -> {
      adapter.refresh();
    });
    // The adapter is built only once, and only when the model argument exists. Title and genre are
    // taken from the model, with genre falling back to its tag when genre is null.
    if (adapter == null && getArguments() != null && openFragmentModel != null) {
      if (adapter == null) {
        adapter = new ShowPerformingDjsAdapter(getActivity(), this)
                .setOnProfileItemListener(profile ->
                        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", profile.slug))));
      }
      title = openFragmentModel.title;
      genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
    }
    if (adapter != null) {
      adapter.genre = genre;
      // The track listener and super.initViews are applied only when the adapter also implements
      // TrackBaseViewHolder.OnTrackListener.
      if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
        ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
          @Override
          public void onTrackClick(IAdapterTrack track) {
            trackClick(track, adapter);
          }
        });
        super.initViews();
      }

      recyclerView.setItemViewCacheSize(2);
      layoutManager = new GridLayoutManager(getContext(), 2);
      // Full-width rows for view types 6, 2 and 1; regular items take one span
      ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // With a span count of 2, a row of type 6, 2 or 1 fills both columns while a DJ item
          // fills one, giving two DJs per row.
          return adapter.getItemViewType(position) == 6 || adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 1 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        }
      });

      // 16 dp spacing for a grid of 2 columns, matching the span count above.
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dpToPx(16), true));
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
      // Posted so the data arrives after the adapter is attached. Preloaded items take precedence;
      // otherwise a request goes out only while the adapter is empty, so a recreated view keeps
      // its existing data.
      recyclerView.post(() -> {
        if (items != null && items.size() > 0) {
          adapter.updateData(items);
          items.clear();
          items = null;
        } else if (adapter.getDataList().size() == 0)
          adapter.loadMore();
      });
    }
  }

  @Override
  public boolean isDataBinding() {
    return false;
  }

  @Override
  public void loadMore() {
    // An empty or null slug sends no request, and the list stays as it is.
    if (!TextUtils.isEmpty(openFragmentModel.slug)) {
      // Requests ten profiles for the adapter's current page; results are delivered on the main
      // thread.
      ApiUtil.getShowsPerformingDjs(openFragmentModel.slug, adapter.page, 10)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable1 -> {
                adapter.startLoading();
                swipeRefreshLayout.setRefreshing(true);
              })
              .doOnSuccess(profiles -> adapter.updateData(profiles))
              .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                Utils.showToast(errMsg);
                adapter.errorLoading(false);
              }))
              .doFinally(() -> {
                adapter.completeLoading();
                if (swipeRefreshLayout != null) {
                  swipeRefreshLayout.setRefreshing(false);
                }
              })
              .subscribe(profiles -> {}, throwable -> {});
    }
  }

}
