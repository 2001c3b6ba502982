package cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder;

/**
 * One layout and one binding variable for the items canHandle accepts. Several of them are joined
 * in a CompositeItemBinder, which asks each in turn.
 */
public abstract class ConditionalDataBinder<T> implements ItemBinder<T> {

    private final int bindingVariable;
    private final int layoutId;

    public ConditionalDataBinder(int bindingVariable, int layoutId) {
        this.bindingVariable = bindingVariable;
        this.layoutId = layoutId;
    }

    public abstract boolean canHandle(T item);

    @Override
    public int getLayoutRes(T item) {
        return layoutId;
    }

    @Override
    public int getBindingVariable(T item) {
        return bindingVariable;
    }
}
