/*
 * Shows a track's description block: a release date, free text, and four label/value rows for
 * artists, record label, genre and tags. Construction inflates view_track_desc into this layout,
 * binds the fifteen views and sets their fonts. setTrackDesc then pushes each TrackDesc value
 * through its own setter. Empty text hides the matching row container rather than showing a blank
 * row, and the four value views accept link taps.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;

public class TrackDescView extends LinearLayout {

    /**
     * ButterKnife fills these fields during initView; they are null until then.
     */
    @Bind(R.id.tv_flag) TextView tvFlag;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_desc) TextView tvDesc;
    @Bind(R.id.v_artists) View vArtists;
    @Bind(R.id.tv_artists) TextView tvArtists;
    @Bind(R.id.tv_artists_value) TextView tvArtistsValue;
    @Bind(R.id.v_record_label) View vRecordLabel;
    @Bind(R.id.tv_record_label) TextView tvRecordLabel;
    @Bind(R.id.tv_record_label_value) TextView tvRecordLabelValue;
    @Bind(R.id.v_genre) View vGenre;
    @Bind(R.id.tv_genre) TextView tvGenre;
    @Bind(R.id.tv_genre_value) TextView tvGenreValue;
    @Bind(R.id.v_tag) View vTag;
    @Bind(R.id.tv_tag) TextView tvTag;
    @Bind(R.id.tv_tag_value) TextView tvTagValue;

    private TrackDesc trackDesc;

    public TrackDescView(Context context) {
        super(context);
        initView(context);
    }

    public TrackDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout. That must happen before bind, because bind searches this view's children
        // for the ids.
        LayoutInflater.from(context).inflate(R.layout.view_track_desc, this);
        ButterKnife.bind(this);

        FontUtils.applyRegularFont(tvFlag);
        FontUtils.applyRegularFont(tvDate);
        FontUtils.applyRegularFont(tvDesc);
        FontUtils.applyRegularFont(tvArtists);
        FontUtils.applyRegularFont(tvArtistsValue);
        // LinkMovementMethod lets ClickableSpan objects inside the spannable value text respond to
        // taps; the same is done for the other three value views.
        tvArtistsValue.setMovementMethod(LinkMovementMethod.getInstance());
        FontUtils.applyRegularFont(tvRecordLabel);
        FontUtils.applyRegularFont(tvRecordLabelValue);
        tvRecordLabelValue.setMovementMethod(LinkMovementMethod.getInstance());
        FontUtils.applyRegularFont(tvGenre);
        FontUtils.applyRegularFont(tvGenreValue);
        tvGenreValue.setMovementMethod(LinkMovementMethod.getInstance());
        FontUtils.applyRegularFont(tvTag);
        FontUtils.applyRegularFont(tvTagValue);
        tvTagValue.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * trackDesc must not be null, since every getter is called on it directly. Calling again
     * overwrites the text and re-decides each row's visibility.
     */
    public void setTrackDesc(TrackDesc trackDesc) {
        this.trackDesc = trackDesc;

        setDate(trackDesc.getDate());
        setDesc(trackDesc.getDesc());
        setArtists(trackDesc.getAllArtists());
        setRecordLabel(trackDesc.getRecordLabel());
        setGenre(trackDesc.getGenre());
        setTag(trackDesc.getTag());
    }

    protected void setDate(String dateStr) {
        // The pyro_release_date string is the format pattern and dateStr is its argument. There is
        // no empty check, so this class never hides tvDate.
        tvDate.setText(String.format(ResourceUtils.getString(R.string.pyro_release_date), dateStr));
    }

    protected void setDesc(String descStr) {
        // TextUtils.isEmpty treats null and "" alike, so a missing description collapses tvDesc
        // with GONE and frees its space in the layout.
        if(TextUtils.isEmpty(descStr)) {
            tvDesc.setVisibility(GONE);
        } else {
            tvDesc.setText(descStr);
            tvDesc.setVisibility(VISIBLE);
        }
    }

    protected void setArtists(SpannableString artistsStr) {
        if(TextUtils.isEmpty(artistsStr)) {
            // Hiding leaves the previous value text in place; it is only replaced the next time a
            // non-empty value arrives, and the same holds for the other three rows.
            vArtists.setVisibility(GONE);
        } else {
            vArtists.setVisibility(VISIBLE);
            tvArtistsValue.setText(artistsStr);
        }
    }

    protected void setRecordLabel(SpannableString recordLabelStr) {
        if(TextUtils.isEmpty(recordLabelStr)) {
            vRecordLabel.setVisibility(GONE);
        } else {
            vRecordLabel.setVisibility(VISIBLE);
            tvRecordLabelValue.setText(recordLabelStr);
        }
    }

    protected void setGenre(SpannableString genreStr) {
        if(TextUtils.isEmpty(genreStr)) {
            vGenre.setVisibility(GONE);
        } else {
            vGenre.setVisibility(VISIBLE);
            tvGenreValue.setText(genreStr);
        }
    }

    protected void setTag(SpannableString tagStr) {
        if(TextUtils.isEmpty(tagStr)) {
            vTag.setVisibility(GONE);
        } else {
            vTag.setVisibility(VISIBLE);
            tvTagValue.setText(tagStr);
        }
    }
}
