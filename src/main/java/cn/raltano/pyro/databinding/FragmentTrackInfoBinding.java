/*
 * Connects the fragment_track_info layout to typed view fields with no variables, no observed
 * fields and no click listeners. The constructor maps 12 views and calls invalidateAll, and each
 * binding pass afterwards only clears the dirty flag.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.raltano.pyro.R;

public class FragmentTrackInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The root is slot 0; slots 1 to 11 are views found only by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_toolbar, 1);
        sViewsWithIds.put(R.id.black_rounded_frame, 2);
        sViewsWithIds.put(R.id.font_textView, 3);
        sViewsWithIds.put(R.id.total_listeners, 4);
        sViewsWithIds.put(R.id.frg_track_info_list_rv, 5);
        sViewsWithIds.put(R.id.player_controller_background, 6);
        sViewsWithIds.put(R.id.btn_player_back, 7);
        sViewsWithIds.put(R.id.btn_player_fvrd, 8);
        sViewsWithIds.put(R.id.btn_play_pause, 9);
        sViewsWithIds.put(R.id.listview_btn, 10);
        sViewsWithIds.put(R.id.play_mode_btn, 11);
    }
    // views
    public final android.view.View aboutToolbar;
    public final android.view.View blackRoundedFrame;
    public final android.widget.ToggleButton btnPlayPause;
    public final android.widget.ImageView btnPlayerBack;
    public final android.widget.ImageView btnPlayerFvrd;
    public final android.widget.TextView fontTextView;
    public final android.support.v7.widget.RecyclerView frgTrackInfoListRv;
    public final android.widget.ImageView listviewBtn;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.ImageView playModeBtn;
    public final android.view.View playerControllerBackground;
    public final android.widget.TextView totalListeners;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentTrackInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange is never consulted.
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the 11 id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.aboutToolbar = (android.view.View) bindings[1];
        this.blackRoundedFrame = (android.view.View) bindings[2];
        this.btnPlayPause = (android.widget.ToggleButton) bindings[9];
        this.btnPlayerBack = (android.widget.ImageView) bindings[7];
        this.btnPlayerFvrd = (android.widget.ImageView) bindings[8];
        this.fontTextView = (android.widget.TextView) bindings[3];
        this.frgTrackInfoListRv = (android.support.v7.widget.RecyclerView) bindings[5];
        this.listviewBtn = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.playModeBtn = (android.widget.ImageView) bindings[11];
        this.playerControllerBackground = (android.view.View) bindings[6];
        this.totalListeners = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit and simply marks that a pass is pending; it also
                // replaces the initial -1L.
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
        // Accepts any id and returns true, but the value is discarded because the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to apply; clearing the flags makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentTrackInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException instead of binding to the wrong
        // layout.
        if (!"layout/fragment_track_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrackInfoBinding(bindingComponent, view);
    }
}
