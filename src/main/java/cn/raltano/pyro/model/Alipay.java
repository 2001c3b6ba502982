/*
 * Gson model exposing one orderInfo string read from JSON.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Alipay {

    @Expose
    @SerializedName("orderInfo")
    private String orderInfo;

}
