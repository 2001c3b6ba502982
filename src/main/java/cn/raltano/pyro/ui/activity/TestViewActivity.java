/*
 * Demo screen that wires two swipe rows and a track view to on-screen messages. onCreate inflates
 * test_view_container and then initSwipeLayouts looks up each SwipeLayout, sets its show mode to
 * h.PullOut and passes it the side views it should use. The first row gets a button that calls h()
 * on it. The second row's track view shows a short text message for like, comment and whole-view
 * taps. Each row is skipped as a whole when its SwipeLayout is not in the layout.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.l;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.ui.widget.compositewidget.OnTrackMetaViewClickListener;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewItem;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewBase;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.e;
import com.daimajia.swipe.h;

public class TestViewActivity extends l {

    /**
     * The intent carries no extras, and this activity reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TestViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_view_container);
        // This must follow setContentView, because every findViewById below searches the inflated
        // layout and would return null before it.
        initSwipeLayouts();
    }

    private void initSwipeLayouts() {
        final SwipeLayout swipeLayout1 = (SwipeLayout) findViewById(R.id.swipe_layout_1);
        // When swipe_layout_1 is absent, neither btn_open nor bottom_wrapper_1 is looked up, so
        // the layout may leave out the whole first row.
        if (null != swipeLayout1) {
            swipeLayout1.setShowMode(h.PullOut);
            // The bottom wrapper is registered under e.Right only; the second row below registers
            // one view per side.
            swipeLayout1.a(e.Right, findViewById(R.id.bottom_wrapper_1));

            // swipeLayout1 is final so that this anonymous listener can capture it.
            findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout1.h();
                }
            });
        }

        SwipeLayout swipeLayout2 = (SwipeLayout) findViewById(R.id.swipe_layout_2);
        if (null != swipeLayout2) {
            swipeLayout2.setShowMode(h.PullOut);
            swipeLayout2.a(e.Right, findViewById(R.id.action_buttons_view));
            swipeLayout2.a(e.Left, findViewById(R.id.btn_left));
            // The track view gets two separate listeners: meta callbacks for like and comment, and
            // a plain click listener for the whole view.
            TrackViewBase trackView = (TrackViewBase) findViewById(R.id.track_view);
            ((TrackViewBase) trackView).setOnTrackMetaViewClickListener(new OnTrackMetaViewClickListener() {
                @Override
                public void onLikeClick(TrackViewItem track) {
                    ResourceUtils.showMessage("Like");
                }

                @Override
                public void onCommentClick(TrackViewItem track) {
                    ResourceUtils.showMessage("Comment");
                }
            });

            trackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceUtils.showMessage("Play!");
                }
            });
        }
    }
}
