/*
 * Shows DJ search results in a two-column grid, fetching pages of ten from ApiUtil.getSearchDjs
 * filtered by a genre string. newInstance stores an OpenFragmentModel in the arguments, setNewData
 * adds genre and pending items there, and onReceiveArguments reads them back under class-prefixed
 * keys. initViews creates a SearchDjsAdapter when none exists and takes title and genre from the
 * model. It then sets up the grid and either seeds the adapter with pending items or calls
 * loadMore if it is empty. loadMore ties the adapter's loading state and the refresh spinner to
 * each request.
 */
package cn.raltano.pyro.ui.screen.search.searchdjs.fragment;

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
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.search.searchdjs.adapter.SearchDjsAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchDjsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener{

	@BindView(R.id.swipe_refresh_layout)
	public SwipeRefreshCustom swipeRefreshLayout;
	@BindView(R.id.recycler_view)
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	protected OpenFragmentModel openFragmentModel;
	protected String title;
	protected boolean updateToolbar = true;
	public String genre;
	/**
	 * Items waiting to seed the adapter; initViews uses them once and then sets the field to null.
	 */
	public ArrayList<A> items;


	/**
	 * Holds the list and the current page. initViews builds one only while this is null, and
	 * setNewData skips it while null.
	 */
	public BaseLoadMoreAdapter<A> adapter;

	public static SearchDjsFragment newInstance(final OpenFragmentModel openFragmentModel) {
		SearchDjsFragment fragment = new SearchDjsFragment();
		Bundle args = new Bundle();
		args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Replaces the pending items and genre and saves both into the arguments. It then empties the
	 * adapter and points it at the new genre for the next request.
	 */
	public void setNewData(List<A> items, String genre) {
		setItemsIfArgNotNull(items);
		setGenreIfArgsNotNull(genre);
		if (adapter != null) {
			adapter.clearData();
			adapter.genre = genre;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
			// Without a genre yet, it comes from the model's genre or tag and is written back into the arguments.
			if (genre == null) setGenreIfArgsNotNull(ofm.genre != null ? ofm.genre : ofm.tag);
		}
	}

	@Override
	public void onDestroyView() {
		swipeRefreshLayout.closeRefreshingImmidiate();
		super.onDestroyView();
	}

	protected void setGenreIfArgsNotNull(String genre) {
		this.genre = genre;
		Bundle args = getArguments();
		if (args != null) {
			args.putString("SearchDjsFragment.ARG_GENRE", this.genre);
		}
	}

	/**
	 * Because of the raw cast to ArrayList, callers must pass an ArrayList or this throws
	 * ClassCastException.
	 */
	protected void setItemsIfArgNotNull(List<A> items) {
		this.items = (ArrayList) items;
		Bundle args = getArguments();
		if (args != null) {
			args.putParcelableArrayList("SearchDjsFragment.ARG_ITEMS", this.items);
		}
	}

	@Override
	protected int getLayoutResId() { return R.layout.fragment_search_inner; }

	@Override
	public void setToolbar() {
		RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar_back, null, false);
		TextView tv_title = (TextView) toolbarLayout.findViewById(R.id.title);
		tv_title.setText(title);
		toolbarLayout.findViewById(R.id.button_back).setVisibility(View.VISIBLE);
		toolbarLayout.findViewById(R.id.button_back).setOnClickListener(view -> {
			if (getActivity() != null) getActivity().onBackPressed();
		});
		((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
		FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams());
		// Pushes the refresh layout down 56dp so the list starts below the inserted toolbar. The
		// activity must be an IToolbarInsert to accept that toolbar.
		params.setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (title != null && updateToolbar) setToolbar();
	}

	@Override
	protected void onReceiveArguments(Bundle args) {
		if (args != null) {
			openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
			title = args.getString("SearchDjsFragment.ARG_TITLE");
			genre = args.getString("SearchDjsFragment.ARG_GENRE");
			items = args.getParcelableArrayList("SearchDjsFragment.ARG_ITEMS");
		}
	}

	private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter){
		boolean isPlaying = track.isPlaying();

		// The playing state was read before this rebuild, and its inverse goes to playTrack. The
		// queue is refilled with every adapter item in list order, each cast to Track, with one
		// notification after all are added.
		PyroApp.playQueueManager().reset();
		IAdapterTrack aTrack;
		List<IAdapterTrack> adapterTracks = adapter.getDataList();
		for (IAdapterTrack trackData : adapterTracks) {
			aTrack = trackData;
			PyroApp.playQueueManager().addTrack((Track) aTrack);
		}
		PyroApp.playQueueManager().notifyQueueChanged();

		PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
	}

	@Override
	protected void initViews() {
		swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
		// Runs only on first setup with a model present: the title comes from the model, and the
		// genre from its genre or, when that is null, its tag.
		if (adapter == null && getArguments() != null && openFragmentModel != null) {
			if (adapter == null) adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchDjsAdapter(getActivity(), this);
			title = openFragmentModel.title;
			this.genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
		}
		if (adapter != null) {
			adapter.genre = genre;
			// Only adapters that take a track listener get one, and the base initViews runs only
			// in that case.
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
			((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

				// view types 6, 2 and 1 take the whole row
				@Override
				public int getSpanSize(int position) {
					// Any other view type spans 1, so with a span count of 2 those items sit two
					// per row.
					return (adapter.getItemViewType(position) == 6
							|| adapter.getItemViewType(position) == 2
							|| adapter.getItemViewType(position) == 1)
							? ((GridLayoutManager)layoutManager).getSpanCount() : 1;
				}
			});
			recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dpToPx(16), true));
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
			// Runs once the adapter and layout manager are attached. Pending items win over a
			// network load, which starts only when the adapter holds nothing.
			recyclerView.post(() -> {
				if (items != null && items.size() > 0) {
					adapter.updateData(items);
					// Cleared and nulled so a later setup does not add the same items again.
					items.clear();
					items = null;
				} else if (adapter.getDataList().size() == 0) {
					adapter.loadMore();
				}
			});
		}
	}

	@Override
	public boolean isDataBinding() {
		return false;
	}

	@Override
	public void loadMore() {
		ApiUtil.getSearchDjs(10, adapter.page, adapter.genre)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					adapter.startLoading();
					// The spinner shows only when the list is still empty.
					if (adapter.getDataList().size() == 0) {
						swipeRefreshLayout.setRefreshing(true);
					}
				})
				.doOnSuccess(tracks -> adapter.updateData((List) tracks))
				.doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
					adapter.errorLoading(false);
					Utils.showToast(errMsg);
				}))
				.doFinally(() -> {
					// Runs after success or error; the null check covers a view that was unbound
					// before the request ended.
					adapter.completeLoading();
					if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
				})
				.subscribe();
	}

}
