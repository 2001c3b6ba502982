/*
 * Adapter-side name for the data the DJ view holder binds, adding no members.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.DjViewHolder;

public interface IAdapterDj extends DjViewHolder.IDjData {

}
