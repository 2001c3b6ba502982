/*
 * Connects a DrawerMenuView to the views of its inflated layout. bind looks up eight views by id
 * and stores seven of them in the target's fields. It gives all eight a debouncing listener that
 * calls onClick; the search view gets a listener but no field. unbind clears the seven fields.
 * findRequiredView fails when an id is missing, so the layout must contain every one of these ids.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

public class DrawerMenuView$$ViewBinder<T extends DrawerMenuView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T t, final Object o) {
        // One local view is reused for each id: it is found, cast into its field, and then given
        // its own listener class, $1 through $7 in this order, with $8 for search.
        View view = (View)finder.findRequiredView(o, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        // castView checks the view against the field type; the description strings only label the
        // error when a lookup or cast fails.
        t.ivAvatar = (ImageView)finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$1(this, t));
        view = (View)finder.findRequiredView(o, R.id.tv_name, "field 'tvName' and method 'onClick'");
        t.tvName = (TextView)finder.castView(view, R.id.tv_name, "field 'tvName'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$2(this, t));
        view = (View)finder.findRequiredView(o, R.id.tv_to_profile, "field 'tvToProfile' and method 'onClick'");
        t.tvToProfile = (TextView)finder.castView(view, R.id.tv_to_profile, "field 'tvToProfile'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$3(this, t));
        view = (View)finder.findRequiredView(o, R.id.v_feed, "field 'vFeed' and method 'onClick'");
        t.vFeed = (ViewGroup)finder.castView(view, R.id.v_feed, "field 'vFeed'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$4(this, t));
        view = (View)finder.findRequiredView(o, R.id.v_playlist, "field 'vPlaylist' and method 'onClick'");
        t.vPlaylist = (ViewGroup)finder.castView(view, R.id.v_playlist, "field 'vPlaylist'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$5(this, t));
        view = (View)finder.findRequiredView(o, R.id.v_explore, "field 'vExplore' and method 'onClick'");
        t.vExplore = (ViewGroup)finder.castView(view, R.id.v_explore, "field 'vExplore'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$6(this, t));
        view = (View)finder.findRequiredView(o, R.id.v_about, "field 'vAbout' and method 'onClick'");
        t.vAbout = (ViewGroup)finder.castView(view, R.id.v_about, "field 'vAbout'");
        view.setOnClickListener(new DrawerMenuView$$ViewBinder$7(this, t));
        ((View)finder.findRequiredView(o, R.id.v_search, "method 'onClick'")).setOnClickListener(new DrawerMenuView$$ViewBinder$8(this, t));
    }
    
    @Override
    public void unbind(final T t) {
        // Only the seven fields are cleared; the listeners set in bind stay on their views.
        t.ivAvatar = null;
        t.tvName = null;
        t.tvToProfile = null;
        t.vFeed = null;
        t.vPlaylist = null;
        t.vExplore = null;
        t.vAbout = null;
    }
}
