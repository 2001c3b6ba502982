/*
 * Binds a layout with a play button row to a DownloadsFragment.DownloadsClick. The constructor
 * maps seven views: root, play button, action layout, play icon, title text, tabs and pager. It
 * then calls invalidateAll to mark the listener bit. executeBindings attaches one click listener
 * to the play button. Each click then reaches ShufflePlay on the clicker set at that time, through
 * _internalCallbackOnClick. mDirtyFlags, locked on this, links setClicker, hasPendingBindings and
 * executeBindings.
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

import cn.raltano.pyro.ui.screen.downloads.DownloadsFragment;

public class FragmentDownloadsBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five views come from their resource ids into slots 2 to 6. Slots 0 and 1 are the
        // root and the play button.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_actions_downloads, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_play_iv, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_play_title_tv, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_downloads_tabs_tl, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_downloads_pager_vp, 6);
    }

    // views
    public final RelativeLayout frgActionsDownloads;
    public final RelativeLayout frgDownloads;
    public final ViewPager frgDownloadsPagerVp;
    public final TabLayout frgDownloadsTabsTl;
    public final LinearLayout frgTrackDetailPlayBtn;
    public final ImageView frgTrackDetailPlayIv;
    public final TextView frgTrackDetailPlayTitleTv;
    // variables
    private DownloadsFragment.DownloadsClick mClicker;
    // listeners
    private final View.OnClickListener mCallback72;

    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentDownloadsBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // The array needs 7 slots because the highest index read below is 6; a smaller count would
        // make bindings[6] throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgActionsDownloads = (RelativeLayout) bindings[2];
        this.frgDownloads = (RelativeLayout) bindings[0];
        // Only the root (slot 0) and the play button (slot 1) have their tags cleared; the
        // id-mapped views keep theirs.
        this.frgDownloads.setTag(null);
        this.frgDownloadsPagerVp = (ViewPager) bindings[6];
        this.frgDownloadsTabsTl = (TabLayout) bindings[5];
        this.frgTrackDetailPlayBtn = (LinearLayout) bindings[1];
        this.frgTrackDetailPlayBtn.setTag(null);
        this.frgTrackDetailPlayIv = (ImageView) bindings[3];
        this.frgTrackDetailPlayTitleTv = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 1);
        // mCallback72's id 1 is returned as sourceId on clicks. invalidateAll swaps the starting
        // -1 for 0x2, so the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending 0x1 from setClicker is discarded, and
            // executeBindings never reads that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a lone 0x1 after setClicker reports pending work even though
            // no view changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than clicker returns false and leaves mClicker unchanged.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            // A variable that is not a DownloadsFragment.DownloadsClick throws ClassCastException
            // here.
            setClicker((DownloadsFragment.DownloadsClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClicker(DownloadsFragment.DownloadsClick Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // Bit 0x1 only causes a rebind. The new clicker is used because each click reads
            // mClicker when it happens, so passing null makes clicks do nothing.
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
            // Copy, then zero, under the lock, so a setter racing the rebind leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadsFragment.DownloadsClick clicker = mClicker;

        // Example: the first pass after the constructor has 0x2 & 0x2 non-zero, so the listener is
        // set. A pass caused only by setClicker has 0x1, the test fails, and the existing listener
        // stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frgTrackDetailPlayBtn.setOnClickListener(mCallback72);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DownloadsFragment.DownloadsClick clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;



        // sourceId is not checked because the play button is the only source. A null clicker drops
        // the click.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {
            clicker.ShufflePlay(callbackArg_0);
        }
    }

    public static FragmentDownloadsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before the constructor runs. A missing tag also fails, giving "view
        // tag isn't correct on view:null".
        if (!"layout/fragment_downloads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDownloadsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
