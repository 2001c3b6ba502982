/*
 * Binds profile_view into the holder and routes its clicks to target.onClick through a debouncing
 * listener; unbind clears the field.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class ProfileViewHolder$$ViewBinder<T extends ProfileViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.profile_view, "field 'profileView' and method 'onClick'");
        target.profileView = finder.castView(view, R.id.profile_view, "field 'profileView'");
        // Rapid repeated taps reach onClick once, until the listener's posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.profileView = null;
    }
}
