/*
 * Shows Payment items with one row type. It creates a BillingHistoryViewHolder for each row and
 * calls bind with the payment at that position. Rows come from the base adapter's data list, which
 * AccountFragment fills through reset and addDatas.
 */
package cn.raltano.pyro.ui.screen.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Payment;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.viewholder.newlogic.BillingHistoryViewHolder;

public class BillingHistoryAdapter extends BaseRecyclerViewAdapter<Payment> {

    public BillingHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillingHistoryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast; any other holder type is left unbound.
        if (holder instanceof BillingHistoryViewHolder) {
            BillingHistoryViewHolder h = (BillingHistoryViewHolder) holder;
            Payment item = getDataList().get(position);
            // Marked not recyclable, so RecyclerView does not reuse this holder for another
            // position once it scrolls away.
            h.setIsRecyclable(false);
            h.bind(item);
        }
    }
}
