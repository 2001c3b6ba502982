/*
 * Binds the explore screen's inflated view tree: a refresh container at the root holds a vertical
 * container into which eleven included sub-layouts are inflated, next to a slider and a nested
 * scroll view that are located by id. The constructor maps every view and include into a
 * fifteen-slot array, keeps each include as a child binding, then marks everything stale. The
 * class has no variables or expressions of its own, so invalidateAll, hasPendingBindings and
 * executeBindings each fan out to the eleven child bindings in one fixed order. One long of dirty
 * bits, guarded by the instance monitor, records which child reported a change and whether a full
 * refresh is pending.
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

import com.daimajia.slider.library.SliderLayout;

public class NewFragmentExploreMainBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which layouts are included under which parent slot, and which array index
     * each include's binding lands in; it is built once in the static block.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that are found by id rather than by a binding tag;
     * here these are the scroll view and the slider.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout frgExploreMainBackLl;
    public final LayoutHorizontalListBinding frgExploreMainListFmixtapeIn;
    public final LayoutHorizontalListBinding frgExploreMainListFplaylistIn;
    public final NewLayoutExpendibleListBinding frgExploreMainListHottracksIn;
    public final NewLayoutExpendibleListBinding frgExploreMainListInternlabelsIn;
    public final NewLayoutExpendibleListBinding frgExploreMainListLatestMixtapes;
    public final NewLayoutExpendibleListBinding frgExploreMainListLatestReleases;
    public final NewLayoutExpendibleListBinding frgExploreMainListSdjsIn;
    public final LayoutHorizontalListBinding frgExploreMainListShowsIn;
    public final NewLayoutExpendibleListBinding frgExploreMainListTop100djsIn;
    public final LayoutHorizontalListBinding frgExploreMainListTop10TracksIn;
    public final LayoutExploreNewsSectionBinding frgExploreMainNews;
    public final SwipeRefreshCustom frgExploreMainRefrehserSrl;
    public final SliderLayout frgExploreMainSlideadsSl;
    public final NestedScrollView frgExploreMainSrollbackScrollerNsv;
    /**
     * Dirty bits: 0x1 through 0x400 are one per child binding, indexed by its local field id (1 <<
     * id), and 0x800 is the full-refresh bit set by invalidateAll. The field is read and written
     * only inside synchronized (this).
     */
    private long mDirtyFlags;
    
    static {
        // Fifteen slots: index 0 is the root refresher, 1 is the container holding the includes, 2
        // to 12 are the includes, and 13 and 14 are the id-mapped views.
        sIncludes = new IncludedLayouts(15);
        // All eleven includes are children of slot 1. The three arrays run in parallel, so the
        // n-th layout name, target index and layout resource describe the same include; for
        // example, the ninth entry puts the news section binding at index 10. Reordering one array
        // without the others would cast the wrong binding type in the constructor.
        sIncludes.setIncludes(1, new String[] {"layout_horizontal_list", "new_layout_expendible_list", "new_layout_expendible_list", "layout_horizontal_list", "layout_horizontal_list", "new_layout_expendible_list", "new_layout_expendible_list", "new_layout_expendible_list", "layout_explore_news_section", "layout_horizontal_list", "new_layout_expendible_list"}, new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[] {R.layout.layout_horizontal_list, R.layout.new_layout_expendible_list, R.layout.new_layout_expendible_list, R.layout.layout_horizontal_list, R.layout.layout_horizontal_list, R.layout.new_layout_expendible_list, R.layout.new_layout_expendible_list, R.layout.new_layout_expendible_list, R.layout.layout_explore_news_section, R.layout.layout_horizontal_list, R.layout.new_layout_expendible_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_explore_main_srollback_scroller_nsv, 13);
        sViewsWithIds.put(R.id.frg_explore_main_slideads_sl, 14);
    }
    
    public NewFragmentExploreMainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 11 reserves one local field observer slot per child binding, matching the ids 0 to
        // 10 that onFieldChange dispatches on.
        super(bindingComponent, root, 11);
        // Starts with every bit set; the invalidateAll at the end of the constructor replaces this
        // with the single full-refresh bit 0x800.
        this.mDirtyFlags = -1L;
        // Walks the root once and fills the array from the two tables above; the size 15 must
        // match the IncludedLayouts size and the highest index plus one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, NewFragmentExploreMainBinding.sIncludes, NewFragmentExploreMainBinding.sViewsWithIds);
        this.frgExploreMainBackLl = (LinearLayout)bindings[1];
        // The root and slot 1 were found by their binding tags, which are cleared here once the
        // views are captured; the id-mapped views at 13 and 14 are only cast.
        this.frgExploreMainBackLl.setTag(null);
        this.frgExploreMainListFmixtapeIn = (LayoutHorizontalListBinding)bindings[5];
        // Registering each include as a contained binding ties it to this one as its parent; each
        // cast relies on the index order set in the static block.
        this.setContainedBinding(this.frgExploreMainListFmixtapeIn);
        this.frgExploreMainListFplaylistIn = (LayoutHorizontalListBinding)bindings[6];
        this.setContainedBinding(this.frgExploreMainListFplaylistIn);
        this.frgExploreMainListHottracksIn = (NewLayoutExpendibleListBinding)bindings[3];
        this.setContainedBinding(this.frgExploreMainListHottracksIn);
        this.frgExploreMainListInternlabelsIn = (NewLayoutExpendibleListBinding)bindings[9];
        this.setContainedBinding(this.frgExploreMainListInternlabelsIn);
        this.frgExploreMainListLatestMixtapes = (NewLayoutExpendibleListBinding)bindings[8];
        this.setContainedBinding(this.frgExploreMainListLatestMixtapes);
        this.frgExploreMainListLatestReleases = (NewLayoutExpendibleListBinding)bindings[7];
        this.setContainedBinding(this.frgExploreMainListLatestReleases);
        this.frgExploreMainListSdjsIn = (NewLayoutExpendibleListBinding)bindings[4];
        this.setContainedBinding(this.frgExploreMainListSdjsIn);
        this.frgExploreMainListShowsIn = (LayoutHorizontalListBinding)bindings[11];
        this.setContainedBinding(this.frgExploreMainListShowsIn);
        this.frgExploreMainListTop100djsIn = (NewLayoutExpendibleListBinding)bindings[12];
        this.setContainedBinding(this.frgExploreMainListTop100djsIn);
        this.frgExploreMainListTop10TracksIn = (LayoutHorizontalListBinding)bindings[2];
        this.setContainedBinding(this.frgExploreMainListTop10TracksIn);
        this.frgExploreMainNews = (LayoutExploreNewsSectionBinding)bindings[10];
        this.setContainedBinding(this.frgExploreMainNews);
        this.frgExploreMainRefrehserSrl = (SwipeRefreshCustom)bindings[0];
        this.frgExploreMainRefrehserSrl.setTag(null);
        this.frgExploreMainSlideadsSl = (SliderLayout)bindings[14];
        this.frgExploreMainSrollbackScrollerNsv = (NestedScrollView)bindings[13];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Must come last: it calls invalidateAll on every child field, so all of them have to be
        // assigned first or the call throws a NullPointerException.
        this.invalidateAll();
    }
    
    public static NewFragmentExploreMainBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout string is accepted; a null tag or another
        // layout's tag falls through to the exception, whose message includes the tag that was
        // found.
        if ("layout/new_fragment_explore_main_0".equals(view.getTag())) {
            return new NewFragmentExploreMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 sits above all eleven child bits, so a pending full refresh can be told apart
            // from a single child's change.
            this.mDirtyFlags = 2048L;
        }
        // Children are invalidated outside the lock, each on its own binding, in the same order
        // that hasPendingBindings and executeBindings use.
        this.frgExploreMainListTop10TracksIn.invalidateAll();
        this.frgExploreMainListHottracksIn.invalidateAll();
        this.frgExploreMainListSdjsIn.invalidateAll();
        this.frgExploreMainListFmixtapeIn.invalidateAll();
        this.frgExploreMainListFplaylistIn.invalidateAll();
        this.frgExploreMainListLatestReleases.invalidateAll();
        this.frgExploreMainListLatestMixtapes.invalidateAll();
        this.frgExploreMainListInternlabelsIn.invalidateAll();
        this.frgExploreMainNews.invalidateAll();
        this.frgExploreMainListShowsIn.invalidateAll();
        this.frgExploreMainListTop100djsIn.invalidateAll();
        // Schedules executeBindings rather than running it now.
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits come first: any nonzero value, including the full-refresh bit, means
            // pending without asking the children.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Then each child is asked in turn; the first child with pending work ends the search, and
        // false is returned only when this binding and all eleven children are clean.
        if (this.frgExploreMainListTop10TracksIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListHottracksIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListSdjsIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListFmixtapeIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListFplaylistIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListLatestReleases.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListLatestMixtapes.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListInternlabelsIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainNews.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListShowsIn.hasPendingBindings()) {
            return true;
        }
        if (this.frgExploreMainListTop100djsIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared for this layout; the call stores nothing and returns true for
        // every id.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // The local field id picks the child binding and its handler, which sets bit 1 << id; for
        // example, id 4 is the top-100 list and sets 0x10. The cast of o requires each id to
        // belong to a child of that binding type. Ids outside 0 to 10 return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeFrgExploreMainListFmixtapeIn((LayoutHorizontalListBinding)o, fieldId);
            }
            case 1: {
                return this.onChangeFrgExploreMainListLatestMixtapes((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 2: {
                return this.onChangeFrgExploreMainNews((LayoutExploreNewsSectionBinding)o, fieldId);
            }
            case 3: {
                return this.onChangeFrgExploreMainListLatestReleases((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 4: {
                return this.onChangeFrgExploreMainListTop100djsIn((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 5: {
                return this.onChangeFrgExploreMainListShowsIn((LayoutHorizontalListBinding)o, fieldId);
            }
            case 6: {
                return this.onChangeFrgExploreMainListInternlabelsIn((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 7: {
                return this.onChangeFrgExploreMainListSdjsIn((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 8: {
                return this.onChangeFrgExploreMainListHottracksIn((NewLayoutExpendibleListBinding)o, fieldId);
            }
            case 9: {
                return this.onChangeFrgExploreMainListTop10TracksIn((LayoutHorizontalListBinding)o, fieldId);
            }
            case 10: {
                return this.onChangeFrgExploreMainListFplaylistIn((LayoutHorizontalListBinding)o, fieldId);
            }
        }
    }
    
    /**
     * Only _all marks this binding dirty, setting bit 0x1. Any other field id returns false,
     * so the change is not treated as handled.
     */
    private boolean onChangeFrgExploreMainListFmixtapeIn(final LayoutHorizontalListBinding frgExploreMainListFmixtapeIn, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                // Locked because executeBindings reads and resets the same long under this
                // monitor, so an OR here cannot be lost between that read and that reset.
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return b;
                }
            }
        }
    }
    
    /**
     * Local field 1: _all sets bit 0x2, and other ids return false.
     */
    private boolean onChangeFrgExploreMainListLatestMixtapes(final NewLayoutExpendibleListBinding frgExploreMainListLatestMixtapes, final int n) {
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
    private boolean onChangeFrgExploreMainNews(final LayoutExploreNewsSectionBinding frgExploreMainNews, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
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
    private boolean onChangeFrgExploreMainListLatestReleases(final NewLayoutExpendibleListBinding frgExploreMainListLatestReleases, final int n) {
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
    private boolean onChangeFrgExploreMainListTop100djsIn(final NewLayoutExpendibleListBinding frgExploreMainListTop100djsIn, final int n) {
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
     * Local field 5: _all sets bit 0x20.
     */
    private boolean onChangeFrgExploreMainListShowsIn(final LayoutHorizontalListBinding frgExploreMainListShowsIn, final int n) {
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
    
    /**
     * Local field 6: _all sets bit 0x40.
     */
    private boolean onChangeFrgExploreMainListInternlabelsIn(final NewLayoutExpendibleListBinding frgExploreMainListInternlabelsIn, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return b;
                }
            }
        }
    }
    
    /**
     * Local field 7: _all sets bit 0x80.
     */
    private boolean onChangeFrgExploreMainListSdjsIn(final NewLayoutExpendibleListBinding frgExploreMainListSdjsIn, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                    return b;
                }
            }
        }
    }
    
    /**
     * Local field 8: _all sets bit 0x100.
     */
    private boolean onChangeFrgExploreMainListHottracksIn(final NewLayoutExpendibleListBinding frgExploreMainListHottracksIn, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                    return b;
                }
            }
        }
    }
    
    /**
     * Local field 9: _all sets bit 0x200.
     */
    private boolean onChangeFrgExploreMainListTop10TracksIn(final LayoutHorizontalListBinding frgExploreMainListTop10TracksIn, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                    return b;
                }
            }
        }
    }
    
    /**
     * Local field 10: _all sets bit 0x400.
     */
    private boolean onChangeFrgExploreMainListFplaylistIn(final LayoutHorizontalListBinding frgExploreMainListFplaylistIn, final int n) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                return b;
            }
            case 0: {
                synchronized (this) {
                    // 1024 is 0x400, bit 10, the highest per-child bit and one below the
                    // full-refresh bit 0x800.
                    this.mDirtyFlags |= 1024L;
                    return b;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so afterwards hasPendingBindings
            // sees clean own bits until a handler or invalidateAll sets one again.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each child is brought up to date whichever bits were set, in the same fixed order as
        // invalidateAll.
        this.executeBindingsOn(this.frgExploreMainListTop10TracksIn);
        this.executeBindingsOn(this.frgExploreMainListHottracksIn);
        this.executeBindingsOn(this.frgExploreMainListSdjsIn);
        this.executeBindingsOn(this.frgExploreMainListFmixtapeIn);
        this.executeBindingsOn(this.frgExploreMainListFplaylistIn);
        this.executeBindingsOn(this.frgExploreMainListLatestReleases);
        this.executeBindingsOn(this.frgExploreMainListLatestMixtapes);
        this.executeBindingsOn(this.frgExploreMainListInternlabelsIn);
        this.executeBindingsOn(this.frgExploreMainNews);
        this.executeBindingsOn(this.frgExploreMainListShowsIn);
        this.executeBindingsOn(this.frgExploreMainListTop100djsIn);
    }
}
