/*
 * Gson target with four exposed private fields, each mapped to a JSON key. data is a List<Object>,
 * so its elements arrive as Gson's generic maps, lists, strings, numbers or booleans.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Refunds {

    @SerializedName("object")
    @Expose
    private String object;
    @SerializedName("has_more")
    @Expose
    private Boolean hasMore;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("data")
    @Expose
    private List<Object> data = null;

}
