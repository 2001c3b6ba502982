/*
 * Shows a profile summary through ProfileSimpleView and reports taps on that view to an
 * OnProfileListener, passing the holder's current data. bind hands its data straight to the view,
 * and taps are forwarded only while listener is non-null.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.ProfileSimpleView;

public class ProfileSimpleViewHolder extends BaseDataViewHolder<ProfileSimpleViewHolder.IProfileData> {

    private OnProfileListener listener;

    @BindView(R.id.profileSimpleView)
    ProfileSimpleView profileSimpleView;

    @OnClick(R.id.profileSimpleView)
    public void onClick(View v) {
        if (listener != null) {
            // Passes the holder's data rather than anything read from the view.
            listener.onProfileClick(getData());
        }
    }

    @Override
    public void bind(IProfileData profileData) {
        super.bind(profileData);

        profileSimpleView.bindData(profileData);
    }

    /*
    Lifecycle
     */
    protected ProfileSimpleViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /*
    OnProfileListener
     */
    public interface OnProfileListener {
        /**
         * Receives the data of the row that was tapped.
         */
        void onProfileClick(IProfileData audioItem);
    }

    /**
     * Adds no members. It only gives this holder its own name for the view's data type, so data
     * passed to bind can go straight to ProfileSimpleView.
     */
    public interface IProfileData extends ProfileSimpleView.IProfileData {

    }

}
