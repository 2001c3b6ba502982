/*
 * Wires CommentsFragment's view fields to views in its layout and sends submit taps to
 * submitComment. The constructor looks up each required view by id and fails with the quoted field
 * text if a view is missing or has the wrong type. It also keeps the submit view so unbind can
 * detach that view's listener. unbind clears every field and can run only once.
 */
package cn.raltano.pyro.ui.screen.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

import com.linkedin.android.spyglass.ui.MentionsEditText;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  private View view2131296390;

  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment_track_detail, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_enter_cm_track_detail, "field 'etContent'", MentionsEditText.class);
    // The submit view is looked up once and used both for the btnSubmit field and for the click
    // handler, whose debouncing listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.submit_cm_track_detail, "field 'btnSubmit' and method 'submitComment'");
    target.btnSubmit = Utils.castView(view, R.id.submit_cm_track_detail, "field 'btnSubmit'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitComment(p0);
      }
    });
    target.suggestList = Utils.findRequiredViewAsType(source, R.id.rv_comment_mentions_track_detail, "field 'suggestList'", RecyclerView.class);
    target.myAva = Utils.findRequiredViewAsType(source, R.id.imageAvatariUser, "field 'myAva'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
  }

  @Override
  public void unbind() {
    CommentsFragment target = this.target;
    // A second unbind throws instead of clearing again; target is set to null right after the
    // check so any later call fails there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.suggestList = null;
    target.myAva = null;
    target.swipeRefreshLayout = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
