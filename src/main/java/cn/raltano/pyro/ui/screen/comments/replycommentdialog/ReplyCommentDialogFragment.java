/*
 * Dialog for writing a reply to a comment, with @-mention suggestions. The host calls setData,
 * initViews attaches a MentioningManager to the input and opens the keyboard, and send converts
 * mentions to plain text and submits the reply. On success the reply is broadcast on EventBus with
 * code 520 together with the comment index, after which the input is cleared and the dialog
 * closes.
 */
package cn.raltano.pyro.ui.screen.comments.replycommentdialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.databinding.DialogFragmentReplyCommentBinding;
import cn.raltano.pyro.model.Comment;
import cn.raltano.pyro.model.ReplyInfoBundle;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.screen.comments.MentioningManager;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ReplyCommentDialogFragment extends BaseDialogFragment {

    DialogFragmentReplyCommentBinding binding;
    private int mediaId;
    private String itemType;
    private Comment mParenComment;
    private int commentIndex;
    private MentioningManager mentionManager;

    public ReplyCommentDialogFragment() {

    }

    /**
     * Must be called before send, since submitReply reads mParenComment and fails if it is still
     * null.
     */
    public void setData(int mediaId, String itemType, int commentIndex, Comment mParenComment) {
        this.mediaId = mediaId;
        this.commentIndex = commentIndex;
        this.itemType = itemType;
        this.mParenComment = mParenComment;
    }

    private void submitReply(String content) {
        // The reply is submitted under the parent comment's parent_id, not its own id. doFinally
        // re-enables the send button after both success and error.
        ApiUtil.submitComment(itemType, mediaId, content, mParenComment.parent_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.dlgFrgReplayCommentSendFtv.setEnabled(true))
                .subscribe(new BaseSingleObserverImpl<Comment>(getContext()) {

                    @Override
                    public void onSuccess(Comment reply) {
                        // Flags the returned comment as a reply and copies the parent_id onto it
                        // before broadcasting it with the list index.
                        reply.isReply = true;
                        reply.parent_id = mParenComment.parent_id;
                        EventBus.getDefault().post(new EventCenter(520,
                                new ReplyInfoBundle(commentIndex, reply)));
                        // The input is cleared only on success, so after a failed request the text
                        // stays for another try.
                        binding.etContent.setText(null);
                        dismiss();
                    }
                });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_reply_comment;
    }

    @Override
    protected void initViews() {

        // castDataBinding has already set binding by the time this runs; the manager must exist
        // before send is tapped.
        mentionManager = new MentioningManager(getContext(), binding.etContent, binding.rvMentionHintList).init();
        binding.etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the focused input is ready for typing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentReplyCommentBinding) dataBinding;
        binding.setClicker(new Clicker() {

            @Override
            public void closeDialog(View v) {
                dismiss();
            }

            @Override
            public void send(View view) {
                submitReply(mentionManager.wrapMentionsToApiParseFormat());
                // The button stays disabled while the request is running, which blocks duplicate
                // submissions until doFinally re-enables it.
                binding.dlgFrgReplayCommentSendFtv.setEnabled(false);
            }
        });
    }

    public interface Clicker {
        void closeDialog(View v);

        void send(View v);
    }
}
