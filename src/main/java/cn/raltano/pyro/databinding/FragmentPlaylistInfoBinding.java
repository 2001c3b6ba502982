/*
 * Gives typed access to the title and description text, the list and the placeholder widget of an
 * inflated playlist layout, without binding any values. mapBindings walks the tree into five
 * slots, with the root frame at 0 and the four ids at 1 to 4, and the constructor casts them into
 * fields. The root's layout tag is then cleared and the binding is attached to the root.
 * invalidateAll schedules one rebind whose executeBindings only clears the dirty flag. bind()
 * verifies the layout tag first and is the usual entry from an inflated view.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Playlist info screen: title and description over the list of info sections, with the empty
 * placeholder shown until the playlist is loaded.
 */
public class FragmentPlaylistInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_info_title_tv, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_info_descr_tv, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_info_list_rv, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.empty_placeholder_widget, 4);
    }
    // views
    public final cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder emptyPlaceholderWidget;
    public final android.widget.TextView frgTrackInfoDescrTv;
    public final android.support.v7.widget.RecyclerView frgTrackInfoListRv;
    public final android.widget.TextView frgTrackInfoTitleTv;
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlaylistInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The placeholder comes from slot 4 as the project's own EmptyPlaceholder type, so the
        // view at that id must be of that class or this cast throws.
        this.emptyPlaceholderWidget = (cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder) bindings[4];
        this.frgTrackInfoDescrTv = (android.widget.TextView) bindings[2];
        this.frgTrackInfoListRv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.frgTrackInfoTitleTv = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentPlaylistInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a null tag or one from another layout throws. A second
        // bind() on this root also throws, since the constructor replaced its tag.
        if (!"layout/fragment_playlist_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlaylistInfoBinding(bindingComponent, view);
    }
}
