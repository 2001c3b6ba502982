/*
 * Binds the tv_content text view into the holder, failing if the layout lacks it, and clears the
 * field on unbind.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

public class MusicSummaryStartViewHolder$$ViewBinder<T extends MusicSummaryStartViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
    }
}
