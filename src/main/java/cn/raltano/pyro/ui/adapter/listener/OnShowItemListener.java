/*
 * Callback for a click on a show item, passing the Show model.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.model.Show;

public interface OnShowItemListener {
    void onShowItemClick(Show show);
}
