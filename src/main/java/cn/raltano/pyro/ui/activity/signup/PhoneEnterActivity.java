/*
 * Collects a phone number and country, requests an SMS code for the full number, and on success
 * hands both to SmsCodeConfirmActivity inside the login bundle. initViews seeds the phone field
 * and country from loginBundle, adjusts the title and links by sign-in flow, and installs the
 * formatting, validation and keyboard handlers. checkPhone runs on every edit and before every
 * request, so the toolbar Next action is enabled only while the digits, with spaces removed, are
 * non-empty and at most 15 long. The country dialog reports back through onCountrySelected, which
 * updates country, selected and the flag views; nextAction later reads the dial code back out of
 * flagCode.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;
import cn.raltano.pyro.ui.screen.country.CountryDialogFragment;
import cn.raltano.pyro.util.PhoneTextWatcher;
import cn.raltano.pyro.util.TextWatcherAdapter;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneEnterActivity extends SignupToolbarActivity implements CountryDialogFragment.OnCountrySelectedListener{

    @BindView(R.id.editTextPhone) EditText countryPhone;
    @BindView(R.id.textCountryActv) TextView title;
    @BindView(R.id.countryFlagIconIv) ImageView flagIcon;
    @BindView(R.id.countryName) TextView flagName;
    @BindView(R.id.countryCodeTv) TextView flagCode;
    @BindView(R.id.lostNumberTv) TextView lostNumberTv;
    @BindView(R.id.countrySelectButton) View countrySelectButton;
    @BindView(R.id.tvError) TextView tvError;
    @BindView(R.id.tv_recommend) TextView tvRecommend;

    /**
     * Country currently shown; it is replaced by onCountrySelected and copied into loginBundle
     * only when leaving for the SMS or lost-number screen.
     */
    CountryPojo country;
    /**
     * Value last reported by the country dialog, handed to the next dialog it opens; initViews
     * overwrites the empty start value with the country name.
     */
    String selected = "";

    /**
     * One handler for three views, told apart by view id.
     */
    @OnClick({R.id.next_btn, R.id.lostNumberTv, R.id.countrySelectButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                nextAction();
                break;
            case R.id.lostNumberTv:
                Intent lostIntent = new Intent(this, RestoreEmailPasswordActivity.class);
                // Spaces added while typing are removed, and unlike nextAction no dial code is
                // prepended, so the restore screen gets only the local digits.
                loginBundle.phone = countryPhone.getText().toString().replace(" ", "");
                loginBundle.country = this.country;
                lostIntent.putExtra("login_flow_object", loginBundle);
                startActivity(lostIntent);
                break;
            case R.id.countrySelectButton:
                CountryDialogFragment countryDialogFragment = new CountryDialogFragment();
                countryDialogFragment.setOnCountrySelectedListener(this);
                // Gives the new dialog the previous choice so it can show it when it opens.
                countryDialogFragment.selected = selected;
                if(getSupportFragmentManager() != null)
                    countryDialogFragment.show(getSupportFragmentManager(), "countrydialog");
                break;
        }
    }

    /**
     * Builds the number from the dial code text plus the digits, e.g. "+86" and "138 0013 8000"
     * give "+8613800138000"; only the local digits are checked, so the 15-digit limit leaves out
     * the code. A failed check sends nothing, and checkPhone has already shown the error.
     */
    protected void nextAction() {
        final String phone = flagCode.getText().toString() + countryPhone.getText().toString().replace(" ", "");
        if(checkPhone(countryPhone.getText().toString().replace(" ", ""))) {
            ApiUtil.requestSmsCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        setToolbarLoadingEnabled(true);
                        setTextViewAdditionalActionEabled(lostNumberTv, false);
                        countryPhone.setEnabled(false);
                        countrySelectButton.setEnabled(false);
                    }).doFinally(() -> {
                        if (!isActivityDestroyed()) {
                            setToolbarLoadingEnabled(false);
                            setTextViewAdditionalActionEabled(lostNumberTv, true);
                            countryPhone.setEnabled(true);
                            countrySelectButton.setEnabled(true);
                        }
                    }).subscribe(new BaseCompletableObserverImpl(this) {
                @Override
                public void onComplete() {
                    // A reply that arrives after the activity was destroyed does not open the next
                    // screen.
                    if (!isActivityDestroyed()) {
                        Intent acceptIntent = new Intent(PhoneEnterActivity.this, SmsCodeConfirmActivity.class);
                        PhoneEnterActivity.this.loginBundle.country = PhoneEnterActivity.this.country;
                        // Stored with the dial code prefix, while the lost-number path stores the
                        // digits only.
                        PhoneEnterActivity.this.loginBundle.phone = phone;
                        acceptIntent.putExtra("login_flow_object", PhoneEnterActivity.this.loginBundle);
                        startActivity(acceptIntent);
                    }
                }

                @Override
                public void onHandleError(RetrofitException re, String errMsg) {
                    if (re.getResponse() != null) {
                        switch (re.getResponse().code()) {
                            // A 422 is shown as an invalid number and Next is disabled until the
                            // next edit passes checkPhone. Other codes go to the base handler.
                            // Errors without an HTTP response go to the base handler as well.
                            case 422:
                                setToolbarActionEnabled(false);
                                setError(getString(R.string.invalid_phone_number));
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
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_enter;
    }

    @Override
    protected void initViews(boolean restore) {
        super.initViews(restore);
        setExitOnBack(false);
        setToolbarActionEnabled(false);
        // FLOW_LINK_WECHAT and every other flow but FLOW_LOGIN share the title and hint changes.
        // Only the other flows also disable toolbar navigation. FLOW_LOGIN keeps the layout
        // defaults.
        if (loginBundle.signInFlow == LoginBundle.FLOW_LINK_WECHAT) {
            title.setText(getResources().getString(R.string.click_next));
            lostNumberTv.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.VISIBLE);
        } else if (loginBundle.signInFlow != LoginBundle.FLOW_LOGIN) {
            title.setText(getResources().getString(R.string.click_next));
            lostNumberTv.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.VISIBLE);
            setToolbarNavigationEnabled(false);
        }
        if (!TextUtils.isEmpty(loginBundle.phone)) {
            // Set before addTextChanges runs, so this prefilled text goes through neither the
            // space formatter nor checkPhone, and Next is enabled without a length check.
            countryPhone.setText(loginBundle.phone);
            setToolbarActionEnabled(true);
        }
        country = loginBundle.country;
        addTextChanges();
        addNextKey();

        // Used when the bundle carries no country.
        if (country == null)
            country = CountryPojo.getDefaultChina();

        // Passes the country name as the selected value, so the first dialog opens on that name.
        onCountrySelected(country, country.name);

        Utils.increaseTouchZone(lostNumberTv, this);
    }

    protected void addTextChanges() {
        // The space formatter is attached before the validating watcher; the validator removes the
        // spaces again before it counts digits.
        PhoneTextWatcher ptw = new PhoneTextWatcher(18, 15, 5, ' ', countryPhone);
        countryPhone.addTextChangedListener(ptw);
        countryPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                checkPhone(s.toString().replace(" ", ""));
            }
        });
    }

    /**
     * Check phone number
     * @param phone phone number without spaces
     * @return {@code true} if success
     */
    protected boolean checkPhone(final String phone) {
        // Each call also updates the Next action and error label. "138 0013 8000" becomes 11
        // digits and passes; 16 digits, or an empty field, disables Next and shows the
        // invalid-number text.
        boolean res = false;
        if(!TextUtils.isEmpty(phone)) {
            if(phone.length()<=0) {
                setToolbarActionEnabled(false);
                setError(getString(R.string.invalid_phone_number));
            } else if(phone.length()>15) {
                setToolbarActionEnabled(false);
                setError(getString(R.string.invalid_phone_number));
            } else {
                res = true;
                setToolbarActionEnabled(true);
                setError(null);
            }
        } else {
            setToolbarActionEnabled(false);
            setError(getString(R.string.invalid_phone_number));
        }
        return res;
    }

    protected void addNextKey() {
        // A hardware Enter press submits on key down and consumes the event; the IME Done action
        // also submits, but returns false so default editor handling still runs.
        countryPhone.setOnKeyListener((v, keyCode, event) -> {
            boolean result = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                nextAction();
                result = true;
            }
            return result;
        });
        countryPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                nextAction();
            return false;
        });
    }

    @Override
    public void onCountrySelected(CountryPojo item, String selected) {
        country = item;
        this.selected = selected;
        flagName.setText(item.name);
        // The flag drawable is found by name: lowercase, with spaces and hyphens turned into
        // underscores, e.g. "United States" becomes "united_states".
        int id = getResources().getIdentifier(item.name.toLowerCase().replace(" ", "_")
                .replace("-", "_"), "drawable", getPackageName());
        flagIcon.setImageResource(id);
        // This text is the dial code that nextAction prepends to the number.
        flagCode.setText(item.dial_code);
    }

    /**
     * A null or empty message hides the label with INVISIBLE, so its layout space stays reserved.
     */
    protected void setError(final String error) {
        tvError.setText(error);
        tvError.setVisibility(TextUtils.isEmpty(error)? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Starts this screen with no extras attached.
     */
    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, PhoneEnterActivity.class));
    }
}
