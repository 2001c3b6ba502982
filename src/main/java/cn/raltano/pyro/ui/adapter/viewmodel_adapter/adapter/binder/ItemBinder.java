/*
 * Supplies, for each item, a layout resource id and a binding variable id.
 */
package cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder;

public interface ItemBinder<T> {
    int getLayoutRes(T item);
    int getBindingVariable(T item);
}
