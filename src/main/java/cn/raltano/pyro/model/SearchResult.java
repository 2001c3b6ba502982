package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IItemType;

import java.util.List;

public class SearchResult {
    /**
     * query result in the list of common objects
     */
    public List<IItemType> items;
    /**
     * amount of totally found items in search
     */
    public int total_count;
    /**
     * Items on this page, as opposed to total_count across all pages.
     */
    public int count;

    /**
     * Paging values as sent by the server. They are not validated here.
     */
    public int page;
    public int per;
    public int next_page;
}
