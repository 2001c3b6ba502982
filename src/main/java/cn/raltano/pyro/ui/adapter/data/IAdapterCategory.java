/*
 * Category data for adapters: the explore category view holder's data plus an integer id and type.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.ExploreCategoryViewHolder;

public interface IAdapterCategory extends ExploreCategoryViewHolder.ICategoryData {

    int getId();

    int getType();
}
