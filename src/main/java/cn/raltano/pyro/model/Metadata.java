/*
 * Holds kind, plan, plan id, provider and user id. Each @SerializedName gives the snake_case JSON
 * key, and @Expose includes the field under Gson's expose-only setting. No accessors are declared.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

	@Expose
	@SerializedName("kind")
	private String kind;

	@Expose
	@SerializedName("plan")
	private String plan;

	@Expose
	@SerializedName("plan_id")
	private String planId;

	@Expose
	@SerializedName("provider")
	private String provider;

	@Expose
	@SerializedName("user_id")
	private Integer userId;

}
