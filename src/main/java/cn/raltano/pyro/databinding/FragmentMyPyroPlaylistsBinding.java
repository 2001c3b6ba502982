/*
 * Binds the views of a playlists screen: a CoordinatorLayout root, an AppBarLayout that holds an
 * included horizontal-list layout, an empty placeholder and a custom swipe-refresh view. The
 * constructor has mapBindings fill one array of seven slots from the view tree, then casts each
 * slot into a typed field. The included layout has its own binding, which this one owns and keeps
 * in step: invalidating, checking for pending work and executing bindings are all passed on to it.
 * Changes are tracked in mDirtyFlags, which is read and written only under a lock on this binding.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;

public class FragmentMyPyroPlaylistsBinding extends ViewDataBinding  {

    /**
     * sIncludes says the view in slot 1 (the AppBarLayout) holds one included layout, whose
     * binding goes into slot 2. sViewsWithIds places the views found by id into slots 3 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the total slot count and must match the 7 passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_horizontal_list"},
            new int[] {2},
            new int[] {R.layout.layout_horizontal_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_placeholder, 3);
        sViewsWithIds.put(R.id.lay_horizontal_list_title_tv, 4);
        sViewsWithIds.put(R.id.my_pyro_playlists_refrehser_srl, 5);
        sViewsWithIds.put(R.id.lay_horizontal_list_list_rv, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    @NonNull
    public final cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder emptyPlaceholder;
    @NonNull
    public final android.support.v7.widget.RecyclerView layHorizontalListListRv;
    @NonNull
    public final android.widget.TextView layHorizontalListTitleTv;
    @NonNull
    public final cn.raltano.pyro.databinding.LayoutHorizontalListBinding myPyroMyPlaylists;
    @NonNull
    public final cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom myPyroPlaylistsRefrehserSrl;

    public FragmentMyPyroPlaylistsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; that one field is the included binding,
        // handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyPlaceholder = (cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder) bindings[3];
        this.layHorizontalListListRv = (android.support.v7.widget.RecyclerView) bindings[6];
        this.layHorizontalListTitleTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find this view, once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myPyroMyPlaylists = (cn.raltano.pyro.databinding.LayoutHorizontalListBinding) bindings[2];
        // Registers the included binding as a child, so its pending bindings run as part of this
        // binding's pass.
        setContainedBinding(this.myPyroMyPlaylists);
        this.myPyroPlaylistsRefrehserSrl = (cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom) bindings[5];
        setRootTag(root);
        // Runs last because invalidateAll reaches into myPyroMyPlaylists, which must already be
        // assigned.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is flag 1, a full rebind; plain assignment discards any earlier bits.
            mDirtyFlags = 0x2L;
        }
        myPyroMyPlaylists.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, even when this binding's
        // own flags are 0.
        if (myPyroMyPlaylists.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyPyroMyPlaylists((cn.raltano.pyro.databinding.LayoutHorizontalListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyPyroMyPlaylists(LayoutHorizontalListBinding MyPyroMyPlaylists, int fieldId) {
        // Only a change to all properties (BR._all) sets flag 0 and returns true. A specific field
        // id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change made during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(myPyroMyPlaylists);
    }

    public static FragmentMyPyroPlaylistsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other tag, or none, throws: a view with no tag
        // fails because equals(null) is false, giving the message "view tag isn't correct on
        // view:null".
        if (!"layout/fragment_my_pyro_playlists_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPyroPlaylistsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myPyroMyPlaylists
        flag 1 (0x2L): null
    flag mapping end*/
}
