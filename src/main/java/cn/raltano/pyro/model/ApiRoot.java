/*
 * Data holder for the static page list of an API root response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class ApiRoot {
    // Static Pages
    public List<StaticPage> static_pages;
}
