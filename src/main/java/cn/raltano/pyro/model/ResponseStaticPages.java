/*
 * Gson target that wraps the static_pages list of one response.
 */
package cn.raltano.pyro.model;

import java.util.ArrayList;

public class ResponseStaticPages {
    public ArrayList<StaticPage> static_pages;
}
