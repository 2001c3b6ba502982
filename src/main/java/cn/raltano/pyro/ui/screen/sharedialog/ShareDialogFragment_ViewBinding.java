/*
 * Wires a ShareDialogFragment to the views of its inflated layout. The constructor looks up each
 * required view under source, stores fourteen of them in the fragment's fields, and attaches
 * debounced click listeners to twelve views that forward to the fragment's handler methods. Each
 * view that gets a listener is also kept in one of the view fields here, so unbind can detach it
 * later. unbind may run only once, after which the fragment no longer holds any of these views.
 */
package cn.raltano.pyro.ui.screen.sharedialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private ShareDialogFragment target;

  /**
   * Each view field holds a view that received a click listener. It is kept only so unbind can
   * remove that listener. All twelve are set in the constructor and cleared in unbind.
   */
  private View view2131296850;

  private View view2131296870;

  private View view2131297511;

  private View view2131296857;

  private View view2131296873;

  private View view2131296869;

  private View view2131296875;

  private View view2131296865;

  private View view2131296853;

  private View view2131296856;

  private View view2131296848;

  private View view2131296861;

  /**
   * source must be the root of the share dialog layout. A missing id or a view of the wrong class
   * aborts binding with an exception whose message includes the description string. target is
   * final so the anonymous listeners can call into it.
   */
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.facebook_share_back, "field 'facebookBack' and method 'facebookClick'");
    // Casts the view found above instead of looking it up again, and fails if it is not a
    // RelativeLayout.
    target.facebookBack = Utils.castView(view, R.id.facebook_share_back, "field 'facebookBack'", RelativeLayout.class);
    view2131296850 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its next posted task, so a double tap does not start the share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vkontakte_back, "field 'vkontakteback' and method 'vkontakteClick'");
    target.vkontakteback = Utils.castView(view, R.id.vkontakte_back, "field 'vkontakteback'", RelativeLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vkontakteClick();
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and no reference
    // is kept for unbind.
    target.wechatBack = Utils.findRequiredViewAsType(source, R.id.wechat_back, "field 'wechatBack'", LinearLayout.class);
    target.weiboBack = Utils.findRequiredViewAsType(source, R.id.weibo_back, "field 'weiboBack'", LinearLayout.class);
    target.objectImage = Utils.findRequiredViewAsType(source, R.id.track_image, "field 'objectImage'", RoundedImageView.class);
    target.objectTitle = Utils.findRequiredViewAsType(source, R.id.track_title, "field 'objectTitle'", TextView.class);
    target.objectDescription = Utils.findRequiredViewAsType(source, R.id.track_description, "field 'objectDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topview_back, "field 'topviewBack' and method 'onTitleClick'");
    target.topviewBack = Utils.castView(view, R.id.topview_back, "field 'topviewBack'", RelativeLayout.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.saveMainBack = Utils.findRequiredViewAsType(source, R.id.save_main_back, "field 'saveMainBack'", LinearLayout.class);
    target.messMainBack = Utils.findRequiredViewAsType(source, R.id.mess_main_back, "field 'messMainBack'", LinearLayout.class);
    target.likeUnlikeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeUnlikeText'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'btnComment' and method 'commentClick'");
    target.btnComment = Utils.castView(view, R.id.comment_btn, "field 'btnComment'", RelativeLayout.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    target.likeMainBack = Utils.findRequiredViewAsType(source, R.id.like_main_back, "field 'likeMainBack'", LinearLayout.class);
    // This view is bound only for its click. It has no fragment field, so view2131296873 is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.wechat_share_back, "method 'wechatClick'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatClick();
      }
    });
    // The remaining click-only views follow the same pattern: find, remember for unbind, and
    // forward the click to the named fragment method.
    view = Utils.findRequiredView(source, R.id.timeline_share_back, "method 'timelineClick'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timelineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_share_back, "method 'weiboShare'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiboShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_back, "method 'onSaveClick'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_video_back, "method 'onLikeVideoClick'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_back, "method 'messageClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_back, "method 'copyClick'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_main_back, "method 'otherClick'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field first, so a second call hits the check below.
    ShareDialogFragment target = this.target;
    // Calling unbind twice is a usage error and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets those views be collected once the fragment's view
    // is destroyed.
    target.facebookBack = null;
    target.vkontakteback = null;
    target.wechatBack = null;
    target.weiboBack = null;
    target.objectImage = null;
    target.objectTitle = null;
    target.objectDescription = null;
    target.topviewBack = null;
    target.saveMainBack = null;
    target.messMainBack = null;
    target.likeUnlikeText = null;
    target.likeIcon = null;
    target.btnComment = null;
    target.likeMainBack = null;

    // The anonymous listeners capture target, so each is detached before its view reference is
    // dropped. Otherwise a view that outlives this binding would keep the fragment reachable.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}
