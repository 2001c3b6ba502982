/*
 * Gson mapping of an API error body, holding the messages under "all_errors".
 */
package cn.raltano.pyro.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiErrorModel {

    @SerializedName("all_errors")
    public ArrayList<String> allErrors;
}
