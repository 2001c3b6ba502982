/*
 * Fills a show-detail comment row from a plain Comment object. setComment stores the comment and
 * marks bit 1. executeBindings then reads the comment's fields and its commenter profile and
 * writes the avatar, name, formatted date, body, likes count and like icon in one pass. The
 * comment is not observed, so onFieldChange never reports a change. Fields edited on the same
 * Comment show up only after setComment or invalidateAll runs again.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.util.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

public class CommentShowDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View dividerComment;
    public final ImageView ivCommentLike;
    private Comment mComment;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public final RoundedImageView rivCommentReplyAuthorAvatar;
    public final TextView tvCommentAuthorName;
    public final TextView tvCommentBody;
    public final TextView tvCommentLikesCount;
    public final TextView tvCommentPostDate;

    static {
        // The divider has an id but no bound value, so it is listed here to be placed at index 7
        // of the bindings array, and its tag is left as it is.
        sViewsWithIds.put(R.id.divider_comment, 7);
    }

    public CommentShowDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, since the Comment is held without listening for its
        // changes.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dividerComment = (View) bindings[7];
        this.ivCommentLike = (ImageView) bindings[4];
        this.ivCommentLike.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rivCommentReplyAuthorAvatar = (RoundedImageView) bindings[1];
        this.rivCommentReplyAuthorAvatar.setTag(null);
        this.tvCommentAuthorName = (TextView) bindings[2];
        this.tvCommentAuthorName.setTag(null);
        this.tvCommentBody = (TextView) bindings[6];
        this.tvCommentBody.setTag(null);
        this.tvCommentLikesCount = (TextView) bindings[5];
        this.tvCommentLikesCount.setTag(null);
        this.tvCommentPostDate = (TextView) bindings[3];
        this.tvCommentPostDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2, together with bit 1 from setComment, makes up mask 3, so either one refreshes
            // every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.comment == variableId) {
            setComment((Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(Comment comment) {
        this.mComment = comment;
        synchronized (this) {
            // Bit 1 lies in mask 3, so any new comment, null included, rewrites all views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.comment);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever handled.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int likeTintColor = 0;
        String commentContent = null;
        int likesCount = 0;
        String commenterName = null;
        String likesCountText = null;
        boolean commentLiked = false;
        String commenterAvatarUrl = null;
        Drawable likeDrawable = null;
        Comment comment = this.mComment;
        String formattedDate = null;
        Date commentDate = null;
        Profile commenter = null;
        // Every view depends on the same comment, so a single mask 3 decides whether all of them
        // are refreshed.
        if ((3L & dirtyFlags) != 0) {
            // With a null comment the defaults stand: null texts, a count of "0", and the unliked
            // icon and tint.
            if (comment != null) {
                commentContent = comment.content;
                likesCount = comment.likesCount;
                commentLiked = comment.isLiked;
                commentDate = comment.date;
                commenter = comment.commenter;
            }
            if (commentLiked) {
                dirtyFlags = dirtyFlags | 8L | 0x20L;
            } else {
                dirtyFlags = dirtyFlags | 4L | 0x10L;
            }
            // For example, 5 likes become "5".
            likesCountText = String.valueOf(likesCount);
            if (commentLiked) {
                likeTintColor = getColorFromResource(this.ivCommentLike, R.color.like_tint_liked);
            } else {
                likeTintColor = getColorFromResource(this.ivCommentLike, R.color.like_tint_unliked);
            }
            if (commentLiked) {
                likeDrawable = getDrawableFromResource(this.ivCommentLike, R.drawable.ic_comment_like);
            } else {
                likeDrawable = getDrawableFromResource(this.ivCommentLike, R.drawable.ic_comment_unlike);
            }
            // The Date is handed to Utils as read, which is null when the comment is null.
            formattedDate = Utils.getFormattedDate(commentDate);
            // A comment without a commenter leaves the name and avatar URL null while its other
            // fields still show.
            if (commenter != null) {
                commenterName = commenter.display_name;
                commenterAvatarUrl = commenter.avatar_url;
            }
        }
        if ((3L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCommentLike, likeDrawable);
            RecyclerViewBindings.loadCommenterAvatar(this.rivCommentReplyAuthorAvatar, commenterAvatarUrl);
            TextViewBindingAdapter.setText(this.tvCommentAuthorName, commenterName);
            TextViewBindingAdapter.setText(this.tvCommentBody, commentContent);
            TextViewBindingAdapter.setText(this.tvCommentLikesCount, likesCountText);
            TextViewBindingAdapter.setText(this.tvCommentPostDate, formattedDate);
            // Tint lists exist from API 21 on; below that this binding sets no tint.
            if (getBuildSdkInt() >= 21) {
                this.ivCommentLike.setImageTintList(Converters.convertColorToColorStateList(likeTintColor));
            }
        }
    }

    public static CommentShowDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout can be bound; anything else throws an exception that
        // shows the tag.
        if ("layout/item_show_detail_comment_0".equals(view.getTag())) {
            return new CommentShowDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
