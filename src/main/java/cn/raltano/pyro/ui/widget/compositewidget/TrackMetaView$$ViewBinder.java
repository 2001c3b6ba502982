/*
 * Binds TrackMetaView's four count views and routes taps on the like and comment counts to its
 * onClick. Each listener is a DebouncingOnClickListener, which ignores clicks arriving in quick
 * succession. It passes the clicked view on, so onClick can tell the two apart by id. unbind nulls
 * the four fields.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class TrackMetaView$$ViewBinder<T extends TrackMetaView> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_like_cnt, "field 'tvLikeCnt' and method 'onClick'");
        target.tvLikeCnt = finder.castView(view, R.id.tv_like_cnt, "field 'tvLikeCnt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comment_cnt, "field 'tvCommentCnt' and method 'onClick'");
        target.tvCommentCnt = finder.castView(view, R.id.tv_comment_cnt, "field 'tvCommentCnt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Play count and rating get no listener, so taps on them reach nothing here.
        view = finder.findRequiredView(source, R.id.tv_play_cnt, "field 'tvPlayCnt'");
        target.tvPlayCnt = finder.castView(view, R.id.tv_play_cnt, "field 'tvPlayCnt'");
        view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
        target.tvRating = finder.castView(view, R.id.tv_rating, "field 'tvRating'");
    }

    @Override public void unbind(T target) {
        target.tvLikeCnt = null;
        target.tvCommentCnt = null;
        target.tvPlayCnt = null;
        target.tvRating = null;
    }
}
