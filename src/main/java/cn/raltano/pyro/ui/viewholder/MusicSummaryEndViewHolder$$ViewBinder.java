/*
 * Binds the btn_content button into the holder, routes its clicks to target.onClick, and reads the
 * see-all format string from the source's resources. unbind clears only the button, since the
 * string holds no view.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class MusicSummaryEndViewHolder$$ViewBinder<T extends MusicSummaryEndViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_content, "field 'btnContent' and method 'onClick'");
        target.btnContent = finder.castView(view, R.id.btn_content, "field 'btnContent'");
        // Butter Knife's DebouncingOnClickListener ignores further clicks until its posted reset
        // runs, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.seeAllFormat = finder.getContext(source).getResources().getString(R.string.pyro_see_all_format);
    }

    @Override
    public void unbind(T target) {
        target.btnContent = null;
    }
}
