/*
 * Shows a dialog that hosts a SelectProfileFragment inside the dialog_base layout, built from an
 * OpenFragmentModel passed to newInstance. On a fresh start, initViews creates the inner fragment
 * from the model's id, tag and descr, gives it a back reference to this dialog, and slides it into
 * the content container under the tag "share". After the framework recreates the dialog, model is
 * null, so only the back reference is restored on the fragment the child manager kept. onPause
 * hides the soft keyboard for whichever activity view has focus.
 */
package cn.raltano.pyro.ui.screen.sharetomessage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.DialogBaseBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.screen.selectprofile.SelectProfileFragment;

public class ShareToMessageDialog extends BaseDialogFragment {
    /**
     * Set in castDataBinding, and the cast requires the layout to be dialog_base.
     */
    DialogBaseBinding binding;
    /**
     * Only newInstance sets this plain field, and it is not put in the arguments, so it is null
     * when the system recreates the dialog.
     */
    OpenFragmentModel model;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_base;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogBaseBinding) dataBinding;
    }

    @Override
    protected void initViews() {
        super.initViews();

        if (model == null) {
            // Recreated by the framework: the child manager has already restored the inner fragment.
            Object restored = getChildFragmentManager().findFragmentByTag("share");
            if (restored instanceof SelectProfileFragment)
                ((SelectProfileFragment) restored).dialog = ShareToMessageDialog.this;
            return;
        }
        SelectProfileFragment fragment = SelectProfileFragment.newInstance(model.id, model.tag, model.descr);
        // The back reference is set before the transaction commits, so the inner fragment has it
        // from its first lifecycle callback.
        fragment.dialog = ShareToMessageDialog.this;
        FragmentManager manager = getChildFragmentManager();// 初始化manager
        FragmentTransaction ft = manager.beginTransaction();// 获得Fragment事务

        // The four animations are, in order: enter, exit, pop enter and pop exit.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // The "share" tag must match the lookup in the recreated branch above.
        ft.replace(R.id.content, fragment, "share");// 替换当前控件为指定的Fragment
        ft.commit();// 完成替换操作
    }

    public static ShareToMessageDialog newInstance(OpenFragmentModel model) {
        ShareToMessageDialog fragment = new ShareToMessageDialog();
        fragment.model = model;

        return fragment;
    }

    //Скрываем клавиатуру, если у активити есть view в фокусе
    @Override
    public void onPause() {
        super.onPause();

        // Guarded because the fragment can be detached at this point.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Activity acivity1 = getActivity();
            if (acivity1 != null) {
                View view = getActivity().getCurrentFocus();
                if (view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
