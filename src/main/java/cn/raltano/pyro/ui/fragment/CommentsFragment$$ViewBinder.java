/*
 * Binds CommentsFragment's comment input and submit button to the views found in the source, after
 * the parent binder has bound its own fields. Clicks on the button go through a debouncing
 * listener to submitComment. Unbind lets the parent clear its fields first and then nulls both
 * fields, so the fragment keeps no references to views that are gone.
 */
package cn.raltano.pyro.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.base.RefreshRecyclerViewFragment$$ViewBinder;

public class CommentsFragment$$ViewBinder<T extends CommentsFragment> extends RefreshRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitComment'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener keeps rapid repeated taps from each reaching submitComment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.submitComment(v);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etContent = null;
    target.btnSubmit = null;
  }
}
