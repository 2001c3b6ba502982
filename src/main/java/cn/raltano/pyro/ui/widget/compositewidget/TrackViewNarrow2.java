/*
 * Behaves like TrackViewNormal, including its cover loading, with only the layout swapped for
 * view_track_narrow_2.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;

import cn.raltano.pyro.R;

public class TrackViewNarrow2 extends TrackViewNormal {

    public TrackViewNarrow2(Context context) {
        super(context);
    }

    public TrackViewNarrow2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_narrow_2;
    }
}
