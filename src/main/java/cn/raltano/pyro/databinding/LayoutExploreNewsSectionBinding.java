/*
 * Binds a news section layout with a title, pointer, image, date, title and description views and
 * a see-more text, and routes taps on the see-more text and on the section body to the clicker's
 * showMore. The constructor locates the views through mapBindings, creates two click listeners
 * numbered 1 and 2, and calls invalidateAll so that the first executeBindings pass attaches both
 * listeners. Setters store values and raise bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, and a click reads mClicker only when the tap
 * happens.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;

import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;

public class LayoutExploreNewsSectionBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id fill slots 3 to 8 of the bindings array; slots 0 to 2 hold the root,
        // the see-more text and the section layout, which are not located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_horizontal_list_title_tv, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.pointer, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.itm_news_image_iv, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.itm_news_date_tv, 6);
        sViewsWithIds.put(cn.raltano.pyro.R.id.itm_news_title_tv, 7);
        sViewsWithIds.put(cn.raltano.pyro.R.id.itm_news_descr_tv, 8);
    }
    /**
     * Bit 0x2 marks a clicker change and 0x4 a full rebind; the all-ones start value is replaced
     * by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout layHorizontalListBackLl;
    public final android.widget.TextView layHorizontalListTitleTv;
    public final android.widget.TextView layHorizontalSeeMore;
    public final android.widget.ImageView pointer;
    public final android.widget.TextView itmNewsDateTv;
    public final android.widget.TextView itmNewsDescrTv;
    public final android.widget.ImageView itmNewsImageIv;
    public final android.widget.TextView itmNewsTitleTv;
    // variables
    private NewsPost mPost;
    private IShowMoreBtn mClicker;
    private final LinearLayout layNewsSectionLl;
    // listeners
    private final android.view.View.OnClickListener mSeeMoreListener;
    private final android.view.View.OnClickListener mSectionClickListener;

    public LayoutExploreNewsSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 to 8, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itmNewsDateTv = (android.widget.TextView) bindings[6];
        this.itmNewsDescrTv = (android.widget.TextView) bindings[8];
        this.itmNewsImageIv = (android.widget.ImageView) bindings[5];
        this.itmNewsTitleTv = (android.widget.TextView) bindings[7];
        this.layHorizontalListBackLl = (LinearLayout) bindings[0];
        this.layHorizontalListBackLl.setTag(null);
        this.layHorizontalListTitleTv = (android.widget.TextView) bindings[3];
        this.layHorizontalSeeMore = (android.widget.TextView) bindings[1];
        this.layHorizontalSeeMore.setTag(null);
        this.layNewsSectionLl = (LinearLayout) bindings[2];
        this.layNewsSectionLl.setTag(null);
        this.pointer = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // listeners
        mSeeMoreListener = new OnClickListener(this, 1);
        mSectionClickListener = new OnClickListener(this, 2);
        // Leaves only the 0x4 bit set, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops any pending clicker bit; the 0x4 pass
                // already covers everything this binding does.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the post and clicker ids, so a caller can tell whether this layout
        // accepted the variable.
        if (cn.raltano.pyro.BR.post == variableId) {
            setPost((NewsPost) variable);
        }
        else if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((IShowMoreBtn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(NewsPost Post) {
        this.mPost = Post;
    }

    public void setClicker(IShowMoreBtn Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Only bit 0x2 is raised, and executeBindings reattaches listeners only under 0x4; the
            // new clicker still takes effect because the click callback reads mClicker at tap
            // time.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a bit a setter raises after
            // this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        IShowMoreBtn clicker = mClicker;
        // Example: after setClicker alone dirtyFlags is 0x2, 0x2 & 0x4 is 0, and the listeners
        // already attached stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layHorizontalSeeMore.setOnClickListener(mSeeMoreListener);
            this.layNewsSectionLl.setOnClickListener(mSectionClickListener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        IShowMoreBtn clicker = mClicker;



        // A tap while no clicker is set does nothing.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {

                    clicker.showMore(callbackArg_0);
                    break;
                }
                case 2: {

                    clicker.showMore(callbackArg_0);
                    break;
                }
            }
        }
    }
    public static LayoutExploreNewsSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker; any other tag, including null, throws
        // instead of mapping another layout's views.
        if (!"layout/layout_explore_news_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutExploreNewsSectionBinding(bindingComponent, view);
    }
}
