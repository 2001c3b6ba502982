/*
 * Binds a comment row's views to a CommentViewModel and keeps them in step with it. Setting the
 * view model registers it as an observable. Its property changes come back through onFieldChange,
 * and onChangeCommentViewModel turns them into bits in mDirtyFlags. A later requestRebind runs
 * executeBindings, which snapshots and clears the flags and reads only the view-model values whose
 * masks are hit. It then pushes them into the avatar, name, date, body, likes count, like icon,
 * options button and divider. Every read and write of the flags happens inside a block
 * synchronized on the binding.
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

import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public class CommentItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final View dividerComment;
    /**
     * Pending-update bit set: bit 1 stands for the whole view model, bits 2 to 128 for single
     * properties, and bit 256 for a full refresh. Bits from 0x200 up are set only inside
     * executeBindings to choose branches. The constructor replaces the initial -1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivCommentLike;
    public final ImageView ivCommentOptions;
    private CommentViewModel mCommentViewModel;
    /**
     * Listener objects are created the first time they are needed and then reused across rebinds;
     * each one holds the view model it forwards clicks to.
     */
    private OnClickListenerImpl2 mLikeListener;
    private OnClickListenerImpl1 mShowOptionsListener;
    private OnClickListenerImpl mUnLikeListener;
    private final ConstraintLayout rootLayout;
    public final RoundedImageView rivCommentReplyAuthorAvatar;
    public final TextView tvCommentAuthorName;
    public final TextView tvCommentBody;
    public final TextView tvCommentLikesCount;
    public final TextView tvCommentPostDate;

    /**
     * Forwards a click to likeComment on the stored view model; it is installed on the like icon
     * while the comment is not liked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private CommentViewModel value;

        /**
         * Returning null for a null view model lets executeBindings clear the view's click
         * listener instead of installing one with no target.
         */
        public OnClickListenerImpl2 setValue(CommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.likeComment(arg0);
        }
    }

    /**
     * Forwards a click to showCommentOptions; it is installed on the options icon.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CommentViewModel value;

        /**
         * Follows the same null rule as the like listener's setValue.
         */
        public OnClickListenerImpl1 setValue(CommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.showCommentOptions(arg0);
        }
    }

    /**
     * Forwards a click to unLikeComment; it is installed on the like icon while the comment is
     * already liked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CommentViewModel value;

        public OnClickListenerImpl setValue(CommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.unLikeComment(arg0);
        }
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observable slot, local field id 0, which setCommentViewModel
        // fills.
        super(bindingComponent, root, 1);
        // Collects the nine views of the layout by their binding index; index 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dividerComment = (View) bindings[8];
        // The tag used to find this view is cleared once the view is held in a field.
        this.dividerComment.setTag(null);
        this.ivCommentLike = (ImageView) bindings[5];
        this.ivCommentLike.setTag(null);
        this.ivCommentOptions = (ImageView) bindings[4];
        this.ivCommentOptions.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rivCommentReplyAuthorAvatar = (RoundedImageView) bindings[1];
        this.rivCommentReplyAuthorAvatar.setTag(null);
        this.tvCommentAuthorName = (TextView) bindings[2];
        this.tvCommentAuthorName.setTag(null);
        this.tvCommentBody = (TextView) bindings[7];
        this.tvCommentBody.setTag(null);
        this.tvCommentLikesCount = (TextView) bindings[6];
        this.tvCommentLikesCount.setTag(null);
        this.tvCommentPostDate = (TextView) bindings[3];
        this.tvCommentPostDate.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Bit 256 is part of every mask in executeBindings, so the first pass fills all views even
        // before a view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 256 alone already forces every update.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 256 from invalidateAll, means executeBindings still has work
            // to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only commentViewModel is handled; other ids return false so the caller knows the variable
     * belongs elsewhere.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.commentViewModel == variableId) {
            setCommentViewModel((CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommentViewModel(CommentViewModel commentViewModel) {
        // Stops observing the previous view model and starts observing this one under local id 0,
        // so its later property changes reach onFieldChange.
        updateRegistration(0, commentViewModel);
        this.mCommentViewModel = commentViewModel;
        synchronized (this) {
            // Bit 1 lies in every per-view mask, so a new or null view model refreshes all views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.commentViewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the only observable registered, and it holds the view model.
            case 0:
                return onChangeCommentViewModel((CommentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id to its dirty bit. _all sets bit 1, which refreshes everything. Unknown
     * ids return false and cause no rebind. The masks show which views each bit covers:
     * commenterAvatarUrl sets bit 2 (0x103), commenterName bit 4 (0x105), commentDate bit 8
     * (0x109), commentLiked bit 16 (0x111), likesCount bit 32 (0x121), commentContent bit 64
     * (0x141) and dividerVisible bit 128 (0x181).
     */
    private boolean onChangeCommentViewModel(CommentViewModel commentViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commenterAvatarUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commenterName) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commentDate) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commentLiked) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.likesCount) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commentContent) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 34) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    /**
     * Reads the pending bits once, computes only the values whose masks are hit, and then applies
     * them to the views in a second phase. For example, a likesCount change sets bit 32. 0x121 &
     * 32 is nonzero, so the count is read and turned into text, while masks such as 0x111 or 0x103
     * miss and those views stay as they are.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made during binding
            // leaves new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String likesCountText = null;
        int dividerVisibility = 0;
        View.OnClickListener unLikeListener = null;
        boolean commentLiked = false;
        int likesCount = 0;
        String commenterAvatarUrl = null;
        String commentContent = null;
        int likeTintColor = 0;
        String commenterName = null;
        Drawable likeDrawable = null;
        // This may be null. Every read below is guarded, so a null view model gives null texts, a
        // count of "0", the unliked icon and tint, a hidden divider and no click listeners.
        CommentViewModel commentViewModel = this.mCommentViewModel;
        View.OnClickListener showOptionsListener = null;
        View.OnClickListener likeListener = null;
        String commentDate = null;
        View.OnClickListener likeClickListener = null;
        boolean dividerVisible = false;
        // 0x1ff covers bits 1 through 256, which is every bit the view model or invalidateAll can
        // set.
        if ((0x1ffL & dirtyFlags) != 0) {
            if ((0x111L & dirtyFlags) != 0) {
                if (commentViewModel != null) {
                    commentLiked = commentViewModel.isCommentLiked();
                }
                // Mark which of the like/unlike listeners has to be resolved below
                if (commentLiked) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                }
                if (commentLiked) {
                    // The tint and the icon both follow the liked state and are applied together
                    // under mask 0x111.
                    likeTintColor = getColorFromResource(this.ivCommentLike, cn.raltano.pyro.R.color.like_tint_liked);
                } else {
                    likeTintColor = getColorFromResource(this.ivCommentLike, cn.raltano.pyro.R.color.like_tint_unliked);
                }
                if (commentLiked) {
                    likeDrawable = getDrawableFromResource(this.ivCommentLike, cn.raltano.pyro.R.drawable.ic_comment_like);
                } else {
                    likeDrawable = getDrawableFromResource(this.ivCommentLike, cn.raltano.pyro.R.drawable.ic_comment_unlike);
                }
            }
            if ((0x121L & dirtyFlags) != 0) {
                if (commentViewModel != null) {
                    likesCount = commentViewModel.getLikesCount();
                }
                // Turns the int into decimal text, so 12 becomes "12".
                likesCountText = String.valueOf(likesCount);
            }
            if ((0x103L & dirtyFlags) != 0 && commentViewModel != null) {
                commenterAvatarUrl = commentViewModel.getCommenterAvatarUrl();
            }
            if ((0x141L & dirtyFlags) != 0 && commentViewModel != null) {
                commentContent = commentViewModel.getCommentContent();
            }
            if ((0x105L & dirtyFlags) != 0 && commentViewModel != null) {
                commenterName = commentViewModel.getCommenterName();
            }
            // The options listener depends only on which view model is bound, so it follows bit 1
            // and the full-refresh bit.
            if ((0x101L & dirtyFlags) != 0 && commentViewModel != null) {
                if (this.mShowOptionsListener == null) {
                    this.mShowOptionsListener = new OnClickListenerImpl1();
                }
                showOptionsListener = this.mShowOptionsListener.setValue(commentViewModel);
            }
            if ((0x109L & dirtyFlags) != 0 && commentViewModel != null) {
                commentDate = commentViewModel.getCommentDate();
            }
            if ((0x181L & dirtyFlags) != 0) {
                if (commentViewModel != null) {
                    dividerVisible = commentViewModel.isDividerVisible();
                }
                if (dividerVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
                dividerVisibility = dividerVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Bit 0x10000 is set only when the comment is liked, so only then is the unlike listener
        // resolved; 0x8000 does the same for the like listener when the comment is not liked.
        if ((0x10000L & dirtyFlags) != 0 && commentViewModel != null) {
            if (this.mUnLikeListener == null) {
                this.mUnLikeListener = new OnClickListenerImpl();
            }
            unLikeListener = this.mUnLikeListener.setValue(commentViewModel);
        }
        if ((0x8000L & dirtyFlags) != 0 && commentViewModel != null) {
            if (this.mLikeListener == null) {
                this.mLikeListener = new OnClickListenerImpl2();
            }
            likeListener = this.mLikeListener.setValue(commentViewModel);
        }
        if ((0x111L & dirtyFlags) != 0) {
            // For example, commentLiked true picks unLikeListener, so a tap on the like icon
            // undoes the like; false picks likeListener.
            likeClickListener = commentLiked ? unLikeListener : likeListener;
        }
        if ((0x181L & dirtyFlags) != 0) {
            this.dividerComment.setVisibility(dividerVisibility);
        }
        if ((0x111L & dirtyFlags) != 0) {
            this.ivCommentLike.setOnClickListener(likeClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivCommentLike, likeDrawable);
            // setImageTintList exists from API 21 on; on older builds this binding sets no tint.
            if (getBuildSdkInt() >= 21) {
                this.ivCommentLike.setImageTintList(Converters.convertColorToColorStateList(likeTintColor));
            }
        }
        if ((0x101L & dirtyFlags) != 0) {
            this.ivCommentOptions.setOnClickListener(showOptionsListener);
        }
        if ((0x103L & dirtyFlags) != 0) {
            // Loading the avatar is left to RecyclerViewBindings; a null URL is passed through
            // when no view model is bound.
            RecyclerViewBindings.loadCommenterAvatar(this.rivCommentReplyAuthorAvatar, commenterAvatarUrl);
        }
        if ((0x105L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentAuthorName, commenterName);
        }
        if ((0x141L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentBody, commentContent);
        }
        if ((0x121L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentLikesCount, likesCountText);
        }
        if ((0x109L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentPostDate, commentDate);
        }
    }

    public static CommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout it was inflated from; any other tag makes binding fail
        // with an exception that shows the tag.
        if ("layout/comments_view_comment_0".equals(view.getTag())) {
            return new CommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
