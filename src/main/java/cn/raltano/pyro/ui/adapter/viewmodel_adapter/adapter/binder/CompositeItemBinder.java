package cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder;

/**
 * Picks, per item, the first binder whose canHandle accepts it, so the order of the binders
 * given to the constructor decides between overlapping ones.
 */
public class CompositeItemBinder<T> implements ItemBinder<T> {

    private final ConditionalDataBinder<T>[] conditionalDataBinders;

    @SafeVarargs
    public CompositeItemBinder(ConditionalDataBinder<T>... conditionalDataBinders) {
        this.conditionalDataBinders = conditionalDataBinders;
    }

    @Override
    public int getLayoutRes(T item) {
        return binderFor(item).getLayoutRes(item);
    }

    @Override
    public int getBindingVariable(T item) {
        return binderFor(item).getBindingVariable(item);
    }

    /**
     * An item no binder accepts is a programming error, so it throws rather than guess a layout.
     */
    private ConditionalDataBinder<T> binderFor(T item) {
        for (ConditionalDataBinder<T> binder : conditionalDataBinders) {
            if (binder.canHandle(item)) {
                return binder;
            }
        }
        throw new IllegalStateException("No binder can handle item: " + item);
    }
}
