/*
 * Binds label data to a LabelView inside a RecyclerView item and defines ILabelData, the data type
 * shared by the label holders. create inflates the label layout; bind forwards each item to the
 * composite view, which draws it.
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
import cn.raltano.pyro.ui.widget.compositewidget.LabelView;

public class LabelViewHolder extends BaseDataViewHolder<LabelViewHolder.ILabelData> {

    @BindView(R.id.labelView)
    LabelView labelView;

    protected LabelViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static LabelViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new LabelViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_label;
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(ILabelData labelData) {
        super.bind(labelData);

        // labelData is a LabelViewHolder.ILabelData, which extends LabelView.ILabelData without
        // adding members, so it can be passed to the view without a cast.
        labelView.bindData(labelData);
    }

    /*************************************LabelViewHolder data interface*****************************************/
    public interface ILabelData extends LabelView.ILabelData {

    }
}
