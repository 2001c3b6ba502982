/*
 * Binds StaticPage items to rows built by StaticPageViewHolder.instance, using one row type. Each
 * row's binding model is set to the item at its position in the base adapter's data list, which
 * AboutFragment fills through reset and addDatas.
 */
package cn.raltano.pyro.ui.screen.about;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.viewholder.newlogic.StaticPageViewHolder;

public class AboutStaticPagesAdapter extends BaseRecyclerViewAdapter<StaticPage> {

    public AboutStaticPagesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return StaticPageViewHolder.instance(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only StaticPageViewHolder.
        StaticPageViewHolder viewHolder = (StaticPageViewHolder) holder;
        viewHolder.binding.setModel(getDataList().get(position));
    }
}
