/*
 * Row that shows one DJ through a DjSstarView. If the caller sets isResident before binding, the
 * view is also switched to a resident style.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.DjSstarView;
import cn.raltano.pyro.ui.widget.compositewidget.DjView;

public class DjSstarViewHolder extends BaseDataViewHolder<DjView.IDjData> {
    /**
     * This flag is read only inside bind, so changing it affects the next bind rather than the row
     * already on screen.
     */
    public boolean isResident = false;

    @BindView(R.id.item_dj) DjSstarView djView;

    protected DjSstarViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DjSstarViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new DjSstarViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_dj_sstar;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(DjView.IDjData djData) {
        // setResidentStyle runs after bindData, so it is applied on top of whatever bindData set
        // up.
        super.bind(djData);
        djView.bindData(djData);
        if(isResident)
            djView.setResidentStyle();
    }

}
