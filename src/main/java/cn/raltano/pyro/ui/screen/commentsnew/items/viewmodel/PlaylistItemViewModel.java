/*
 * Binds a Playlist to its row on the comments screen. The constructor copies title, cover URL,
 * counts, the creator's display name and the liked flag through notifying setters. The options
 * action opens a bottom sheet for the Playlist model, with a flag set on the sheet before it is
 * shown.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;

public class PlaylistItemViewModel extends CommentsEntityViewModel {
    private String playlistTitle;
    private String coverImageUrl;
    private String playistAuthor;
    private boolean liked;
    private int commentsCount;
    private int likesCount;
    /**
     * Kept so that the options sheet can act on the original model rather than on the copied
     * display values.
     */
    private Playlist playlist;
    private int id;

    public PlaylistItemViewModel(Playlist playlist) {
        this.playlist = playlist;
        id = playlist.getId();
        setPlaylistTitle(playlist.getTitle());
        setCoverImageUrl(playlist.getCover());
        setLikesCount(playlist.getLikeCnt());
        setCommentsCount(playlist.getCommentCnt());
        // Reads through playlist.creator, so a playlist without a creator throws
        // NullPointerException here.
        setPlayistAuthor(playlist.creator.getDisplayName());
        setLiked(playlist.isLiked());
    }

    /**
     * The cast requires the view's context to be an AppCompatActivity. setInTrackCommentsScreen
     * must be set before show so the sheet has the flag when it is built.
     */
    public void openPlaylistOptions(View view){
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.dialogType = 4;
        bottomSheet.recipient = playlist;
        bottomSheet.setInTrackCommentsScreen(true);
        bottomSheet.show(((AppCompatActivity)view.getContext()).getSupportFragmentManager(), null);
    }

    public void setPlaylistTitle(String playlistTitle) {
        this.playlistTitle = playlistTitle;
        notifyPropertyChanged(BR.playlistTitle);
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
        notifyPropertyChanged(BR.coverImageUrl);
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
        notifyPropertyChanged(BR.likesCount);
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
        notifyPropertyChanged(BR.commentsCount);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(BR.liked);
    }

    public void setPlayistAuthor(String playistAuthor) {
        this.playistAuthor = playistAuthor;
        notifyPropertyChanged(BR.playistAuthor);
    }

    @Bindable
    public String getPlaylistTitle() {
        return playlistTitle;
    }

    @Bindable
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    @Bindable
    public String getPlayistAuthor() {
        return playistAuthor;
    }
}
