/*
 * Connects the views of the playlist now-playing screen to the fields of a
 * PlaylistNowPlayingActivity and routes their clicks to its onClick. bind lets the parent binder
 * attach the play-panel views first, then looks up each view by id, casts it to the field's type,
 * and for five ids installs a debouncing listener that forwards to target.onClick. unbind undoes
 * only the field assignments, after the parent has cleared its own.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity$$ViewBinder;

public class PlaylistNowPlayingActivity$$ViewBinder<T extends PlaylistNowPlayingActivity> extends PlayPanelActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the inherited play-panel fields are set before this
        // class touches its own views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the inflated layout, so a renamed or removed layout id shows up at bind time rather than
        // as a later null.
        target.vHeader = finder.findRequiredView(source, R.id.v_header, "field 'vHeader'");
        target.ivCover1 = finder.castView(finder.findRequiredView(source, R.id.iv_cover_1, "field 'ivCover1'"), R.id.iv_cover_1, "field 'ivCover1'");
        target.ivCover2 = finder.castView(finder.findRequiredView(source, R.id.iv_cover_2, "field 'ivCover2'"), R.id.iv_cover_2, "field 'ivCover2'");
        target.ivCover3 = finder.castView(finder.findRequiredView(source, R.id.iv_cover_3, "field 'ivCover3'"), R.id.iv_cover_3, "field 'ivCover3'");
        target.ivCover4 = finder.castView(finder.findRequiredView(source, R.id.iv_cover_4, "field 'ivCover4'"), R.id.iv_cover_4, "field 'ivCover4'");
        target.tvTrackTitle = finder.castView(finder.findRequiredView(source, R.id.tv_track_title, "field 'tvTrackTitle'"), R.id.tv_track_title, "field 'tvTrackTitle'");
        // One lookup serves both the field and the click handler, and the description names both
        // uses so a missing view reports each of them.
        view = finder.findRequiredView(source, R.id.tv_track_artist, "field 'tvTrackArtist' and method 'onClick'");
        target.tvTrackArtist = finder.castView(view, R.id.tv_track_artist, "field 'tvTrackArtist'");
        // Each listener in this method forwards to the same onClick, which tells the views apart
        // by id; the debouncing base drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvSubTrackInfo = finder.castView(finder.findRequiredView(source, R.id.tv_sub_track_info, "field 'tvSubTrackInfo'"), R.id.tv_sub_track_info, "field 'tvSubTrackInfo'");
        view = finder.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onClick'");
        target.tvMoreInfo = finder.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.vActions = finder.findRequiredView(source, R.id.v_actions, "field 'vActions'");
        view = finder.findRequiredView(source, R.id.ib_liked, "field 'btnLiked' and method 'onClick'");
        target.btnLiked = finder.castView(view, R.id.ib_liked, "field 'btnLiked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list and share buttons are wired for clicks only; the activity keeps no field for
        // them, so unbind has nothing to clear for these two ids.
        view = finder.findRequiredView(source, R.id.ib_show_list, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here so the activity no longer holds its views; the
        // listeners stay on the views themselves.
        super.unbind(target);
        target.vHeader = null;
        target.ivCover1 = null;
        target.ivCover2 = null;
        target.ivCover3 = null;
        target.ivCover4 = null;
        target.tvTrackTitle = null;
        target.tvTrackArtist = null;
        target.tvSubTrackInfo = null;
        target.tvMoreInfo = null;
        target.vActions = null;
        target.btnLiked = null;

    }
}
