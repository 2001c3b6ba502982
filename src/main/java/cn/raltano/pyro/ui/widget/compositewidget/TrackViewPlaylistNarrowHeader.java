/*
 * Playlist header that shows the playlist's covers and title, lets the title be edited inline and
 * lets the cover be changed. When setEditable has shown the edit labels, a click on the edit label
 * or the title swaps the title text for an input prefilled with the current title and opens the
 * keyboard. Done or Enter swaps back, copies the typed text into title, shows it and reports it to
 * the listener. Clicks on the cover views or the edit-cover label go to the listener instead.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.image.BitmapDisplayer;
import cn.raltano.pyro.image.ImageLoader;
import cn.raltano.pyro.font.FontUtils;

import java.util.List;

public class TrackViewPlaylistNarrowHeader extends TrackViewPlaylist implements TextView.OnEditorActionListener {

    @Bind(R.id.iv_track_cover)
    ImageView ivTrackCover;
    @Bind(R.id.tv_edit_title)
    TextView tvEditTitle;
    @Bind(R.id.et_playlist_title)
    EditText etPlaylistTitle;
    @Bind(R.id.tv_edit_cover)
    TextView tvEditCover;

    private String title;
    private boolean editing;

    public boolean isEditing() {
        return editing;
    }

    public void setUploadingCover(boolean isUploading) {
        tvEditCover.setEnabled(!isUploading);
    }

    @OnClick({R.id.tv_edit_title, R.id.tv_track_title, R.id.tv_edit_cover, R.id.iv_track_cover, R.id.v_covers})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_title:
            case R.id.tv_track_title:
                // The edit label is GONE when the header is not editable and INVISIBLE while
                // editing, so this check ignores title clicks in both cases.
                if (tvEditTitle.getVisibility() == VISIBLE) {
                    startEditing();
                }
                break;
            default:
                // Cover clicks are forwarded whether or not the header is editable.
                if (updateListener != null) {
                    updateListener.onUpdateCover(v);
                }
        }
    }

    private void startEditing() {
        editing = true;
        tvEditTitle.setVisibility(INVISIBLE);
        tvTrackTitle.setVisibility(INVISIBLE);
        etPlaylistTitle.setVisibility(VISIBLE);
        etPlaylistTitle.setText(title);
        // title must already be set by setTrack before editing starts; the caret is placed at the
        // end of the prefilled text.
        etPlaylistTitle.setSelection(title.length());
        etPlaylistTitle.requestFocus();
        etPlaylistTitle.setOnEditorActionListener(this);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etPlaylistTitle, 0);
    }

    public TrackViewPlaylistNarrowHeader(Context context) {
        super(context);
    }

    public TrackViewPlaylistNarrowHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_playlist_narrow;
    }

    @Override
    public void setTrack(Track2 track) {
        super.setTrack(track);
        title = track.getTitle();
        FontUtils.applyFont(tvTrackTitle);
        FontUtils.applyFont(tvTrackArtist);
    }

    @Override
    protected void loadCovers(String cover, List<String> covers) {
        if (cover != null) {
            viewCovers.setVisibility(GONE);
            ImageLoader.load(getContext(), cover, ivTrackCover, ivTrackBg);
        } else {
            viewCovers.setVisibility(VISIBLE);
            super.loadCovers(cover, covers);
        }
    }

    public void setEditable(boolean editable) {
        if (editable) {
            tvEditTitle.setVisibility(VISIBLE);
            tvEditCover.setVisibility(VISIBLE);
        } else {
            tvEditTitle.setVisibility(GONE);
            tvEditCover.setVisibility(GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the Enter key from a hardware keyboard, which reports both its down and
        // its up; only the down is taken.
        if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            // stopEditing must run first because it copies the input's text into title, which the
            // next two lines then display and report.
            stopEditing();
            tvTrackTitle.setText(FontUtils.formatText(title));
            notifyTitleChanged(title);
        }
        // Returning false leaves the action unhandled, so the framework still applies its default
        // handling, such as closing the keyboard for Done.
        return false;
    }

    /**
     * Commits the input's text to title and restores view mode, but it neither updates the title
     * text nor notifies the listener; onEditorAction does both after calling it.
     */
    public void stopEditing() {
        tvTrackTitle.setVisibility(VISIBLE);
        tvEditTitle.setVisibility(VISIBLE);
        etPlaylistTitle.setVisibility(INVISIBLE);
        title = etPlaylistTitle.getText().toString();
        editing = false;
    }

    /**
     * A non-null bitmap replaces the grid with the single cover; null brings the grid back and
     * clears the single cover image.
     */
    public void setCoverBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            viewCovers.setVisibility(GONE);
            BitmapDisplayer.display(bitmap, ivTrackCover);
        } else {
            viewCovers.setVisibility(VISIBLE);
            ivTrackCover.setImageBitmap(null);
        }
    }

    private PlaylistUpdateListener updateListener;

    public void setOnUpdateListener(PlaylistUpdateListener listener) {
        updateListener = listener;
    }

    private void notifyTitleChanged(String title) {
        if (updateListener != null) {
            updateListener.onTitleChanged(title);
        }
    }
}
