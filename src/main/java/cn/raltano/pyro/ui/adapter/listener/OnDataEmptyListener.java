/*
 * Callback fired when the action on an empty-data state is clicked.
 */
package cn.raltano.pyro.ui.adapter.listener;

public interface OnDataEmptyListener {
    void OnActionClick();
}
