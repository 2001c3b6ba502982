/*
 * Shows the settings screen. Once the base class hands over the inflated binding, it attaches a
 * view model snapshot of the account and a click handler. Each click either opens a dialog
 * fragment, posts an EventCenter event on the default EventBus, asks a SubscriptionHelper for
 * subscription status, or logs out and moves to the start screen. The toolbar view is built once,
 * kept in a field and passed to the host activity on every resume, so the host activity must
 * implement IToolbarInsert.
 */
package cn.raltano.pyro.ui.screen.settings;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentSettingsBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment;
import cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment;
import cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment;
import cn.raltano.pyro.util.SubscriptionHelper;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends BaseInnerFragment {
    FragmentSettingsBinding binding;

    SettingsFragmentViewModel viewModel;

    ToolbarNavigationTitleActionBinding toolbarBinding;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentSettingsBinding) dataBinding;
        // The model is a snapshot taken when the binding is inflated. Only its profileName field
        // is updated afterwards, by the edit-profile callback.
        viewModel = SettingsFragmentViewModel.instance();
        binding.setSettingsModel(viewModel);

        binding.setClicker(new SettingsClick() {
            @Override
            public void onEditProfileClick(View view) {
                // Looking the dialog up by tag first stops a second tap from stacking a duplicate
                // while one is still attached. The lookup and show calls must use the same tag
                // string.
                EditProfileDialogFragment editProfileDialogFragment = (EditProfileDialogFragment) getFragmentManager().findFragmentByTag("SettingsFragment.EDIT_PROFILE_DIALOG_TAG");
                if (editProfileDialogFragment == null) {
                    // The callback writes the new display name into the observable field, so the
                    // bound view updates without rebuilding the model.
                    editProfileDialogFragment = EditProfileDialogFragment.newInstance(displayName -> viewModel.profileName.set(displayName));
                    editProfileDialogFragment.show(getFragmentManager(), "SettingsFragment.EDIT_PROFILE_DIALOG_TAG");
                }
            }

            @Override
            public void onAccountClick(View view) {
                // A new helper is created on each tap with this fragment's context, and what
                // happens with the status is left to the helper.
                SubscriptionHelper helper = new SubscriptionHelper(getContext());
                helper.getSubscriptionStatusFromSettings();
            }

            @Override
            public void onChangePasswordClick(View view) {
                // This follows the same tag-lookup pattern as the edit-profile dialog, so repeated
                // taps show at most one password dialog.
                ChangePasswordDialogFragment changePasswordDialogFragment = (ChangePasswordDialogFragment) getFragmentManager().findFragmentByTag("SettingsFragment.CHANGE_PASSWORD_DIALOG_TAG");
                if (changePasswordDialogFragment == null) {
                    changePasswordDialogFragment = new ChangePasswordDialogFragment();
                    changePasswordDialogFragment.show(getFragmentManager(), "SettingsFragment.CHANGE_PASSWORD_DIALOG_TAG");
                }
            }

            @Override
            public void onChangePhoneClick(View view) {
                ChangePhoneDialogFragment changePhoneDialogFragment = (ChangePhoneDialogFragment) getFragmentManager().findFragmentByTag("SettingsFragment.CHANGE_PHONE_DIALOG_TAG");
                if (changePhoneDialogFragment == null) {
                    changePhoneDialogFragment = new ChangePhoneDialogFragment();
                    changePhoneDialogFragment.show(getFragmentManager(), "SettingsFragment.CHANGE_PHONE_DIALOG_TAG");
                }
            }

            @Override
            public void onAboutClick(View view) {
                // The About screen is opened by whichever subscriber handles this event, not here.
                // About and bindings share event code 1280 and differ only in the
                // OpenFragmentModel key.
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_ABOUT")));
            }

            @Override
            public void onBindingsClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_BINDINGS")));
            }

            @Override
            public void onLogOutClick(View view) {
                // Logout runs even when no activity is attached. Only launching the start screen
                // and finishing the current activity need a live activity.
                PyroApp.accountManager().logout();
                Activity activity = getActivity();
                if (activity != null) {
                    StartScreenSecondActivity.launchScreenSecondActivity(getActivity());
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling setToolbar on every resume hands the toolbar back to the host activity each time
        // this fragment becomes visible again.
        setToolbar();
    }

    @Override
    public void setToolbar() {
        // The toolbar is inflated with no parent only on the first call and reused afterwards, so
        // its view model and back handler are created once per fragment instance.
        if (toolbarBinding == null) {

            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_navigation_title_action, null,false);
            ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel() {
                @Override
                public void onToolbarNavigationClick(View view) {
                    // The back arrow forwards to the activity's back handling. With no activity
                    // attached it only writes a log line.
                    if (SettingsFragment.this.getActivity() != null) {
                        SettingsFragment.this.getActivity().onBackPressed();
                    } else {
                        Log.i("Get activity", "Get Activity return null");
                    }
                }
            };
            toolbarViewModel.setToolbarTitle(getString(R.string.settings));
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
            toolbarBinding.setViewModel(toolbarViewModel);

        }
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("Detach", "Detach");
    }

    /**
     * These are the click targets passed to the layout through the clicker binding variable. Each
     * receives the clicked view.
     */
    public interface SettingsClick {
        void onEditProfileClick(View view);

        void onAccountClick(View view);

        void onChangePasswordClick(View view);

        void onChangePhoneClick(View view);

        void onAboutClick(View view);

        void onBindingsClick(View view);

        void onLogOutClick(View view);

    }
}
