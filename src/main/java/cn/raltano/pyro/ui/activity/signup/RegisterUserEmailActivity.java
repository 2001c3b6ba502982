/*
 * Final signup step: takes an optional email and registers the profile using the phone, name and
 * verification code already held in loginBundle. On success it stores the returned profile with
 * the account manager, starts an avatar upload if a photo was chosen, and opens MainActivity.
 * validateEmail runs on every edit and on keyboard submit, keeping the Next action enabled only
 * while the email passes. Skip sends a null email and bypasses validation.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;
import cn.raltano.pyro.util.BitmapUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.TextWatcherAdapter;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterUserEmailActivity extends SignupToolbarActivity {

    @BindView(R.id.edit_email) PyroMaterialEditText mEditEmail;

    /**
     * The Next button reaches here directly, and the keyboard paths reach it only after the email
     * passes validation.
     */
    @OnClick(R.id.next_btn) public void nextAction() {
        registerProfile(false);
    }
    /**
     * Registers with a null email, whatever the field holds.
     */
    @OnClick(R.id.email_password_skip) public void skipMail() {
        registerProfile(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_user_email;
    }

    @Override
    protected void initViews(boolean restore) {
        super.initViews(restore);

        setToolbarActionEnabled(false);

        // The text is set before the watcher is attached, so the prefilled value is checked
        // explicitly here.
        if(!TextUtils.isEmpty(loginBundle.email)) {
            mEditEmail.setText(loginBundle.email);
            validateEmail(loginBundle.email);
        }

        mEditEmail.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                /**automatically validate email*/
                validateEmail(s.toString());
            }
        });
        mEditEmail.setOnKeyListener((v, keyCode, event) -> {
            boolean result = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter is consumed even when the email is invalid; only a valid email submits.
                if (validateEmail(mEditEmail.getText().toString()))
                    nextAction();
                result = true;
            }
            return result;
        });
        mEditEmail.setOnEditorActionListener((v, actionId, event) -> {
            // Returns false so default IME handling continues after a submit.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && validateEmail(mEditEmail.getText().toString()))
                nextAction();
            return false;
        });
    }


    protected void registerProfile(boolean skipEmail) {
        // When skipped, the field text is ignored and null is sent.
        final String email = skipEmail ? null : mEditEmail.getText().toString();
        final String mobile = loginBundle.phone;
        final String name = loginBundle.name;
        final String password = null;
        final String verificationCode = loginBundle.verificationCode;

        ApiUtil.registerUserProfile(
                email, mobile, name, password, verificationCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            setToolbarLoadingEnabled(true);
            mEditEmail.setEnabled(false);
        }).doFinally(() -> {
            if(!isActivityDestroyed()) {
                setToolbarLoadingEnabled(false);
                mEditEmail.setEnabled(true);
            }
        }).subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(this) {
            @Override
            public void onSuccess(ResponseUserProfile responseUserProfile) {
                    // The profile is stored before the avatar upload starts; the upload is not
                    // awaited, so MainActivity opens at once.
                    PyroApp.accountManager().registerUser(responseUserProfile);
                    uploadAvatar();
                    if (!isActivityDestroyed())
                        MainActivity.launch(RegisterUserEmailActivity.this, true);
            }

            @Override
            public void onHandleError(RetrofitException re, String errMsg) {
                if (re.getResponse() != null) {
                    switch (re.getResponse().code()) {
                        // A 422 marks the email field invalid and disables Next until an edit
                        // passes validation.
                        case 422:
                            setToolbarActionEnabled(false);
                            mEditEmail.setError(getString(R.string.invalid_email));
                            break;
                        default:
                            super.onHandleError(re, errMsg);
                            break;
                    }
                } else {
                    super.onHandleError(re, errMsg);
                }
            }
        });
    }

    /**
     * Does nothing when there is no photo or it cannot be decoded; otherwise it sends the image as
     * base64. On success it shows a toast and replaces the stored profile. Errors go to
     * ErrorConsumer with an empty callback, and the subscription is not kept.
     */
    protected void uploadAvatar() {
        Uri photo = loginBundle.photo;

        if(photo != null) {
            Bitmap bitmap = BitmapUtil.getBitmapFromUri(this, photo);

            if(bitmap != null) {
                String base64String = BitmapUtil.base64(bitmap);
                ApiUtil.updateProfileAvatar(base64String).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(profileDetail -> {
                            Utils.showToast(R.string.avatar_updated);
                            PyroApp.accountManager().setProfile(profileDetail);
                        })
                        .doOnError(ErrorConsumer.consume(this, (re, errMsg) -> {
                        }))
                        .subscribe();
            }
        }
    }

    /**
     * StringUtil.validateEmail returns null for a valid address and an error message otherwise;
     * that message is shown on the field, and the Next action follows the result.
     */
    private boolean validateEmail(final String email) {
        boolean isOkay = true;
        final String errorMsg = StringUtil.validateEmail(email, this);
        if (errorMsg == null) {
            mEditEmail.setError(null);
            setToolbarActionEnabled(true);
        } else {
            mEditEmail.setError(errorMsg);
            isOkay = false;
            setToolbarActionEnabled(false);
        }
        return isOkay;
    }
}
