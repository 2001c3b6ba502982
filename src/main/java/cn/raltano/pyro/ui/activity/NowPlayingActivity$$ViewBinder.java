/*
 * Copies each view that NowPlayingActivity uses from the given source into the matching target
 * field, and sends clicks from six views to the target's single onClick method. The
 * PlayPanelActivity binder runs first, so the inherited panel views are set before this class's
 * own views. unbind clears the fields in the same way, after its own super call. The target's
 * fields are usable only between bind and unbind; after unbind they read as null.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity$$ViewBinder;

public class NowPlayingActivity$$ViewBinder<T extends NowPlayingActivity> extends PlayPanelActivity$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The superclass must bind its views first so that the inherited panel fields exist when
        // initData later hides the play panel view.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is not in the source layout. The quoted text only
        // names the field or method in that error message.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.iv_cover_bg, "field 'ivCoverBg'");
        target.ivCoverBg = finder.castView(view, R.id.iv_cover_bg, "field 'ivCoverBg'");
        view = finder.findRequiredView(source, R.id.tv_track_title, "field 'tvTrackTitle'");
        target.tvTrackTitle = finder.castView(view, R.id.tv_track_title, "field 'tvTrackTitle'");
        view = finder.findRequiredView(source, R.id.v_title, "field 'viewTitle'");
        // viewTitle is declared as a plain View, so it is assigned without a cast.
        target.viewTitle = view;
        view = finder.findRequiredView(source, R.id.tv_track_artist_hacky, "field 'tvTrackArtistHacky'");
        target.tvTrackArtistHacky = finder.castView(view, R.id.tv_track_artist_hacky, "field 'tvTrackArtistHacky'");
        view = finder.findRequiredView(source, R.id.tv_track_artist, "field 'tvTrackArtist'");
        target.tvTrackArtist = finder.castView(view, R.id.tv_track_artist, "field 'tvTrackArtist'");
        view = finder.findRequiredView(source, R.id.tv_record_label, "field 'tvRecordLabel'");
        target.tvRecordLabel = finder.castView(view, R.id.tv_record_label, "field 'tvRecordLabel'");
        view = finder.findRequiredView(source, R.id.tv_sub_track, "field 'tvSubTrack'");
        target.tvSubTrack = finder.castView(view, R.id.tv_sub_track, "field 'tvSubTrack'");
        view = finder.findRequiredView(source, R.id.v_actions, "field 'vActions'");
        target.vActions = view;
        view = finder.findRequiredView(source, R.id.v_bottom_action, "field 'vBottomActions'");
        target.vBottomActions = view;
        // This view is both stored in a field and used as a click source, so its error text names
        // both.
        view = finder.findRequiredView(source, R.id.ib_show_list, "field 'btnShowList' and method 'onClick'");
        target.btnShowList = finder.castView(view, R.id.ib_show_list, "field 'btnShowList'");
        // ButterKnife's debouncing listener drops a click that comes in quick succession after
        // another, so rapid repeated taps do not each reach onClick. The target dispatches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_liked, "field 'btnLiked' and method 'onClick'");
        target.btnLiked = finder.castView(view, R.id.ib_liked, "field 'btnLiked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The comment, add-to-list, share and more-info views have no field. Only a listener is
        // attached, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ib_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_add_to_list, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields lets the views be released once the activity is done with them.
        target.ivCover = null;
        target.ivCoverBg = null;
        target.tvTrackTitle = null;
        target.viewTitle = null;
        target.tvTrackArtistHacky = null;
        target.tvTrackArtist = null;
        target.tvRecordLabel = null;
        target.tvSubTrack = null;
        target.vActions = null;
        target.vBottomActions = null;
        target.btnShowList = null;
        target.btnLiked = null;
    }
}
