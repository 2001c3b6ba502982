/*
 * Base holder for track rows that slide horizontally to reveal an action buttons panel. setupViews
 * configures the swipe layout and ties the dots button colour to the layout's callbacks. bindTrack
 * hands each track to the panel, and the panel's button presses come back through the
 * ActionButtonsListener methods. Those methods forward to the holder's listener or to inherited
 * handlers. setSelected only stores a flag, which takes effect the next time the swipe callback
 * reads it.
 */
package cn.raltano.pyro.ui.viewholder.base;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.ActionButtonsListener;
import cn.raltano.pyro.ui.widget.compositewidget.ActionButtonsView;
import cn.raltano.pyro.ui.widget.compositewidget.TrackItem;
import cn.raltano.pyro.util.ResourceUtils;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.c;
import com.daimajia.swipe.e;
import com.daimajia.swipe.f;
import com.daimajia.swipe.h;
import com.daimajia.swipe.i;

/**
 * Horizontal swipe view holder
 */
public abstract class TrackSwipeViewHolder extends TrackBaseViewHolder implements SwipeActions, ActionButtonsListener {
    @Bind(R.id.swipe_layout)            /* package */ SwipeLayout swipeLayout;
    @Bind(R.id.action_buttons_view)     /* package */ ActionButtonsView actionButtonsView;
    @Bind(R.id.btn_dots)                /* package */ Button btnDots;
    /* package */ int originalTextColor;
    /* package */ boolean selected;

    public ActionButtonsView getActionButtonsView() {
        return actionButtonsView;
    }

    @Override
    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public TrackSwipeViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Read before any callback can recolour the button, so it holds the layout's starting
        // colour.
        originalTextColor = btnDots.getCurrentTextColor();

        swipeLayout.setShowMode(h.LayDown);
        swipeLayout.a(e.Right, actionButtonsView);
        // Highlight the dots button while the action buttons are shown
        swipeLayout.a(new c() {
            @Override
            public void c(SwipeLayout layout) {
                btnDots.setTextColor(originalTextColor);
            }

            @Override
            public void a(SwipeLayout layout) {
                btnDots.setTextColor(ResourceUtils.getColor(R.color.pyro_primary));
            }
        });
        swipeLayout.a(new f() {
            @Override
            public void a(SwipeLayout layout) {
                // This callback picks the colour from the selected flag, not from the open state.
                if (selected) {
                    btnDots.setTextColor(ResourceUtils.getColor(R.color.pyro_primary));
                } else {
                    btnDots.setTextColor(originalTextColor);
                }
            }
        });
        getTrackMetaView().setOnTrackMetaViewClickListener(null);
        actionButtonsView.setOnActionListener(this);
    }

    @Override
    public void bindTrack(TrackData track) {
        super.bindTrack(track);
        // TrackData is passed where TrackItem is expected, so it is a TrackItem. The panel hands
        // this same object back, which is what lets the listener methods below cast it.
        actionButtonsView.setTrack(track);
    }

    @OnClick(R.id.btn_dots)
    public void onToggleClick(View view) {
        // A status other than the two compared values leaves the layout untouched.
        if(swipeLayout.getOpenStatus()  ==  i.Open ) {
            swipeLayout.a(true);
        } else if(swipeLayout.getOpenStatus()  ==  i.Close) {
            swipeLayout.a(true, true, e.Right);
        }
    }

    @Override
    public void onLiked(TrackItem track) {
        // The cast throws ClassCastException if the panel holds a TrackItem that is not a
        // TrackData.
        super.setLiked((TrackData) track);
    }

    @Override
    public void onComment(TrackItem track) {
        super.onComment((TrackData) track);
    }

    @Override
    public void onAddToList(TrackItem track) {
        // Without a listener the action is dropped.
        if(getListener()  ==  null) {
            return;
        }
        getListener().onAddToList((TrackData) track);
    }

    @Override
    public void onShare(TrackItem track) {
        if(getListener()  ==  null) {
            return;
        }
        getListener().onShare((TrackData) track);
    }
}
