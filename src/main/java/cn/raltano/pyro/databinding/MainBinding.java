/*
 * Holds typed references to the views of the main screen layout and binds no data of its own. The
 * constructor resolves fifteen slots: the root at 0 and fourteen views located by id. It then
 * marks the binding dirty. executeBindings only clears that mark, since the class declares no
 * variables or listeners. Callers reach the toolbar, tabs, player panels, fragment containers, ad
 * view and overlays through the public fields.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;

public class MainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are all located by view id; only the root is found through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advertise, 1);
        sViewsWithIds.put(R.id.advertise_view, 2);
        sViewsWithIds.put(R.id.act_tabs_main_back_fl, 3);
        sViewsWithIds.put(R.id.act_tabs_main_coord_cl, 4);
        sViewsWithIds.put(R.id.root_fragment_container, 5);
        sViewsWithIds.put(R.id.act_main_toolbar_back_abl, 6);
        sViewsWithIds.put(R.id.act_main_player_back_ff, 7);
        sViewsWithIds.put(R.id.player_full_ppf, 8);
        sViewsWithIds.put(R.id.player_small_ppvb, 9);
        sViewsWithIds.put(R.id.act_main_tabs_tl, 10);
        sViewsWithIds.put(R.id.act_main_progress_back_fl, 11);
        sViewsWithIds.put(R.id.progress_img, 12);
        sViewsWithIds.put(R.id.act_tabs_main_genres_frame, 13);
        sViewsWithIds.put(R.id.link_phone_popup, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout actMainPlayerBackFf;
    @NonNull
    public final android.widget.FrameLayout actMainProgressBackFl;
    @NonNull
    public final android.support.design.widget.TabLayout actMainTabsTl;
    @NonNull
    public final android.support.v7.widget.Toolbar actMainToolbarBackAbl;
    @NonNull
    public final android.widget.RelativeLayout actTabsMainBackFl;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout actTabsMainCoordCl;
    @NonNull
    public final android.widget.FrameLayout actTabsMainGenresFrame;
    @NonNull
    public final android.widget.RelativeLayout advertise;
    @NonNull
    public final android.widget.ImageView advertiseView;
    @NonNull
    public final android.widget.FrameLayout linkPhonePopup;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final cn.raltano.pyro.player.widget.PlayPanelFull playerFullPpf;
    @NonNull
    public final cn.raltano.pyro.player.widget.PlayPanelViewBottom playerSmallPpvb;
    @NonNull
    public final android.widget.ImageView progressImg;
    @NonNull
    public final android.widget.FrameLayout rootFragmentContainer;

    public MainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 15 must stay above the highest slot used, which is 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actMainPlayerBackFf = (android.widget.FrameLayout) bindings[7];
        this.actMainProgressBackFl = (android.widget.FrameLayout) bindings[11];
        this.actMainTabsTl = (android.support.design.widget.TabLayout) bindings[10];
        this.actMainToolbarBackAbl = (android.support.v7.widget.Toolbar) bindings[6];
        this.actTabsMainBackFl = (android.widget.RelativeLayout) bindings[3];
        this.actTabsMainCoordCl = (android.support.design.widget.CoordinatorLayout) bindings[4];
        this.actTabsMainGenresFrame = (android.widget.FrameLayout) bindings[13];
        this.advertise = (android.widget.RelativeLayout) bindings[1];
        this.advertiseView = (android.widget.ImageView) bindings[2];
        this.linkPhonePopup = (android.widget.FrameLayout) bindings[14];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root has its lookup tag cleared; the other views were found by id and keep
        // their tags.
        this.mboundView0.setTag(null);
        this.playerFullPpf = (cn.raltano.pyro.player.widget.PlayPanelFull) bindings[8];
        this.playerSmallPpvb = (cn.raltano.pyro.player.widget.PlayPanelViewBottom) bindings[9];
        this.progressImg = (android.widget.ImageView) bindings[12];
        this.rootFragmentContainer = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only keeps hasPendingBindings true until the next pass clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static MainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The required tag names the activity_main layout rather than this class. bind therefore
        // accepts only a root inflated from that layout, and anything else throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
}
