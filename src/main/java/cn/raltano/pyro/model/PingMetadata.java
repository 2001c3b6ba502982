/*
 * Gson maps each snake_case key, such as plan_id, to its field; a missing user_id leaves Integer
 * userId null.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.SerializedName;

public class PingMetadata {

    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("plan")
    private String plan;
    @SerializedName("plan_id")
    private String planId;
    @SerializedName("kind")
    private String kind;
    @SerializedName("provider")
    private String provider;
}
