/*
 * Pairs a media item, typed only as IItemType, with a media_type string.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IItemType;

public class Media {

	public IItemType media_item;

	public String media_type;

}
