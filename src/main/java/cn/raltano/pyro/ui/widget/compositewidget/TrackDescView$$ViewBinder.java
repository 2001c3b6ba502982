/*
 * Connects a TrackDescView to the fifteen views its layout must contain, and releases them again.
 * bind looks each id up under source with findRequiredView, which fails with the quoted field
 * description if the id is absent. castView then checks the view against the field's declared
 * type. The four row containers (vArtists, vRecordLabel, vGenre, vTag) are plain View fields and
 * skip the cast. unbind nulls the same fields so the target stops holding the views.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

public class TrackDescView$$ViewBinder<T extends TrackDescView> implements ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout missing any one of these ids makes bind throw
     * before the later fields are assigned, leaving the target partly bound.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        // One local is reused for each lookup; it only hands the found view from findRequiredView
        // to the field assignment.
        View view;
        view = finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'");
        target.tvFlag = finder.castView(view, R.id.tv_flag, "field 'tvFlag'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.v_artists, "field 'vArtists'");
        // No cast is needed because vArtists is declared as View; the same holds for vRecordLabel,
        // vGenre and vTag below.
        target.vArtists = view;
        view = finder.findRequiredView(source, R.id.tv_artists, "field 'tvArtists'");
        target.tvArtists = finder.castView(view, R.id.tv_artists, "field 'tvArtists'");
        view = finder.findRequiredView(source, R.id.tv_artists_value, "field 'tvArtistsValue'");
        target.tvArtistsValue = finder.castView(view, R.id.tv_artists_value, "field 'tvArtistsValue'");
        view = finder.findRequiredView(source, R.id.v_record_label, "field 'vRecordLabel'");
        target.vRecordLabel = view;
        view = finder.findRequiredView(source, R.id.tv_record_label, "field 'tvRecordLabel'");
        target.tvRecordLabel = finder.castView(view, R.id.tv_record_label, "field 'tvRecordLabel'");
        view = finder.findRequiredView(source, R.id.tv_record_label_value, "field 'tvRecordLabelValue'");
        target.tvRecordLabelValue = finder.castView(view, R.id.tv_record_label_value, "field 'tvRecordLabelValue'");
        view = finder.findRequiredView(source, R.id.v_genre, "field 'vGenre'");
        target.vGenre = view;
        view = finder.findRequiredView(source, R.id.tv_genre, "field 'tvGenre'");
        target.tvGenre = finder.castView(view, R.id.tv_genre, "field 'tvGenre'");
        view = finder.findRequiredView(source, R.id.tv_genre_value, "field 'tvGenreValue'");
        target.tvGenreValue = finder.castView(view, R.id.tv_genre_value, "field 'tvGenreValue'");
        view = finder.findRequiredView(source, R.id.v_tag, "field 'vTag'");
        target.vTag = view;
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.tv_tag_value, "field 'tvTagValue'");
        target.tvTagValue = finder.castView(view, R.id.tv_tag_value, "field 'tvTagValue'");
    }

    /**
     * Clears exactly the fields bind set; the target must not use them after this until bind runs
     * again.
     */
    @Override public void unbind(T target) {
        target.tvFlag = null;
        target.tvDate = null;
        target.tvDesc = null;
        target.vArtists = null;
        target.tvArtists = null;
        target.tvArtistsValue = null;
        target.vRecordLabel = null;
        target.tvRecordLabel = null;
        target.tvRecordLabelValue = null;
        target.vGenre = null;
        target.tvGenre = null;
        target.tvGenreValue = null;
        target.vTag = null;
        target.tvTag = null;
        target.tvTagValue = null;
    }
}
