/*
 * Each setter stores its value, then notifies that property's generated BR id, so the bound layout
 * refreshes only the views that use it. The @Bindable getters are what generate those ids. All
 * fields start as null or false until a screen sets them.
 */
package cn.raltano.pyro.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.raltano.pyro.BR;

/**
 * State of the toolbar_navigation_title_action toolbar: navigation icon, title, a text action and
 * an image action. Screens subclass it anonymously and override the click methods they need; the
 * defaults do nothing.
 */
public class ToolbarNavigationTitleViewModel extends BaseObservable {

    private Drawable navigationIcon;
    private boolean navigationVisible;
    private String toolbarTitle;
    private String actionString;
    private boolean showAction;
    private boolean showActionImage;
    private Drawable actionIcon;

    @Bindable
    public Drawable getNavigationIcon() {
        return navigationIcon;
    }

    /**
     * There is no equality check, so setting the same value again still notifies and bound views
     * rebind.
     */
    public void setNavigationIcon(Drawable navigationIcon) {
        this.navigationIcon = navigationIcon;
        notifyPropertyChanged(BR.navigationIcon);
    }

    @Bindable
    public boolean isNavigationVisible() {
        return navigationVisible;
    }

    public void setNavigationVisible(boolean navigationVisible) {
        this.navigationVisible = navigationVisible;
        notifyPropertyChanged(BR.navigationVisible);
    }

    @Bindable
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        notifyPropertyChanged(BR.toolbarTitle);
    }

    /**
     * Two-way bound to the action text view, so the binding also calls the setter with the text it
     * shows.
     */
    @Bindable
    public String getActionString() {
        return actionString;
    }

    /**
     * Every write fires a BR.actionString change, including the binding writing back the text it
     * shows.
     */
    public void setActionString(String actionString) {
        this.actionString = actionString;
        notifyPropertyChanged(BR.actionString);
    }

    @Bindable
    public boolean isShowAction() {
        return showAction;
    }

    /**
     * showAction and showActionImage are separate flags, so the text and image actions can be
     * shown together, alone or not at all.
     */
    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        notifyPropertyChanged(BR.showAction);
    }

    @Bindable
    public boolean isShowActionImage() {
        return showActionImage;
    }

    public void setShowActionImage(boolean showActionImage) {
        this.showActionImage = showActionImage;
        notifyPropertyChanged(BR.showActionImage);
    }

    @Bindable
    public Drawable getActionIcon() {
        return actionIcon;
    }

    public void setActionIcon(Drawable actionIcon) {
        this.actionIcon = actionIcon;
        notifyPropertyChanged(BR.actionIcon);
    }

    /**
     * Takes the clicked View so a layout can bind the method as a click handler; the base body is
     * empty, so a screen that does not override it ignores the click.
     */
    public void onToolbarNavigationClick(View view) {
    }

    public void onToolbarActionClick(View view) {
    }

    public void onToolbarActionImageClick(View view) {
    }
}
