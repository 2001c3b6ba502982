/*
 * Shows a dialog with no title where the user enters a card to buy a subscription. Android calls
 * onCreate before onCreateView, so the price, currency and key from the arguments, and the plan
 * derived from the price, are set before any view exists. onResume then runs with the views in
 * place and fills the per-period price label. Pressing the upgrade button checks the card from the
 * Stripe card widget. When the card is complete, the dialog creates a PaymentManager with the
 * stored listener and switches the layout to its processing state.
 */
package cn.raltano.pyro.payments;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.raltano.pyro.R;

import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

public class PaymentDialogFragment extends DialogFragment implements View.OnClickListener {
    private CardInputWidget mCardInputWidget;
    /**
     * Handed to PaymentManager.init on each upgrade click; nothing in this class assigns it.
     */
    IPaymentStateListener paymentStateListener;
    private String stripeApiKey;
    private String currency;
    private ProgressBar progressBar;
    private TextView processingPurchse;
    private TextView pricePerPeriod;
    private Button buyBotton;
    private int price;
    private String plan;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content is set, which is why it sits
            // here rather than in onCreateView.
            window.requestFeature(STYLE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_dialog, container, false);
        buyBotton = (Button) view.findViewById(R.id.upgrade);
        pricePerPeriod = (TextView) view.findViewById(R.id.price_per_period);
        progressBar = (ProgressBar) view.findViewById(R.id.purchase_progress);
        // Tints the spinner with the app colour by multiplying that colour into the indeterminate
        // drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.new_playlist_color), PorterDuff.Mode.MULTIPLY);
        processingPurchse = (TextView) view.findViewById(R.id.processing_purchase);
        mCardInputWidget =(CardInputWidget) view.findViewById(R.id.card_input_widget);
        buyBotton.setOnClickListener(this);
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must hold PRICE, STRIPE_API_KEY and CURRENCY; without an arguments Bundle
        // this line throws.
        price = getArguments().getInt("PRICE");
        stripeApiKey = getArguments().getString("STRIPE_API_KEY");
        currency = getArguments().getString("CURRENCY");

        // Maps each known price to its plan name, for example 999 gives monthly and 9999 gives
        // yearly; a price not listed here leaves plan null.
        switch (price) {
            case 2000://monthly china in cny
                plan = "monthly";
                break;
            case 999://monthly usa in usd
                plan = "monthly";
                break;
            case 3200://monthly taiwan in twd
                plan = "monthly";
                break;
            case 7800://monthly hong kong in hkd
                plan = "monthly";

                break;
            case 20000://yearly china in cny
                plan = "yearly";
                break;
            case 9999://yearly usa in usd
                plan = "yearly";
                break;
            case 32000://yearly taiwan in twd
                plan = "yearly";
                break;
            case 78000://yearly hong kong in hkd
                plan = "yearly";
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A price of 0, which is what getInt returns when PRICE is absent, skips the label; any
        // unlisted price leaves the layout's own text in place.
        if (price != 0)
        switch (price) {
            case 2000://monthly china in cny
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_month));
                break;
            case 999://monthly usa in usd
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_month_usa));
                break;
            case 3200://monthly taiwan in twd
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_month_taiwan));
                break;
            case 7800://monthly hong kong in hkd
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_month_hong_kong));
                break;
            case 20000://yearly china in cny
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_year));
                break;
            case 9999://yearly usa in usd
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_year_usa));
                break;
            case 32000://yearly taiwan in twd
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_year_taiwan));
                break;
            case 78000://yearly hong kong in hkd
                pricePerPeriod.setText(getResources().getString(R.string.dialog_payment_per_year_hong_kong));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()== R.id.upgrade){
            Card card = mCardInputWidget.getCard();
            // CardInputWidget returns null while the entered card is incomplete or invalid, so the
            // user only gets a toast and the form stays editable.
            if (card == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.card_input_error), Toast.LENGTH_SHORT).show();
            }
            else{
                PaymentManager paymentManager = new PaymentManager();
                // init stores the listener and builds a Stripe client from this dialog's context.
                paymentManager.init(getContext(), paymentStateListener);
                // Shows the spinner and processing text, locks the card widget and hides the price
                // and button, so the purchase cannot be started twice from this dialog.
                progressBar.setVisibility(View.VISIBLE);
                mCardInputWidget.setEnabled(false);
                processingPurchse.setVisibility(View.VISIBLE);
                pricePerPeriod.setVisibility(View.GONE);
                buyBotton.setVisibility(View.GONE);
            }
        }
    }
}
