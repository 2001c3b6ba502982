/*
 * Shows a title-less dialog built from a data-bound trial-period layout, offering an upgrade
 * choice and a decline choice. newInstance stores the CAN_USE_TRIAL flag in the fragment
 * arguments, and the host passes in a PremiumSubscriptionRequest through setListener. Upgrade
 * forwards to that listener and then dismisses; noThanks only dismisses. The window size is fixed
 * in onStart.
 */
package cn.raltano.pyro.ui.screen.subscriptiondialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.TrialPeriodDialogBinding;
import cn.raltano.pyro.util.Utils;

public class SubscriptionDialogFragment extends DialogFragment {

    public interface Clicker {
        void Upgrade(View view);

        void noThanks(View view);
    }

    public interface PremiumSubscriptionRequest {
        void subscribeForTrial();
    }

    TrialPeriodDialogBinding binding;
    /**
     * Must be set before the upgrade choice is clicked, because Upgrade calls it without a null
     * check.
     */
    PremiumSubscriptionRequest listener;

    public void setListener(PremiumSubscriptionRequest listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before content is added, so this runs here, before
            // the fragment's view is attached to the dialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    public static SubscriptionDialogFragment newInstance(boolean canUseTrial) {
        SubscriptionDialogFragment f = new SubscriptionDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("CAN_USE_TRIAL", canUseTrial);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog window exists. Width wraps the content and height is fixed at
        // 420dp, converted to pixels.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(420));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned root view to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.trial_period_dialog, container, false);

        binding.setClicker(new Clicker() {
            @Override
            public void Upgrade(View view) {
                // The listener is notified before dismiss(), so the host reacts while the fragment
                // is still attached.
                listener.subscribeForTrial();
                dismiss();
            }

            @Override
            public void noThanks(View view) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

}
