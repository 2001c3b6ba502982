/*
 * Wires a RecyclerViewFragment's recyclerView field to the inner scroll view in the source view
 * tree when bind runs, and clears it in unbind so the fragment drops the view reference.
 */
package cn.raltano.pyro.ui.fragment.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

public class RecyclerViewFragment$$ViewBinder<T extends RecyclerViewFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Butter Knife's findRequiredView throws if this id is absent, and uses the quoted field
        // text in the error.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'recyclerView'"), R.id.id_stickynavlayout_innerscrollview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
