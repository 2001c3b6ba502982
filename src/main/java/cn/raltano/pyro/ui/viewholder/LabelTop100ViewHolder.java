/*
 * Shows label data in a LabelTop100View for a RecyclerView item, using the same ILabelData as the
 * other label holders. create inflates the item layout and bind forwards each new item to the
 * composite view.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.LabelTop100View;

public class LabelTop100ViewHolder extends BaseDataViewHolder<LabelViewHolder.ILabelData> {

    /**
     * The field is named djView but holds a LabelTop100View; the binding class looks it up by
     * R.id.djView, so the layout must use that id.
     */
    @BindView(R.id.djView)
    LabelTop100View djView;

    protected LabelTop100ViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static LabelTop100ViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new LabelTop100ViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_label_top100;
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(LabelViewHolder.ILabelData labelData) {
        super.bind(labelData);

        djView.bindData(labelData);
    }
}
