/*
 * Binds an ItemShowActivityViewModel to a row holding an attendees-info text, a going-to text, a
 * horizontal attendees container and an included event layout. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later reads just the view
 * model properties whose bits are set and pushes them into the views. The bits are: 0x1 included
 * binding changed, 0x2 view model replaced or fully changed, 0x4 attendInfoVisible, 0x8
 * activityAttendees, 0x10 attendeesInfo, 0x20 goingToInfo, and 0x40 full invalidate. Every pass
 * also runs the included event binding.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.viewmodel.ItemShowActivityViewModel;

public class ItemShowsActivitiesBinding extends ViewDataBinding {
    /**
     * Describes the single include: the view at index 4 (the FrameLayout) hosts
     * item_new_activity_event, whose binding is stored at index 5 of the six-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.TextView itemShowsActivitiesAttendeesInfo;
    public final ItemNewActivityEventBinding itemShowsActivitiesEvent;
    public final android.widget.TextView itemShowsActivitiesGoingTo;
    public final cn.raltano.pyro.ui.widget.ProfilesHorizontalLinearLayout itemShowsActivitiesLlAttendeesContainer;
    private ItemShowActivityViewModel mViewModel;
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout boundView0;
    private final android.widget.FrameLayout boundView4;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4,
                new String[]{"item_new_activity_event"},
                new int[]{5},
                new int[]{cn.raltano.pyro.R.layout.item_new_activity_event});
        // No views are looked up by id; every view comes from the tag indices that mapBindings
        // fills.
        sViewsWithIds = null;
    }

    public ItemShowsActivitiesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observed-object slots: local field 0 routes to the included event binding
        // and 1 to the view model, matching onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a six-element array by tag index: 0 root, 1 container, 2 and 3 texts, 4
        // FrameLayout, 5 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.itemShowsActivitiesAttendeesInfo = (android.widget.TextView) bindings[2];
        this.itemShowsActivitiesAttendeesInfo.setTag(null);
        this.itemShowsActivitiesEvent = (ItemNewActivityEventBinding) bindings[5];
        // Makes this binding the container of the included one, whose bindings are then run from
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.itemShowsActivitiesEvent);
        this.itemShowsActivitiesGoingTo = (android.widget.TextView) bindings[3];
        this.itemShowsActivitiesGoingTo.setTag(null);
        this.itemShowsActivitiesLlAttendeesContainer = (cn.raltano.pyro.ui.widget.ProfilesHorizontalLinearLayout) bindings[1];
        this.itemShowsActivitiesLlAttendeesContainer.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView4 = (android.widget.FrameLayout) bindings[4];
        this.boundView4.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view instead of waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x40 alone matches every mask in executeBindings (0x7e,
            // 0x62, 0x46, 0x4a, 0x52), so all properties are re-read anyway.
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so it redraws in the same pass.
        itemShowsActivitiesEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemShowsActivitiesEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 136 is accepted, cast to the view model type, so a wrong type throws
        // ClassCastException; any other id returns false so the caller knows the variable is not
        // handled here.
        switch (variableId) {
            case 136:
                setViewModel((ItemShowActivityViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ItemShowActivityViewModel viewModel) {
        // Moves the property listener in slot 1 from the old view model to the new one; a null
        // view model just drops the listener.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 is part of every view model mask, so a new view model refreshes all four
            // properties at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemShowsActivitiesEvent((ItemNewActivityEventBinding) object, fieldId);
            case 1:
                return onChangeViewModel((ItemShowActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemShowsActivitiesEvent(ItemNewActivityEventBinding ItemShowsActivitiesEvent, int fieldId) {
        // _all means every property changed. Bit 0x1 only leads to executeBindingsOn and
        // never re-reads the view model.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property id sets its own bit, so only the views using that property are rewritten; an
     * id not listed returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(ItemShowActivityViewModel ViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.attendInfoVisible) {
            // attendInfoVisible
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.activityAttendees) {
            // activityAttendees
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.attendeesInfo) {
            // attendeesInfo
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.goingToInfo) {
            // goingToInfo
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets a fresh bit for its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAttendeesInfo = null;
        java.lang.CharSequence viewModelGoingToInfo = null;
        int viewModelAttendInfoVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelAttendInfoVisible = false;
        java.util.List<cn.raltano.pyro.model.Profile> viewModelActivityAttendees = null;
        cn.raltano.pyro.viewmodel.ItemShowActivityViewModel viewModel = mViewModel;

        // 0x7e is every bit except 0x1, so a change in the included binding alone skips all view
        // model reads.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                // With a null view model the locals keep their defaults: null texts, a null
                // attendee list, and visibility GONE because false maps to GONE.
                if (viewModel != null) {
                    // read viewModel.goingToInfo
                    viewModelGoingToInfo = viewModel.getGoingToInfo();
                }
            }
            // Example: an attendInfoVisible change sets 0x4; 0x4 & 0x46 is nonzero so visibility
            // is recomputed, while 0x4 & 0x62 is zero so the going-to text is not re-read.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    // read viewModel.attendInfoVisible
                    viewModelAttendInfoVisible = viewModel.getAttendInfoVisible();
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if (viewModelAttendInfoVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.attendInfoVisible ? View.VISIBLE : View.GONE
                viewModelAttendInfoVisibleViewVISIBLEViewGONE = viewModelAttendInfoVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.activityAttendees
                    viewModelActivityAttendees = viewModel.getActivityAttendees();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.attendeesInfo
                    viewModelAttendeesInfo = viewModel.getAttendeesInfo();
                }
            }
        }

        if ((dirtyFlags & 0x52L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemShowsActivitiesAttendeesInfo, viewModelAttendeesInfo);
        }
        if ((dirtyFlags & 0x62L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemShowsActivitiesGoingTo, viewModelGoingToInfo);
        }
        if ((dirtyFlags & 0x46L) != 0) {


            // One flag shows or hides both the going-to text and the attendees container together;
            // the attendees-info text is not affected.
            this.itemShowsActivitiesGoingTo.setVisibility(viewModelAttendInfoVisibleViewVISIBLEViewGONE);
            this.itemShowsActivitiesLlAttendeesContainer.setVisibility(viewModelAttendInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {


            // Hands the container and the attendee list, null when there is no view model, to the
            // static ItemShowActivityViewModel.bind.
            ItemShowActivityViewModel.bind(this.itemShowsActivitiesLlAttendeesContainer, viewModelActivityAttendees);
        }
        // Runs on every pass whatever the flags, keeping the included event layout current with
        // this row.
        executeBindingsOn(itemShowsActivitiesEvent);
    }

    public static ItemShowsActivitiesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before a binding is built.
        if (!"layout/item_shows_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowsActivitiesBinding(bindingComponent, view);
    }
}
