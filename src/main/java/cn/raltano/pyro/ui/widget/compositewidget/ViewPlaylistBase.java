/*
 * Base for playlist tiles: subclasses supply the layout and the way download state is drawn, and
 * they call initViews from their constructors to inflate, bind views and collect the four cover
 * ImageViews in order. bindData stores the Playlist and position, then fills the name, creator,
 * covers and follower count, and a tap posts an EventCenter event asking to open that playlist by
 * id. Two Function fields turn a download manager into an integer state for the stored playlist,
 * and trackStateConsumer hands that state to updateProgressBarState, so subclasses can run the
 * lookup off the main thread. Attach and detach register with EventBus, or dispose the progress
 * subscription, only when the matching hook returns true.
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

import cn.raltano.download.download.IPyroDownloadManager;
import cn.raltano.pyro.R;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class ViewPlaylistBase extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.dj_ava)
    ImageView djAva;
    @BindView(R.id.dj_name)
    TextView djName;
    @BindView(R.id.dj_genres)
    TextView djGenres;
    @BindView(R.id.followers_count)
    TextView followers_count;
    @BindView(R.id.iv_convers_1)
    ImageView ivConver1;
    @BindView(R.id.iv_convers_2)
    ImageView ivConver2;
    @BindView(R.id.iv_convers_3)
    ImageView ivConver3;
    @BindView(R.id.iv_convers_4)
    ImageView ivConver4;
    @BindView(R.id.progress)
    DownloadingProgressView progress;

    /**
     * Filled by initViews in cover order; setTrackCovers indexes into it, so it must hold all four
     * views before covers are set.
     */
    List<ImageView> imageViews;

    private Playlist playlist;
    DownloadEntityConverter converter = new DownloadEntityConverter();
    int mPosition;

    public ViewPlaylistBase(Context context) {
        super(context);
    }

    public ViewPlaylistBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
     * Returns false here; a subclass that returns true gets EventBus registration on attach and
     * unregistration on detach.
     */
    boolean bindEventBus()
    {
        return false;
    }

    boolean subscribeOnDownloadProgressUpdate()
    {
        return false;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // The isRegistered check avoids registering the same object twice.
        if (bindEventBus() && !EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (bindEventBus())
        {
            EventBus.getDefault().unregister(this);
        }

        if (subscribeOnDownloadProgressUpdate() && downloadingProgressDisposable != null)
        {
            downloadingProgressDisposable.dispose();
        }
    }

     abstract int getLayoutResId();

    protected void setGenres(List<String> genres) {
        StringBuilder genresString = new StringBuilder();

        // Joins with ", " only between entries, so [house, techno] gives "house, techno", and an
        // empty list clears the text.
        for (String genre : genres) {
            if (genresString.length() != 0) {
                genresString.append(", ");
            }

            genresString.append(genre);
        }

        djGenres.setText(genresString.toString());
    }

    protected void setTrackCovers(String cover, List<String> covers) {
        // The cover grid is used only with two or more covers; with one, none or null, the tile
        // falls back to the single avatar loaded from cover.
        if (null != covers && covers.size() > 1) {
            djAva.setVisibility(GONE);

            // Walks all four slots: with three covers, slots 0 to 2 load them and slot 3 gets
            // placeholder artwork, so a reused view keeps no stale image; covers past the fourth
            // are ignored.
            for (int i = 0; i < imageViews.size(); i++) {
                if (i < covers.size()) {
                    String coverString = covers.get(i);
                    ImageView ivCur = imageViews.get(i);
                    PicassoUtil.loadResizedImage(coverString, R.drawable.icn_no_artwork_big, ivCur);
                } else {
                    PicassoUtil.loadImg(R.drawable.icn_no_artwork, imageViews.get(i));
                }
            }
        } else {
            setIcon(cover);
            djAva.setVisibility(VISIBLE);
        }
    }

    protected void setIcon(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.icn_no_artwork_big, djAva);
    }

    protected void parseAttrs(Context context, AttributeSet attrs) {

    }

    protected void setFollowersCount(long playCount) {
        followers_count.setText(StringUtil.toShortCounterFormat(playCount));
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLIST", playlist.getId())));
    }

    public void bindData(Playlist data, int position) {
        playlist = data;
        mPosition = position;

        // dj_genres shows the creator's display name here, and a later setGenres call would
        // overwrite it.
        djGenres.setText(playlist.creator.display_name);
        djName.setText(playlist.title);
        setTrackCovers(playlist.cover_image_url, playlist.covers);
        setFollowersCount(playlist.followers_count);
        setOnClickListener(this);
    }

    Disposable downloadingProgressDisposable;

    /**
     * Returns -1 only when the permission check passes and the manager reports the converted
     * playlist_tracks as downloaded; every other case yields -2. It reads playlist, so bindData
     * must run first.
     */
    Function<IPyroDownloadManager, Integer> trackStateResolveFunction = new Function<IPyroDownloadManager, Integer>() {
        @Override
        public Integer apply(IPyroDownloadManager iPyroDownloadManager) throws Exception {
            if (Utils.doesUserHavePermission(getContext()))
            {
                if (iPyroDownloadManager.isPlaylistDownloaded(getContext(), converter.convertTrack(playlist.playlist_tracks)))
                {
                    return -1;
                }
            }

            return -2;
        }
    };
    /**
     * Follows the same -1/-2 rule but checks the playlist's track_ids through the explore lookup
     * instead of converting tracks.
     */
    Function<IPyroDownloadManager, Integer> trackStateResolveFunctionForPlaylistFromExplore = new Function<IPyroDownloadManager, Integer>() {
        @Override
        public Integer apply(IPyroDownloadManager iPyroDownloadManager) throws Exception {
            if (Utils.doesUserHavePermission(getContext()))
            {
                if (iPyroDownloadManager.isPlaylistDownloadedInExplore(getContext(), playlist.track_ids))
                {
                    return -1;
                }
            }

            return -2;
        }
    };

    /**
     * Touches the progress view, so it has to be delivered on the main thread, as the see-more
     * subclass arranges.
     */
    Consumer<Integer> trackStateConsumer = (state) ->
            updateProgressBarState(state);

    abstract void updateProgressBarState(int state);
}
