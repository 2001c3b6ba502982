/*
 * Keeps the comments screen in step with two variables, the fragment view and its view model. Each
 * setter records in mDirtyFlags what changed and requests a rebind; executeBindings later takes
 * and clears those flags under the lock and updates only the parts they touch. The view supplies
 * the item binder, the view model supplies the item list and serves as the load-more target, and
 * both are forwarded to the included comment input binding, whose pending work is run at the end
 * of the same pass. No observable is registered, so changes inside the view model do not trigger a
 * rebind here.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Comments screen (fragment_comments_new): pull-to-refresh list of comment items above the
 * included comment input. The list gets its items, item binder and load-more target through
 * RecyclerViewBindings; both variables are passed on to the included input. Dirty bits: 0x1 view,
 * 0x2 commentsFragmentViewModel, 0x4 full rebind.
 */
public class CommentsFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The comment input is included in the root (slot 0) and bound at slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_send_comment_container"}, new int[] {2}, new int[] {cn.raltano.pyro.R.layout.layout_send_comment_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout has no binding expression; it is mapped only so it can be exposed as
        // a field.
        sViewsWithIds.put(cn.raltano.pyro.R.id.refresh_layout, 3);
    }
    // views
    public final cn.raltano.pyro.databinding.LayoutSendCommentContainerBinding ltCommentSendContainer;
    private final android.widget.RelativeLayout mboundView0;
    public final cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom refreshLayout;
    public final android.support.v7.widget.RecyclerView rvCommentsScreen;
    // variables
    private cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew mView;
    private cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel mCommentsFragmentViewModel;

    public CommentsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observables: this binding never listens to property changes of its variables.
        super(bindingComponent, root, 0);
        // Four views are mapped in total: the root, the list, the included input and the refresh
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ltCommentSendContainer = (cn.raltano.pyro.databinding.LayoutSendCommentContainerBinding) bindings[2];
        // Registering the include as a child ties its lifecycle and rebinds to this binding.
        setContainedBinding(this.ltCommentSendContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only marked the view for mapping; it is cleared so it is not mistaken for user
        // data.
        this.mboundView0.setTag(null);
        this.refreshLayout = (cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom) bindings[3];
        this.rvCommentsScreen = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvCommentsScreen.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every binding runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask used in executeBindings (0x5, 0x6, 0x7), so a full
                // rebind runs all branches.
                mDirtyFlags = 0x4L;
        }
        // The included input is invalidated too, otherwise a full rebind would not reach it.
        ltCommentSendContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included input counts as pending for this binding as well.
        if (ltCommentSendContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variables are matched by BR id; an unknown id returns false so the caller knows it was
        // not consumed.
        if (cn.raltano.pyro.BR.view == variableId) {
            setView((cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew) variable);
        }
        else if (cn.raltano.pyro.BR.commentsFragmentViewModel == variableId) {
            setCommentsFragmentViewModel((cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew View) {
        this.mView = View;
        synchronized(this) {
            // Only bindings whose masks contain 0x1 are redone for a new view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.view);
        super.requestRebind();
    }

    public void setCommentsFragmentViewModel(cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel CommentsFragmentViewModel) {
        this.mCommentsFragmentViewModel = CommentsFragmentViewModel;
        synchronized(this) {
            // Only bindings whose masks contain 0x2 are redone for a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.commentsFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // listItems is not observed here: the adapter follows the ObservableList itself.
        switch (localFieldId) {
        }
        // Returning false means no field change here ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during
            // binding schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew view = mView;
        cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel commentsFragmentViewModel = mCommentsFragmentViewModel;
        cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ItemBinder<cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel> viewItemViewBinder = null;
        android.databinding.ObservableArrayList<cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel> commentsFragmentViewModelListItems = null;

        // 0x5 is a new view or a full rebind; a null view leaves the item binder null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (view != null) {
                    // read view.itemViewBinder()
                    viewItemViewBinder = view.itemViewBinder();
                }
        }
        // 0x6 is a new view model or a full rebind; a null view model leaves the list null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (commentsFragmentViewModel != null) {
                    // read commentsFragmentViewModel.listItems
                    commentsFragmentViewModelListItems = commentsFragmentViewModel.listItems;
                }
        }
        // Items go first: with no adapter yet they are parked on the view, and setItemViewBinder
        // then builds the adapter with them.
        if ((dirtyFlags & 0x7L) != 0) {

            cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings.setItems(this.rvCommentsScreen, commentsFragmentViewModelListItems);
            cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings.setItemViewBinder(this.rvCommentsScreen, viewItemViewBinder);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each call adds a scroll listener, so this runs only when the view model changes.
            cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings.onLoadMoreListener(this.rvCommentsScreen, commentsFragmentViewModel, 0);
            // The included input receives the same view model instance as the list.
            this.ltCommentSendContainer.setCommentsFragmentViewModel(commentsFragmentViewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The included input receives the same view that supplies the item binder.
            this.ltCommentSendContainer.setView(view);
        }
        // The included binding's pending work is run now, within this pass, rather than in a
        // separate one.
        executeBindingsOn(ltCommentSendContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CommentsFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this exact layout; any other tag means a different layout
        // was inflated, and binding it would map the wrong views.
        if (!"layout/fragment_comments_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentsFragmentBinding(bindingComponent, view);
    }
}
