/*
 * ButterKnife binder that fills TrackDetailActivity's annotated fields from a bind source. bind
 * first lets the parent binder fill the play-panel fields. It then finds six required views by id
 * and casts each one to its field's type. Last, it reads two colors and six strings from the
 * source context's resources. unbind clears only the six view fields. The color and string values
 * stay on the target, because they hold no view references.
 */
package cn.raltano.pyro.ui.activity;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity$$ViewBinder;
import cn.raltano.pyro.ui.widget.StickyNavLayout;
import cn.raltano.pyro.ui.widget.compositewidget.TrackDescView;
import cn.raltano.pyro.ui.widget.compositewidget.TrackMetaView;

/**
 * T is bounded by TrackDetailActivity, so this binder also serves subclasses; the target's fields
 * must be non-private because they are written directly.
 */
public class TrackDetailActivity$$ViewBinder<T extends TrackDetailActivity>
        extends PlayPanelActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The parent binder runs first, so PlayPanelActivity's own views are bound before this
        // class adds its own.
        super.bind(finder, target, source);
        // The field description goes to both the lookup and the cast, so a missing id or a view of
        // the wrong type fails with an error naming stickyNavLayout.
        target.stickyNavLayout = (StickyNavLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.stickynavlayout,
                        "field 'stickyNavLayout'"), R.id.stickynavlayout,
                "field 'stickyNavLayout'");
        target.tabLayout = (TabLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.tablayout,
                        "field 'tabLayout'"), R.id.tablayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager,
                        "field 'viewPager'"), R.id.id_stickynavlayout_viewpager,
                "field 'viewPager'");
        target.trackMetaView = (TrackMetaView) finder.castView(
                (View) finder.findRequiredView(source, R.id.track_meta_view,
                        "field 'trackMetaView'"), R.id.track_meta_view, "field 'trackMetaView'");
        target.trackDescView = (TrackDescView) finder.castView(
                (View) finder.findRequiredView(source, R.id.track_desc_view,
                        "field 'trackDescView'"), R.id.track_desc_view, "field 'trackDescView'");
        target.vArtistContainer = (ViewGroup) finder.castView(
                (View) finder.findRequiredView(source, R.id.v_artists_container,
                        "field 'vArtistContainer'"), R.id.v_artists_container,
                "field 'vArtistContainer'");
        // Resources come from the context of the same source the views were found in.
        Resources res = finder.getContext(source).getResources();
        // getColor resolves the resource to a packed ARGB int, which is what the tab selection
        // listener later passes to setTextColor.
        target.colorPrimary = res.getColor(R.color.pyro_primary);
        target.colorBlack87 = res.getColor(R.color.pyro_black_87);
        target.mashupArtist = res.getString(R.string.pyro_mashup_artist);
        target.remixArtist = res.getString(R.string.pyro_remix_artist);
        target.originArtist = res.getString(R.string.pyro_original_artist);
        target.likes = res.getString(R.string.pyro_likes);
        target.playlists = res.getString(R.string.pyro_playlists);
        target.mixtapes = res.getString(R.string.pyro_mixtapes);
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, mirroring the order in bind.
        super.unbind(target);
        target.stickyNavLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.trackMetaView = null;
        target.trackDescView = null;
        target.vArtistContainer = null;
    }
}
