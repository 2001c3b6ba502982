/*
 * Binds a ProfileView to its views. It looks up the background and avatar images, the name and
 * type texts, the follow button and the nested ProfileMetaView by id. It puts a debouncing
 * listener on the follow button that calls onClick, and it reads the two follow-button colors from
 * resources. unbind clears the view fields but leaves the colors.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

import com.joanzapata.iconify.widget.IconButton;

public class ProfileView$$ViewBinder<T extends ProfileView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T t, final Object o) {
        t.ivBg = finder.<ImageView>castView((View) finder.findRequiredView(o, R.id.iv_profile_bg, "field 'ivBg'"), R.id.iv_profile_bg, "field 'ivBg'");
        t.ivAvatar = finder.<ImageView>castView((View) finder.findRequiredView(o, R.id.iv_profile_avatar, "field 'ivAvatar'"), R.id.iv_profile_avatar, "field 'ivAvatar'");
        t.tvName = finder.<TextView>castView((View) finder.findRequiredView(o, R.id.tv_profile_name, "field 'tvName'"), R.id.tv_profile_name, "field 'tvName'");
        t.tvType = finder.<TextView>castView((View) finder.findRequiredView(o, R.id.tv_profile_type, "field 'tvType'"), R.id.tv_profile_type, "field 'tvType'");
        // The follow button is the only view kept in a local, because it also needs a click
        // listener.
        final View view = (View) finder.findRequiredView(o, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
        t.btnFollow = finder.<IconButton>castView(view, R.id.btn_follow, "field 'btnFollow'");
        view.setOnClickListener(new ProfileView$$ViewBinder$1(this, t));

        // Only the reference to the nested view is stored here; that view binds its own children
        // in its constructor.
        t.profileMetaView = finder.<ProfileMetaView>castView((View) finder.findRequiredView(o, R.id.profile_meta_view, "field 'profileMetaView'"), R.id.profile_meta_view, "field 'profileMetaView'");
        // The colors are read once, at bind time, from the resources of the target's context.
        final Resources resources = finder.getContext(o).getResources();
        t.followingColor = resources.getColor(R.color.pyro_primary);
        t.unFollowingColor = resources.getColor(R.color.pyro_grey_4a);
    }
    
    @Override
    public void unbind(final T t) {
        t.ivBg = null;
        t.ivAvatar = null;
        t.tvName = null;
        t.tvType = null;
        t.btnFollow = null;

        t.profileMetaView = null;
    }
}
