/*
 * Binds a comment entry bar to a comments fragment object. The bar has a text input, a send button
 * and decorative views. setView stores the fragment and flags a rebind, after which
 * executeBindings asks the fragment for the send button's click listener. The text watcher is
 * installed once, on a full refresh. It forwards each edited text to the fragment's
 * onCommentInputChanged, using whichever fragment is set at that moment. A view-model reference
 * can also be stored, but no binding step here reads it.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;

public class LayoutSendCommentContainerBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by view id. The root (0), the input (1) and the send button (2)
        // are found by binding tags.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.iv_tag_sign_button, 4);
        sViewsWithIds.put(R.id.view_divider_left, 5);
        sViewsWithIds.put(R.id.view_divider_right, 6);
        sViewsWithIds.put(R.id.iv_emoji_button, 7);
    }
    // views
    @NonNull
    public final com.linkedin.android.spyglass.ui.MentionsEditText etCommentInput;
    @NonNull
    public final android.widget.ImageView ivEmojiButton;
    @NonNull
    public final android.widget.ImageView ivSendCommentButton;
    @NonNull
    public final android.widget.ImageView ivTagSignButton;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewDividerLeft;
    @NonNull
    public final android.view.View viewDividerRight;
    // variables
    @Nullable
    private cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew mView;
    @Nullable
    private cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel mCommentsFragmentViewModel;
    // listeners
    @NonNull
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback30;

    public LayoutSendCommentContainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field slot, which onFieldChange handles as local field id
        // 0.
        super(bindingComponent, root, 1);
        // Uses 8 slots, numbered 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etCommentInput = (com.linkedin.android.spyglass.ui.MentionsEditText) bindings[1];
        this.etCommentInput.setTag(null);
        this.ivEmojiButton = (android.widget.ImageView) bindings[7];
        this.ivSendCommentButton = (android.widget.ImageView) bindings[2];
        this.ivSendCommentButton.setTag(null);
        this.ivTagSignButton = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.view = (android.view.View) bindings[3];
        this.viewDividerLeft = (android.view.View) bindings[5];
        this.viewDividerRight = (android.view.View) bindings[6];
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It installs the text watcher and, like 0x2,
                // refreshes the send listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts two variable ids; any other id returns false. A value of the wrong type throws
        // ClassCastException in its cast.
        if (cn.raltano.pyro.BR.view == variableId) {
            setView((cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew) variable);
        }
        else if (cn.raltano.pyro.BR.commentsFragmentViewModel == variableId) {
            setCommentsFragmentViewModel((cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 marks the fragment; the next pass re-reads its send click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.view);
        super.requestRebind();
    }
    public void setCommentsFragmentViewModel(@Nullable cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel CommentsFragmentViewModel) {
        // Only stores the reference. No dirty bit, notification or rebind follows.
        this.mCommentsFragmentViewModel = CommentsFragmentViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view-model slot reserved by the constructor's count of 1.
            case 0 :
                return onChangeCommentsFragmentViewModel((cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentsFragmentViewModel(cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel CommentsFragmentViewModel, int fieldId) {
        // Only _all counts as a change; other ids return false. Bit 0x1 is not tested in
        // executeBindings.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        // view.onSendCommentClick()
        android.view.View.OnClickListener viewOnSendCommentClick = null;
        cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew view = mView;

        // Mask 0x6 covers both the fragment bit and the full-refresh bit. Example: setView alone
        // leaves 0x2. Then 0x2 & 0x6 is 2, so the listener is fetched again, while 0x2 & 0x4 is 0,
        // so the watcher is not reinstalled.
        if ((dirtyFlags & 0x6L) != 0) {

            // With no fragment the listener stays null, and the setOnClickListener call below then
            // clears any earlier listener.
            if (view != null) {
                viewOnSendCommentClick = view.onSendCommentClick();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is set. The before-change hook, the on-change hook and
            // the inverse-binding listener are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCommentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback30, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivSendCommentButton.setOnClickListener(viewOnSendCommentClick);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew view = mView;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            // The fragment is read on every edit, so the single watcher keeps working after later
            // setView calls. With no fragment set, edits are ignored.
            view.onCommentInputChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutSendCommentContainerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws.
        if (!"layout/layout_send_comment_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSendCommentContainerBinding(bindingComponent, view);
    }
}
