/*
 * Keeps one video row (cover thumbnail, like button, share button, like counter) in step with a
 * VideoItemViewModel and routes taps back to that model. Model swaps and property callbacks set
 * bits in mDirtyFlags. executeBindings copies the bits locally and adds extra local-only bits for
 * the liked state, so that only the like listener it needs gets built. The share, like and unlike
 * taps go through three small listener classes that each hold the model. A tap on the whole row
 * goes through the fixed mCallback3, which reads the current model at tap time.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel;

/**
 * Binds a VideoItemViewModel to the comments_target_video layout. Dirty bits: 0x1 is the model
 * reference, 0x2 is videoThumbUrl, 0x4 is liked, 0x8 is likesCount, and 0x10 is a full rebind. Bits
 * 0x20 and above exist only in the local copy inside executeBindings.
 */
public class VideoItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The play button is found by its id at slot 5 and receives no bindings.
        sViewsWithIds.put(R.id.iv_play_btn, 5);
    }

    @Nullable
    public final ImageView ivCover;
    @Nullable
    public final ImageView ivLikeBtn;
    @Nullable
    public final ImageView ivPlayBtn;
    @Nullable
    public final ImageView ivShareBtn;
    @Nullable
    public final ConstraintLayout targetVideo;
    @Nullable
    public final TextView tvCounterLikes;
    @NonNull
    private final View.OnClickListener mCallback3;
    @Nullable
    private VideoItemViewModel mVideoTargetViewModel;
    /**
     * Starts with every bit set, so bindings show as pending until the constructor's invalidateAll
     * narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickListenerImpl mUnLikeVideoListener;
    @Nullable
    private OnClickListenerImpl1 mLikeVideoListener;
    @Nullable
    private OnClickListenerImpl2 mShareVideoListener;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The six slots are 0 for the row layout, 1 for the cover, 2 for like, 3 for share, 4 for
        // the counter and 5 for play.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.ivLikeBtn = (ImageView) bindings[2];
        this.ivLikeBtn.setTag(null);
        this.ivPlayBtn = (ImageView) bindings[5];
        this.ivShareBtn = (ImageView) bindings[3];
        this.ivShareBtn.setTag(null);
        this.targetVideo = (ConstraintLayout) bindings[0];
        this.targetVideo.setTag(null);
        this.tvCounterLikes = (TextView) bindings[4];
        this.tvCounterLikes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Every mask in executeBindings contains 0x10, so this
                // reruns every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // videoTargetViewModel is this layout's only variable. Any other id is refused with false.
        if (cn.raltano.pyro.BR.videoTargetViewModel == variableId) {
            setVideoTargetViewModel((VideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoTargetViewModel(@Nullable VideoItemViewModel VideoTargetViewModel) {
        // Moves the slot-0 property subscription from the previous model to this one.
        updateRegistration(0, VideoTargetViewModel);
        this.mVideoTargetViewModel = VideoTargetViewModel;
        synchronized(this) {
            // 0x1 is in every mask except 0x10 alone, so a swap redraws everything but reattaching
            // the row listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.videoTargetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoTargetViewModel((VideoItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoTargetViewModel(VideoItemViewModel VideoTargetViewModel, int fieldId) {
        // _all maps to 0x1, which rebinds the whole item. videoThumbUrl, liked and likesCount each
        // set one bit. Any other id returns false.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.videoThumbUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.liked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.likesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Bits set by changes during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int likesCountViewModelLikesCount = 0;
        boolean viewModelLiked = false;
        int ivLikeBtnAndroidDrawableIvLikeBtnCallDrawableLikedColorLinkLikeTintColorUnlikedAndroidColorIvLikeBtnCallDrawableLikedColorLinkLikeTintColorLiked = 0;
        android.graphics.drawable.Drawable ivLikeBtnAndroidDrawableIvLikeBtnCallDrawableLikedDrawableLikeUnactive = null;
        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel videoTargetViewModel = mVideoTargetViewModel;
        android.view.View.OnClickListener videoTargetViewModelIsLikedViewModelUnLikeVideoViewModelLikeVideoComRedesignViewModelLikeVideoViewModelUnLikeVideo = null;
        java.lang.String stringValueOfLikesCount = null;
        java.lang.String videoTargetViewModelGetVideoThumbUrlJavaLangStringNull = null;
        android.view.View.OnClickListener videoTargetViewModelLikeVideo = null;
        android.view.View.OnClickListener videoTargetViewModelUnLikeVideo = null;
        android.view.View.OnClickListener videoTargetViewModelShareVideo = null;

        // 0x13 covers the model, the thumbnail URL and a full rebind.
        if ((dirtyFlags & 0x13L) != 0) {
                if (videoTargetViewModel != null) {
                    // read videoTargetViewModel.videoThumbUrl
                    videoTargetViewModelGetVideoThumbUrlJavaLangStringNull = videoTargetViewModel.getVideoThumbUrl();
                }
        }
        // 0x15 covers the model, liked and a full rebind. With a null model, viewModelLiked stays
        // false, so the unliked drawable and tint are shown.
        if ((dirtyFlags & 0x15L) != 0) {
                if (videoTargetViewModel != null) {
                    // read videoTargetViewModel.liked
                    viewModelLiked = videoTargetViewModel.isLiked();
                }
            if((dirtyFlags & 0x15L) != 0) {
                // These bits live only in the local copy. Liked adds 0x100, which selects the
                // unLikeVideo listener below. Not liked adds 0x80, which selects likeVideo. So
                // only the listener matching the current state is built in this pass.
                if(viewModelLiked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // tint of the like button follows the liked state
                ivLikeBtnAndroidDrawableIvLikeBtnCallDrawableLikedColorLinkLikeTintColorUnlikedAndroidColorIvLikeBtnCallDrawableLikedColorLinkLikeTintColorLiked = ((viewModelLiked) ? (getColorFromResource(ivLikeBtn, R.color.like_tint_liked)) : (getColorFromResource(ivLikeBtn, R.color.like_tint_unliked_light)));
                // heart drawable of the like button follows the liked state
                ivLikeBtnAndroidDrawableIvLikeBtnCallDrawableLikedDrawableLikeUnactive = ((viewModelLiked) ? (getDrawableFromResource(ivLikeBtn, R.drawable.ic_like_active)) : (getDrawableFromResource(ivLikeBtn, R.drawable.ic_like_unactive)));
        }
        // 0x19 covers the model, likesCount and a full rebind. With a null model, the count stays
        // 0 and the counter shows "0".
        if ((dirtyFlags & 0x19L) != 0) {
                if (videoTargetViewModel != null) {
                    // read videoTargetViewModel.likesCount
                    likesCountViewModelLikesCount = videoTargetViewModel.getLikesCount();
                }
                // read String.valueOf(videoTargetViewModel.getLikesCount())
                stringValueOfLikesCount = String.valueOf(likesCountViewModelLikesCount);
        }
        // 0x11 means the share listener is rebuilt only on a model swap or a full rebind, since no
        // property feeds it.
        if ((dirtyFlags & 0x11L) != 0) {
                if (videoTargetViewModel != null) {
                    // read videoTargetViewModel::shareVideo
                    videoTargetViewModelShareVideo = (((mShareVideoListener == null) ? (mShareVideoListener = new OnClickListenerImpl2()) : mShareVideoListener).setValue(videoTargetViewModel));
                }
        }
        // Reached only when the 0x15 branch above ran with liked true.
        if ((dirtyFlags & 0x100L) != 0) {
                if (videoTargetViewModel != null) {
                    // read videoTargetViewModel::unLikeVideo
                    videoTargetViewModelUnLikeVideo = (((mUnLikeVideoListener == null) ? (mUnLikeVideoListener = new OnClickListenerImpl()) : mUnLikeVideoListener).setValue(videoTargetViewModel));
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (videoTargetViewModel != null) {
                    // read videoTargetViewModel::likeVideo
                    videoTargetViewModelLikeVideo = (((mLikeVideoListener == null) ? (mLikeVideoListener = new OnClickListenerImpl1()) : mLikeVideoListener).setValue(videoTargetViewModel));
                }
        }
        // The like button gets unLikeVideo when liked and likeVideo otherwise. For example, after
        // liked becomes true, the flags are 0x4 | 0x100, so the unlike listener is built and
        // installed here.
        if ((dirtyFlags & 0x15L) != 0) {
                // read videoTargetViewModel.isLiked() ? videoTargetViewModel::unLikeVideo : videoTargetViewModel::likeVideo
                videoTargetViewModelIsLikedViewModelUnLikeVideoViewModelLikeVideoComRedesignViewModelLikeVideoViewModelUnLikeVideo = ((viewModelLiked) ? (videoTargetViewModelUnLikeVideo) : (videoTargetViewModelLikeVideo));
        }
        if ((dirtyFlags & 0x13L) != 0) {
            RecyclerViewBindings.loadVideoThumb(this.ivCover, videoTargetViewModelGetVideoThumbUrlJavaLangStringNull);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.ivLikeBtn.setOnClickListener(videoTargetViewModelIsLikedViewModelUnLikeVideoViewModelLikeVideoComRedesignViewModelLikeVideoViewModelUnLikeVideo);
            ImageViewBindingAdapter.setImageDrawable(this.ivLikeBtn, ivLikeBtnAndroidDrawableIvLikeBtnCallDrawableLikedDrawableLikeUnactive);
            // ImageView.setImageTintList exists only from API 21. On older devices, only the
            // drawable swap reflects the liked state.
            if (getBuildSdkInt() >= 21) {

                    this.ivLikeBtn.setImageTintList(Converters.convertColorToColorStateList(ivLikeBtnAndroidDrawableIvLikeBtnCallDrawableLikedColorLinkLikeTintColorUnlikedAndroidColorIvLikeBtnCallDrawableLikedColorLinkLikeTintColorLiked));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivShareBtn.setOnClickListener(videoTargetViewModelShareVideo);
        }
        // Only a full rebind reattaches the row tap listener. mCallback3 never changes, and it
        // reads mVideoTargetViewModel when tapped.
        if ((dirtyFlags & 0x10L) != 0) {
            this.targetVideo.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvCounterLikes, stringValueOfLikesCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel videoTargetViewModel = mVideoTargetViewModel;
        // videoTargetViewModel != null
        boolean videoTargetViewModelJavaLangObjectNull = false;

        // The model is read once into a local. If it is null at tap time, the tap does nothing.
        videoTargetViewModelJavaLangObjectNull = (videoTargetViewModel) != (null);
        if (videoTargetViewModelJavaLangObjectNull) {
            videoTargetViewModel.playVideo(callbackArg_0);
        }
    }
    public static VideoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker with a RuntimeException.
        if (!"layout/comments_target_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoItemBinding(bindingComponent, view);
    }
    /**
     * Routes a tap on the like button to unLikeVideo on the held model. executeBindings installs
     * it only while liked is true.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel value;
        public OnClickListenerImpl setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so passing the result to setOnClickListener removes
            // any listener.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.unLikeVideo(arg0); 
        }
    }
    /**
     * Routes a tap on the like button to likeVideo on the held model. executeBindings installs it
     * only while liked is false.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel value;
        public OnClickListenerImpl1 setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.likeVideo(arg0); 
        }
    }
    /**
     * Routes a tap on the share button to shareVideo on the held model. Like the other two, it is
     * one reused instance per binding.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel value;
        public OnClickListenerImpl2 setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareVideo(arg0); 
        }
    }
}
