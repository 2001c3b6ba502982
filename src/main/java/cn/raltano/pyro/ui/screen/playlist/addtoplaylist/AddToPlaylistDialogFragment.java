/*
 * Lets the user add one track to one of their playlists by picking it from a paged list.
 * newInstance stores the track id both in the arguments and in a field, and wires a new adapter to
 * this fragment as its page loader and playlist click listener. initViews registers for EventBus
 * events, attaches the list and requests the first page. Tapping a playlist sends an "add" request
 * and closes the dialog on success. Tapping the leading row opens AddPlaylistDialogFragment, and
 * an event with code 518 reloads the list.
 */
package cn.raltano.pyro.ui.screen.playlist.addtoplaylist;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.databinding.DialogFragmentAddTrackToPlaylistBinding;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment;
import cn.raltano.pyro.ui.viewholder.newlogic.PlaylistViewHolder;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddToPlaylistDialogFragment extends BaseDialogFragment
        implements ILoadMoreListener, PlaylistViewHolder.PlaylistClickListener {

    private DialogFragmentAddTrackToPlaylistBinding binding;

    private AddToPlaylistAdapter adapter;

    public final ObservableBoolean loading = new ObservableBoolean();

    protected int addableTrackId;

    /**
     * Builds the fragment and its adapter together. Fields set here are not restored when Android
     * recreates a fragment, so initViews builds an adapter when none is present and
     * getArguments(Bundle) reads the id back.
     */
    public static AddToPlaylistDialogFragment newInstance(Context context, int addableTrackId) {
        AddToPlaylistDialogFragment dialogFragment = new AddToPlaylistDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("trackId", addableTrackId);
        dialogFragment.setArguments(bundle);
        AddToPlaylistAdapter addToPlaylistAdapter = new AddToPlaylistAdapter(context, dialogFragment);
        addToPlaylistAdapter.setPlaylistClickListener(dialogFragment);
        dialogFragment.adapter = addToPlaylistAdapter;
        dialogFragment.addableTrackId = addableTrackId;
        return dialogFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_add_track_to_playlist;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentAddTrackToPlaylistBinding) dataBinding;
        binding.setClicker((AddToPlaylistDialogClick) v -> dismiss());
        binding.setViewModel(this);
    }

    @Override
    protected void initViews() {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Builds the adapter when newInstance did not supply one, again with this fragment as its
        // loader and playlist click listener.
        if (adapter == null) {
            adapter = new AddToPlaylistAdapter(getContext(), this);
            adapter.setPlaylistClickListener(this);
        }
        binding.dialogFragmentAddTrackToPlSrl.setOnRefreshListener(() -> {
            adapter.refresh();
        });
        // The new-playlist row opens a separate AddPlaylistDialogFragment on top of this one, and
        // this dialog stays open behind it.
        adapter.setOnNewPlaylistClickListener(() -> {
            AddPlaylistDialogFragment fm = new AddPlaylistDialogFragment();
            fm.show(getFragmentManager(), null);
        });
        binding.dialogFragmentAddTrackToPlRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.dialogFragmentAddTrackToPlRvList.addItemDecoration(
                new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        binding.dialogFragmentAddTrackToPlRvList.setAdapter(adapter);
        // Requests the first page at once; later reloads come from swipe-to-refresh or the 518
        // event, both through adapter.refresh.
        adapter.loadMore();
    }

    @Override
    public void onPlayListClick(Playlist playlist) {
        // Sends the chosen playlist's id, this dialog's track id and the action "add". The loading
        // flag is true from subscription until the request ends either way. On success the dialog
        // closes and a toast is shown; errors are passed to ErrorConsumer with an empty callback.
        ApiUtil.updateTrackInPlaylist(playlist.getId(), addableTrackId, "add")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loading.set(true))
                .doOnSuccess(simplePlaylist -> {
                    dismiss();
                    Utils.showToast(R.string.added_to_playlist);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {}))
                .doFinally(() -> loading.set(false))
                .subscribe();
    }

    @Override
    protected void getArguments(Bundle bundle) {
        // Reads back the id that newInstance stored under "trackId", so the id is available even
        // when the field was not set directly.
        addableTrackId = bundle.getInt("trackId");
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        handleEvent(eventCenter);
    }

    @Override
    protected void handleEvent(EventCenter event) {
        switch (event.getEventCode()) {
            // Code 518 reloads the playlist list from the start; any other code is ignored.
            case 518:
                adapter.refresh();
                break;

        }
    }

    @Override
    public void loadMore() {
        // Takes the page size and page number from the adapter's fields. The adapter's loading
        // state and the refresh spinner are switched on at subscription and off in doFinally,
        // after either success or failure.
        ApiUtil.getPlaylists(adapter.itemsInPageCount, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    binding.dialogFragmentAddTrackToPlSrl.setRefreshing(true);
                })
                .doFinally(() -> {
                    adapter.completeLoading();
                    binding.dialogFragmentAddTrackToPlSrl.setRefreshing(false);
                })
                .subscribe(new BaseSingleObserverImpl<List<Playlist>>(getActivity()) {
                    @Override
                    public void onSuccess(List<Playlist> playlists) {
                        adapter.updateData(playlists);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // After the base handler has reported the error, the adapter is told that
                        // the load failed.
                        adapter.errorLoading(false);
                    }
                });
    }

    public interface AddToPlaylistDialogClick {

        void onCloseClick(View v);

    }

}
