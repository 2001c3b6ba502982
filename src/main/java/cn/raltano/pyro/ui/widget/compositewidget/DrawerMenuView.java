/*
 * Drawer menu panel that inflates its layout, binds its views and applies fonts. It keeps the
 * feed, playlist, explore and about rows in a list, so that one index selects one row. onClick
 * routes avatar, name and to-profile taps to the listener with the stored user. Section taps send
 * index 0 to 3 and then mark that row selected, and the search view sends a search event. setUser
 * stores the user and fills in the name and avatar.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.AppSettings;
import cn.raltano.pyro.util.ImageLoader;
import cn.raltano.pyro.font.FontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view for drawer menu
 */
public class DrawerMenuView extends LinearLayout {

    /**
     * Log tag passed to AppSettings.log in onClick.
     */
    private static final String TAG = DrawerMenuView.class.getSimpleName();

    @Bind(R.id.iv_avatar) ImageView ivAvatar;
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_to_profile) TextView tvToProfile;
    @Bind(R.id.v_feed) ViewGroup vFeed;
    @Bind(R.id.v_playlist) ViewGroup vPlaylist;
    @Bind(R.id.v_explore) ViewGroup vExplore;
    @Bind(R.id.v_about) ViewGroup vAbout;

    //region Members
    List<View> menuViews;

    /**
     * Set by setUser and handed to onUserClick, so it is null if a profile view is tapped before
     * setUser runs.
     */
    private DrawerUser user;
    /**
     * While this is null, onClick does nothing, and a tapped section row does not become selected.
     */
    private OnDrawerMenuViewClickListener listener;
    //endregion

    //region Constructor
    public void setOnDrawerMenuViewClickListener(OnDrawerMenuViewClickListener listener) {
        this.listener = listener;
    }

    public DrawerMenuView(Context context) {
        super(context);
        init(context);
    }

    public DrawerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }
    //endregion

    //region Lifecycle
    private void readAttributes(Context context, AttributeSet attrs) {
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_drawer, this);
        // Must follow inflation so the ids exist in this view; binding fails on a missing id.
        ButterKnife.bind(this);

        FontUtils.applyIconFont(tvToProfile);
        // Assumes the second child of each section row is a TextView; the cast fails otherwise.
        FontUtils.applyTextFont((TextView) vFeed.getChildAt(1));
        FontUtils.applyTextFont((TextView) vPlaylist.getChildAt(1));
        FontUtils.applyTextFont((TextView) vExplore.getChildAt(1));
        FontUtils.applyTextFont((TextView) vAbout.getChildAt(1));

        // List order defines the tab index (feed 0, playlist 1, explore 2, about 3), matching the
        // numbers onClick sends.
        menuViews = new ArrayList<>();
        menuViews.add(vFeed);
        menuViews.add(vPlaylist);
        menuViews.add(vExplore);
        menuViews.add(vAbout);

        for (int i = 0; i < menuViews.size(); i++) {
            FontUtils.applyViewFont(menuViews.get(i));
        }

        // The drawer starts with the feed row selected.
        setSelectedTab(0);
    }
    //endregion

    //region ButterKnife bindings

    @OnClick({
            R.id.iv_avatar,
            R.id.tv_name,
            R.id.tv_to_profile,
            R.id.v_feed,
            R.id.v_playlist,
            R.id.v_explore,
            R.id.v_about,
            R.id.v_search,
    })
    public void onClick(View v) {
        AppSettings.log(TAG, "onClick");
        if (listener != null) {
            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_name:
                case R.id.tv_to_profile:
                    listener.onUserClick(user);
                    break;
                case R.id.v_feed:
                    // The listener hears of the new tab before the row selection changes.
                    listener.onTabSelected(0);
                    setSelectedTab(0);
                    break;
                case R.id.v_playlist:
                    listener.onTabSelected(1);
                    setSelectedTab(1);
                    break;
                case R.id.v_explore:
                    listener.onTabSelected(2);
                    setSelectedTab(2);
                    break;
                case R.id.v_about:
                    listener.onTabSelected(3);
                    setSelectedTab(3);
                    break;
                case R.id.v_search:
                    // Falls through into default, which only breaks, so the selection is left
                    // unchanged.
                    listener.onSearchClicked();
                default:
                    break;
            }

        }
    }
    //endregion

    //region View operations
    public void setSelectedTab(int tab) {
        // Selects the row whose index equals tab and deselects the others; a tab outside 0 to 3,
        // such as -1, leaves all four deselected.
        for (int i = 0; i < menuViews.size(); i++) {
            menuViews.get(i).setSelected(i == tab);
        }
    }

    public void setUser(DrawerUser user) {
        this.user = user;
        // user must be non-null; its display name and avatar URL are applied at once.
        setName(user.getDisplayName());
        setAvatar(user.getAvatarUrl());
    }

    protected void setName(String name) {
        tvName.setText(FontUtils.formatText(name));
    }

    protected void setAvatar(String url) {
        // ImageLoader loads the URL into the avatar view using this view's context.
        ImageLoader.displayImage(getContext(), url, ivAvatar);
    }
    //endregion

}
