/*
 * Large play panel that extends the center panel with a cover image, a scrolling title and linked
 * artist text, all bound by its view binder. setTrack lets the parent handle the item first, then
 * fills in the title, artists and cover. After the parent has handled a click, clicks on the
 * title, cover or more-info view go to the presenter along with the current track info.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.player.MediaItem;
import cn.raltano.pyro.util.ColorSpans;
import cn.raltano.pyro.util.ResourceUtils;

@Deprecated
public class PlayPanelViewBig extends PlayPanelViewCenter {

    @Bind(R.id.v_cover_bg) View vCoverBg;
    @Bind(R.id.iv_cover) ImageView ivCover;
    @Bind(R.id.tv_track_title) TextView tvTrackTitle;
    @Bind(R.id.tv_track_artist_hacky) TextView tvTrackArtistHacky;
    @Bind(R.id.tv_track_artist) TextView tvTrackArtist;

    public PlayPanelViewBig(Context context) {
        super(context);
    }

    public PlayPanelViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // LinkMovementMethod lets clickable spans inside the artist text respond to taps.
        tvTrackArtist.setMovementMethod(LinkMovementMethod.getInstance());
        // A touch on the real artist view hides the duplicate copy. Returning false leaves the
        // event unconsumed, so the link spans still receive it.
        tvTrackArtist.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvTrackArtistHacky.setVisibility(GONE);
                return false;
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_play_panel_big;
    }

    @Override
    public void setTrack(MediaItem item) {
        super.setTrack(item);

        setTrackTitle(item.getTitle());
        setTrackArtist(item.getAllArtists());
        setTrackCover(item.getCover());
    }

    public void setTrackTitle(String dataSource) {
        dataSource = FontUtils.parseIcons(dataSource);
        tvTrackTitle.setText(dataSource);
        // Make tvTrackTitle scrollable
        tvTrackTitle.setSelected(true);
    }

    /**
     * Both artist views get the same colorized text: the duplicate is shown until the first touch,
     * and the real view carries the link spans. The transparent highlight color keeps a tapped
     * link from getting a highlight background.
     */
    public void setTrackArtist(SpannableString dataSource) {
        dataSource = ColorSpans.colorize(FontUtils.parseIcons(dataSource), R.color.pyro_white);
        tvTrackArtistHacky.setText(dataSource);
        tvTrackArtist.setText((SpannableString) dataSource);
        tvTrackArtist.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
    }

    public void setTrackCover(String url) {
    }

    /**
     * Requires the cover drawable to be a BitmapDrawable: any other drawable type throws
     * ClassCastException, and no drawable at all throws NullPointerException.
     */
    public Bitmap getCoverBitmap() {
        return ((BitmapDrawable) ivCover.getDrawable()).getBitmap();
    }

    /**
     * The parent's handling runs before the presenter check. Each id here passes getTrackInfo() to
     * the matching presenter callback.
     */
    @Override
    @OnClick({R.id.tv_track_title, R.id.iv_cover, R.id.tv_more_info})
    public void onClick(View view) {
        super.onClick(view);
        if(presenter == null) return;
        switch (view.getId()) {
            case R.id.tv_track_title:
                presenter.onTitleClick(getTrackInfo());
                break;
            case R.id.tv_track_artist:
                presenter.onArtistClick(getTrackInfo());
                break;
            case R.id.iv_cover:
                presenter.onCoverClick(getTrackInfo());
                break;
            case R.id.tv_more_info:
                presenter.onMoreInfoClick(getTrackInfo());
                break;
        }
    }


}
