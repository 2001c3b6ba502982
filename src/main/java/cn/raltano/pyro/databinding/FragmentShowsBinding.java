/*
 * Binds the shows screen layout, whose RelativeLayout at slot 1 holds four included
 * horizontal-list layouts, each with its own child binding. The constructor collects the nine
 * slots, registers each child as a contained binding and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings all cascade to the four children, and executeBindings
 * sets no views of its own. onFieldChange turns a change reported at local ids 0 to 3 into one bit
 * of mDirtyFlags.
 */
package cn.raltano.pyro.databinding;

public class FragmentShowsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; slot 1 includes four layouts placed in slots 2 to 5, matched in
        // order across the name, slot and resource arrays, two of each layout resource.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"layout_horizontal_list", "layout_horizontal_list", "new_layout_horizontal_list_for_shows_tab", "new_layout_horizontal_list_for_shows_tab"},
            new int[] {2, 3, 4, 5},
            new int[] {cn.raltano.pyro.R.layout.layout_horizontal_list,
                cn.raltano.pyro.R.layout.layout_horizontal_list,
                cn.raltano.pyro.R.layout.new_layout_horizontal_list_for_shows_tab,
                cn.raltano.pyro.R.layout.new_layout_horizontal_list_for_shows_tab});
        // Slots 6 to 8 are views that have ids but no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.root_scroll_view, 6);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_shows_activity_title, 7);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_shows_activity_list, 8);
    }

    // views
    public final cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding frgShowInYourLocation;
    public final android.support.v7.widget.RecyclerView frgShowsActivityList;
    public final android.widget.TextView frgShowsActivityTitle;
    public final cn.raltano.pyro.databinding.LayoutHorizontalListBinding frgShowsHotEvets;
    public final cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom frgShowsSrlRefresh;
    public final cn.raltano.pyro.databinding.LayoutHorizontalListBinding frgShowsTrandings;
    public final cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding frgVenueNearYou;
    private final android.widget.RelativeLayout mboundView1;
    public final android.support.v4.widget.NestedScrollView rootScrollView;
    // variables
    private cn.raltano.pyro.ui.adapter.data.IShowMoreBtn mClicker;
    /**
     * Bits 0x1 to 0x8 follow the four child bindings as listed in the flag mapping, 0x10 is named
     * for clicker and 0x20 is a full refresh; it starts at -1 until the constructor's
     * invalidateAll assigns 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentShowsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 is the number of local observers, matching the ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.frgShowInYourLocation = (cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding) bindings[4];
        // Makes the child belong to this binding so its pending work is carried out with this
        // one's.
        setContainedBinding(this.frgShowInYourLocation);
        this.frgShowsActivityList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.frgShowsActivityTitle = (android.widget.TextView) bindings[7];
        this.frgShowsHotEvets = (cn.raltano.pyro.databinding.LayoutHorizontalListBinding) bindings[2];
        setContainedBinding(this.frgShowsHotEvets);
        // The SwipeRefreshCustom at slot 0 is the layout root.
        this.frgShowsSrlRefresh = (cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom) bindings[0];
        this.frgShowsSrlRefresh.setTag(null);
        this.frgShowsTrandings = (cn.raltano.pyro.databinding.LayoutHorizontalListBinding) bindings[3];
        setContainedBinding(this.frgShowsTrandings);
        this.frgVenueNearYou = (cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding) bindings[5];
        setContainedBinding(this.frgVenueNearYou);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's own bit is set first, then each child is invalidated, so one call
                // refreshes the whole screen.
                mDirtyFlags = 0x20L;
        }
        frgShowsHotEvets.invalidateAll();
        frgShowsTrandings.invalidateAll();
        frgShowInYourLocation.invalidateAll();
        frgVenueNearYou.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any child still has dirty flags; the checks stop at the first
        // one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frgShowsHotEvets.hasPendingBindings()) {
            return true;
        }
        if (frgShowsTrandings.hasPendingBindings()) {
            return true;
        }
        if (frgShowInYourLocation.hasPendingBindings()) {
            return true;
        }
        if (frgVenueNearYou.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than clicker.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.adapter.data.IShowMoreBtn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setClicker(cn.raltano.pyro.ui.adapter.data.IShowMoreBtn Clicker) {
        this.mClicker = Clicker;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to trendings, hot events, venue near you and in your location,
        // which set bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgShowsTrandings((cn.raltano.pyro.databinding.LayoutHorizontalListBinding) object, fieldId);
            case 1 :
                return onChangeFrgShowsHotEvets((cn.raltano.pyro.databinding.LayoutHorizontalListBinding) object, fieldId);
            case 2 :
                return onChangeFrgVenueNearYou((cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding) object, fieldId);
            case 3 :
                return onChangeFrgShowInYourLocation((cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgShowsTrandings(cn.raltano.pyro.databinding.LayoutHorizontalListBinding FrgShowsTrandings, int fieldId) {
        // Only a BR._all notification marks the child dirty; any other field id returns false.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgShowsHotEvets(cn.raltano.pyro.databinding.LayoutHorizontalListBinding FrgShowsHotEvets, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgVenueNearYou(cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding FrgVenueNearYou, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgShowInYourLocation(cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding FrgShowInYourLocation, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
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
            // Flags are captured and cleared under the lock; the child passes below run whichever
            // bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs in the order hot events, trendings, in your location, venue near you; each child
        // applies its own pending bindings.
        executeBindingsOn(frgShowsHotEvets);
        executeBindingsOn(frgShowsTrandings);
        executeBindingsOn(frgShowInYourLocation);
        executeBindingsOn(frgVenueNearYou);
    }
    public static FragmentShowsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, reporting the actual tag in the
        // message.
        if (!"layout/fragment_shows_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): frgShowsTrandings
        flag 1 (0x2L): frgShowsHotEvets
        flag 2 (0x4L): frgVenueNearYou
        flag 3 (0x8L): frgShowInYourLocation
        flag 4 (0x10L): clicker
        flag 5 (0x20L): null
    flag mapping end*/
}
