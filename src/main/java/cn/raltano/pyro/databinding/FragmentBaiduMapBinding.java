/*
 * Wires a layout's back button to a click-handler object. The constructor looks up the root, the
 * back button and the map view. It then calls invalidateAll, which marks the listener bit and asks
 * for a rebind. executeBindings later attaches a single click listener. Each click goes through
 * _internalCallbackOnClick to onBackClick on whichever handler is set at that moment. mDirtyFlags,
 * guarded by synchronized(this), is the state shared by the setters, hasPendingBindings and
 * executeBindings.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.raltano.pyro.ui.screen.map.BaiduMapFragment;

import com.baidu.mapapi.map.MapView;

public class FragmentBaiduMapBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the map view's resource id to slot 2 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.baidu_map_view, 2);
    }

    // views
    public final ImageView backButton;
    public final MapView baiduMapView;
    private final RelativeLayout mboundView0;
    // variables
    private BaiduMapFragment.ClickHandler mClickHandler;
    // listeners
    private final View.OnClickListener mCallback139;

    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentBaiduMapBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Fills a 3-slot array: slot 0 is the root layout, slot 1 the back button, and slot 2 the
        // map view listed in sViewsWithIds.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        // Tags are cleared only on slots 0 and 1 after lookup; the map view keeps its tag.
        this.backButton.setTag(null);
        this.baiduMapView = (MapView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 1);
        // The id 1 given to mCallback139 comes back as sourceId on each click. invalidateAll
        // replaces the starting value -1 with 0x2, so the first executeBindings attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from setClickHandler is dropped;
            // executeBindings acts only on 0x2 anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, for example a lone 0x1 after setClickHandler,
            // even though that bit causes no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickHandler id is accepted. A value of another type throws ClassCastException
        // at the cast, and any other id returns false with nothing changed.
        if (cn.raltano.pyro.BR.clickHandler == variableId) {
            setClickHandler((BaiduMapFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(BaiduMapFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // executeBindings ignores bit 0x1. The new handler still takes effect because each
            // click reads mClickHandler afresh, so setting null simply makes clicks do nothing.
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
        // Copying and clearing the flags together under the lock means a setter running during the
        // rebind sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaiduMapFragment.ClickHandler clickHandler = mClickHandler;

        // Worked case: after the constructor dirtyFlags is 0x2, so the listener is attached. A
        // later setClickHandler alone gives 0x1; 0x1 & 0x2 is 0, and the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback139);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BaiduMapFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // sourceId is ignored because mCallback139 is the only listener. With no handler set, the
        // click is dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onBackClick(callbackArg_0);
        }
    }

    public static FragmentBaiduMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag fails too: equals(null) is false, and the message reads "view tag
        // isn't correct on view:null".
        if (!"layout/fragment_baidu_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaiduMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
