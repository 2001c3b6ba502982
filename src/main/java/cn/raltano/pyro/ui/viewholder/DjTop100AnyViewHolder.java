/*
 * Top-100 row that shows one DJ through a DjTop100AnyView. bind stores the data in the base class
 * and passes it to the view. A tap sends the data to the OnProfileListener when one is set,
 * otherwise it opens the DJ's profile through EventBus.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.DjTop100AnyView;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class DjTop100AnyViewHolder extends BaseDataViewHolder<DjViewHolder.IDjData> {

    @BindView(R.id.item_dj) DjTop100AnyView djView;

    private OnProfileListener listener;

    public interface OnProfileListener {
        void onProfileClick(DjViewHolder.IDjData data);
    }

    /**
     * The listener takes priority. Unlike DjFeedViewHolder, the EventBus fallback runs only when
     * the slug is non-null and non-empty, so a DJ without a slug does nothing on tap. The event
     * carries code 1280 and an OPEN_PROFILE request naming the slug.
     */
    @OnClick(R.id.item_dj)
    public void onClick(View v) {
        if (listener != null) {
            listener.onProfileClick(getData());
        } else if(getData().getSlug() != null && !getData().getSlug().isEmpty()) {
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_PROFILE", getData().getSlug())));
        }
    }

    protected DjTop100AnyViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DjTop100AnyViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new DjTop100AnyViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_dj_top100any;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(DjViewHolder.IDjData djData) {
        super.bind(djData);
        djView.bindData(djData);
    }

}
