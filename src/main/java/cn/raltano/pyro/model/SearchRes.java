package cn.raltano.pyro.model;

import java.util.List;

/**
 * represents raw json, returned after search request is performed
 */
public class SearchRes {
    /**
     * Categories are returned alongside one page of results.
     */
    public List<Category> categories;
    public SearchResult results;
}
