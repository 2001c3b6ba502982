/*
 * Callback that receives the item of type T on a long click.
 */
package cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter;

public interface LongClickHandler<T> {
    void onLongClick(T item);
}
