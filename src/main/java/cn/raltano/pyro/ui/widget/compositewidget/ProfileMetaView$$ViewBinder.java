/*
 * Binds a ProfileMetaView's follower-count, genre and rating icon text views by id. It wires the
 * genre view's clicks to onClick through a debouncing listener. unbind clears all three fields;
 * findRequiredView fails if any id is missing from the layout.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

import com.joanzapata.iconify.widget.IconTextView;

public class ProfileMetaView$$ViewBinder<T extends ProfileMetaView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T t, final Object o) {
        t.tvFollowerCnt = finder.<IconTextView>castView((View) finder.findRequiredView(o, R.id.tv_follower_cnt, "field 'tvFollowerCnt'"), R.id.tv_follower_cnt, "field 'tvFollowerCnt'");
        // Only the genre view is kept in a local, because it needs a click listener as well as a
        // field.
        final View view = (View) finder.findRequiredView(o, R.id.tv_genre, "field 'tvGenre' and method 'onClick'");
        t.tvGenre = finder.<IconTextView>castView(view, R.id.tv_genre, "field 'tvGenre'");
        view.setOnClickListener(new ProfileMetaView$$ViewBinder$1(this, t));
        t.tvRating = finder.<IconTextView>castView((View) finder.findRequiredView(o, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'");
    }
    
    @Override
    public void unbind(final T t) {
        t.tvFollowerCnt = null;
        t.tvGenre = null;
        t.tvRating = null;
    }
}
