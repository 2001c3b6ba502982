/*
 * Holds one observable connected flag per login method for the bindings layout, and forwards its
 * click handlers to SocialNetworkManager. The constructor seeds the flags from the user. Email and
 * phone count as connected when their field is non-empty, and each social provider counts when its
 * name is in user.providers. Every setter stores the value and then notifies data binding with the
 * generated BR id, so the bound views redraw.
 */
package cn.raltano.pyro.ui.screen.bindings;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.util.SocialNetworkManager;

public class BindingsViewModel extends BaseObservable {

    /**
     * Used only to reach the current activity for the login calls; getActivity returns null once
     * the fragment is detached.
     */
    BindingsFragment fragment;

    User user;

    boolean emailConnected;
    boolean phoneConnected;
    boolean wechatConnected;
    boolean weiboConnected;
    boolean facebookConnected;
    boolean vkontakteConnected;

    public BindingsViewModel(BindingsFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
        // TextUtils.isEmpty treats null and a zero-length string alike, so a missing email or
        // mobile reads as not connected.
        setEmailConnected(!TextUtils.isEmpty(user.email));
        setPhoneConnected(!TextUtils.isEmpty(user.mobile));
        // Matching uses exact, case-sensitive string equality, and user.providers must be non-null
        // or the constructor throws.
        setVkontakteConnected(user.providers.contains("vkontakte"));
        setFacebookConnected(user.providers.contains("facebook"));
        setWechatConnected(user.providers.contains("wechat"));
        setWeiboConnected(user.providers.contains("weibo"));
    }

    public void onEmailClick() {

    }

    public void onPhoneClick() {

    }

    /**
     * Unlike the other three login calls, this one is started without passing the activity.
     */
    public void onWechatClick() {
        SocialNetworkManager.loginWithWechat();
    }

    public void onWeiboClick() {
        SocialNetworkManager.loginWithWeibo(fragment.getActivity());
    }

    public void onFacebookClick() {
        SocialNetworkManager.loginWithFacebook(fragment.getActivity());
    }

    public void onVkontakteClick() {
        SocialNetworkManager.loginWithVk(fragment.getActivity());
    }

    @Bindable
    public boolean isEmailConnected() {
        return emailConnected;
    }

    public void setEmailConnected(boolean emailConnected) {
        this.emailConnected = emailConnected;
        notifyPropertyChanged(BR.emailConnected);
    }

    @Bindable
    public boolean isPhoneConnected() {
        return phoneConnected;
    }

    public void setPhoneConnected(boolean phoneConnected) {
        this.phoneConnected = phoneConnected;
        notifyPropertyChanged(BR.phoneConnected);
    }

    @Bindable
    public boolean isWechatConnected() {
        return wechatConnected;
    }

    public void setWechatConnected(boolean wechatConnected) {
        this.wechatConnected = wechatConnected;
        notifyPropertyChanged(BR.wechatConnected);
    }

    @Bindable
    public boolean isWeiboConnected() {
        return weiboConnected;
    }

    public void setWeiboConnected(boolean weiboConnected) {
        this.weiboConnected = weiboConnected;
        notifyPropertyChanged(BR.weiboConnected);
    }

    @Bindable
    public boolean isFacebookConnected() {
        return facebookConnected;
    }

    public void setFacebookConnected(boolean facebookConnected) {
        this.facebookConnected = facebookConnected;
        notifyPropertyChanged(BR.facebookConnected);
    }

    @Bindable
    public boolean isVkontakteConnected() {
        return vkontakteConnected;
    }

    public void setVkontakteConnected(boolean vkontakteConnected) {
        this.vkontakteConnected = vkontakteConnected;
        notifyPropertyChanged(BR.vkontakteConnected);
    }
}
