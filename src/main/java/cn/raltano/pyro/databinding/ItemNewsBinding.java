/*
 * Binds a news list row: the root LinearLayout gets a click listener once, and each click is
 * forwarded with the clicked view to the clicker set on the binding. Nothing is observed, and
 * executeBindings sets no text or image on the four child views, which are exposed as fields. bind
 * checks the root's layout tag before building the binding.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.ui.viewholder.NewsViewHolder;

public class ItemNewsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four child views are located by resource id into slots 1 to 4 of the five-slot bindings
     * array; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itm_news_image_iv, 1);
        sViewsWithIds.put(R.id.itm_news_date_tv, 2);
        sViewsWithIds.put(R.id.itm_news_title_tv, 3);
        sViewsWithIds.put(R.id.itm_news_descr_tv, 4);
    }
    // views
    public final android.widget.TextView itmNewsDateTv;
    public final android.widget.TextView itmNewsDescrTv;
    public final android.widget.ImageView itmNewsImageIv;
    public final android.widget.TextView itmNewsTitleTv;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private NewsViewHolder.NewsClick mClicker;
    private NewsPost mPost;
    // listeners
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itmNewsDateTv = (android.widget.TextView) bindings[2];
        this.itmNewsDescrTv = (android.widget.TextView) bindings[4];
        this.itmNewsImageIv = (android.widget.ImageView) bindings[1];
        this.itmNewsTitleTv = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests and is set only here, so the listener
                // is attached on the first pass and after each full invalidation.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false so the caller learns the variable was not taken.
        if (cn.raltano.pyro.BR.post == variableId) {
            setPost((NewsPost) variable);
        }
        else if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((NewsViewHolder.NewsClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(NewsPost Post) {
        this.mPost = Post;
    }
    public void setClicker(NewsViewHolder.NewsClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // 0x2 is not tested in executeBindings; the clicker is read at click time, so this
            // rebind updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered for observation, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock lets a change made during this pass schedule
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback31);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker
        cn.raltano.pyro.ui.viewholder.NewsViewHolder.NewsClick clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;



        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {

            // Passes the clicked view, the root LinearLayout, on to the clicker; with no clicker
            // set the click is ignored.
            clicker.clickBase(callbackArg_0);
        }
    }
    public static ItemNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails this check, so only a root tagged with this layout's name can
        // be bound.
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }

}
