/*
 * Shows a dialog that lets the user edit a playlist's title and saves the new title through the
 * API. newInstance seeds the editable name from the playlist and puts its id in the arguments, and
 * the layout binds to this fragment as its view model. Tapping save with a non-empty name sends
 * the rename on an IO thread, then on the main thread reports the new title to the optional
 * listener and closes the dialog.
 */
package cn.raltano.pyro.ui.screen.playlist.renameplaylist;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.databinding.DialogFragmentRenamePlaylistBinding;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RenamePlaylistDialogFragment extends BaseDialogFragment {

    /**
     * Set true when the rename request is subscribed and false again in doFinally, whether the
     * request completes or fails.
     */
    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * Starts as an empty string so the save check and the rename read a non-null value before any
     * title is set.
     */
    public final ObservableField<String> playListName = new ObservableField<>("");

    DialogFragmentRenamePlaylistBinding binding;

    OnPlaylistRenameListener onPlaylistRenameListener;

    private PlaylistDetail playlist;

    public static RenamePlaylistDialogFragment newInstance(PlaylistDetail playlist) {
        RenamePlaylistDialogFragment fragment = new RenamePlaylistDialogFragment();
        fragment.playlist = playlist;
        fragment.playListName.set(playlist.title);
        // The id is also put into the arguments, so a dialog rebuilt after a rotation saves to it.
        Bundle args = new Bundle();
        args.putInt("playlistId", playlist.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentRenamePlaylistBinding) dataBinding;
        binding.setViewModel(this);

        binding.setClicker(new RenamePlaylistClick() {

            @Override
            public void onCloseClick(View v) {
                dismiss();
            }

            @Override
            public void onSaveClick(View v) {
                // A null or empty name makes the click do nothing, so no request is sent; a name
                // of only spaces still passes.
                if(!TextUtils.isEmpty(playListName.get())) {
                    renamePlaylist();
                }
            }
        });
    }

    protected void renamePlaylist() {
        // Captured once, so the listener gets exactly the title that was sent even if the field
        // changes while the request runs.
        final String playlistTitle = this.playListName.get();
        // A failed request only resets loading, leaving the dialog open with the typed name and
        // the listener not called.
        ApiUtil.renamePlaylist(getArguments().getInt("playlistId"), playlistTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loading.set(true))
                .doOnComplete(() -> {
                    if(onPlaylistRenameListener != null){
                        onPlaylistRenameListener.onPlaylistRenamed(playlistTitle);
                    }

                    dismiss();
                })
                .doOnError(throwable -> {
                })
                .doFinally(() -> loading.set(false))
                .subscribe(() -> {}, throwable -> {});
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_rename_playlist;
    }

    public interface RenamePlaylistClick {
        void onCloseClick(View v);
        void onSaveClick(View v);
    }

    public interface OnPlaylistRenameListener {
        void onPlaylistRenamed(String title);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public RenamePlaylistDialogFragment setOnPlaylistRenameListener(OnPlaylistRenameListener onPlaylistRenameListener) {
        this.onPlaylistRenameListener = onPlaylistRenameListener;
        return this;
    }

}
