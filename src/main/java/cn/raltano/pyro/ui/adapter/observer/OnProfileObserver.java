/*
 * Profile listener that keeps the given context and does nothing on a profile click, giving
 * callers a no-op default that subclasses can override.
 */
package cn.raltano.pyro.ui.adapter.observer;

import android.content.Context;

import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;

public class OnProfileObserver implements OnProfileListener {
    private Context context;
    public OnProfileObserver(Context context) {
        this.context = context;
    }
    @Override
    public void onProfileClick(IAdapterProfile profileData) {
    }
}
