/*
 * Callback for a click on an adapter category item.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.ui.adapter.data.IAdapterCategory;

public interface OnCategoryListener {
    void onCategoryClick(IAdapterCategory category);
}
