/*
 * Binds one show card to a ShowItemViewModel: the constructor captures the card's views,
 * setShowTargetViewModel or a property change from the registered model sets bits in mDirtyFlags,
 * and executeBindings refreshes only the views whose bits are set. Bits are 1 for the model, 2
 * photo, 4 title, 8 performers, 16 day, 32 month and 64 location, while 128 forces every view. The
 * date background view is only located, never written to.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ShowItemViewModel;

public class ShowItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the iv_date_background id to slot 7, so mapBindings finds that view by id; it has no
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View ivDateBackground;
    public final ImageView ivShowPhoto;
    public final TextView tvShowDay;
    public final TextView tvShowLocation;
    public final TextView tvShowMonth;
    public final TextView tvShowPerformers;
    public final TextView tvShowTitle;
    private final ConstraintLayout mboundView0;
    private ShowItemViewModel mShowTargetViewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(cn.raltano.pyro.R.id.iv_date_background, 7);
    }

    public ShowItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Not tag-cleared like the others, because it was found by id rather than by a binding
        // tag.
        this.ivDateBackground = (View) bindings[7];
        this.ivShowPhoto = (ImageView) bindings[1];
        this.ivShowPhoto.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tvShowDay = (TextView) bindings[4];
        this.tvShowDay.setTag((Object) null);
        this.tvShowLocation = (TextView) bindings[6];
        this.tvShowLocation.setTag((Object) null);
        this.tvShowMonth = (TextView) bindings[5];
        this.tvShowMonth.setTag((Object) null);
        this.tvShowPerformers = (TextView) bindings[3];
        this.tvShowPerformers.setTag((Object) null);
        this.tvShowTitle = (TextView) bindings[2];
        this.tvShowTitle.setTag((Object) null);
        this.setRootTag(root);
        // Sets bit 128, which every mask below includes, so the first pass fills every view.
        this.invalidateAll();
    }

    /**
     * 128 matches every mask in executeBindings, so the whole card is redrawn on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only showTargetViewModel is accepted. Any other id returns false so the caller knows the
        // variable was not used.
        if (cn.raltano.pyro.BR.showTargetViewModel == variableId) {
            this.setShowTargetViewModel((ShowItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setShowTargetViewModel(ShowItemViewModel ShowTargetViewModel) {
        // Registers the model as local field 0 so its property notices reach onFieldChange; bit 1
        // then refreshes every view, including clearing them when the model is null.
        this.updateRegistration(0, ShowTargetViewModel);
        this.mShowTargetViewModel = ShowTargetViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(cn.raltano.pyro.BR.showTargetViewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeShowTargetViewModel((ShowItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each property id sets its own bit and returns true to request a rebind; _all falls back to
     * bit 1, which refreshes every view, and unknown ids return false.
     */
    private boolean onChangeShowTargetViewModel(ShowItemViewModel ShowTargetViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showPhotoUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showTitle) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.performingDjs) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.dateDay) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.dateMonth) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showLocation) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Masks pair each view with its bit plus 1 and 128: 133 title, 193 location, 137 performers,
     * 145 day, 161 month, 131 photo.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int tvShowPerformersAndroidVisibility = 0;
        String showTitle = null;
        String showLocation = null;
        String performingDjs = null;
        String dateDay = null;
        String dateMonth = null;
        String showPhotoUrl = null;
        boolean performingDjsMissing = false;
        synchronized (this) {
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShowItemViewModel ShowTargetViewModel = this.mShowTargetViewModel;
        if ((255L & dirtyFlags) != 0L) {
            if ((133L & dirtyFlags) != 0L) {
                if (ShowTargetViewModel != null) {
                    showTitle = ShowTargetViewModel.getShowTitle();
                }
            }

            if ((193L & dirtyFlags) != 0L) {
                if (ShowTargetViewModel != null) {
                    showLocation = ShowTargetViewModel.getShowLocation();
                }
            }

            if ((137L & dirtyFlags) != 0L) {
                if (ShowTargetViewModel != null) {
                    performingDjs = ShowTargetViewModel.getPerformingDjs();
                }

                // A null performer string, including the case of no view model, hides the
                // performers line with View.GONE (8); any non-null string, even an empty one,
                // leaves it VISIBLE (0).
                performingDjsMissing = performingDjs == null;
                if ((137L & dirtyFlags) != 0L) {
                    if (performingDjsMissing) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                tvShowPerformersAndroidVisibility = performingDjsMissing ? 8 : 0;
            }

            if ((145L & dirtyFlags) != 0L) {
                if (ShowTargetViewModel != null) {
                    dateDay = ShowTargetViewModel.getDateDay();
                }
            }

            if ((161L & dirtyFlags) != 0L) {
                if (ShowTargetViewModel != null) {
                    dateMonth = ShowTargetViewModel.getDateMonth();
                }
            }

            if ((131L & dirtyFlags) != 0L) {
                if (ShowTargetViewModel != null) {
                    showPhotoUrl = ShowTargetViewModel.getShowPhotoUrl();
                }
            }
        }

        if ((131L & dirtyFlags) != 0L) {
            // The URL is passed through unchanged, so it is null when no view model is set.
            RecyclerViewBindings.loadShowCover(this.ivShowPhoto, showPhotoUrl);
        }

        if ((145L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvShowDay, dateDay);
        }

        if ((193L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvShowLocation, showLocation);
        }

        if ((161L & dirtyFlags) != 0L) {
            // The month is shown upper-cased in the default locale, for example "mar" becomes
            // "MAR"; null is passed through unchanged.
            TextViewBindingAdapter.setText(this.tvShowMonth, dateMonth != null ? dateMonth.toUpperCase() : null);
        }

        if ((137L & dirtyFlags) != 0L) {
            // Visibility is set before the text so a missing performer list hides the line in the
            // same pass.
            this.tvShowPerformers.setVisibility(tvShowPerformersAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvShowPerformers, performingDjs);
        }

        if ((133L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvShowTitle, showTitle);
        }

    }

    /**
     * Only a root tagged for the comments_target_show layout is accepted; any other view raises a
     * RuntimeException naming its tag.
     */
    public static ShowItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/comments_target_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ShowItemBinding(bindingComponent, view);
        }
    }

}
