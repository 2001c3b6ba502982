package cn.raltano.pyro.model;

import java.util.List;

/**
 * non-paged list of items
 */
public class Summary<T> {
    /**
     * May be null when the key is absent.
     */
    public List<T> items;
    /**
     * Taken as sent and not checked against the size of items.
     */
    public int count;
    public String url;
}
