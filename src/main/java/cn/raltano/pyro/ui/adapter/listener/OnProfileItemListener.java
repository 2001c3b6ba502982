/*
 * Callback for a click on a profile list item, passing the Profile model.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.model.Profile;

public interface OnProfileItemListener {
    void onProfileItemClick(Profile profile);
}
