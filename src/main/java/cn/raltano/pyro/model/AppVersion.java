/*
 * Gson model that pairs a setting name from the JSON key "var" with its string value from "value".
 * getAppVersionAsInteger parses that value with Integer.valueOf, so a null or non-numeric value
 * throws NumberFormatException.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {
    @Expose
    @SerializedName(value = "var")
    private String fieldName;

    @Expose
    @SerializedName(value = "value")
    private String appVersion;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getAppVersionAsInteger() {
        return Integer.valueOf(appVersion);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
