/*
 * Binds a photo item layout to a PhotoItemViewModel. It covers the photo, a like-count label, a
 * like button whose icon, tint and click action follow the liked state, and a share button.
 * setPhotoTargetViewModel registers the model for property changes and marks it as replaced.
 * onChangePhotoTargetViewModel turns each property change into a dirty bit. executeBindings
 * snapshots those bits and updates only the views whose masks they hit. Clicks go through three
 * reusable listener classes; each is pointed at the current model by setValue and is attached only
 * when a model is present.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.R;

public class PhotoCommentsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every exposed view is found by its binding tag, at slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;

    }

    // views

    public final android.widget.ImageView ivLikeBtn;

    public final android.widget.ImageView ivPhoto;

    public final android.widget.ImageView ivShareBtn;

    private final android.support.constraint.ConstraintLayout boundLayout;

    public final android.widget.TextView tvCounterLikes;

    // variables

    private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel mPhotoTargetViewModel;

    // values

    private OnClickListenerImpl1 mLikePhotoListener;

    /**
     * These listeners are created lazily on the first pass that needs them and then reused; later
     * passes only repoint them at the current model.
     */
    private OnClickListenerImpl2 mUnLikePhotoListener;

    private OnClickListenerImpl mSharePhotoListener;

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 16 (0x10) is the full-rebind bit. 0x1 means the view model was replaced; 0x2, 0x4 and
            // 0x8 come from photoUrl, liked and likesCount. Masks: 0x15 = 0x10|0x4|0x1 for the like
            // button, 0x13 for the photo, 0x19 for the counter, 0x11 for share.
            mDirtyFlags = 16;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // With no child bindings, any set bit means a pass is pending.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // An unknown id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (variableId == cn.raltano.pyro.BR.photoTargetViewModel) {

            setPhotoTargetViewModel((cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setPhotoTargetViewModel(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel PhotoTargetViewModel) {
        // Local field id 0 is the one onFieldChange switches on. Registering swaps the observer
        // over from the previous model, so that model's later changes no longer mark this binding
        // dirty.
        updateRegistration(0, PhotoTargetViewModel);

        this.mPhotoTargetViewModel = PhotoTargetViewModel;

        synchronized (this) {

            // 0x1 alone hits every view mask, so replacing the model refreshes all four views.
            mDirtyFlags |= 0x1;

        }

        notifyPropertyChanged(cn.raltano.pyro.BR.photoTargetViewModel);

        super.requestRebind();

    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 16.
     */
    private long mDirtyFlags = -0x1L;

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only id 0, the model, is registered; any other id reports no change.
        switch (localFieldId) {

            case 0:

                return onChangePhotoTargetViewModel((cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel) object, fieldId);

        }

        return false;

    }

    private boolean onChangePhotoTargetViewModel(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel PhotoTargetViewModel, int fieldId) {

        // BR._all means every property changed and is treated like a model replacement. A true
        // return asks the base class to schedule a rebind; an untracked property id returns false
        // and triggers nothing.
        if (fieldId == cn.raltano.pyro.BR._all) {

            synchronized (this) {

                mDirtyFlags |= 0x1;

            }

            return true;

        } else if (fieldId == cn.raltano.pyro.BR.photoUrl) {

            synchronized (this) {

                mDirtyFlags |= 0x2;

            }

            return true;

        } else if (fieldId == cn.raltano.pyro.BR.liked) {

            synchronized (this) {

                mDirtyFlags |= 0x4;

            }

            return true;

        } else if (fieldId == cn.raltano.pyro.BR.likesCount) {

            synchronized (this) {

                mDirtyFlags |= 0x8;

            }

            return true;

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // The local copy is then extended inside this method with the 0x20 to 0x400 bits.
            // Those bits steer which like listener gets built and never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        java.lang.String integerStringIntPhotoTargetViewModelGetLikesCountTvCounterLikesAndroidStringIntegerLikesCount = null;

        boolean photoTargetViewModelIsLiked = false;

        android.graphics.drawable.Drawable ivLikeBtnDrawable = null;

        android.view.View.OnClickListener photoTargetViewModelIsLikedIvLikeBtnAndroidViewViewOnClickListenerLikeOnClickAndroidIvLikeBtnAndroidViewViewOnClickListenerUnLikeOnClick = null;

        int photoTargetViewModelGetPhotoId = 0;

        int ivLikeBtnTint = 0;

        java.lang.String photoTargetViewModelGetPhotoSmallUrl = null;

        android.view.View.OnClickListener photoTargetViewModelSharePhotoIvShareBtnAndroidViewViewOnClickListenerPhotoTargetViewModelSharePhoto = null;

        int photoTargetViewModelGetLikesCount = 0;

        android.view.View.OnClickListener photoTargetViewModelLikePhotoIvLikeBtnAndroidViewViewOnClickListenerLikePhotoIvLikeBtnAndroidViewViewOnClickListenerUnLikePhoto = null;

        android.view.View.OnClickListener photoTargetViewModelUnLikePhotoIvLikeBtnAndroidViewViewOnClickListenerLikePhotoIvLikeBtnAndroidViewViewOnClickListenerUnLikePhoto = null;

        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel photoTargetViewModel = mPhotoTargetViewModel;

        // 0x1f covers all five tracked bits. The 0x200 and 0x400 bits tested after this block can
        // only be set inside it.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null model, liked stays false, so the button shows the unlike heart
                    // in white.
                    if (photoTargetViewModel != null) {
                        // read photoTargetViewModel.isLiked
                        photoTargetViewModelIsLiked = photoTargetViewModel.isLiked();
                    }
                if ((dirtyFlags & 0x15L) != 0) {
                    // A liked model sets 0x400 so the unLikePhoto listener is built; otherwise
                    // 0x200 is set for likePhoto. Example: a liked model on a full rebind gives
                    // 0x10, which hits 0x15. 0x400 is added and mUnLikePhotoListener is pointed at
                    // the model. The button then gets the like heart, the red tint and the unlike
                    // action.
                    if (photoTargetViewModelIsLiked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read photoTargetViewModel.isLiked ? @drawable/svg_like_heart : @drawable/svg_unlike_heart
                    ivLikeBtnDrawable = getDrawableFromResource(ivLikeBtn, photoTargetViewModelIsLiked ? R.drawable.svg_like_heart : R.drawable.svg_unlike_heart);
                    // read photoTargetViewModel.isLiked ? @color/new_comments_contextual_red : @color/new_comments_contextual_white
                    ivLikeBtnTint = getColorFromResource(ivLikeBtn, photoTargetViewModelIsLiked ? R.color.new_comments_contextual_red : R.color.new_comments_contextual_white);
            }
            if ((dirtyFlags & 0x11L) != 0 && photoTargetViewModel != null) {


                    // read photoTargetViewModel::sharePhoto
                    photoTargetViewModelSharePhotoIvShareBtnAndroidViewViewOnClickListenerPhotoTargetViewModelSharePhoto = (((mSharePhotoListener == null) ? (mSharePhotoListener = new OnClickListenerImpl()) : mSharePhotoListener).setValue(photoTargetViewModel));
            }
            if ((dirtyFlags & 0x13L) != 0) {


                    // A null model leaves id 0 and a null URL, and both are still passed to
                    // loadPhoto.
                    if (photoTargetViewModel != null) {
                        // read photoTargetViewModel.photoId
                        photoTargetViewModelGetPhotoId = photoTargetViewModel.getPhotoId();
                        // read photoTargetViewModel.photoUrl
                        photoTargetViewModelGetPhotoSmallUrl = photoTargetViewModel.getPhotoUrl();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    // A null model counts as 0 likes, so the label reads "0"; a count of 12 reads
                    // "12".
                    if (photoTargetViewModel != null) {
                        // read photoTargetViewModel.likesCount
                        photoTargetViewModelGetLikesCount = photoTargetViewModel.getLikesCount();
                    }


                    // read String.valueOf(photoTargetViewModel.likesCount)
                    integerStringIntPhotoTargetViewModelGetLikesCountTvCounterLikesAndroidStringIntegerLikesCount = java.lang.String.valueOf(photoTargetViewModelGetLikesCount);
            }
        }
        // The listener is built only when the flag step chose it and a model exists. Otherwise it
        // stays null, and the button loses any earlier listener.
        if ((dirtyFlags & 0x200L) != 0 && photoTargetViewModel != null) {

                // read photoTargetViewModel::likePhoto
                photoTargetViewModelLikePhotoIvLikeBtnAndroidViewViewOnClickListenerLikePhotoIvLikeBtnAndroidViewViewOnClickListenerUnLikePhoto = (((mLikePhotoListener == null) ? (mLikePhotoListener = new OnClickListenerImpl1()) : mLikePhotoListener).setValue(photoTargetViewModel));
        }
        if ((dirtyFlags & 0x400L) != 0 && photoTargetViewModel != null) {

                // read photoTargetViewModel::unLikePhoto
                photoTargetViewModelUnLikePhotoIvLikeBtnAndroidViewViewOnClickListenerLikePhotoIvLikeBtnAndroidViewViewOnClickListenerUnLikePhoto = (((mUnLikePhotoListener == null) ? (mUnLikePhotoListener = new OnClickListenerImpl2()) : mUnLikePhotoListener).setValue(photoTargetViewModel));
        }
        // A liked photo gets the unlike action and an unliked one gets the like action. A liked
        // change (0x4) hits this mask, so the action swaps together with the icon.
        if ((dirtyFlags & 0x15L) != 0) {


                // read photoTargetViewModel.isLiked ? photoTargetViewModel::unLikePhoto : photoTargetViewModel::likePhoto
                photoTargetViewModelIsLikedIvLikeBtnAndroidViewViewOnClickListenerLikeOnClickAndroidIvLikeBtnAndroidViewViewOnClickListenerUnLikeOnClick = ((photoTargetViewModelIsLiked) ? (photoTargetViewModelUnLikePhotoIvLikeBtnAndroidViewViewOnClickListenerLikePhotoIvLikeBtnAndroidViewViewOnClickListenerUnLikePhoto) : (photoTargetViewModelLikePhotoIvLikeBtnAndroidViewViewOnClickListenerLikePhotoIvLikeBtnAndroidViewViewOnClickListenerUnLikePhoto));
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.ivLikeBtn.setOnClickListener(photoTargetViewModelIsLikedIvLikeBtnAndroidViewViewOnClickListenerLikeOnClickAndroidIvLikeBtnAndroidViewViewOnClickListenerUnLikeOnClick);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLikeBtn, ivLikeBtnDrawable);
            // ImageView.setImageTintList exists from API 21; on older devices the icon is drawn
            // untinted.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.ivLikeBtn.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(ivLikeBtnTint));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs when the photo URL or the model changes (0x13), not on like changes.
            cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings.loadPhoto(this.ivPhoto, photoTargetViewModelGetPhotoSmallUrl, photoTargetViewModelGetPhotoId);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.ivShareBtn.setOnClickListener(photoTargetViewModelSharePhotoIvShareBtnAndroidViewViewOnClickListenerPhotoTargetViewModelSharePhoto);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounterLikes, integerStringIntPhotoTargetViewModelGetLikesCountTvCounterLikesAndroidStringIntegerLikesCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each pass that needs it.
         */
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel value;

        public OnClickListenerImpl1 setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller attaches no listener, rather than
            // one that would dereference null on click.
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.likePhoto(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl1, but forwards clicks to unLikePhoto.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel value;

        public OnClickListenerImpl2 setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel value) {
            this.value = value;
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.unLikePhoto(arg0);
        }
    }
    /**
     * Follows the same pattern and forwards ivShareBtn clicks to sharePhoto.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel value;

        public OnClickListenerImpl setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel value) {
            this.value = value;
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.sharePhoto(arg0);
        }
    }


    public static PhotoCommentsItemBinding bind(View view, DataBindingComponent bindingComponent) {

        // A root whose tag isn't this layout's binding tag is rejected with a RuntimeException.
        if (!"layout/comments_target_photo_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new PhotoCommentsItemBinding(bindingComponent, view);

    }

    public PhotoCommentsItemBinding(DataBindingComponent bindingComponent, android.view.View root) {

        // The 1 reserves one observable slot, used by the model at local field id 0.
        super(bindingComponent, root, 1);

        // Five slots come from binding tags: root 0, photo 1, like button 2, share 3, counter 4.
        // Each tag is cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.ivLikeBtn = ((android.widget.ImageView) bindings[2]);

        this.ivLikeBtn.setTag(null);

        this.ivPhoto = ((android.widget.ImageView) bindings[1]);

        this.ivPhoto.setTag(null);

        this.ivShareBtn = ((android.widget.ImageView) bindings[3]);

        this.ivShareBtn.setTag(null);

        this.boundLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);

        this.boundLayout.setTag(null);

        this.tvCounterLikes = ((android.widget.TextView) bindings[4]);

        this.tvCounterLikes.setTag(null);

        setRootTag(root);

        // Sets 16, so the first pass binds every view even before a model is set, giving the empty
        // state: no listeners, the white unlike heart and "0".
        invalidateAll();

    }

}
