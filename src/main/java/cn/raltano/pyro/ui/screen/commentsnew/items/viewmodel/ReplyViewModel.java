/*
 * Binds a single reply under a comment to its row. It copies the same fields from a Comment model
 * as CommentViewModel does, but has no nested replies. It also keeps the id of the comment it
 * belongs to, which CommentViewModel sets when it builds its replies. Like and unlike run on the
 * io scheduler and update the flag and count on the main thread only after the server completes.
 * Reply and copy actions come back from the options sheet through OpenDialog.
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

import java.util.Date;

public class ReplyViewModel extends CommentsEntityViewModel implements CommentDialogFragment.OpenDialog{
    /**
     * Same instance as the parent CommentViewModel's listener, so replying to a reply goes to the
     * same handler.
     */
    private final OnReplyClickListener replyClickListener;

    private String commenterName;
    private String commenterTagName;
    private String commentDate;
    private String commentContent;
    private String commenterAvatarUrl;
    private boolean isCommentLiked;
    private boolean dividerVisible;
    private int commentId;
    private int likesCount;
    /**
     * An Integer so that it can be null: it stays null until setParentCommentId is called, because
     * the constructor never sets it.
     */
    private Integer parentCommentId;

    /**
     * Takes the same Comment fields as CommentViewModel but ignores comment.replies.
     */
    public ReplyViewModel(Comment comment, OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;

        setCommentId(comment.id);
        setCommenterName(comment.commenter.display_name);
        setCommenterTagName(comment.commenter.display_name);
        setCommenterAvatarUrl(comment.commenter.avatar_url);
        setCommentDate(comment.date);
        setCommentContent(comment.content);
        setCommentLiked(comment.isLiked);
        setLikesCount(comment.likesCount);
    }

    public void showCommentOptions(View view){
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        // Passes this reply as the recipient, so the sheet's reply and copy actions act on the
        // reply rather than on its parent.
        bottomSheet.dialogType = 3;
        bottomSheet.recipient = this;
        bottomSheet.show(((AppCompatActivity)view.getContext()).getSupportFragmentManager(), null);
    }

    /**
     * Only onComplete is overridden; on failure the flag and count are left as they were. On
     * success, e.g. 2 likes becomes 3.
     */
    public void likeComment(View view){
        ApiUtil.likeItem(commentId, "Comment")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(view.getContext()){
                    @Override
                    public void onComplete() {
                        setCommentLiked(true);
                        setLikesCount(++likesCount);
                    }
                });
    }

    /**
     * On completion the flag is cleared and the count drops by one through the pre-decrement, e.g.
     * 3 becomes 2.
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

    @Override
    public void reply(View view) {
        // Hands this reply to the listener, which can use its tag name and getParentCommentId to
        // address the answer.
        replyClickListener.onReplyActionClick(this);
    }

    @Override
    public void copy(View view) {
        // Puts the reply's plain text on the system clipboard under the label "commentCopy".
        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData commentCopy = ClipData.newPlainText("commentCopy", getCommentContent());
        manager.setPrimaryClip(commentCopy);
    }

    public String getCommenterTagName() {
        return commenterTagName;
    }

    public void setCommenterTagName(String commenterName) {
        this.commenterTagName = "@" + commenterName + " ";
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommenterAvatarUrl(String commenterAvatarUrl) {
        this.commenterAvatarUrl = commenterAvatarUrl;
        notifyPropertyChanged(BR.commenterAvatarUrl);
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

    public void setCommentDate(Date commentDate) {
        this.commentDate = Utils.getFormattedDate(commentDate);
        notifyPropertyChanged(BR.commentDate);
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
        notifyPropertyChanged(BR.commenterName);
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        notifyPropertyChanged(BR.dividerVisible);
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
    public String getCommenterAvatarUrl() {
        return commenterAvatarUrl;
    }

    @Bindable
    public boolean isDividerVisible() {
        return dividerVisible;
    }

    /**
     * Called by CommentViewModel.setReplies with the parent's id.
     */
    public void setParentCommentId(Integer targetCommentId) {
        this.parentCommentId = targetCommentId;
    }

    public Integer getParentCommentId() {
        return parentCommentId;
    }
}
