/*
 * Placeholder row for an empty list. It inflates the empty-data layout, exposes its message text
 * and action button, and forwards button taps to an optional OnDataEmptyListener.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.listener.OnDataEmptyListener;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;

public class DataEmptyViewHolder extends BaseViewHolder {

    @BindView(R.id.item_data_empty_content) TextView tvContent;
    @BindView(R.id.item_data_empty_action_btn) Button btnAction;

    private OnDataEmptyListener listener;

    public void setOnDataEmptyListener(OnDataEmptyListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife wires this to the action button. The listener is read on each tap, so it can be
     * set or replaced at any time, and with none set the tap does nothing.
     */
    @OnClick(R.id.item_data_empty_action_btn)
    public void onClick(View v) {
        if (listener != null) {
            listener.OnActionClick();
        }
    }

    /**
     * The constructor is private so instances come only from create. create inflates the layout
     * without attaching it to the parent, leaving RecyclerView to add it.
     */
    private DataEmptyViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DataEmptyViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new DataEmptyViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_data_empty;
    }
}
