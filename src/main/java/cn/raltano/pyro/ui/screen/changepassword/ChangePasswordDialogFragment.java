/*
 * Dialog that collects the old, new and confirmed password, checks them locally and sends them to
 * the server. castDataBinding wires the model and a click handler into the layout. Save runs
 * validateForm first and calls changePassword only when every check passes. The request runs on
 * the io scheduler and switches model.loading on and off around the call on the main thread. It
 * shows a toast on completion and hands failures to ErrorConsumer.
 */
package cn.raltano.pyro.ui.screen.changepassword;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.databinding.DialogFragmentChangePasswordBinding;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordDialogFragment extends BaseDialogFragment {

    ChangePasswordFragmentViewModel model = new ChangePasswordFragmentViewModel();
    DialogFragmentChangePasswordBinding binding;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_change_password;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentChangePasswordBinding) dataBinding;
        binding.setModel(model);

        binding.setClicker(new ChangePasswordClick() {
            @Override
            public void onCloseClick(View v) {
                dismiss();
            }

            @Override
            public void onSaveClick(View v) {
                if (validateForm()) {
                    changePassword();
                }
            }
        });
    }

    protected void changePassword() {
        // loading is set on subscribe and cleared in doFinally, so it resets after both success
        // and error; the dialog stays open after success.
        ApiUtil.changePassword(
                model.newPass.get(),
                model.confirmPass.get(),
                model.oldPass.get()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> model.loading.set(true))
                .doOnComplete(() -> Utils.showToast(R.string.change_password_done))
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                })).doFinally(() -> model.loading.set(false))
                .subscribe();
    }

    protected boolean validateForm() {
        boolean isValid;

        // Checks stop at the first failure, so only one message shows at a time: an old password
        // of 5 characters reports the short-password error even if the new ones also mismatch.
        isValid = model.oldPass.get().length() >= 6;

        if (!isValid) {
            binding.frgChangePasswordTvError.setText(R.string.error_password_short);
            // Shown here; the model's passWatcher sets it back to GONE on any text change it
            // observes.
            model.errorVisibility.set(View.VISIBLE);
            return false;
        }

        isValid = model.newPass.get().length() >= 6;

        if (!isValid) {
            binding.frgChangePasswordTvError.setText(R.string.error_new_password_short);
            model.errorVisibility.set(View.VISIBLE);
            return false;
        }

        // The confirmation needs no length check of its own, because to be equal it must match a
        // new password that already passed the 6-character check.
        isValid = model.confirmPass.get().equals(model.newPass.get());

        if (!isValid) {
            binding.frgChangePasswordTvError.setText(R.string.error_password_mismatch);
            model.errorVisibility.set(View.VISIBLE);
            return false;
        }

        return true;
    }

    public interface ChangePasswordClick {
        void onCloseClick(View v);

        void onSaveClick(View v);
    }

}
