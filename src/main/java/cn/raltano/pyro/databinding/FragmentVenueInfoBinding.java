/*
 * Connects the fragment_venue_info layout to typed view fields and forwards clicks on mapButton to
 * a VenueInfoFragment.ClickHandler. The constructor maps 15 views, creates one click callback and
 * calls invalidateAll. The next binding pass attaches that callback to mapButton. A click reads
 * mClickHandler at that moment, so the handler may be set before or after binding, or left null.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.venueinfo.VenueInfoFragment;

public class FragmentVenueInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is mapButton, both found by tag; slots 2 to 14 are views
        // found only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_profile_info_scroller_sv, 2);
        sViewsWithIds.put(R.id.frg_profile_info_title_tv, 3);
        sViewsWithIds.put(R.id.frg_profile_info_descr_tv, 4);
        sViewsWithIds.put(R.id.frg_profile_door_policy_tv, 5);
        sViewsWithIds.put(R.id.frg_profile_door_descr_tv, 6);
        sViewsWithIds.put(R.id.frg_profile_info_tv, 7);
        sViewsWithIds.put(R.id.frg_profile_cont_nom_title_tv, 8);
        sViewsWithIds.put(R.id.frg_profile_cont_nom_sescr_tv, 9);
        sViewsWithIds.put(R.id.frg_profile_open_hours_title_tv, 10);
        sViewsWithIds.put(R.id.frg_profile_open_hours_sescr_tv, 11);
        sViewsWithIds.put(R.id.fragment_show_detail_mv_baidu_map, 12);
        sViewsWithIds.put(R.id.frg_profile_info_qr_iv, 13);
        sViewsWithIds.put(R.id.frg_profile_info_link_back_ll, 14);
    }
    // views
    public final com.baidu.mapapi.map.MapView fragmentShowDetailMvBaiduMap;
    public final android.widget.TextView frgProfileContNomSescrTv;
    public final android.widget.TextView frgProfileContNomTitleTv;
    public final android.widget.TextView frgProfileDoorDescrTv;
    public final android.widget.TextView frgProfileDoorPolicyTv;
    public final android.widget.TextView frgProfileInfoDescrTv;
    public final android.widget.LinearLayout frgProfileInfoLinkBackLl;
    public final android.widget.ImageView frgProfileInfoQrIv;
    public final android.widget.ScrollView frgProfileInfoScrollerSv;
    public final android.widget.TextView frgProfileInfoTitleTv;
    public final android.widget.TextView frgProfileInfoTv;
    public final android.widget.TextView frgProfileOpenHoursSescrTv;
    public final android.widget.TextView frgProfileOpenHoursTitleTv;
    /**
     * mapButton is the only view that receives a listener.
     */
    public final android.view.View mapButton;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private VenueInfoFragment.ClickHandler mClickHandler;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback140;

    public FragmentVenueInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 15 slots: the root, mapButton and the 13 id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.fragmentShowDetailMvBaiduMap = (com.baidu.mapapi.map.MapView) bindings[12];
        this.frgProfileContNomSescrTv = (android.widget.TextView) bindings[9];
        this.frgProfileContNomTitleTv = (android.widget.TextView) bindings[8];
        this.frgProfileDoorDescrTv = (android.widget.TextView) bindings[6];
        this.frgProfileDoorPolicyTv = (android.widget.TextView) bindings[5];
        this.frgProfileInfoDescrTv = (android.widget.TextView) bindings[4];
        this.frgProfileInfoLinkBackLl = (android.widget.LinearLayout) bindings[14];
        this.frgProfileInfoQrIv = (android.widget.ImageView) bindings[13];
        this.frgProfileInfoScrollerSv = (android.widget.ScrollView) bindings[2];
        this.frgProfileInfoTitleTv = (android.widget.TextView) bindings[3];
        this.frgProfileInfoTv = (android.widget.TextView) bindings[7];
        this.frgProfileOpenHoursSescrTv = (android.widget.TextView) bindings[11];
        this.frgProfileOpenHoursTitleTv = (android.widget.TextView) bindings[10];
        this.mapButton = (android.view.View) bindings[1];
        // Tags are cleared only on the two tag-located views, mapButton and the root.
        this.mapButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback140 exists, because the first pass (flag 0x2) attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 click handler, 0x2 full refresh; this assignment replaces the
                // initial -1L.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.clickHandler is accepted; any other id returns false and changes nothing.
        if (cn.raltano.pyro.BR.clickHandler == variableId) {
            setClickHandler((VenueInfoFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings reacts only to 0x2, because the listener reads
     * mClickHandler at click time. Replacing the handler needs no rebind to take effect.
     */
    public void setClickHandler(VenueInfoFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes during this
        // pass schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.venueinfo.VenueInfoFragment.ClickHandler clickHandler = mClickHandler;

        // Example: a pass after only setClickHandler sees 0x1, skips this block and keeps the
        // listener attached earlier.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mapButton.setOnClickListener(mCallback140);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        cn.raltano.pyro.ui.screen.venueinfo.VenueInfoFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // sourceId is not checked because mCallback140 (id 1) is the only callback; with a null
        // handler the click does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onMapClick(callbackArg_0);
        }
    }
    public static FragmentVenueInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or mismatched tag throws a RuntimeException rather than binding to the wrong
        // layout.
        if (!"layout/fragment_venue_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVenueInfoBinding(bindingComponent, view);
    }
}
