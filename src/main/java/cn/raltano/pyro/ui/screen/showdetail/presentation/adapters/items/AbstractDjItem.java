package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items;

public abstract class AbstractDjItem<Model> {

    /**
     * The layout resource id doubles as the view type.
     */
    public abstract int getItemViewType();
    /**
     * Model data
     * @return Model data
     */
    public abstract Model getItemModel();
}
