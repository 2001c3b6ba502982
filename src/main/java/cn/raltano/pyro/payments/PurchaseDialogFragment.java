package cn.raltano.pyro.payments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Message dialog of the purchase screens with a yes button and, unless onlyYesButton is set, a no
 * button. The buttons call the YesNoClick set with setClickListener; the listener decides whether
 * the dialog is dismissed.
 */
public class PurchaseDialogFragment extends DialogFragment {

    public interface YesNoClick {
        void onYesClick();

        void onNoClick();
    }

    private YesNoClick clickListener;

    public static PurchaseDialogFragment newInstance(String message, boolean onlyYesButton) {
        PurchaseDialogFragment fragment = new PurchaseDialogFragment();
        Bundle args = new Bundle();
        args.putString("MESSAGE", message);
        args.putBoolean("ONLY_YES_BUTTON", onlyYesButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(YesNoClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean onlyYesButton = getArguments().getBoolean("ONLY_YES_BUTTON");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("MESSAGE"))
                .setPositiveButton(android.R.string.yes, null);
        if (!onlyYesButton) {
            builder.setNegativeButton(android.R.string.no, null);
        }
        AlertDialog dialog = builder.create();
        // The buttons are wired once shown, so a click does not close the dialog by itself. A
        // dialog recreated without its listener just closes.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (clickListener != null) clickListener.onYesClick(); else dismiss();
            });
            if (!onlyYesButton) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onNoClick(); else dismiss();
                });
            }
        });
        return dialog;
    }
}
