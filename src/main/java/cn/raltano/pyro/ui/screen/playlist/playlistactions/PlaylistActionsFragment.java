/*
 * Builds the playlist action sheet that runs inside a BottomDialogFragment. It reads the playlist
 * from the dialog's recipient and shows edit, remove and rename only when belongMyPlaylist() is
 * true. It then binds a Clicker whose handlers delete the playlist, open the edit or rename
 * dialogs, add the tracks to the play queue, or switch the sheet to its share page. initViews
 * needs the dialog field set first; without it the views keep their layout defaults and no clicks
 * are bound. Every handler except share dismisses the dialog after it starts its work.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistactions;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentActionsPlaylistBinding;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment;
import cn.raltano.pyro.util.ManagePlaylistUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PlaylistActionsFragment extends BaseInnerFragment {
    /**
     * The owning dialog sets this before initViews runs. Its recipient is the playlist acted on,
     * and its dismiss and changeInnerFragment calls close or switch the sheet.
     */
    public BottomDialogFragment dialog;
    FragmentActionsPlaylistBinding binding;
    protected PlaylistDetail playlist;


    public PlaylistActionsFragment() {
    }

    public static PlaylistActionsFragment newInstance() {
        PlaylistActionsFragment fragment = new PlaylistActionsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_actions_playlist;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (FragmentActionsPlaylistBinding) binding;
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        // initViews replaces this with the dialog's recipient whenever a dialog is set, so the
        // argument value only survives when there is no dialog.
        playlist = arguments.getParcelable("playlist");

    }

    @Override
    protected void initViews() {
        super.initViews();

        if (dialog == null)
            return;
        // The cast assumes the dialog was opened for a PlaylistDetail; any other recipient type
        // throws ClassCastException here.
        playlist = (PlaylistDetail) dialog.recipient;
        if (playlist.belongMyPlaylist()) {
            binding.frgActionsPlaylistEdit.setVisibility(View.VISIBLE);
            binding.frgActionsPlaylistRemove.setVisibility(View.VISIBLE);
            binding.frgActionsPlaylistRename.setVisibility(View.VISIBLE);
        } else {
            binding.frgActionsPlaylistEdit.setVisibility(View.GONE);
            binding.frgActionsPlaylistRemove.setVisibility(View.GONE);
            binding.frgActionsPlaylistRename.setVisibility(View.GONE);
        }
        binding.setClicker(new Clicker() {
            @Override
            public void onRemove(View v) {
                PlaylistDetail playlist = (PlaylistDetail) dialog.recipient;
                PlaylistActionsFragment.this.getActivity();
                // Posts code 1285 with true before the delete starts. The doFinally below posts
                // the same code with false, so the pair is balanced on both success and error.
                EventBus.getDefault().post(new EventCenter(1285, true));
                // The delete runs on the io scheduler and its callbacks run on the main thread.
                // Only a completed delete broadcasts the removal; errors go to ErrorConsumer with
                // an empty handler.
                ApiUtil.deletePlaylist(playlist.getId()).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        doOnComplete(() -> ManagePlaylistUtil.broadcastPlaylistRemoved(playlist.getId())).
                        doOnError(ErrorConsumer.consume(getActivity(), (e, err) -> {
                        })).
                        doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false))).
                        subscribe();


                // The sheet is dismissed right after subscribing, not when the request ends, so it
                // closes while the delete is still running.
                dialog.dismiss();
            }

            @Override
            public void onEditPlaylist(View v) {
                PlaylistDetail playlist = (PlaylistDetail) dialog.recipient;
                EditPlaylistDialogFragment.newInstance(getContext(), playlist.getId()).show(getActivity().getSupportFragmentManager(), null);
                dialog.dismiss();
            }

            @Override
            public void onRename(View v) {

                // The listener writes the new title into this same playlist object and posts it
                // with code 519, so any holder of that object sees the changed title.
                RenamePlaylistDialogFragment.newInstance(playlist).setOnPlaylistRenameListener(playlistTitle -> {
                    playlist.title = playlistTitle;
                    EventBus.getDefault().post(new EventCenter(519, playlist));
                }).show(getActivity().getSupportFragmentManager(), null);
                dialog.dismiss();
            }

            @Override
            public void onAddUpToNext(View v) {
                // When the playlist has no loaded tracks, this handler only closes the sheet.
                if (playlist.playlist_tracks != null && playlist.playlist_tracks.size() > 0) {
                    // If the queue is empty, the whole playlist replaces it by id and the play
                    // panel opens. Otherwise the tracks are appended and queue listeners are
                    // notified. The cast assumes MainActivity is the host.
                    if (PyroApp.playQueueManager().getTracks().size() == 0) {
                        PyroApp.playQueueManager().setPlaylist(playlist.id, getContext());
                        ((MainActivity) getActivity()).showPlayPanelView(true);
                    } else {
                        PyroApp.playQueueManager().addTracks(playlist.playlist_tracks);
                        PyroApp.playQueueManager().notifyQueueChanged();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onShare(View v) {
                // Switches the sheet to inner page 2 instead of dismissing it, so the dialog stays
                // open.
                dialog.changeInnerFragment(2);
            }
        });
    }

    /**
     * Passed to the layout through binding.setClicker; each method receives the tapped view.
     */
    public interface Clicker {
        void onRemove(View v);

        void onEditPlaylist(View view);

        void onRename(View view);

        void onAddUpToNext(View view);

        void onShare(View view);
    }
}
