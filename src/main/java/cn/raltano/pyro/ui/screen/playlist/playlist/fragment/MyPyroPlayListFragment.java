/*
 * Shows the user's playlists in a pull-to-refresh list, loaded ten at a time, and lets the user
 * edit, open, delete and add playlists. Pages come from loadPlaylists, which either replaces
 * mPlaylists on refresh or appends to it on load-more, and currentPage is advanced right after
 * each request is started. The toolbar action toggles edit mode on this fragment and on the
 * adapter together, and the adapter's listeners send row clicks back here. Event-bus events keep
 * the list in step with changes made elsewhere: an added playlist triggers a full reload, while
 * deletions and renames are applied by looking up the playlist id in mPlaylists.
 */
package cn.raltano.pyro.ui.screen.playlist.playlist.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.databinding.LayoutSwipeRecyclerBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.playlist.adapter.MyPyroPlayListAdapter;
import cn.raltano.pyro.ui.viewholder.AddNewPlayListViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyPyroPlayListFragment extends BaseInnerFragment implements
    AddNewPlayListViewHolder.OnNewPlaylistClickListener, PlaylisEditaleViewHolder.PlaylistEditableListener
    , SwipeRefreshCustom.OnRefreshListener {


  public static MyPyroPlayListFragment newInstance() {
    MyPyroPlayListFragment myPyroPlayListFragment = new MyPyroPlayListFragment();
    return myPyroPlayListFragment;
  }

  private LayoutSwipeRecyclerBinding binding;
  private MyPyroPlayListAdapter adapter;

  /**
   * Next page to request; every load path calls loadPlaylists with it and then increments it, so
   * after a refresh of page 1 it is 2.
   */
  private int currentPage = 1;
  /**
   * Mirrors the adapter's edit flag; the toolbar action toggles both together.
   */
  private boolean editMode;
  private ToolbarNavigationTitleActionBinding toolbarBinding;
  /**
   * Backs the adapter once loadPlaylists sets it; handleEvent finds positions in it, and it is
   * saved and restored under the "playlists" key.
   */
  private ArrayList<Playlist> mPlaylists;

  @Override
  public void onDestroyView() {
    // Stops the refresh indicator at once, before the view is torn down.
    binding.refresher.closeRefreshingImmidiate();
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      mPlaylists = savedInstanceState.getParcelableArrayList("playlists");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putParcelableArrayList("playlists", mPlaylists);
  }

  @Override
  protected void onBindingInflated(ViewDataBinding dataBinding) {
    binding = (LayoutSwipeRecyclerBinding) dataBinding;
  }

  @Override
  public void setToolbar() {
    // The toolbar view is built once and then reused every time setToolbar runs, including on each
    // resume.
    if (toolbarBinding == null) {
      toolbarBinding = DataBindingUtil.inflate(
          LayoutInflater.from(getContext()),
          R.layout.toolbar_navigation_title_action, null, false);

      ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel() {
        @Override
        public void onToolbarNavigationClick(View v) {
          Activity activity = getActivity();
          if (activity != null) {
            activity.onBackPressed();
          }
        }

        @Override
        public void onToolbarActionClick(View v) {
          // Assigns the toggled flag and passes it on in one step, so the fragment and the adapter
          // hold the same value; the label then reads save while editing and edit otherwise.
          adapter.setEditMode(editMode = !editMode);
          setActionString(getString(editMode ? R.string.toolbar_action_save : R.string.toolbar_action_edit));
        }
      };
      toolbarViewModel.setNavigationVisible(true);
      toolbarViewModel.setNavigationIcon(getResources().getDrawable(R.drawable.ic_toolbar_arrow_back));
      toolbarViewModel.setToolbarTitle(getString(R.string.fragment_my_pyro_playlist_orig_title));
      toolbarViewModel.setActionString(getString(R.string.toolbar_action_edit));
      toolbarViewModel.setShowAction(true);
      toolbarBinding.setViewModel(toolbarViewModel);
    }


    ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
  }

  @Override
  public void initViews() {
    binding.refresher.setOnRefreshListener(this);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.refresher.getLayoutParams();
    lp.setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
    binding.recycler.setLayoutManager(linearLayoutManager);
    binding.recycler.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  protected void initData() {
    super.initData();
    adapter = new MyPyroPlayListAdapter();
    // Marks the adapter as loading before requesting the current page; loadPlaylists clears the
    // flag when the request ends, on success or on error.
    adapter.setOnLoadMoreListener(() -> {
      adapter.setLoading(true);
      loadPlaylists(currentPage, false);
      currentPage++;
    });
    adapter.setPlaylistEditableListener(this);
    adapter.setOnNewPlaylistClickListener(this);
    binding.recycler.setAdapter(adapter);
  }

  @Override
  protected void retryData() {
    // Posted to the refresher's queue, so the indicator is hidden after pending view work; the
    // adapter is then attached again.
    binding.refresher.post(() -> binding.refresher.setRefreshing(false));
    binding.recycler.setAdapter(adapter);
  }

  @Override
  public void onRemovePlaylist(Playlist playlist, PlaylisEditaleViewHolder holder) {
    // The holder's removing flag is raised before the request and lowered in doFinally, so it is
    // cleared after both success and error.
    holder.playlistRemoving.set(true);
    ApiUtil.deletePlaylist(playlist.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(() -> {
          // Closing the swipe row by id before removing the item clears the binder's open state
          // for that playlist.
          adapter.swipeLayoutBinderHelper.closeLayout("" + playlist.getId());
          adapter.remove(playlist);
        })

        .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {/*IGNORE*/}))
        .doFinally(()-> {
          holder.playlistRemoving.set(false);
          holder.closeRemoveButton();
        })
        .subscribe()
    ;
  }

  public void loadPlaylists(int page, boolean refresh) {
    // Requests ten playlists per page for the given page number.
    ApiUtil.getPlaylists(10, page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> binding.refresher.setRefreshing(true))
        .doOnSuccess(playlists -> {
          // A full page means more items may exist; a short page, for example 7 items, stops
          // further load-more requests.
          adapter.setNeedMoreItems(playlists.size() == 10);
          if (refresh) {
            // A refresh replaces the whole list, so earlier pages are dropped.
            mPlaylists = (ArrayList<Playlist>) playlists;
            adapter.setDataList(mPlaylists);
          } else {
            // For non-refresh loads, mPlaylists starts empty as the adapter's own list, so every
            // page that reaches the adapter through append() is in it.
            if (mPlaylists == null) {
              mPlaylists = new ArrayList<>();
              adapter.setDataList(mPlaylists);
            }
            adapter.append(playlists);
          }
        })
        .doFinally(() -> {
          binding.refresher.setRefreshing(false);
          adapter.setLoading(false);
        })
        .subscribe(playlists -> {}, ErrorConsumer.consume(getActivity(), (re, errMsg) -> {/*IGNORE*/}))
    ;
  }


  @Override
  public void onDetailPlaylist(Playlist playlist, PlaylisEditaleViewHolder holder) {
    // Opening is passed on through the event bus with the playlist id; this fragment does not open
    // the detail screen itself.
    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLIST", playlist.getId())));
  }

  @Override
  public void onNewPlayList() {
    // The new playlist is not added to the list here; the list reloads when event 518 reaches
    // handleEvent.
    new AddPlaylistDialogFragment().show(getFragmentManager(), null);
  }

  @Override
  protected boolean bindEventBus() {
    return true;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.layout_swipe_recycler;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reinstalls the cached toolbar each time the fragment returns to the foreground.
    setToolbar();
  }

  /**
   * Clears everything and reloads from page 1 without the refresh flag. mPlaylists is null at that
   * point, so the reload starts a new list.
   */
  protected void onPlaylistAdded() {
    // After this sequence currentPage is 2, so the next load-more asks for page 2.
    currentPage = 1;
    mPlaylists = null;
    adapter.setDataList(null);
    adapter.notifyDataSetChanged();
    loadPlaylists(currentPage, false);
    currentPage++;
  }

  @Override
  protected void handleEvent(EventCenter event) {
    switch (event.getEventCode()) {
      case 518:
        onPlaylistAdded();
        break;
      case 517:
        // The event carries the playlist id, and its index in mPlaylists is the data index passed
        // to adapter.remove.
        int deletedPlaylistId = (int) event.getData();
        int deletedPlaylistPosition = Utils.indexOfIdentifiable(deletedPlaylistId, Utils.uncheckedCastToIdentifiableList(mPlaylists));
        adapter.remove(deletedPlaylistPosition);
        break;
      case 519:
        PlaylistDetail renamedPlaylist = (PlaylistDetail) event.getData();
        int renamedPlaylistPosition = Utils.indexOfIdentifiable(renamedPlaylist.getId(), Utils.uncheckedCastToIdentifiableList(mPlaylists));
        // The title is changed on the object already in the list, so no element is added or
        // removed and only that row is redrawn.
        Playlist playlistInList = mPlaylists.get(renamedPlaylistPosition);
        playlistInList.title = renamedPlaylist.getTitle();
        // The data index is converted to a row first, so with the header shown, index 2 refreshes
        // row 3.
        adapter.notifyItemChanged(adapter.getAdapterPositionOfDataElement(renamedPlaylistPosition));
        break;
    }
  }

  @Override
  public void onRefresh() {
    // A refresh always restarts at page 1 and replaces the list; the next load-more then asks for
    // page 2.
    currentPage = 1;
    loadPlaylists(currentPage, true);
    currentPage++;
  }
}
