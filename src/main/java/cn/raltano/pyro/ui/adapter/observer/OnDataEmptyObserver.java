/*
 * Empty-data listener that keeps the given context and does nothing when the action is clicked.
 */
package cn.raltano.pyro.ui.adapter.observer;

import android.content.Context;

import cn.raltano.pyro.ui.adapter.listener.OnDataEmptyListener;

public class OnDataEmptyObserver implements OnDataEmptyListener {
    private Context context;

    public OnDataEmptyObserver(Context context) {
        this.context = context;
    }

    @Override
    public void OnActionClick() {
    }
}
