/*
 * Shows a dialog where the user types a name for a new playlist and sends it to the server. The
 * data binding reads the name and the loading flag directly from this fragment. Its click handler
 * calls addNewPlaylist only when the name is not empty. The request runs on an I/O thread and its
 * result comes back on the main thread. On success it records an analytics event, broadcasts that
 * a playlist was added and closes the dialog.
 */
package cn.raltano.pyro.ui.screen.playlist.addplaylist;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.databinding.DialogFragmentNewPlaylistBinding;
import cn.raltano.pyro.model.SimplePlaylist;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.util.GoogleAnalyticsUtil;
import cn.raltano.pyro.util.ManagePlaylistUtil;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddPlaylistDialogFragment extends BaseDialogFragment {

    DialogFragmentNewPlaylistBinding binding;

    /**
     * Bound to the layout; it is set to true when the create request is subscribed and back to
     * false in doFinally, after either success or failure.
     */
    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * Holds the name the layout binds to; it starts as an empty string, so the empty check in
     * onAddClick blocks a tap made before any typing.
     */
    public final ObservableField<String> playListName = new ObservableField<>("");

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentNewPlaylistBinding) dataBinding;
        binding.setViewModel(this);
        binding.setClicker(new NewPlaylistClick() {
            @Override
            public void onCloseClick(View v) {
                dismiss();
            }

            @Override
            public void onAddClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so neither sends a request; a
                // name made only of spaces still passes.
                if (!TextUtils.isEmpty(playListName.get())) {
                    addNewPlaylist();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the soft keyboard as the dialog is created and keeps it shown until it
        // is hidden explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    protected void addNewPlaylist() {
        ApiUtil.addNewPlaylist(playListName.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loading.set(true))
                .doFinally(() -> loading.set(false))
                .subscribe(new BaseSingleObserverImpl<SimplePlaylist>(getActivity()) {
                    @Override
                    public void onSuccess(SimplePlaylist simplePlaylist) {
                        GoogleAnalyticsUtil.recordPlaylistCreate();
                        ManagePlaylistUtil.broadcastPlaylistAdded();
                        dismiss();
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // A 409 Conflict reply shows the playlist_created toast instead of the
                        // base error handling. The dialog stays open, because dismiss runs only in
                        // onSuccess. Errors that carry no HTTP response, and all other status
                        // codes, go to the base handler.
                        if(re.getResponse() != null && re.getResponse().code() == 409) {
                            Utils.showToast(R.string.playlist_created);
                        } else {
                            super.onHandleError(re, errMsg);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_new_playlist;
    }

    public interface NewPlaylistClick {

        void onCloseClick(View v);

        void onAddClick(View v);

    }

}
