/*
 * Shows a feed entry as a header plus an embedded content row. create inflates the feed layout,
 * initViews registers this holder as the header's profile-click listener, setFeedTarget nests
 * another holder's root view inside vFeedTarget, and bind hands the feed's real owner, the data
 * and rootProfileId to the header. bind casts its argument to Feed, so every IFeedData passed in
 * must be a Feed.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Feed;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.FeedHeaderView;

public class FeedViewHolder extends BaseDataViewHolder<FeedViewHolder.IFeedData> implements FeedHeaderView.OnProfileClickListener {

    @BindView(R.id.feedHeaderView)
    FeedHeaderView feedHeaderView;

    @BindView(R.id.vFeedTarget)
    public ViewGroup vFeedTarget;

    private BaseViewHolder trackBaseViewHolder;
    public BaseViewHolder getTrackBaseViewHolder() {
        return trackBaseViewHolder;
    }

    /**
     * -1 until setRootProfileId is called; it is passed unchanged to the header on every bind, so
     * set it before binding.
     */
    int rootProfileId = -1;
    /************
     * listener
     ************/
    public interface OnProfileListener {}

    private OnProfileListener listener;

    public void setOnProfileListener(OnProfileListener listener) {
        this.listener = listener;
    }

    private FeedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static FeedViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new FeedViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_feed;
    }

    @Override
    protected void initViews() {
        super.initViews();

        feedHeaderView.setOnProfileClickListener(this);
    }

    public void setFeedTarget(BaseViewHolder trackBaseViewHolder) {
        this.trackBaseViewHolder = trackBaseViewHolder;
        // The nested holder's itemView must be a ViewGroup with no parent yet, since addView
        // throws for a child attached elsewhere; each call adds one more child, so call it once
        // per holder.
        ViewGroup rootViewGroup = (ViewGroup) this.trackBaseViewHolder.itemView;
        vFeedTarget.addView(rootViewGroup);
    }

    @Override
    public void bind(IFeedData feedData) {
        super.bind(feedData);

        feedHeaderView.bindData(((Feed) feedData).getRealOwner(), feedData, rootProfileId);
    }

    public void setRootProfileId(int rootProfileId) {
        this.rootProfileId = rootProfileId;
    }

    /*************************************FeedViewHolder data interface*****************************************/

    /**
     * interface for bind to feed data
     */
    public interface IFeedData extends FeedHeaderView.IFeedHeaderData {}

}
