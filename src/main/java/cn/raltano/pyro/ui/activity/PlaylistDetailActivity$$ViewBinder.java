/*
 * Binds five PlaylistDetailActivity views by id after the parent binder runs. It also reads two
 * colors and the likes string from the source context's resources into target fields. unbind nulls
 * only the view fields. The color ints and the string keep their values, since they hold no views.
 */
package cn.raltano.pyro.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity$$ViewBinder;

public class PlaylistDetailActivity$$ViewBinder<T extends PlaylistDetailActivity> extends PlayPanelActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.stickynavlayout, "field 'stickyNavLayout'");
    target.stickyNavLayout = finder.castView(view, R.id.stickynavlayout, "field 'stickyNavLayout'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.track_meta_view, "field 'trackMetaView'");
    target.trackMetaView = finder.castView(view, R.id.track_meta_view, "field 'trackMetaView'");
    view = finder.findRequiredView(source, R.id.cardview_track_desc, "field 'vTrackDesc'");
    // vTrackDesc stays a plain View, so no cast is needed.
    target.vTrackDesc = view;
    Resources res = finder.getContext(source).getResources();
    target.colorPrimary = res.getColor(R.color.pyro_primary);
    target.colorBlack87 = res.getColor(R.color.pyro_black_87);
    target.likes = res.getString(R.string.pyro_likes);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.stickyNavLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.trackMetaView = null;
    target.vTrackDesc = null;
  }
}
