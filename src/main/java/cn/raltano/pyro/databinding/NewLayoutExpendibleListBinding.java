/*
 * Binds the expandable list layout's views to typed fields and wires three clickable views to one
 * shared IShowMoreBtn handler: the frame, the see-more text and the pointer image. The constructor
 * maps the views and creates one OnClickListener per clickable view, with source ids 1 to 3. It
 * then calls invalidateAll, whose rebind runs executeBindings to attach those listeners.
 * setClicker and setVariable only store the handler. Each click reads mClicker at that moment and
 * calls showMore with the clicked view, or does nothing while the handler is null.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import cn.raltano.pyro.R;

public class NewLayoutExpendibleListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps untagged view ids to their slot in the array built by mapBindings; here they take slots
     * 4 to 6, after the tagged views in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.lay_expand_list_title_tv, 4);

        sViewsWithIds.put(R.id.lay_expand_list_list_rv, 5);

        sViewsWithIds.put(R.id.lay_expand_list_showmore_progress_pb, 6);

    }

    // views

    public final android.widget.FrameLayout click;

    public final android.widget.LinearLayout layExpandListBackLl;

    public final android.support.v7.widget.RecyclerView layExpandListListRv;

    public final android.widget.ProgressBar layExpandListShowmoreProgressPb;

    public final android.widget.TextView layExpandListTitleTv;

    public final android.widget.TextView layHorizontalSeeMore;

    public final android.widget.ImageView pointer;

    // variables

    private cn.raltano.pyro.ui.adapter.data.IShowMoreBtn mClicker;

    // listeners

    private final View.OnClickListener mCallback4;

    /**
     * The source ids don't follow the field numbers: mCallback2 is id 1 (click), mCallback3 is id
     * 2 (layHorizontalSeeMore) and mCallback4 is id 3 (pointer), as set in the constructor.
     */
    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the full-rebind bit, the only bit executeBindings tests; assigning instead of
            // OR-ing also drops a 0x1 left by setClicker, which has no view work of its own.
            mDirtyFlags = 2;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // There are no child bindings, so pending work means exactly a non-zero dirty mask.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // An unknown id returns false so the caller can tell the variable isn't part of this
        // layout; a matching id with a value of another type fails the cast with
        // ClassCastException.
        if (variableId == cn.raltano.pyro.BR.clicker) {

            setClicker((cn.raltano.pyro.ui.adapter.data.IShowMoreBtn) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setClicker(cn.raltano.pyro.ui.adapter.data.IShowMoreBtn Clicker) {
        // The click callbacks read this field directly, so a new handler applies from the next
        // click even before any rebind runs.
        this.mClicker = Clicker;

        synchronized (this) {

            mDirtyFlags |= 0x1;

        }

        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);

        super.requestRebind();

    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -0x1L;

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered (the super constructor receives 0), so no field
        // change can require a rebind.
        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Snapshotting and clearing under the lock keeps a flag raised during this pass for
            // the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        cn.raltano.pyro.ui.adapter.data.IShowMoreBtn clicker = mClicker;

        // Listeners are attached only on a full rebind and never need replacing, because each one
        // forwards its fixed source id to _internalCallbackOnClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.click.setOnClickListener(mCallback2);

            this.layHorizontalSeeMore.setOnClickListener(mCallback3);

            this.pointer.setOnClickListener(mCallback4);

        }

    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean result = false;
        // All three source ids do the same work; any other id falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.adapter.data.IShowMoreBtn clicker = mClicker;
                // mClicker is read once into a local, so the null test and the call see the same
                // object even if setClicker runs meanwhile; a null handler turns the click into a
                // no-op.
                result = (clicker) != (null);
                if (result) {


                    clicker.showMore(callbackArg_0);

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.adapter.data.IShowMoreBtn clicker = mClicker;
                result = (clicker) != (null);
                if (result) {


                    clicker.showMore(callbackArg_0);

                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.adapter.data.IShowMoreBtn clicker = mClicker;
                result = (clicker) != (null);
                if (result) {


                    clicker.showMore(callbackArg_0);

                }
                break;
            }
        }
    }


    public static NewLayoutExpendibleListBinding bind(View view, DataBindingComponent bindingComponent) {

        // The root must carry this layout's binding tag; a root from any other layout is rejected
        // with a RuntimeException.
        if (!"layout/new_layout_expendible_list_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new NewLayoutExpendibleListBinding(bindingComponent, view);

    }

    public NewLayoutExpendibleListBinding(DataBindingComponent bindingComponent, android.view.View root) {

        super(bindingComponent, root, 0);

        // Walks the tree once into a 7-slot array: tagged views land at the index named in their
        // tag, and the id-mapped views land at 4 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        // Views captured through binding tags have that tag cleared; the id-mapped views keep
        // theirs.
        this.click = ((android.widget.FrameLayout) bindings[1]);

        this.click.setTag(null);

        this.layExpandListBackLl = ((android.widget.LinearLayout) bindings[0]);

        this.layExpandListBackLl.setTag(null);

        this.layExpandListListRv = ((android.support.v7.widget.RecyclerView) bindings[5]);

        this.layExpandListShowmoreProgressPb = ((android.widget.ProgressBar) bindings[6]);

        this.layExpandListTitleTv = ((android.widget.TextView) bindings[4]);

        this.layHorizontalSeeMore = ((android.widget.TextView) bindings[2]);

        this.layHorizontalSeeMore.setTag(null);

        this.pointer = ((android.widget.ImageView) bindings[3]);

        this.pointer.setTag(null);

        // Links this binding to the root view so the binding can be looked up from the view later.
        setRootTag(root);

        // listeners

        mCallback4 = new OnClickListener(this, 3);

        mCallback2 = new OnClickListener(this, 1);

        mCallback3 = new OnClickListener(this, 2);

        // This must run after the listeners exist, because it sets 0x2 and requests the pass that
        // attaches them.
        invalidateAll();

    }

}
