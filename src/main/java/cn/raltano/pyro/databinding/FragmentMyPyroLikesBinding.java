/*
 * Binds a layout whose play button row forwards clicks to ShufflePlay on a
 * MyPyroLikesFragment.MyLikesShuffleClick. The constructor maps seven views and calls
 * invalidateAll, which sets bit 0x2, so the first executeBindings attaches the single listener.
 * _internalCallbackOnClick then reads mClicker on each click. mDirtyFlags, locked on this, is
 * shared by setClicker, hasPendingBindings and executeBindings.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.ui.screen.mypyro.mypyrolikes.MyPyroLikesFragment;

public class FragmentMyPyroLikesBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from these resource ids; slot 0 is the root and slot 1 the play button
        // row.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_actions, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_play_iv, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_play_title_tv, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_downloads_tabs_tl, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_my_pyro_likes_pager_vp, 6);
    }

    // views
    public final RelativeLayout frgActions;
    public final TabLayout frgDownloadsTabsTl;
    public final RelativeLayout frgMyPyroLikes;
    public final ViewPager frgMyPyroLikesPagerVp;
    public final LinearLayout frgTrackDetailPlayBtn;
    public final ImageView frgTrackDetailPlayIv;
    public final TextView frgTrackDetailPlayTitleTv;
    // variables
    private MyPyroLikesFragment.MyLikesShuffleClick mClicker;
    // listeners
    private final View.OnClickListener mCallback40;

    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentMyPyroLikesBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // 7 slots, enough for the highest index read below, 6; a smaller count would make
        // bindings[6] throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgActions = (RelativeLayout) bindings[2];
        this.frgDownloadsTabsTl = (TabLayout) bindings[5];
        this.frgMyPyroLikes = (RelativeLayout) bindings[0];
        // Tags are cleared only on slots 0 and 1; the id-mapped views keep theirs.
        this.frgMyPyroLikes.setTag(null);
        this.frgMyPyroLikesPagerVp = (ViewPager) bindings[6];
        this.frgTrackDetailPlayBtn = (LinearLayout) bindings[1];
        this.frgTrackDetailPlayBtn.setTag(null);
        this.frgTrackDetailPlayIv = (ImageView) bindings[3];
        this.frgTrackDetailPlayTitleTv = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // mCallback40 carries source id 1. invalidateAll replaces the starting -1 with 0x2, so the
        // listener is attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending 0x1; executeBindings does not act on that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit, including a lone 0x1 after setClicker.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clicker id is handled. Other ids return false, and a value of the wrong type
        // throws ClassCastException in the cast.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((MyPyroLikesFragment.MyLikesShuffleClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClicker(MyPyroLikesFragment.MyLikesShuffleClick Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // The new clicker needs no rewiring, since each click reads mClicker; setting null
            // makes clicks do nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPyroLikesFragment.MyLikesShuffleClick clicker = mClicker;

        // On the constructor pass 0x2 is set and the listener is attached. On a setClicker-only
        // pass 0x1 & 0x2 is 0, so nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frgTrackDetailPlayBtn.setOnClickListener(mCallback40);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MyPyroLikesFragment.MyLikesShuffleClick clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;



        // sourceId is ignored because only one listener exists. A null clicker drops the click.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {
            clicker.ShufflePlay(callbackArg_0);
        }
    }

    public static FragmentMyPyroLikesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws before the constructor runs; for example, a null tag
        // gives "view tag isn't correct on view:null".
        if (!"layout/fragment_my_pyro_likes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPyroLikesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
