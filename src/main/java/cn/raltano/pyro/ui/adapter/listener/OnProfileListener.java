/*
 * Callback for a click on a profile, passing its adapter data.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;

public interface OnProfileListener {
    void onProfileClick(IAdapterProfile profileData);
}
