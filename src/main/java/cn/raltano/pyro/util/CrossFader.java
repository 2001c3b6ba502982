/*
 * Cross-fades two views: start fades mView2 in from fully transparent while mView1 fades out and
 * is then set to GONE. Either view may be null, and then only the other half runs.
 */
package cn.raltano.pyro.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 两个布局之间的cross fade动画.
 * 1.出现的变淡.
 * 2.消失的变淡.
 */
public class CrossFader {

  private View mView1;
  private View mView2;

  /**
   * Length of both fades in milliseconds, as passed to ViewPropertyAnimator.setDuration.
   */
  private int mDuration;

  public CrossFader(View view1, View view2, int fadeDuration) {
    mView1 = view1;
    mView2 = view2;
    mDuration = fadeDuration;
  }

  public void start() {

    // The listener is cleared because animate() hands back the same animator for a view on every
    // call. Without that, a GONE listener left by an earlier fade-out of this view would hide it
    // again when this fade-in ends.
    if (mView2 != null) {
      // 开始时令 mView2的alpha属性为0.
      mView2.setAlpha(0f);
      // 然后可见.
      mView2.setVisibility(View.VISIBLE);
      // 之后animate的alpha属性为1f.
      mView2.animate()
          .alpha(1f)
          .setDuration(mDuration)
          .setListener(null);
    }

    if (mView1 != null) {
      mView1.animate()
          .alpha(0f)
          .setDuration(mDuration)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              // 动画结束时才将其整个view消失.
              mView1.setVisibility(View.GONE);
            }
          });
    }

  }

}
