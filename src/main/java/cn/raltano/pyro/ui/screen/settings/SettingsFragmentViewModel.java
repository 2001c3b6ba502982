/*
 * Builds a snapshot of account data for the settings layout: app version, display name, phone
 * number, whether a "wechat" provider is linked, and a status string id and resolved text color
 * derived from that link. Only profileName is observable, so it alone can update the bound view
 * after creation.
 */
package cn.raltano.pyro.ui.screen.settings;

import android.databinding.ObservableField;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.util.Utils;

public class SettingsFragmentViewModel {
    /**
     * This starts as an empty string until instance sets it from the account profile.
     */
    public final ObservableField<String> profileName = new ObservableField<>("");
    private String pyroVersion;

    private String phoneNumber;
    private boolean wechatConnected;
    /**
     * This holds a string resource id, not text. It is chosen in instance from the connection
     * flag.
     */
    private int wechatInfoString;
    /**
     * This holds a resolved color value, not a color resource id.
     */
    private int wechatInfoTextColor;

    public String getPyroVersion() {
        return pyroVersion;
    }

    public void setPyroVersion(String pyroVersion) {
        this.pyroVersion = pyroVersion;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setWechatConnected(boolean wechatConnected) {
        this.wechatConnected = wechatConnected;
    }

    public void setWechatInfoString(int wechatInfoString) {
        this.wechatInfoString = wechatInfoString;
    }

    public void setWechatInfoTextColor(int wechatInfoTextColor) {
        this.wechatInfoTextColor = wechatInfoTextColor;
    }

    public static SettingsFragmentViewModel instance() {
        User user = PyroApp.accountManager().getUser();
        SettingsFragmentViewModel model = new SettingsFragmentViewModel();
        model.setPyroVersion(Utils.getVersionName());
        model.profileName.set(PyroApp.accountManager().getProfile().getDisplayName());
        // phoneNumber stays null when there is no user or no mobile number.
        if (user != null && user.mobile != null) {
            model.setPhoneNumber(user.mobile);
        }
        // The check short-circuits, so a missing user or provider list counts as not connected
        // instead of throwing.
        boolean wechatConnected = user != null && user.providers != null && user.providers.contains("wechat");
        model.setWechatConnected(wechatConnected);
        model.setWechatInfoString(wechatConnected ? R.string.info_connected : R.string.info_disconnected);
        int colorId = wechatConnected ? R.color.yellow_main : R.color.white_general;
        // getColor resolves the id against the application's resources, so the model stores the
        // final color, for example yellow_main's value when connected.
        model.setWechatInfoTextColor(PyroApp.instance().getResources().getColor(colorId));
        return model;
    }
}
