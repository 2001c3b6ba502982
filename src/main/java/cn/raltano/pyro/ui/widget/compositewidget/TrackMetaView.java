/*
 * Shows a track's like, comment and play counts and its rating as icon-plus-number text.
 * Attributes are read first because they pick the wide or narrow layout and the colours; initView
 * then inflates, binds and styles the four views. setTrackMeta stores the MetaItem and pushes its
 * values through the setters, and setLike runs before setLikeCnt because the like count's colour
 * and font depend on the liked flag. Taps on the like and comment counts go to an optional
 * OnTrackMetaClickListener together with the stored MetaItem.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.Styleable;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;

import com.joanzapata.iconify.widget.IconTextView;

public class TrackMetaView extends LinearLayout {

    @Bind(R.id.tv_like_cnt) IconTextView tvLikeCnt;
    @Bind(R.id.tv_comment_cnt) IconTextView tvCommentCnt;
    @Bind(R.id.tv_play_cnt) IconTextView tvPlayCnt;
    @Bind(R.id.tv_rating) IconTextView tvRating;

    /**
     * Picks view_track_meta_narrow over view_track_meta; it is only read in initView, so it fixes
     * the layout at construction.
     */
    private boolean narrow;
    /**
     * When true, which is the default, a liked track's count switches to the highlight font and
     * likedColor.
     */
    private boolean highlightLiked;

    /**
     * The icon colour stays a string because it is embedded inside each icon token. The text
     * colour is also parsed into textColor for setTextColor.
     */
    private String iconColorStr, textColorStr, likedColorStr;
    private int textColor, likedColor;

    private int likeCnt, commentCnt, playCnt;
    private float rating;
    private boolean liked;

    private MetaItem trackMeta;

    /**
     * A null listener is allowed; onClick checks for it and then does nothing.
     */
    public void setOnTrackMetaViewClickListener(OnTrackMetaClickListener clickListener) {
        this.clickListener = clickListener;
    }
    private OnTrackMetaClickListener clickListener;

    public TrackMetaView(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    /**
     * Attributes are read before initView because the layout choice and the text colour come from
     * them. The one-argument constructor reads them with no attribute set, so every value takes its default.
     */
    public TrackMetaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        ResourceUtils.getColor(R.color.pyro_black_50);

        // The numeric arguments below are indices into the Styleable.TrackMetaView array, so they
        // must stay in step with it. A null attribute set, as passed by the one-argument
        // constructor, yields the defaults written here.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, Styleable.TrackMetaView);
        narrow = ta.getBoolean(5, false);
        highlightLiked = ta.getBoolean(6, true);

        iconColorStr = ta.getString(7);
        // Without the attribute the colour defaults to "#80000000", an ARGB value with alpha 0x80
        // over black.
        if(iconColorStr == null) {
            iconColorStr = "#80" + "000000";
        }

        textColorStr = ta.getString(8);
        if(textColorStr == null) {
            textColorStr = "#80" + "000000";
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // text colour attribute makes construction fail.
        textColor = Color.parseColor(textColorStr);

        // The liked colour is fixed here and is not read from attributes.
        likedColorStr = "#ffd50000";
        likedColor = Color.parseColor(likedColorStr);

        // recycle must come after the last read; the TypedArray may not be used afterwards.
        ta.recycle();
    }

    private void initView(Context context) {
        if(narrow) {
            LayoutInflater.from(context).inflate(R.layout.view_track_meta_narrow, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_track_meta, this);
        }
        // bind needs all four ids in whichever layout was inflated; a missing one throws.
        ButterKnife.bind(this);
        tvLikeCnt.setTextColor(textColor);
        tvCommentCnt.setTextColor(textColor);
        tvPlayCnt.setTextColor(textColor);
        tvRating.setTextColor(textColor);

        FontUtils.applyRegularFont(tvLikeCnt);
        FontUtils.applyRegularFont(tvCommentCnt);
        FontUtils.applyRegularFont(tvPlayCnt);
        FontUtils.applyRegularFont(tvRating);
    }

    @OnClick({R.id.tv_like_cnt, R.id.tv_comment_cnt})
    public void onClick(View view) {
        // Only these two ids are wired to this method by the binder. Until setTrackMeta runs,
        // trackMeta is null and the listener receives null.
        switch(view.getId()) {
            case R.id.tv_like_cnt:
                if(clickListener != null) {
                    clickListener.onLikeClick(trackMeta);
                }
                break;
            case R.id.tv_comment_cnt:
                if(clickListener != null) {
                    clickListener.onCommentClick(trackMeta);
                }
        }
    }

    /**
     * trackMeta must not be null, because each getter is called on it.
     */
    public void setTrackMeta(MetaItem trackMeta) {
        this.trackMeta = trackMeta;
        setLike(trackMeta.isLiked());
        setLikeCnt(trackMeta.getLikeCnt());
        setCommentCnt(trackMeta.getCommentCnt());
        setPlayCnt(trackMeta.getPlayCnt());
        setRating(trackMeta.getRating());
    }

    protected void setLike(boolean isLike) {
        liked = isLike;
    }

    protected void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
        // With default colours, a liked track with 12 likes shows "{pyro-like #ffd50000} 12" in
        // likedColor and the highlight font. An unliked one shows "{pyro-like #80000000} 12" and
        // resets both font and colour, so a reused view does not keep the liked style.
        if(highlightLiked && liked) {
            FontUtils.applyHighlightFont(tvLikeCnt);
            tvLikeCnt.setTextColor(likedColor);
            tvLikeCnt.setText(String.format("{pyro-like %s} %d", likedColorStr, this.likeCnt));
        } else {
            FontUtils.applyRegularFont(tvLikeCnt);
            tvLikeCnt.setTextColor(textColor);
            tvLikeCnt.setText(String.format("{pyro-like %s} %d", iconColorStr, this.likeCnt));
        }
    }

    protected void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
        tvCommentCnt.setText(String.format("{pyro-comment %s} %d", iconColorStr, this.commentCnt));
    }

    protected void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
        tvPlayCnt.setText(String.format("{pyro-headphones %s} %d", iconColorStr, this.playCnt));
    }

    protected void setRating(float rating) {
        this.rating = rating;
        // Values from 0.1 up print with one decimal, so 3.46 shows 3.5. Anything smaller,
        // including 0.05 and negatives, prints a bare 0.
        if(rating >= 0.1f) {
            tvRating.setText(String.format("{pyro-star %s} %.1f", iconColorStr, this.rating));
        } else {
            tvRating.setText(String.format("{pyro-star %s} 0", iconColorStr));
        }
    }
}
