/*
 * Binds one comment-reply row to a ReplyViewModel. The constructor captures the row's eight views.
 * setReplyViewModel, or a property change reported by the registered view model, sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then reads those bits and refreshes only the
 * views tied to them. Each view-model property owns one bit (1 the model itself, 2 avatar, 4 body,
 * 8 liked state, 16 like count, 32 date, 64 divider), and 128 forces everything. Click listeners
 * are cached holder objects that forward taps to whichever view model they were last given.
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
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ReplyViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public class ReplyItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row is located through its binding tag; none is indexed by
     * id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final View dividerReply;
    public final ImageView ivCommentReplyLike;
    public final ImageView ivCommentReplyOptions;
    public final RoundedImageView rivCommentReplyAuthorAvatar;
    public final TextView tvCommentReplyBody;
    public final TextView tvCommentReplyDate;
    public final TextView tvCommentReplyLikesCount;
    /**
     * Root ConstraintLayout of the row, kept only so its binding tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    private ReplyViewModel mReplyViewModel;
    /**
     * Listener holders are created at most once and re-pointed with setValue on later rebinds, so
     * a new view model does not allocate new listeners.
     */
    private OnClickListenerImpl mReplyViewModelLikeCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener;
    /**
     * Starts as -1 but is replaced by 128 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is how many observable objects this binding can register; the view model uses
        // local field id 0.
        super(bindingComponent, root, 1);
        // Collects the eight tagged views under root into an array indexed by their tag number,
        // which is why each field below reads a fixed slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dividerReply = (View) bindings[7];
        // Clears the temporary binding tag so the view's tag is free once it has been mapped.
        this.dividerReply.setTag((Object) null);
        this.ivCommentReplyLike = (ImageView) bindings[4];
        this.ivCommentReplyLike.setTag((Object) null);
        this.ivCommentReplyOptions = (ImageView) bindings[3];
        this.ivCommentReplyOptions.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rivCommentReplyAuthorAvatar = (RoundedImageView) bindings[1];
        this.rivCommentReplyAuthorAvatar.setTag((Object) null);
        this.tvCommentReplyBody = (TextView) bindings[2];
        this.tvCommentReplyBody.setTag((Object) null);
        this.tvCommentReplyDate = (TextView) bindings[6];
        this.tvCommentReplyDate.setTag((Object) null);
        this.tvCommentReplyLikesCount = (TextView) bindings[5];
        this.tvCommentReplyLikesCount.setTag((Object) null);
        // Attaches this binding to the root view so the root can later be traced back to it.
        this.setRootTag(root);
        // Marks every view dirty so the first rebind fills the whole row, even before a view model
        // is set.
        this.invalidateAll();
    }

    /**
     * 128 is included in every mask checked in executeBindings, so every view is refreshed on the
     * next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id other than replyViewModel, so the caller can tell that the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.replyViewModel == variableId) {
            this.setReplyViewModel((ReplyViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * updateRegistration moves change observation from the previous model to this one, so later
     * property notices reach onFieldChange with local id 0. Bit 1 is part of every mask, so a new
     * model, or null, refreshes every view.
     */
    public void setReplyViewModel(ReplyViewModel ReplyViewModel) {
        this.updateRegistration(0, ReplyViewModel);
        this.mReplyViewModel = ReplyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(cn.raltano.pyro.BR.replyViewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0 (the view model) is registered; any other id is ignored and returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeReplyViewModel((ReplyViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each notified property id to its own dirty bit and returns true so a rebind follows;
     * _all sets bit 1, which refreshes everything, and unknown ids return false and cause no
     * rebind.
     */
    private boolean onChangeReplyViewModel(ReplyViewModel ReplyViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commenterAvatarUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commentContent) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commentLiked) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.likesCount) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.commentDate) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.dividerVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Each view is updated only when its mask matches: 161 is 128|32|1 for the date, 129 the
     * options listener, 193 the divider, 145 the like count, 131 the avatar, 133 the body and 137
     * the like icon and its listener.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean commentLiked = false;
        int likesCount = 0;
        String commentDate = null;
        String likesCountText = null;
        String commentContent = null;
        String commenterAvatarUrl = null;
        boolean dividerVisible = false;
        View.OnClickListener mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener = null;
        Drawable likeIconDrawable = null;
        int likeIconTint = 0;
        View.OnClickListener mReplyViewModelLikeCommentAndroidViewViewOnClickListener = null;
        View.OnClickListener mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener = null;
        int dividerReplyVisibility = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplyViewModel replyViewModel = this.mReplyViewModel;
        // 255 covers bits 1 through 128, so the view model is read only when at least one of them
        // is set.
        if ((255L & dirtyFlags) != 0L) {
            if ((161L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    commentDate = replyViewModel.getCommentDate();
                }
            }

            if ((129L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    // Created lazily on the first pass that has a non-null model.
                    if (this.mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener == null) {
                        this.mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }

                    // setValue returns null for a null model, so the options icon's listener is
                    // then cleared instead of pointing at nothing.
                    mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener = this.mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener.setValue(replyViewModel);
                }
            }

            if ((193L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    dividerVisible = replyViewModel.isDividerVisible();
                }

                if ((193L & dirtyFlags) != 0L) {
                    if (dividerVisible) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE; with no view model dividerVisible stays
                // false, so the divider is hidden.
                dividerReplyVisibility = dividerVisible ? 0 : 8;
            }

            if ((145L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    likesCount = replyViewModel.getLikesCount();
                }

                // With no view model the count stays 0 and the text reads "0"; a count of 12
                // becomes "12".
                likesCountText = String.valueOf(likesCount);
            }

            if ((131L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    commenterAvatarUrl = replyViewModel.getCommenterAvatarUrl();
                }
            }

            if ((133L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    commentContent = replyViewModel.getCommentContent();
                }
            }

            if ((137L & dirtyFlags) != 0L) {
                if (replyViewModel != null) {
                    commentLiked = replyViewModel.isCommentLiked();
                }

                if ((137L & dirtyFlags) != 0L) {
                    if (commentLiked) {
                        // Exactly one of 512 or 256 is set per pass, so only the listener matching
                        // the current state is prepared below; for example, liked = true sets 512
                        // and the unlike listener is built.
                        dirtyFlags |= 512L | 8192L | 32768L;
                    } else {
                        dirtyFlags |= 256L | 4096L | 16384L;
                    }
                }

                // Liked picks like_tint_liked with ic_comment_like, unliked picks
                // like_tint_unliked with ic_comment_unlike; both are resolved against the like
                // icon's own context.
                likeIconTint = commentLiked ? getColorFromResource(this.ivCommentReplyLike, cn.raltano.pyro.R.color.like_tint_liked) : getColorFromResource(this.ivCommentReplyLike, cn.raltano.pyro.R.color.like_tint_unliked);
                likeIconDrawable = commentLiked ? getDrawableFromResource(this.ivCommentReplyLike, cn.raltano.pyro.R.drawable.ic_comment_like) : getDrawableFromResource(this.ivCommentReplyLike, cn.raltano.pyro.R.drawable.ic_comment_unlike);
            }
        }

        // Bit 256 is set only for an unliked reply, whose tap should like it.
        if ((256L & dirtyFlags) != 0L) {
            if (replyViewModel != null) {
                if (this.mReplyViewModelLikeCommentAndroidViewViewOnClickListener == null) {
                    this.mReplyViewModelLikeCommentAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }

                mReplyViewModelLikeCommentAndroidViewViewOnClickListener = this.mReplyViewModelLikeCommentAndroidViewViewOnClickListener.setValue(replyViewModel);
            }
        }

        if ((512L & dirtyFlags) != 0L) {
            if (replyViewModel != null) {
                if (this.mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener == null) {
                    this.mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }

                mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener = this.mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener.setValue(replyViewModel);
            }
        }

        // A liked reply's icon gets the unlike listener in place of the like one. Trace: liked =
        // true sets 512, so the unlike holder is filled, 256 stays clear, the like local stays
        // null, and this swap installs unLikeComment; an unliked reply keeps likeComment.
        if ((137L & dirtyFlags) != 0L) {
            if (commentLiked) {
                mReplyViewModelLikeCommentAndroidViewViewOnClickListener = mReplyViewModelUnLikeCommentAndroidViewViewOnClickListener;
            }
        }

        if ((193L & dirtyFlags) != 0L) {
            this.dividerReply.setVisibility(dividerReplyVisibility);
        }

        if ((137L & dirtyFlags) != 0L) {
            this.ivCommentReplyLike.setOnClickListener(mReplyViewModelLikeCommentAndroidViewViewOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivCommentReplyLike, likeIconDrawable);
            // setImageTintList exists only from API 21, so older devices show the drawable
            // untinted.
            if (getBuildSdkInt() >= 21) {
                this.ivCommentReplyLike.setImageTintList(Converters.convertColorToColorStateList(likeIconTint));
            }
        }

        if ((129L & dirtyFlags) != 0L) {
            this.ivCommentReplyOptions.setOnClickListener(mReplyViewModelShowCommentOptionsAndroidViewViewOnClickListener);
        }

        if ((131L & dirtyFlags) != 0L) {
            // The URL may be null when no view model is set; loadCommenterAvatar receives it
            // unchanged.
            RecyclerViewBindings.loadCommenterAvatar(this.rivCommentReplyAuthorAvatar, commenterAvatarUrl);
        }

        if ((133L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCommentReplyBody, commentContent);
        }

        if ((161L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCommentReplyDate, commentDate);
        }

        if ((145L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCommentReplyLikesCount, likesCountText);
        }

    }

    /**
     * Accepts only a root whose tag names the comments_view_reply layout and throws a
     * RuntimeException for any other view.
     */
    public static ReplyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/comments_view_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ReplyItemBinding(bindingComponent, view);
        }
    }

    /**
     * Each holder forwards one click action to the view model last passed to setValue; setValue
     * returns null for a null model so the caller can install no listener at all.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ReplyViewModel value;

        public OnClickListenerImpl setValue(ReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Only reached when a non-null model was set, because a null model leaves the view
            // without this listener.
            this.value.likeComment(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ReplyViewModel value;

        public OnClickListenerImpl1 setValue(ReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.showCommentOptions(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ReplyViewModel value;

        public OnClickListenerImpl2 setValue(ReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.unLikeComment(arg0);
        }
    }
}
