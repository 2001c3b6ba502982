/*
 * Binds one track row of a list to a TrackItemViewModel: cover, title, artist, a like button and
 * an options button. setTrackViewModel registers the model as observable slot 0, so its property
 * changes come back through onFieldChange and onChangeTrackViewModel, which set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and writes
 * into the views only the values whose own bit, the model bit or the full-rebind bit is set. The
 * like button's icon, tint and click action all follow isLiked, and the click listeners are cached
 * objects pointed at the current model on each rebind.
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

import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.TrackItemViewModel;

public class TrackItemBinding extends ViewDataBinding {
    /**
     * No included layouts and no id map, so every bound view is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivTrackCover;
    public final ImageView ivTrackLike;
    public final ImageView ivTrackOptions;
    public final ConstraintLayout targetTrack;
    public final TextView tvTrackArtist;
    public final TextView tvTrackTitle;
    // Bit 0: view model, bits 2-5: cover url, title, artist, liked; bit 6: rebind everything
    private long mDirtyFlags = -1L;
    private TrackItemViewModel mTrackViewModel;
    /**
     * These three listeners are created once, on first need in executeBindings, and reused; a
     * rebind only points them at the current model.
     */
    private OnClickListenerImpl1 mTrackViewModelLikeTrackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mTrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl mTrackViewModelUnLikeTrackAndroidViewViewOnClickListener;
    private CommentsFragmentNew mView;

    public TrackItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 1 reserves one observable slot, used for the view model at local id 0.
        super(bindingComponent, root, 1);
        // mapBindings fills a six-slot array indexed by each view's binding tag number; the
        // setTag(null) calls below then remove those tags.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivTrackCover = (ImageView) bindings[1];
        this.ivTrackCover.setTag(null);
        this.ivTrackLike = (ImageView) bindings[4];
        this.ivTrackLike.setTag(null);
        this.ivTrackOptions = (ImageView) bindings[5];
        this.ivTrackOptions.setTag(null);
        this.targetTrack = (ConstraintLayout) bindings[0];
        this.targetTrack.setTag(null);
        this.tvTrackArtist = (TextView) bindings[3];
        this.tvTrackArtist.setTag(null);
        this.tvTrackTitle = (TextView) bindings[2];
        this.tvTrackTitle.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so every view is filled once even before any variable is
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because bit 6 is in every mask checked by
            // executeBindings.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        if (cn.raltano.pyro.BR.view == variableId) {
            this.setView((CommentsFragmentNew) variable);
        } else if (cn.raltano.pyro.BR.trackViewModel == variableId) {
            this.setTrackViewModel((TrackItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setView(CommentsFragmentNew View) {
        // Only stores the fragment: no dirty bit is set and no rebind is requested.
        this.mView = View;
    }

    public void setTrackViewModel(TrackItemViewModel TrackViewModel) {
        // Moves the change listener for slot 0 from any previous model to this one.
        this.updateRegistration(0, TrackViewModel);
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            // Bit 0 alone reaches every view, because every mask in executeBindings contains 1.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(cn.raltano.pyro.BR.trackViewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so any other slot reports no change.
                changed = this.onChangeTrackViewModel((TrackItemViewModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeTrackViewModel(TrackItemViewModel TrackViewModel, int fieldId) {
        // _all means every property changed, so bit 0 is set, and every group mask includes
        // it.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.trackCoverUrl) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.trackTitle) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.trackArtist) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.liked) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            // Unrelated properties return false, so no rebind is scheduled for them.
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding marks a new pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener trackViewModelLikeClickListener = null;
        String trackViewModelTrackCoverUrl = null;
        View.OnClickListener trackViewModelUnLikeTrackAndroidViewViewOnClickListener = null;
        String trackViewModelTrackArtist = null;
        TrackItemViewModel TrackViewModel = this.mTrackViewModel;
        Drawable trackViewModelLikeDrawable = null;
        boolean TrackViewModelIsLiked = false;
        View.OnClickListener trackViewModelLikeTrackAndroidViewViewOnClickListener = null;
        String trackViewModelTrackTitle = null;
        int trackViewModelLikeTint = 0;
        View.OnClickListener TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener = null;
        // 125 is the union of bits 0 and 2 to 6 and guards every value read from the model.
        if ((125L & dirtyFlags) != 0L) {
            if ((69L & dirtyFlags) != 0L) {
                // With a null model, the locals keep their defaults: texts and cover get null, and
                // the like button shows the unliked icon and tint with no listener.
                if (TrackViewModel != null) {
                    trackViewModelTrackCoverUrl = TrackViewModel.getTrackCoverUrl();
                }
            }

            if ((81L & dirtyFlags) != 0L) {
                if (TrackViewModel != null) {
                    trackViewModelTrackArtist = TrackViewModel.getTrackArtist();
                }
            }

            if ((97L & dirtyFlags) != 0L) {
                if (TrackViewModel != null) {
                    TrackViewModelIsLiked = TrackViewModel.isLiked();
                }

                if ((97L & dirtyFlags) != 0L) {
                    if (TrackViewModelIsLiked) {
                        // 256 selects the unlike listener below and 128 selects the like listener;
                        // they are added only to the local copy, not to mDirtyFlags.
                        dirtyFlags |= 256L | 1024L | 4096L;
                    } else {
                        dirtyFlags |= 128L | 512L | 2048L;
                    }
                }

                if (TrackViewModelIsLiked) {
                    trackViewModelLikeDrawable = this.getDrawableFromResource(this.ivTrackLike, cn.raltano.pyro.R.drawable.ic_like_active);
                } else {
                    trackViewModelLikeDrawable = this.getDrawableFromResource(this.ivTrackLike, cn.raltano.pyro.R.drawable.ic_like_unactive);
                }

                if (TrackViewModelIsLiked) {
                    trackViewModelLikeTint = this.getColorFromResource(this.ivTrackLike, cn.raltano.pyro.R.color.like_tint_liked);
                } else {
                    trackViewModelLikeTint = this.getColorFromResource(this.ivTrackLike, cn.raltano.pyro.R.color.like_tint_unliked);
                }
            }

            if ((73L & dirtyFlags) != 0L) {
                if (TrackViewModel != null) {
                    trackViewModelTrackTitle = TrackViewModel.getTrackTitle();
                }
            }

            // 65 means only a model change or a full rebind: the options listener depends on which
            // model is bound, not on its properties.
            if ((65L & dirtyFlags) != 0L) {
                if (TrackViewModel != null) {
                    OnClickListenerImpl2 TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener1 = this.mTrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener;
                    if (TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener1 == null) {
                        TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener1 = new OnClickListenerImpl2();
                        this.mTrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener = TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener1;
                    }

                    // setValue points the cached listener at this model and returns it.
                    TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener = TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener1.setValue(TrackViewModel);
                }
            }
        }

        // At most one of 256 and 128 is set in a pass, so only the listener the button will use is
        // retargeted.
        if ((256L & dirtyFlags) != 0L) {
            if (TrackViewModel != null) {
                OnClickListenerImpl unLikeTrackListenerImpl = this.mTrackViewModelUnLikeTrackAndroidViewViewOnClickListener;
                if (unLikeTrackListenerImpl == null) {
                    unLikeTrackListenerImpl = new OnClickListenerImpl();
                    this.mTrackViewModelUnLikeTrackAndroidViewViewOnClickListener = unLikeTrackListenerImpl;
                }

                trackViewModelUnLikeTrackAndroidViewViewOnClickListener = unLikeTrackListenerImpl.setValue(TrackViewModel);
            }
        }

        if ((128L & dirtyFlags) != 0L) {
            if (TrackViewModel != null) {
                OnClickListenerImpl1 likeTrackListenerImpl = this.mTrackViewModelLikeTrackAndroidViewViewOnClickListener;
                if (likeTrackListenerImpl == null) {
                    likeTrackListenerImpl = new OnClickListenerImpl1();
                    this.mTrackViewModelLikeTrackAndroidViewViewOnClickListener = likeTrackListenerImpl;
                }

                trackViewModelLikeTrackAndroidViewViewOnClickListener = likeTrackListenerImpl.setValue(TrackViewModel);
            }
        }

        if ((97L & dirtyFlags) != 0L) {
            // A liked track's button unlikes and an unliked one likes; for example, isLiked true
            // adds 256, so the unlike listener is chosen.
            if (TrackViewModelIsLiked) {
                trackViewModelLikeClickListener = trackViewModelUnLikeTrackAndroidViewViewOnClickListener;
            } else {
                trackViewModelLikeClickListener = trackViewModelLikeTrackAndroidViewViewOnClickListener;
            }
        }

        if ((69L & dirtyFlags) != 0L) {
            // Cover loading goes through the app's own binding method, which gets null when there
            // is no model.
            RecyclerViewBindings.loadResourceCover(this.ivTrackCover, trackViewModelTrackCoverUrl);
        }

        if ((97L & dirtyFlags) != 0L) {
            this.ivTrackLike.setOnClickListener(trackViewModelLikeClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivTrackLike, trackViewModelLikeDrawable);
            // setImageTintList exists only from API 21, so older devices keep the drawable's own
            // colors.
            if (getBuildSdkInt() >= 21) {
                this.ivTrackLike.setImageTintList(Converters.convertColorToColorStateList(trackViewModelLikeTint));
            }
        }

        if ((65L & dirtyFlags) != 0L) {
            this.ivTrackOptions.setOnClickListener(TrackViewModelOpenTrackOptionsAndroidViewViewOnClickListener);
        }

        if ((81L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTrackArtist, trackViewModelTrackArtist);
        }

        if ((73L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTrackTitle, trackViewModelTrackTitle);
        }

    }

    public static TrackItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout through data binding carries this tag; any other
        // view is rejected.
        if (!"layout/comments_target_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TrackItemBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards a click to unLikeTrack on the model given to setValue; setValue returns null for a
     * null model, so no listener gets attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TrackItemViewModel value;

        public void onClick(View arg0) {
            this.value.unLikeTrack(arg0);
        }

        public OnClickListenerImpl setValue(TrackItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern, forwarding the click to likeTrack.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TrackItemViewModel value;

        public void onClick(View arg0) {
            this.value.likeTrack(arg0);
        }

        public OnClickListenerImpl1 setValue(TrackItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern, forwarding the click to openTrackOptions; it is attached to the options
     * button.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TrackItemViewModel value;

        public void onClick(View arg0) {
            this.value.openTrackOptions(arg0);
        }

        public OnClickListenerImpl2 setValue(TrackItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
