/*
 * Connects the reply-comment dialog layout to a ReplyCommentDialogFragment.Clicker. The layout
 * binds no observable fields, so the clicker is the only bound state. Views are touched only on
 * full invalidation, which attaches the two click listeners. Taps on the close image call
 * closeDialog and taps on the send text call send, each routed by source id to whatever clicker is
 * set at tap time.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.comments.replycommentdialog.ReplyCommentDialogFragment;

import com.linkedin.android.spyglass.ui.MentionsEditText;

public class DialogFragmentReplyCommentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 are found by id; slots 0 to 2 hold the tagged root, the close image and the
        // send text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_mention_hint_list, 3);
        sViewsWithIds.put(R.id.ll_send_container, 4);
        sViewsWithIds.put(R.id.et_content, 5);
    }

    public final TextView dlgFrgReplayCommentSendFtv;
    public final MentionsEditText etContent;
    public final LinearLayout llSendContainer;
    public final RecyclerView rvMentionHintList;
    /**
     * Bit 0x1 marks a new clicker and 0x2 a full invalidation. Starting at -1 keeps every bit set
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private ReplyCommentDialogFragment.Clicker mClicker;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Source id 2 belongs to the send text and source id 1 to the close image.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;

    public DialogFragmentReplyCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dlgFrgReplayCommentSendFtv = (TextView) bindings[2];
        this.dlgFrgReplayCommentSendFtv.setTag(null);
        this.etContent = (MentionsEditText) bindings[5];
        this.llSendContainer = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvMentionHintList = (RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Full invalidation is the only thing that sets 0x2, and 0x2 is the only bit
                // executeBindings checks.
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
        // Only BR.clicker is accepted; any other id returns false.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((ReplyCommentDialogFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings does not test bit 0x1. The new clicker is used by the callbacks the next
     * time a tap arrives.
     */
    public void setClicker(ReplyCommentDialogFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.comments.replycommentdialog.ReplyCommentDialogFragment.Clicker clicker = mClicker;
        // The listeners do not depend on the clicker, so they are attached once per full
        // invalidation. The clicker is looked up later, when a tap arrives.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dlgFrgReplayCommentSendFtv.setOnClickListener(mCallback11);
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mClicker to a local and skips the call when it is null, so a tap with
        // no clicker set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.comments.replycommentdialog.ReplyCommentDialogFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.send(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.comments.replycommentdialog.ReplyCommentDialogFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.closeDialog(callbackArg_0);
                }
                break;
            }
        }
    }
    public static DialogFragmentReplyCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's, including a null tag.
        if (!"layout/dialog_fragment_reply_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentReplyCommentBinding(bindingComponent, view);
    }
}
