/*
 * Lets the user edit one playlist's tracks, removing them by swipe and reordering them by drag.
 * newInstance gives the playlist id to both the fragment and the adapter and saves it in the
 * arguments. initViews rebuilds the adapter from those arguments when needed, attaches the drag
 * helper and loads the first page. A removal is sent through ApiUtil and announced with EventBus
 * code 515, and a drop is sent through ManagePlaylistUtil and announced with code 516.
 * Pull-to-refresh reloads the list through onRefresh.
 */
package cn.raltano.pyro.ui.screen.playlist.editplaylist;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.databinding.DialogFragmentEditPlaylistBinding;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.viewholder.newlogic.TrackRemovableViewHolder;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.decoration.PlaylistReorderTouchHelper;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.ManagePlaylistUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPlaylistDialogFragment extends BaseDialogFragment
        implements ILoadMoreListener, TrackRemovableViewHolder.TrackRemovableListener,
        PlaylistReorderTouchHelper.OnDropListener,
        SwipeRefreshCustom.OnRefreshListener{

    private DialogFragmentEditPlaylistBinding binding;

    private EditPlayListAdapter adapter;

    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * Set by newInstance or read from the "playlistId" argument in initViews; every request in
     * this fragment uses it.
     */
    protected int editablePlaylistId;

    @Override
    public void onRefresh() {
        adapter.refresh();
    }

    public static EditPlaylistDialogFragment newInstance(Context context, int playlistId) {
        EditPlaylistDialogFragment dialogFragment = new EditPlaylistDialogFragment();
        EditPlayListAdapter editPlayListAdapter = new EditPlayListAdapter(context, dialogFragment);
        editPlayListAdapter.setTrackRemovableListener(dialogFragment);
        dialogFragment.adapter = editPlayListAdapter;
        // The playlist id is kept both in the adapter and in this fragment, and is also put
        // into the arguments.
        dialogFragment.adapter.editablePlaylistId = playlistId;
        dialogFragment.editablePlaylistId = playlistId;
        Bundle args = new Bundle();
        args.putInt("playlistId", playlistId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_edit_playlist;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentEditPlaylistBinding) dataBinding;
        binding.setClicker((EditPlaylistDialogClick) v -> dismiss());
        binding.setViewModel(this);
    }

    @Override
    protected void initViews() {
        // Rebuilds the adapter only when newInstance did not supply one, copying the id from the
        // arguments into both the fragment and the adapter.
        if (adapter == null && getArguments() != null) {
            editablePlaylistId = getArguments().getInt("playlistId");
            adapter = new EditPlayListAdapter(getContext(), this);
            adapter.setTrackRemovableListener(this);
            adapter.editablePlaylistId = editablePlaylistId;
        }
        binding.dialogFragmentEditPlaylistSrl.setOnRefreshListener(this);
        binding.dialogFragmentEditPlaylistRvList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.dialogFragmentEditPlaylistRvList.addItemDecoration(
                new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));

        // reorder initialization
        ItemTouchHelper touchHelper = new ItemTouchHelper(
                new PlaylistReorderTouchHelper(adapter).setOnDropListener(this)
        );
        // Attaching the ItemTouchHelper lets drag gestures on the list reach
        // PlaylistReorderTouchHelper, which reports each drop to onDrop.
        touchHelper.attachToRecyclerView(binding.dialogFragmentEditPlaylistRvList);

        binding.dialogFragmentEditPlaylistRvList.setAdapter(adapter);
        adapter.loadMore();
    }

    @Override
    public void onRemoveTrack(Track track, TrackRemovableViewHolder holder) {
        // Sends the action "remove" for this track in this playlist. The holder's trackRemoving
        // flag is on from subscription until the request ends. Only on success is the swipe layout
        // closed, the row dropped from the adapter and a 515 event posted with the playlist id.
        // Errors go to the empty handlers, so the row stays in the list.
        ApiUtil.updateTrackInPlaylist(editablePlaylistId, track.getId(), "remove")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                        holder.trackRemoving.set(true)
                )
                .doOnSuccess(simplePlaylist -> {
                    // Uses the same track-id string key as EditPlayListAdapter.bindItem, so the
                    // stored swipe state for this track is set to closed.
                    adapter.swipeLayoutBinderHelper.closeLayout(track.getId() +"");
                    adapter.remove(track);
                    EventBus.getDefault().post(new EventCenter(515, editablePlaylistId));
                })
                .doOnError(throwable -> {})
                .doFinally(() -> {
                    holder.trackRemoving.set(false);
                })
                .subscribe(simplePlaylist -> {}, throwable -> {});
    }

    @Override
    public void onDrop(int fromIndex, int toIndex) {
        // Equal start and end indexes mean nothing moved, so no reorder is sent. The 516 event is
        // still posted after every drop. When an item did move, the adapter's whole current data
        // list is passed with the playlist id.
        if (fromIndex != toIndex) {
            ManagePlaylistUtil.reOrderPlaylist(editablePlaylistId, adapter.getDataList());
        }
        EventBus.getDefault().post(new EventCenter(516));
    }

    @Override
    public void loadMore() {
        // Pages through the playlist's tracks using the adapter's page number; unlike the playlist
        // list, no page size is passed. The spinner and the adapter's loading state are on from
        // subscription and off after either success or failure.
        ApiUtil.getPlaylistTracks(editablePlaylistId, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    binding.dialogFragmentEditPlaylistSrl.setRefreshing(true);
                })
                .doFinally(() -> {
                    adapter.completeLoading();
                    binding.dialogFragmentEditPlaylistSrl.setRefreshing(false);
                })
                .subscribe(new BaseSingleObserverImpl<List<Track>>(getActivity()) {
                    @Override
                    public void onSuccess(List<Track> playlistTracks) {
                        adapter.updateData(playlistTracks);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // Marks the failed load on the adapter after the base handler has reported
                        // the error.
                        adapter.errorLoading(false);
                    }
                });
    }

    public interface EditPlaylistDialogClick {

        void onCloseClick(View v);

    }

}
