/*
 * Callback that receives the item of type T when it is clicked.
 */
package cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter;

public interface ClickHandler<T> {
    void onClick(T item);
}
