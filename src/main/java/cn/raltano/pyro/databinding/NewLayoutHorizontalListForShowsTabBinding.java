/*
 * Binds the shows-tab horizontal list layout to typed fields and makes the frame at binding slot 1
 * forward clicks to an IShowMoreBtn handler. The constructor maps the views, creates a single
 * listener with source id 1, and calls invalidateAll. The rebind that invalidateAll requests
 * attaches that listener to boundFrame. The handler comes from setClicker or setVariable and is
 * read only when a click arrives, so it can be swapped or cleared at any time without a rebind.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import cn.raltano.pyro.R;

public class NewLayoutHorizontalListForShowsTabBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These ids fill slots 2 to 5. Only the root (slot 0) and boundFrame (slot 1) are found by
     * binding tag, and only they get their tag cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.lay_horizontal_list_title_tv_v2, 2);

        sViewsWithIds.put(R.id.lay_horizontal_see_more, 3);

        sViewsWithIds.put(R.id.pointer, 4);

        sViewsWithIds.put(R.id.lay_horizontal_list_list_rv_v2, 5);

    }

    // views

    public final android.widget.LinearLayout layHorizontalListBackLlV2;

    public final android.support.v7.widget.RecyclerView layHorizontalListListRvV2;

    public final android.widget.TextView layHorizontalListTitleTvV2;

    public final android.widget.TextView layHorizontalSeeMore;

    private final android.widget.FrameLayout boundFrame;

    public final android.widget.ImageView pointer;

    // variables

    private cn.raltano.pyro.ui.adapter.data.IShowMoreBtn mClicker;

    // listeners

    private final View.OnClickListener mCallback1;

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the full-rebind bit that attaches the listener; assigning it also discards
            // any 0x1 left by setClicker.
            mDirtyFlags = 2;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // An unmatched id returns false; a matching id with a value of the wrong type fails the
        // cast with ClassCastException.
        if (variableId == cn.raltano.pyro.BR.clicker) {

            setClicker((cn.raltano.pyro.ui.adapter.data.IShowMoreBtn) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setClicker(cn.raltano.pyro.ui.adapter.data.IShowMoreBtn Clicker) {
        // The click callback reads this field directly, so a new handler applies without waiting
        // for the rebind.
        this.mClicker = Clicker;

        synchronized (this) {

            // No work in executeBindings is keyed on bit 0x1.
            mDirtyFlags |= 0x1;

        }

        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);

        super.requestRebind();

    }

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -0x1L;

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Snapshotting and resetting under the lock makes flags raised while binding run again
            // on the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        cn.raltano.pyro.ui.adapter.data.IShowMoreBtn clicker = mClicker;

        if ((dirtyFlags & 0x2L) != 0) {

            // Only boundFrame gets a listener; layHorizontalSeeMore and pointer are left exactly
            // as they were mapped.
            this.boundFrame.setOnClickListener(mCallback1);

        }

    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.raltano.pyro.ui.adapter.data.IShowMoreBtn clicker = mClicker;
        boolean clickerJavaLangObjectNull = false;


        // sourceId is never checked because only one listener exists. The handler is read once, so
        // the test and showMore use the same object, and a null handler drops the click.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {


            clicker.showMore(callbackArg_0);

        }
    }


    public static NewLayoutHorizontalListForShowsTabBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/new_layout_horizontal_list_for_shows_tab_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new NewLayoutHorizontalListForShowsTabBinding(bindingComponent, view);

    }

    public NewLayoutHorizontalListForShowsTabBinding(DataBindingComponent bindingComponent, android.view.View root) {

        super(bindingComponent, root, 0);

        // Six slots: tagged views at 0 and 1, id-mapped views at 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.layHorizontalListBackLlV2 = ((android.widget.LinearLayout) bindings[0]);

        this.layHorizontalListBackLlV2.setTag(null);

        this.layHorizontalListListRvV2 = ((android.support.v7.widget.RecyclerView) bindings[5]);

        this.layHorizontalListTitleTvV2 = ((android.widget.TextView) bindings[2]);

        this.layHorizontalSeeMore = ((android.widget.TextView) bindings[3]);

        this.boundFrame = ((android.widget.FrameLayout) bindings[1]);

        this.boundFrame.setTag(null);

        this.pointer = ((android.widget.ImageView) bindings[4]);

        setRootTag(root);

        // listeners

        mCallback1 = new OnClickListener(this, 1);

        // This runs after mCallback1 is created, since the rebind it requests attaches that
        // listener.
        invalidateAll();

    }

}
