/*
 * Binds the image and the two text views, and hooks a debounced listener on v_root to
 * target.onClick without keeping v_root in a field. It also reads two colors from the source's
 * resources. unbind clears only the three views; the int colors stay set.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class QuickSearchViewHolder$$ViewBinder<T extends QuickSearchViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        // v_root is looked up only to attach the listener; the quoted method text goes into the
        // error if the view is missing.
        finder.<View>findRequiredView(source, R.id.v_root, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The colors are read from resources on every bind call, not cached across holders.
        Resources res = finder.getContext(source).getResources();
        target.colorGrey99 = res.getColor(R.color.pyro_grey_99);
        target.colorCharcoal = res.getColor(R.color.pyro_grey_charcoal);
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvContent = null;
        target.tvType = null;
    }
}
