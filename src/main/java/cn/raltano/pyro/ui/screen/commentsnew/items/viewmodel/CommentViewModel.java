/*
 * Binds one top-level comment to its list row. The constructor copies the Comment model in through
 * setters, and each bindable setter calls notifyPropertyChanged so bound views refresh. Replies
 * are wrapped as ReplyViewModels that share this comment's reply listener and are stamped with
 * this comment's id. Like and unlike call the API on the io scheduler and change local state on
 * the main thread only after the server completes. The options sheet gets this object as its
 * recipient, so it can call back into reply and copy through OpenDialog.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.Bindable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.comments.commentdialog.CommentDialogFragment;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.OnReplyClickListener;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentViewModel extends CommentsEntityViewModel implements CommentDialogFragment.OpenDialog{
    /**
     * Shared with every ReplyViewModel built in setReplies, so a reply tap on a nested reply
     * reaches the same handler as one on this comment.
     */
    private final OnReplyClickListener replyClickListener;

    private String commenterName;
    private String commentedTag;
    private String commentDate;
    private String commentContent;
    private String commenterAvatarUrl;
    private boolean isCommentLiked;
    private boolean dividerVisible;
    private int commentId;
    private int likesCount;
    private List<ReplyViewModel> replies;

    public CommentViewModel(Comment comment, OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;

        // Must run before setReplies, because setReplies copies commentId into each reply; if it
        // ran later, every reply would get a parent id of 0.
        setCommentId(comment.id);
        setCommenterName(comment.commenter.display_name);
        // Built from the same display name as the visible commenter name; see setCommenterTagName
        // for the format.
        setCommenterTagName(comment.commenter.display_name);
        setCommenterAvatarUrl(comment.commenter.avatar_url);
        setCommentDate(comment.date);
        setCommentContent(comment.content);
        setCommentLiked(comment.isLiked);
        setLikesCount(comment.likesCount);
        setReplies(comment.replies);
    }

    @Bindable
    public String getCommenterName() {
        return commenterName;
    }

    @Bindable
    public String getCommentDate() {
        return commentDate;
    }

    @Bindable
    public String getCommentContent() {
        return commentContent;
    }

    @Bindable
    public int getLikesCount() {
        return likesCount;
    }

    @Bindable
    public boolean isCommentLiked() {
        return isCommentLiked;
    }

    @Bindable
    public List<ReplyViewModel> getReplies() {
        return replies;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
        notifyPropertyChanged(BR.likesCount);
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
        notifyPropertyChanged(BR.commentContent);
    }

    public void setCommentLiked(boolean commentLiked) {
        isCommentLiked = commentLiked;
        notifyPropertyChanged(BR.commentLiked);
    }

    /**
     * A null list is ignored: the previous replies stay and no change is notified. An empty list
     * gives an empty ReplyViewModel list. Each reply's parent id is the commentId held at the
     * moment of the call.
     */
    public void setReplies(List<Comment> replies) {
        if (replies != null){
            List<ReplyViewModel> replyViewModels = new ArrayList<>();
            for (Comment reply : replies) {
                ReplyViewModel replyViewModel = new ReplyViewModel(reply, replyClickListener);
                replyViewModel.setParentCommentId(commentId);
                replyViewModels.add(replyViewModel);
            }
            this.replies = replyViewModels;
            notifyPropertyChanged(BR.replies);
        }
    }

    /**
     * The Date is formatted once here through Utils, so the bound getter returns a ready string
     * rather than a Date.
     */
    public void setCommentDate(Date commentDate) {
        this.commentDate = Utils.getFormattedDate(commentDate);
        notifyPropertyChanged(BR.commentDate);
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
        notifyPropertyChanged(BR.commenterName);
    }

    @Bindable
    public String getCommenterAvatarUrl() {
        return commenterAvatarUrl;
    }

    public void setCommenterAvatarUrl(String commenterAvatarUrl) {
        this.commenterAvatarUrl = commenterAvatarUrl;
        notifyPropertyChanged(BR.commenterAvatarUrl);
    }

    public String getCommenterTagName() {
        return commentedTag;
    }

    public void setCommenterTagName(String commenterName) {
        commentedTag = "@" + commenterName + " ";
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * Local state changes only in onComplete. onError is not overridden here, so failures are left
     * to BaseCompletableObserverImpl and the like flag and count stay as they were.
     */
    public void likeComment(View view){
        ApiUtil.likeItem(commentId, "Comment")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(view.getContext()){
                    @Override
                    public void onComplete() {
                        setCommentLiked(true);
                        // The pre-increment updates the field first and then passes the same value
                        // to the setter so the change is notified, e.g. 4 becomes 5.
                        setLikesCount(++likesCount);
                    }
                });
    }

    /**
     * Mirrors likeComment: on completion the flag is cleared and the count drops by one, e.g. 5
     * becomes 4.
     */
    public void unLikeComment(View view){
        ApiUtil.unLikeItem(commentId, "Comment")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(view.getContext()){
                    @Override
                    public void onComplete() {
                        setCommentLiked(false);
                        setLikesCount(--likesCount);
                    }
                });
    }

    /**
     * The sheet gets this view model as its recipient so it can call reply or copy. The cast
     * requires the view's context to be an AppCompatActivity; any other context throws
     * ClassCastException.
     */
    public void showCommentOptions(View view){
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.dialogType = 3;
        bottomSheet.recipient = this;
        bottomSheet.show(((AppCompatActivity)view.getContext()).getSupportFragmentManager(), null);
    }

    @Override
    public void reply(View view) {
        // Passes this comment, not a reply, so the listener can read its id and tag name when it
        // builds the reply.
        replyClickListener.onReplyActionClick(this);
    }

    @Override
    public void copy(View view) {
        // Copies the comment's plain text to the system clipboard under the label "commentCopy",
        // replacing the current primary clip.
        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData commentCopy = ClipData.newPlainText("commentCopy", getCommentContent());
        manager.setPrimaryClip(commentCopy);
    }

    @Bindable
    public boolean isDividerVisible() {
        return dividerVisible;
    }

    /**
     * Not taken from the Comment model; the owner of the list sets it per row.
     */
    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        notifyPropertyChanged(BR.dividerVisible);
    }

}
