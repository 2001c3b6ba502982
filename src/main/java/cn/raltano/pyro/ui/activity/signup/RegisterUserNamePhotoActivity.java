/*
 * Collects a user name and an optional profile photo during sign-up, checks the name with the
 * server, and on success passes both to the email step in the shared login bundle. The Next
 * toolbar action, the Enter key and the IME Done action all end in checkUserName, which locks the
 * name field while the request runs and unlocks it afterwards. A 422 reply marks the name as
 * rejected: the field gets an error, Next is disabled and a highlighted hint fades in, and the
 * next edit clears all three. The photo is picked through ChoosePhotoHelper, whose result comes
 * back via onActivityResult and is kept in userImage.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;
import cn.raltano.pyro.util.TextWatcherAdapter;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.photo.ChoosePhotoHelper;
import cn.raltano.pyro.util.photo.PopUPMenuUiDelegate;
import cn.raltano.pyro.util.photo.SimpleChoosePhotoHelperErrorHandler;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterUserNamePhotoActivity extends SignupToolbarActivity {

    /**
     * Stays null until the photo helper reports a choice, and each new choice replaces it. It goes
     * into the bundle as it stands, so the email step can receive a null photo.
     */
    Uri userImage;

    @BindView(R.id.et_add_user_name)
    EditText mEditAddUserName;

    @BindView(R.id.tv_error_info)
    TextView mErrorInfo;

    @BindView(R.id.iv_user_photo)
    ImageView mUserPhoto;

    @BindView(R.id.iv_camera_add_photo)
    ImageView mCameraImage;

    /**
     * Built in onCreate rather than initViews, because initViews hands this helper to the delegate
     * and needs it to exist already.
     */
    private ChoosePhotoHelper choosePhotoHelper;
    private PopUPMenuUiDelegate uiDelegate;

    /**
     * Mirrors the hint's target visibility so typing fades the hint out only when it was shown.
     */
    private boolean isErrorInfoShown;

    /**
     * Both bound ids go to this switch. Any other id falls through and does nothing.
     */
    @OnClick({R.id.rl_add_user_photo, R.id.tv_next_tool_bar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_tool_bar:
                onClickNext();
                break;
            case R.id.rl_add_user_photo:
                onAddUserPhotoClick();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_user_name_photo;
    }

    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    protected void initViews(boolean fromOnNewIntent) {
        super.initViews(fromOnNewIntent);
        // Relies on choosePhotoHelper from onCreate and on mCameraImage already being bound when
        // initViews runs.
        uiDelegate = new PopUPMenuUiDelegate(choosePhotoHelper, mCameraImage);
        // Next starts disabled because the field starts empty. Only the text watcher turns it on.
        setToolbarActionEnabled(false);
        setupUserNameEditText();
        setSpanForErrorInfoTextView();
        setupPhotoChooseHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the helper is not null when the view setup reads it.
        choosePhotoHelper = new ChoosePhotoHelper(this);
        super.onCreate(savedInstanceState);
    }

    protected void setupUserNameEditText() {
        // Enter submits only a name that canSubmitUserName accepts. The key-down is consumed
        // either way, so Enter has no other effect in the field.
        mEditAddUserName.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (canSubmitUserName()) {
                    onClickNext();
                }
                return true;
            }
            return false;
        });

        // Returning false keeps the IME's default Done behaviour even after a submit starts.
        mEditAddUserName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && canSubmitUserName()) {
                onClickNext();
            }
            return false;
        });

        mEditAddUserName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit after a 422 clears the field error and re-enables Next, because the
                // name has changed. Emptying the field sets the "valid name" error and disables
                // Next.
                if (s.length() > 0) {
                    mEditAddUserName.setError(null);
                    setToolbarActionEnabled(true);
                    if (isErrorInfoShown) {
                        showErrorInfo(false);
                    }
                } else {
                    mEditAddUserName.setError(getString(R.string.hint_enter_valid_name));
                    setToolbarActionEnabled(false);
                }
            }
        });
    }

    /**
     * Matches the state in which Next is enabled: a non-empty name that carries no field error.
     */
    private boolean canSubmitUserName() {
        return mEditAddUserName.length() > 0 && mEditAddUserName.getError() == null;
    }

    protected void setupPhotoChooseHelper() {
        choosePhotoHelper.setOnChoosePhotoListener(new ChoosePhotoHelper.OnChoosePhotoListener() {
            @Override
            public void onPhotoChoose(Uri imageUri) {
                userImage = imageUri;
                PicassoUtil.loadCircleImageNoCacheNoStore(imageUri, mUserPhoto);
            }

            @Override
            public void onError(Throwable e) {
                SimpleChoosePhotoHelperErrorHandler.onHandleError(e);
            }
        });
    }

    protected void setSpanForErrorInfoTextView() {
        // Recolours parts of the layout's own hint text. Both range bounds come from four string
        // resources, so the resources must fit the shown text, or setSpan throws on out-of-range
        // offsets.
        CharSequence charSequence = mErrorInfo.getText();
        SpannableString spannableString = new SpannableString(charSequence);

        int startSpan1 = Utils.getLocaleSpannableStartEndPosition(R.string.hint_another_name_is_used);
        int endSpan1 = Utils.getLocaleSpannableStartEndPosition(R.string.hint_sign_in);
        int startSpan2 = Utils.getLocaleSpannableStartEndPosition(R.string.hint_please_choose_different_name);
        int endSpan2 = Utils.getLocaleSpannableStartEndPosition(R.string.hint_enter_another_name);

        // 0xff000000 is opaque black in ARGB.
        spannableString.setSpan(new ForegroundColorSpan(0xff000000), startSpan1, endSpan1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xff000000), startSpan2, endSpan2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mErrorInfo.setText(spannableString);
        // Hidden by alpha rather than visibility, so it keeps its layout space and showErrorInfo
        // only has to animate alpha.
        mErrorInfo.setAlpha(0);
    }

    protected void showErrorInfo(boolean needToShow) {
        // The flag changes at once, before the 200 ms fade has finished.
        isErrorInfoShown = needToShow;
        if (needToShow) {
            mErrorInfo.animate().alpha(1).setDuration(200);
        } else {
            mErrorInfo.animate().alpha(0).setDuration(200);
        }
    }

    protected void onClickNext() {
        checkUserName();
    }

    protected void onAddUserPhotoClick() {
        choosePhotoHelper.showUI(uiDelegate);
    }

    protected void checkUserName() {
        // Captured before the request so that onComplete stores exactly the name the server
        // checked.
        final String userName = mEditAddUserName.getText().toString();
        ApiUtil.checkUserName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The field is disabled while the request is in flight so the checked name
                    // can't change. doFinally restores it on completion, error or disposal.
                    setToolbarLoadingEnabled(true);
                    mEditAddUserName.setEnabled(false);
                }).doFinally(() -> {
            setToolbarLoadingEnabled(false);
            mEditAddUserName.setEnabled(true);
        })
                .subscribe(new BaseCompletableObserverImpl(this) {

                    @Override
                    public void onComplete() {
                        // Skips navigation if the activity was destroyed while the request was
                        // running.
                        if (!isActivityDestroyed()) {
                            Intent intent = new Intent(RegisterUserNamePhotoActivity.this, RegisterUserEmailActivity.class);
                            // The inherited loginBundle is updated in place and passed on under
                            // the "login_flow_object" key.
                            loginBundle.name = userName;
                            loginBundle.photo = userImage;
                            intent.putExtra("login_flow_object", loginBundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String localizedMessage) {
                        // errors without an HTTP response go to the default handling
                        if (re == null || re.getResponse() == null) {
                            super.onHandleError(re, localizedMessage);
                            return;
                        }
                        switch (re.getResponse().code()) {
                            // A 422 counts as the name being rejected. Next stays disabled until
                            // the user edits the name.
                            case 422:
                                mEditAddUserName.setError(getString(R.string.hint_enter_correct_name));
                                setToolbarActionEnabled(false);
                                showErrorInfo(true);
                                break;
                            default:
                                super.onHandleError(re, localizedMessage);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the helper, including request codes that belong to other
        // callers.
        choosePhotoHelper.onActivityResult(requestCode, resultCode, data);
    }
}
