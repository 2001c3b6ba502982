/*
 * Renders one profile item in a list row through a ProfileView. bind stores the item in the base
 * class and passes it to the view. Taps reach the ProfileClickHandler by two paths: a click on the
 * whole view reports the stored item to onProfileSelected, and the view's own callback reports its
 * ProfileData to onProfileClicked. initViews registers this holder as that callback.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseItemViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.OnProfileViewClickListener;
import cn.raltano.pyro.ui.widget.compositewidget.ProfileData;
import cn.raltano.pyro.ui.widget.compositewidget.ProfileView;

public class ProfileViewHolder extends BaseItemViewHolder<OnProfileClickListener> implements OnProfileViewClickListener {

    @Bind(R.id.profile_view)
    ProfileView profileView;

    private ProfileClickHandler listener;

    @OnClick(R.id.profile_view)
    public void onClick(View view) {
        if (listener != null)
            listener.onProfileSelected(getData());
    }

    /**
     * The ProfileData is cast to OnProfileClickListener, so the view must pass an object of that
     * type or the cast throws.
     */
    @Override
    public void onProfileViewClicked(ProfileData data) {
        if (listener != null)
            listener.onProfileClicked((OnProfileClickListener) data);
    }

    public void setListener(ProfileClickHandler listener) {
        this.listener = listener;
    }

    private ProfileViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static ProfileViewHolder create(Context context, ViewGroup parentView) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parentView, false);
        return new ProfileViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_profile;
    }

    /**
     * The callback is registered once per holder, not per bind, so rebinding the holder to another
     * item keeps the same callback.
     */
    @Override
    protected void initViews() {
        super.initViews();
        profileView.setOnProfileViewClickListener(this);
    }

    /**
     * super.bind runs first, so getData already returns the new item when onClick fires.
     */
    @Override
    public void bind(OnProfileClickListener onProfileClickListener) {
        super.bind(onProfileClickListener);
        profileView.setProfile(onProfileClickListener);
    }
}
