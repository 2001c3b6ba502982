package cn.raltano.pyro.ui.widget.ptr;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container. SwipeRefreshCustom.OnRefreshListener is the inherited
 * SwipeRefreshLayout.OnRefreshListener.
 */
public class SwipeRefreshCustom extends SwipeRefreshLayout {

    public SwipeRefreshCustom(Context context) {
        super(context);
    }

    public SwipeRefreshCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops refreshing and removes the indicator at once, without the shrinking animation that
     * setRefreshing(false) plays. The enabled state is kept.
     */
    public void closeRefreshingImmidiate() {
        boolean enabled = isEnabled();
        setRefreshing(false);
        // Disabling resets the indicator to its start position straight away.
        setEnabled(false);
        setEnabled(enabled);
    }
}
