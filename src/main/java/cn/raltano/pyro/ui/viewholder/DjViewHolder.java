/*
 * Plain DJ row that inflates the item_dj layout and hands bound data to a DjView, after the base
 * class's bind has run with it.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.DjView;

public class DjViewHolder extends BaseDataViewHolder<DjViewHolder.IDjData> {

    @BindView(R.id.item_dj) DjView djView;

    protected DjViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DjViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new DjViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_dj;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(IDjData djData) {
        super.bind(djData);
        djView.bindData(djData);
    }

    /**
     * This is the data type the feed and top-100 rows also take. It adds nothing to
     * DjView.IDjData, so any implementation must satisfy that interface.
     */
    public interface IDjData extends DjView.IDjData {

    }
}
