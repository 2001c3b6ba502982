/*
 * Adapter-side name for the label view holder's data, adding no members.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.LabelViewHolder;

public interface IAdapterLabel extends LabelViewHolder.ILabelData {

}
