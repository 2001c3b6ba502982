/*
 * Top-100 row variant that shows one DJ through a DjTop100FirstView with its own layout. bind
 * stores the data in the base class and hands it to the view. A tap reads that data back to either
 * call the listener or post a profile-opening event.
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
import cn.raltano.pyro.ui.widget.compositewidget.DjTop100FirstView;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class DjTop100FirstViewHolder extends BaseDataViewHolder<DjViewHolder.IDjData> {
        @BindView(R.id.item_dj) DjTop100FirstView djView;

    private OnProfileListener listener;

    public interface OnProfileListener {
        void onProfileClick(DjViewHolder.IDjData data);
    }

    /**
     * Without a listener, an EventBus event with code 1280 requests OPEN_PROFILE for the DJ's
     * slug. Unlike DjTop100AnyViewHolder and DjTop100ViewHolder, the slug is passed on without a
     * null or empty check.
     */
    @OnClick(R.id.item_dj)
    public void onClick(View v) {
        if (listener != null) {
            listener.onProfileClick(getData());
        } else {
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_PROFILE", getData().getSlug())));
        }
    }

    protected DjTop100FirstViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DjTop100FirstViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new DjTop100FirstViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_dj_top100first;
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
