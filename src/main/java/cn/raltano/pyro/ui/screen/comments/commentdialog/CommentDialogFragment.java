/*
 * Content fragment that shows reply and copy actions for a comment inside a bottom dialog. The
 * click handlers bound through data binding forward each action to the host's callback and then
 * dismiss the dialog. Both callback and dialog are dereferenced on every click, so the host must
 * assign them before the view can be tapped.
 */
package cn.raltano.pyro.ui.screen.comments.commentdialog;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.NewDialogFragmentCommentBinding;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;

public class CommentDialogFragment extends BaseInnerFragment {

    NewDialogFragmentCommentBinding binding;
    /**
     * Set to true once the reply action is chosen.
     */
    boolean startReplay = false;
    public BottomDialogFragment dialog;

    public CommentDialogFragment() {
        // Required empty public constructor
    }

    public static CommentDialogFragment newInstance() {
        CommentDialogFragment f = new CommentDialogFragment();
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_dialog_fragment_comment;
    }

    public interface OpenDialog {
        void reply(View view);

        void copy(View view);
    }

    public OpenDialog callback;


    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        // initViews reads this binding, so it relies on this method running first.
        binding = (NewDialogFragmentCommentBinding) dataBinding;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The callback runs before the dismissal, so the host handles the action while the dialog
        // is still attached.
        Clicker clicker = new Clicker() {

            @Override
            public void reply(View view) {
                startReplay = true;
                callback.reply(view);
                dialog.dismiss();
            }

            @Override
            public void copy(View view) {
                callback.copy(view);
                dialog.dismiss();
            }
        };

        binding.setClicker(clicker);
    }

    public interface Clicker {
        void reply(View view);

        void copy(View view);
    }

}
