/*
 * Two-step dialog for changing the user's phone number: step 0 takes a country dial code and
 * number, step 1 takes the SMS code sent to it. The ViewSwitcher shows the step, and currentState
 * decides what the close and action buttons do. Next sends dial code plus digits to
 * requestSmsCode, and its completion moves to step 1. Confirm sends the same number with the code
 * to verifySmsCode, and its success shows a toast and returns to step 0. The country comes from
 * CountryDialogFragment through onCountrySelected, which also sets the flag image and dial prefix.
 */
package cn.raltano.pyro.ui.screen.changephone;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.DialogFragmentChangePhoneBinding;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.screen.country.CountryDialogFragment;
import cn.raltano.pyro.util.PhoneTextWatcher;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangePhoneDialogFragment extends BaseDialogFragment implements
        CountryDialogFragment.OnCountrySelectedListener {

    ChangePhoneFragmentViewModel viewModel = new ChangePhoneFragmentViewModel();
    DialogFragmentChangePhoneBinding binding;


    /**
     * Set in initViews and replaced on each onCountrySelected call; its dial_code feeds
     * newPhoneDial.
     */
    protected CountryPojo country;
    // 0: entering the new number, 1: entering the SMS code
    protected int currentState = 0;
    /**
     * Country name that is handed back to CountryDialogFragment each time it opens, as its
     * selected value.
     */
    protected String selectedCountry = "";

    /**
     * Loaded once per instance from the application context and reused by moveToState: entries 0
     * and 1 are the in/out pair for showing step 0, entries 2 and 3 the pair for showing step 1.
     */
    Animation[] stateAnims = {
            AnimationUtils.loadAnimation(PyroApp.instance(), R.anim.slide_in_right),
            AnimationUtils.loadAnimation(PyroApp.instance(), R.anim.slide_out_left),
            AnimationUtils.loadAnimation(PyroApp.instance(), R.anim.slide_in_left),
            AnimationUtils.loadAnimation(PyroApp.instance(), R.anim.slide_out_right),
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_change_phone;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentChangePhoneBinding) dataBinding;
        binding.setViewModel(viewModel);

        binding.setClicker(new ChangePhoneClick() {
            @Override
            public void onCloseNavigationClick(View v) {
                // In step 1 the close button acts as back and returns to number entry without
                // dismissing.
                switch (currentState) {
                    case 0:
                        dismiss();
                        break;
                    case 1:
                        moveToState(0);
                }
            }

            @Override
            public void onActionClick(View v) {
                // currentState decides whether the action requests a code or verifies it.
                switch (currentState) {
                    case 0:
                        onActionNext();
                        break;
                    case 1:
                        onActionSave();
                }
            }

            @Override
            public void onChooseCountryClick(View v) {
                CountryDialogFragment cdf = new CountryDialogFragment();
                cdf.setOnCountrySelectedListener(ChangePhoneDialogFragment.this);
                cdf.selected = selectedCountry;
                cdf.show(getFragmentManager(), "countryDialog");
            }
        });
    }

    @Override
    protected void initViews() {
        // The host activity must implement IFlags, or this cast throws ClassCastException.
        IFlags ift = (IFlags) getContext();
        List<CountryPojo> countries = ift.getCountriesData();

        String userCountry = PyroApp.accountManager().getProfile().country;
        // A profile country not found in the list gives null here, which the next check replaces
        // with a default country.
        country = Utils.findCountryByName(userCountry, countries);

        if (country == null) {
            country = CountryPojo.getDefaultChina();
        }

        // Goes through the selection callback so the title, flag and dial code are filled the same
        // way as when the user picks a country.
        onCountrySelected(country, country.name);

        // The watcher may insert space separators while the user types; onActionNext and
        // onActionSave strip all spaces again before sending.
        binding.frgChangePhoneEtNewPhoneNumberValue.addTextChangedListener(
                new PhoneTextWatcher(18, 15, 5, ' ',
                        binding.frgChangePhoneEtNewPhoneNumberValue));

        binding.frgChangePhoneEtNewPhoneNumberValue.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onActionNext();
            }
            // Returning false keeps the IME's default handling for the action after the code
            // request has started.
            return false;
        });
    }

    protected void requestSmsCode(String phoneNumber) {
        ApiUtil.requestSmsCode(
                phoneNumber
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewModel.loading.set(true))
                .doOnComplete(() -> {
                    // Skips the step change if the dialog is being removed by the time the request
                    // completes, because moveToState updates its views.
                    if (!this.isRemoving()) {
                        moveToState(1);
                    }
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                }))
                .doFinally(() -> viewModel.loading.set(false))
                .subscribe();
    }

    protected void verifySmsCode(String mobile, String code) {
        // Unlike requestSmsCode, this subscribes with BaseSingleObserverImpl so a specific HTTP
        // status can get its own message before falling back to the default handling.
        ApiUtil.sendMobileVerificationCode(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewModel.loading.set(true))
                .doFinally(() -> viewModel.loading.set(false))
                .subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(getContext()) {
                    @Override
                    public void onSuccess(ResponseUserProfile responseUserProfile) {
                        onSmsCodeVerified();
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // 422 gets its own toast; every other code, or no response, goes to the
                        // default handling.
                        if (re.getResponse() == null) {
                            super.onHandleError(re, errMsg);
                            return;
                        }
                        switch (re.getResponse().code()) {
                            case 422:
                                Utils.showToast(getString(R.string.change_phone_number_taken));
                                break;
                            default:
                                super.onHandleError(re, errMsg);
                        }
                    }
                });
    }

    @Override
    public void onCountrySelected(CountryPojo item, String countryName) {
        country = item;
        selectedCountry = countryName;

        binding.frgChangePhoneTvFlagTitle.setText(item.name);

        // The drawable name comes from the country name, lower-cased, with spaces and hyphens
        // turned into underscores, so "Sri Lanka" becomes sri_lanka. getIdentifier returns 0 when
        // no drawable has that name.
        int newResId = getResources().getIdentifier(
                item.name.toLowerCase().replace(" ", "_").replace("-", "_"),
                "drawable",
                getContext().getPackageName()
        );
        binding.frgChangePhoneIvFlagIcon.setImageResource(newResId);

        // Only the dial prefix changes; the number typed into newPhone is kept.
        viewModel.newPhoneDial.set(item.dial_code);
    }


    protected void moveToState(int state) {
        currentState = state;

        switch (state) {
            case 0:
                binding.frgChangePhoneVsSwitcher.setInAnimation(stateAnims[0]);
                binding.frgChangePhoneVsSwitcher.setOutAnimation(stateAnims[1]);
                binding.frgChangePhoneVsSwitcher.setDisplayedChild(0);
                binding.frgChangePhoneIvClose.setImageResource(R.drawable.ic_close_dialog);
                binding.frgChangePhoneTvActionNext.setText(R.string.change_phone_next);
                break;
            case 1:
                binding.frgChangePhoneVsSwitcher.setInAnimation(stateAnims[2]);
                binding.frgChangePhoneVsSwitcher.setOutAnimation(stateAnims[3]);
                binding.frgChangePhoneVsSwitcher.setDisplayedChild(1);
                binding.frgChangePhoneIvClose.setImageResource(R.drawable.ic_back_dialog);
                binding.frgChangePhoneTvActionNext.setText(R.string.change_phone_confirm);

                // The displayed form puts a space between prefix and number, unlike the request
                // form built in onActionNext.
                String newMobilePhone = viewModel.newPhoneDial.get() + " " + viewModel.newPhone.get();

                binding.frgChangePhoneTvSentToNew.setText(getString(R.string.change_phone_code_sent_to, newMobilePhone));
                break;
        }
    }

    protected void onSmsCodeVerified() {
        // If the user has already gone back to step 0, the success result does nothing.
        switch (currentState) {
            case 1:
                Utils.showToast(R.string.change_phone_done);
                // Going back to step 0 leaves the dialog open, and nothing here clears the number
                // or code fields.
                moveToState(0);
                break;
        }
    }

    protected void onActionNext() {
        // Request form is the dial prefix joined to the number with every space removed; for a
        // dial value "+1" and typed "555 0100" it gives "+15550100".
        String newMobilePhone = viewModel.newPhoneDial.get() + viewModel.newPhone.get().replace(" ", "");
        requestSmsCode(newMobilePhone);
    }

    protected void onActionSave() {
        // Built exactly as in onActionNext so the number being verified matches the one the code
        // was sent to.
        String newMobilePhone = viewModel.newPhoneDial.get() + viewModel.newPhone.get().replace(" ", "");
        verifySmsCode(newMobilePhone, viewModel.newSmsCode.get());
    }

    public interface ChangePhoneClick {
        void onCloseNavigationClick(View v);

        void onActionClick(View v);

        void onChooseCountryClick(View v);
    }

}
