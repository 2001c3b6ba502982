/*
 * Binds the comment dialog's views into fields and sends taps on two of its rows to a
 * CommentDialogFragment.Clicker. The constructor maps seven views and schedules a first rebind.
 * executeBindings then attaches two click listeners, and each listener's source id lets
 * _internalCallbackOnClick choose reply or copy. The clicker sits in mClicker and is read on every
 * click, so it may be set before or after the listeners are attached. While it is null, taps do
 * nothing.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.comments.commentdialog.CommentDialogFragment;

public class NewDialogFragmentCommentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for slots 3 to 6; slot 0 is the root, and
     * slots 1 and 2 are filled by mapBindings without being listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_share_remove_back_all_ll, 3);
        sViewsWithIds.put(R.id.frg_share_remove_back_rl, 4);
        sViewsWithIds.put(R.id.frg_share_add_pl_back_rl, 5);
        sViewsWithIds.put(R.id.frg_share_add_pl_icon_iv, 6);
    }

    public final LinearLayout frgShareAddNextBackRl;
    public final RelativeLayout frgShareAddPlBackRl;
    public final ImageView frgShareAddPlIconIv;
    public final LinearLayout frgShareCopyBackRl;
    public final LinearLayout frgShareRemoveBackAllLl;
    public final LinearLayout frgShareRemoveBackRl;
    private final LinearLayout mboundView0;
    private CommentDialogFragment.Clicker mClicker;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, and setClicker
     * ORs in 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewDialogFragmentCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6, matching the highest index in sViewsWithIds; each is cast below to
        // that view's type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgShareAddNextBackRl = (LinearLayout) bindings[1];
        this.frgShareAddNextBackRl.setTag(null);
        this.frgShareAddPlBackRl = (RelativeLayout) bindings[5];
        this.frgShareAddPlIconIv = (ImageView) bindings[6];
        this.frgShareCopyBackRl = (LinearLayout) bindings[2];
        this.frgShareCopyBackRl.setTag(null);
        this.frgShareRemoveBackAllLl = (LinearLayout) bindings[3];
        this.frgShareRemoveBackRl = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings reads only
            // 0x2, so this changes nothing it does.
            mDirtyFlags = 0x2L;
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
        // clicker is the only variable. Any other id returns false, meaning it was not taken.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((CommentDialogFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClicker(CommentDialogFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // The listeners need no rewiring because they read mClicker at click time; e.g. from
            // state 0 this gives 0x1, and the next executeBindings finds 0x1 & 0x2 == 0 and
            // attaches nothing.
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
            // Reads and clears the flags in one locked block, so a bit set by a concurrent
            // setClicker survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentDialogFragment.Clicker Clicker = mClicker;
        // Only a full invalidation attaches the listeners; right after construction the flags are
        // 0x2, or 0x3 if setClicker also ran, and both pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.frgShareAddNextBackRl.setOnClickListener(mCallback1);
            this.frgShareCopyBackRl.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CommentDialogFragment.Clicker Clicker = mClicker;
                // Clicker != null
                boolean ClickerJavaLangObjectNull = false;



                // Because the clicker was copied into a local first, another thread clearing
                // mClicker cannot turn this checked call into a null dereference.
                ClickerJavaLangObjectNull = (Clicker) != (null);
                if (ClickerJavaLangObjectNull) {

                    Clicker.reply(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CommentDialogFragment.Clicker Clicker = mClicker;
                // Clicker != null
                boolean ClickerJavaLangObjectNull = false;



                ClickerJavaLangObjectNull = (Clicker) != (null);
                if (ClickerJavaLangObjectNull) {

                    Clicker.copy(callbackArg_0);
                }
                break;
            }
        }
    }

    public static NewDialogFragmentCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or an untagged one, is rejected
        // before a binding is built.
        if (!"layout/new_dialog_fragment_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewDialogFragmentCommentBinding(bindingComponent, view);
    }

}
