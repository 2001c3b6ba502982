/*
 * Lists the playlists for one track, toggles the track in or out of a tapped playlist, and creates
 * a new playlist holding the track from the text field. The track id arrives through the arguments
 * set by newInstance, and a refresh reloads the whole list from the API. Toggle and create replies
 * change the adapter's items in place and notify only the affected row: remove, change or insert
 * at the top.
 */
package cn.raltano.pyro.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.SimplePlaylist;
import cn.raltano.pyro.ui.adapter.PlaylistAdapter;
import cn.raltano.pyro.ui.adapter.PlaylistSelectListener;
import cn.raltano.pyro.ui.adapter.base.RecyclerAdapter;
import cn.raltano.pyro.ui.adapter.item.PlaylistItem;
import cn.raltano.pyro.ui.fragment.base.RefreshRecyclerViewFragment;

import java.util.List;

public class AddToPlaylistsFragment extends RefreshRecyclerViewFragment implements TextView.OnEditorActionListener, PlaylistSelectListener {

    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.et_new_playlist) EditText etNewPlaylist;

    /**
     * Read from the arguments in readArguments; it stays 0 when the fragment has no arguments.
     */
    private int trackId;

    public static AddToPlaylistsFragment newInstance(int trackId) {
        Bundle args = new Bundle();
        args.putInt("KEY_TRACK_ID", trackId);
        AddToPlaylistsFragment fragment = new AddToPlaylistsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPlaylistToggled(final PlaylistItem item) {
        // The request is the opposite of the row's current state, so a row marked added asks for
        // removal.
        String action = item.isAdded() ? "remove" : "add";
        TrackApi.toggleTrackInPlaylist(item.getId(), trackId, action, new ApiCallback<SimplePlaylist>() {
            @Override
            protected void onSuccess(SimplePlaylist playlist) {
                handleCreated(playlist);
            }

            protected void handleCreated(SimplePlaylist playlist) {
                // no playlist returned: drop it from the list
                if (playlist == null) {
                    // The row is matched by id rather than by position, since the list may have
                    // changed while the request was out.
                    removePlaylistById(item.getId());
                } else {
                    updatePlaylistState(playlist);
                }
            }
        });
    }

    private void removePlaylistById(int id) {
        List<PlaylistItem> items = getAdapter().getItems();
        // Stays -1 when no row has the id, and then nothing changes.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            getAdapter().getItems().remove(position);
            getAdapter().notifyItemRemoved(position);
        }
    }

    /**
     * Receives the SimplePlaylist reply, so that type is a PlaylistItem; only the added flag is
     * copied onto the existing row.
     */
    private void updatePlaylistState(PlaylistItem playlist) {
        List<PlaylistItem> items = getAdapter().getItems();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == playlist.getId()) {
                items.get(i).setAdded(playlist.isAdded());
                position = i;
                break;
            }
        }
        if (position >= 0) {
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        PlaylistAdapter adapter = new PlaylistAdapter(getActivity());
        adapter.setSelectListener(this);
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_to_playlist;
    }

    @Override
    protected void setupFonts() {
        FontUtils.applyFont(tvTitle);
    }

    @Override
    protected void readArguments() {
        if (getArguments() != null) {
            trackId = getArguments().getInt("KEY_TRACK_ID");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        etNewPlaylist.setOnEditorActionListener(this);
    }

    @Override
    protected void onRefresh() {
        setupSwipeRefresh();
    }

    @Override
    protected void onLoadMore() {
        // Load-more is not expected for this list, and reaching it fails the check.
        Asserts.check(false, "will not enter here");
    }

    private void setupSwipeRefresh() {
        TrackApi.getPlaylistsForTrack(trackId, new ApiCallback<List<SimplePlaylist>>() {
            @Override
            protected void onSuccess(List<SimplePlaylist> playlists) {
                showPlaylists(playlists);
            }

            protected void showPlaylists(List<SimplePlaylist> playlists) {
                // Replaces the whole list, so rows edited by toggles are reset to the fetched
                // state.
                getAdapter().clear();
                getAdapter().addAll(playlists);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void onFinal(boolean success) {
                // Runs on success or failure, so the loading state is reset either way.
                resetLoadingState();
            }
        });
    }

    /**
     * A hardware enter sends IME_NULL twice, first down and then up; only the down passes, so one
     * playlist is made. A soft Done with a null event passes too. Returning false leaves the key
     * to default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // "done" or enter creates a new playlist from the typed name
        if ((actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_NULL)
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                && etNewPlaylist.getText().length() > 0) {
            // createPlaylist reads the text before this clear runs; swapping the two lines would
            // send an empty name.
            createPlaylist();
            etNewPlaylist.setText("");
        }
        return false;
    }

    private void createPlaylist() {
        TrackApi.createPlaylistWithTrack(etNewPlaylist.getText().toString(), trackId, new ApiCallback<SimplePlaylist>() {
            @Override
            protected void onSuccess(SimplePlaylist playlist) {
                insertPlaylist(playlist);
            }

            protected void insertPlaylist(SimplePlaylist playlist) {
                // New playlists go to the top, and the list scrolls there so the new row is
                // visible.
                getAdapter().getItems().add(0, playlist);
                getAdapter().notifyItemInserted(0);
                getRecyclerView().scrollToPosition(0);
            }
        });
    }
}
