/*
 * Track row holder whose swipe layout also carries a delete button. create inflates the row layout
 * and wraps it in a holder. The inherited setupViews then hands the row's v_left view to the swipe
 * layout. A delete click reports the bound track to the holder's listener, and applyFont styles
 * the button.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.ui.viewholder.base.TrackSwipeViewHolder;

import com.daimajia.swipe.e;

/**
 * Like to swipe to left, show a delete button to let user delete this track
 */
public class TrackNarrow1SwipeDeleteViewHolder extends TrackSwipeViewHolder {
    @Bind(R.id.btn_delete)       /* package */ Button btnDelete;
    public static TrackNarrow1SwipeDeleteViewHolder create(Context context, ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent here; parent only supplies
        // layout params.
        View trackView = LayoutInflater.from(context).inflate(
                TrackNarrow1SwipeDeleteViewHolder.getLayoutId(), parent, false
        );
        return new TrackNarrow1SwipeDeleteViewHolder(trackView, context);
    }

    public static int getLayoutId() {
        return R.layout.item_track_view_narrow_1_swipe_delete;
    }

    public TrackNarrow1SwipeDeleteViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @OnClick(R.id.btn_delete)
    public void onClick(View view) {
        // A click made while no listener is set is ignored.
        if(getListener()  !=  null) {
            getListener().onDelete(getTrack());
        }
    }

    @Override
    protected void setupViews() {
        // The base swipe setup runs first, so it is in place before v_left is registered.
        super.setupViews();
        getSwipeLayout().a(e.Left, itemView.findViewById(R.id.v_left));
    }

    @Override
    protected void applyFont() {
        FontUtils.apply(btnDelete);
    }
}
