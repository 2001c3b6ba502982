/*
 * Renders a playlist card in search results with its title, a pluralised track count, and either
 * up to four cover thumbnails or one avatar image. Construction inflates cw_search_playlist_item,
 * binds the views and gathers the cover slots in order. bindData keeps the playlist and fills the
 * card. A tap posts event code 1280 on the default EventBus, with an OpenFragmentModel for
 * "OPEN_PLAYLIST" and the playlist id.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPlaylistsView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.djAva)
    ImageView djAva;
    @BindView(R.id.djName)
    TextView djName;
    @BindView(R.id.ivConver1)
    ImageView ivConver1;
    @BindView(R.id.ivConver2)
    ImageView ivConver2;
    @BindView(R.id.ivConver3)
    ImageView ivConver3;
    @BindView(R.id.ivConver4)
    ImageView ivConver4;
    @BindView(R.id.tvTracksCount)
    TextView tvTracksCount;
    /**
     * Cover slots in display order, so slot i shows covers.get(i).
     */
    private List<ImageView> imageViews;
    private Playlist playlist;

    /**
     * playlist is only set in bindData, so bindData must run before the first click.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault()
                .post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLIST",
                        playlist.getId())));
    }

    public SearchPlaylistsView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchPlaylistsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }

    /**
     * Inflating before ButterKnife.bind is needed for the lookups to find the views. The slot list
     * is built afterwards, so it contains the bound views.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        imageViews = new ArrayList<>();
        imageViews.add(ivConver1);
        imageViews.add(ivConver2);
        imageViews.add(ivConver3);
        imageViews.add(ivConver4);
    }

    /**
     * Invoked during construction, so an overriding subclass cannot yet rely on its own
     * initialised fields.
     */
    protected int getLayoutResId() {
        return R.layout.cw_search_playlist_item;
    }

    public void bindData(Playlist data) {
        this.playlist = data;
        setName(data.getTitle());
        // For example, tracks_count 1 yields "1 " plus the R.plurals.track form for one.
        tvTracksCount.setText(data.tracks_count + " " + getResources().getQuantityString(R.plurals.track, data.tracks_count));
        this.setTrackCovers(data.getCover(), data.getCovers());
        this.setOnClickListener(this);
    }

    protected void setName(String name) {
        djName.setText(name);
    }

    protected void setGenres(List<String> genres) {
        StringBuilder genresString = new StringBuilder();
        for (String genre : genres) {
            if (genresString.length() != 0) {
                genresString.append(", ");
            }
            genresString.append(genre);
        }
    }

    /**
     * Null covers leave the card untouched. An empty list shows djAva from iconUrl. A non-empty
     * list hides djAva and fills all four slots.
     */
    protected void setTrackCovers(String iconUrl, List<String> covers) {
        if (covers != null) {
            if (covers.size() == 0) {
                setIcon(iconUrl);
                djAva.setVisibility(VISIBLE);
            } else {
                djAva.setVisibility(GONE);
                // Slots past the last cover get ic_track_thumb_default; for example, two covers
                // leave slots 2 and 3 on the default. A fifth cover or any later one is ignored.
                for (int i = 0; i < imageViews.size(); i++) {
                    if (i < covers.size()) {
                        // Unlike setIcon, covers go through loadImg with this view's context
                        // rather than through loadResizedImage.
                        PicassoUtil.loadImg(getContext(), covers.get(i), imageViews.get(i));
                    } else {
                        PicassoUtil.loadImg(R.drawable.ic_track_thumb_default, imageViews.get(i));
                    }
                }

            }
        }
    }

    protected void setIcon(String iconUrl) {
        PicassoUtil.loadResizedImage(iconUrl, R.drawable.default_avatar_small, djAva);
    }
}
