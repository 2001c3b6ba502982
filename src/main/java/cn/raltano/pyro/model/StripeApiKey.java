/*
 * Gson target that maps the JSON key publishable_key onto the field key.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.SerializedName;

public class StripeApiKey {
    @SerializedName("publishable_key")
    public String key;
}
