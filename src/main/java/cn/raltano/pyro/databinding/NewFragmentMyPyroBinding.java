/*
 * Binds the personal page's inflated view tree: a root refresher, one container holding an owner
 * header and an items grid, a second container holding one expandable list and three horizontal
 * lists, and a scroll view found by id. The constructor maps all ten slots, keeps the six includes
 * as child bindings and marks everything stale. With no variables or expressions of its own,
 * invalidateAll, hasPendingBindings and executeBindings fan out to the six children in the same
 * order, header first. A long of dirty bits under the instance monitor records child changes and
 * the full-refresh request.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class NewFragmentMyPyroBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps only the scroll view's id, to slot 9; every other captured view is found by its binding
     * tag or as an include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout frgMyPyroMainBackLl;
    public final LayoutHorizontalListBinding frgMyPyroMainListLatestMixtapes;
    public final LayoutHorizontalListBinding frgMyPyroMainListLatestPlaylists;
    public final LayoutHorizontalListBinding frgMyPyroMainListLatestShows;
    public final NewLayoutExpendibleListBinding frgMyPyroMainListLatestTracks;
    public final SwipeRefreshCustom frgMyPyroMainRefrehserSrl;
    public final NestedScrollView frgMyPyroMainSrollbackScrollerNsv;
    public final LayoutMyPyroItemsGridBinding itemsGrid;
    public final LinearLayout listsContainer;
    public final LayoutMyPyroOwnerHeaderBinding ownerHeader;
    /**
     * Bits 0x1 to 0x20 are one per child binding (1 << local field id), and 0x40 is the
     * full-refresh bit; the field is only touched inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // Ten slots: 0 is the root refresher, 1 and 2 are the two containers, 3 to 8 are the
        // includes, and 9 is the scroll view.
        sIncludes = new IncludedLayouts(10);
        // Includes are registered per parent: this call puts the four lists into slot 2 at indices
        // 5 to 8, and the next puts the header and grid into slot 1 at indices 3 and 4. The three
        // parallel arrays in each call must stay aligned with the casts in the constructor.
        sIncludes.setIncludes(2, new String[] {"new_layout_expendible_list", "layout_horizontal_list", "layout_horizontal_list", "layout_horizontal_list"}, new int[] {5, 6, 7, 8}, new int[] {R.layout.new_layout_expendible_list, R.layout.layout_horizontal_list, R.layout.layout_horizontal_list, R.layout.layout_horizontal_list});
        sIncludes.setIncludes(1, new String[] {"layout_my_pyro_owner_header", "layout_my_pyro_items_grid"}, new int[] {3, 4}, new int[] {R.layout.layout_my_pyro_owner_header, R.layout.layout_my_pyro_items_grid});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_my_pyro_main_srollback_scroller_nsv, 9);
    }

    public NewFragmentMyPyroBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six local field observer slots, one per child binding, matching ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Replaced by 0x40 when the constructor's final invalidateAll runs.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, NewFragmentMyPyroBinding.sIncludes, NewFragmentMyPyroBinding.sViewsWithIds);
        this.frgMyPyroMainBackLl = (LinearLayout)bindings[1];
        this.frgMyPyroMainBackLl.setTag(null);
        this.frgMyPyroMainListLatestMixtapes = (LayoutHorizontalListBinding)bindings[6];
        this.setContainedBinding(this.frgMyPyroMainListLatestMixtapes);
        this.frgMyPyroMainListLatestPlaylists = (LayoutHorizontalListBinding)bindings[7];
        this.setContainedBinding(this.frgMyPyroMainListLatestPlaylists);
        this.frgMyPyroMainListLatestShows = (LayoutHorizontalListBinding)bindings[8];
        this.setContainedBinding(this.frgMyPyroMainListLatestShows);
        this.frgMyPyroMainListLatestTracks = (NewLayoutExpendibleListBinding)bindings[5];
        this.setContainedBinding(this.frgMyPyroMainListLatestTracks);
        this.frgMyPyroMainRefrehserSrl = (SwipeRefreshCustom)bindings[0];
        this.frgMyPyroMainRefrehserSrl.setTag(null);
        this.frgMyPyroMainSrollbackScrollerNsv = (NestedScrollView)bindings[9];
        this.itemsGrid = (LayoutMyPyroItemsGridBinding)bindings[4];
        this.setContainedBinding(this.itemsGrid);
        this.listsContainer = (LinearLayout)bindings[2];
        // Both containers and the root were captured by binding tag, which is cleared once the
        // view is held; the scroll view at slot 9 is only cast.
        this.listsContainer.setTag(null);
        this.ownerHeader = (LayoutMyPyroOwnerHeaderBinding)bindings[3];
        this.setContainedBinding(this.ownerHeader);
        this.setRootTag(root);
        // Last, because it calls into every child field, so each must already be assigned.
        this.invalidateAll();
    }

    public static NewFragmentMyPyroBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, ends in the exception below.
        if ("layout/new_fragment_my_pyro_0".equals(view.getTag())) {
            return new NewFragmentMyPyroBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is one bit above the six child bits 0x1 to 0x20.
            this.mDirtyFlags = 64L;
        }
        this.ownerHeader.invalidateAll();
        this.itemsGrid.invalidateAll();
        this.frgMyPyroMainListLatestTracks.invalidateAll();
        this.frgMyPyroMainListLatestMixtapes.invalidateAll();
        this.frgMyPyroMainListLatestPlaylists.invalidateAll();
        this.frgMyPyroMainListLatestShows.invalidateAll();
        // Schedules executeBindings for later rather than running it here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any own bit, including the full-refresh bit, means pending without asking the
            // children.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked header first, then grid, then the four lists; the first child with
        // pending work returns true, and false comes only when all six are clean.
        if (this.ownerHeader.hasPendingBindings()) {
            return true;
        }
        if (this.itemsGrid.hasPendingBindings()) {
            return true;
        }
        if (this.frgMyPyroMainListLatestTracks.hasPendingBindings()) {
            return true;
        }
        if (this.frgMyPyroMainListLatestMixtapes.hasPendingBindings()) {
            return true;
        }
        if (this.frgMyPyroMainListLatestPlaylists.hasPendingBindings()) {
            return true;
        }
        if (this.frgMyPyroMainListLatestShows.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // This layout declares no variables: nothing is stored and every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Ids 0 to 5 dispatch to the child whose handler sets bit 1 << id; for example, id 2 is
        // the items grid and sets 0x4, and id 5 is the header and sets 0x20. Each cast requires
        // the id to belong to a child of that binding type, and unknown ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeFrgMyPyroMainListLatestMixtapes((LayoutHorizontalListBinding)o, fieldId);
            }
            case 1: {
                return this.onChangeFrgMyPyroMainListLatestShows((LayoutHorizontalListBinding)o, fieldId);
            }
            case 2: {
                return this.onChangeItemsGrid((LayoutMyPyroItemsGridBinding)o, fieldId);
            }
            case 3: {
                return this.onChangeFrgMyPyroMainListLatestPlaylists((LayoutHorizontalListBinding)o, fieldId);
            }
            case 4: {
                return this.onChangeFrgMyPyroMainListLatestTracks((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 5: {
                return this.onChangeOwnerHeader((LayoutMyPyroOwnerHeaderBinding)o, fieldId);
            }
        }
    }

    /**
     * Only _all sets bit 0x1. Any other field id returns false, so the change is not
     * handled.
     */
    private boolean onChangeFrgMyPyroMainListLatestMixtapes(final LayoutHorizontalListBinding frgMyPyroMainListLatestMixtapes, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return b;
                }
            }
        }
    }

    /**
     * Local field 1: _all sets bit 0x2.
     */
    private boolean onChangeFrgMyPyroMainListLatestShows(final LayoutHorizontalListBinding frgMyPyroMainListLatestShows, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return b;
                }
            }
        }
    }

    /**
     * Local field 2: _all sets bit 0x4.
     */
    private boolean onChangeItemsGrid(final LayoutMyPyroItemsGridBinding itemsGrid, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                // Set under the same monitor that executeBindings uses to read and clear the
                // flags, so the bit cannot be lost between that read and reset.
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return b;
                }
            }
        }
    }

    /**
     * Local field 3: _all sets bit 0x8.
     */
    private boolean onChangeFrgMyPyroMainListLatestPlaylists(final LayoutHorizontalListBinding frgMyPyroMainListLatestPlaylists, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return b;
                }
            }
        }
    }

    /**
     * Local field 4: _all sets bit 0x10.
     */
    private boolean onChangeFrgMyPyroMainListLatestTracks(final NewLayoutExpendibleListBinding frgMyPyroMainListLatestTracks, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return b;
                }
            }
        }
    }

    /**
     * Local field 5: _all sets bit 0x20, the highest per-include bit.
     */
    private boolean onChangeOwnerHeader(final LayoutMyPyroOwnerHeaderBinding ownerHeader, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return b;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags in one locked step; from here until a handler or
            // invalidateAll runs, only the children can make hasPendingBindings return true.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every child runs its pending bindings whatever bits were set, in the order used for
        // invalidation: header, grid, then the four lists.
        this.executeBindingsOn(this.ownerHeader);
        this.executeBindingsOn(this.itemsGrid);
        this.executeBindingsOn(this.frgMyPyroMainListLatestTracks);
        this.executeBindingsOn(this.frgMyPyroMainListLatestMixtapes);
        this.executeBindingsOn(this.frgMyPyroMainListLatestPlaylists);
        this.executeBindingsOn(this.frgMyPyroMainListLatestShows);
    }

}
