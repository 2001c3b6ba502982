/*
 * A playlist list item built on ViewPlaylistBase that adds a download progress indicator. Each
 * bindData call first disposes the previous background lookup and then starts a new one. The new
 * lookup maps the download manager through trackStateResolveFunctionForPlaylistFromExplore on an
 * IO thread and hands the result to trackStateConsumer on the main thread. updateProgressBarState
 * forwards any state it receives to the progress view.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Playlist;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeaturedPlaylistsView extends ViewPlaylistBase {

    @BindView(R.id.item_playlist_iv_ava)
    ImageView djAva;
    @BindView(R.id.item_playlist_tv_name)
    TextView djName;
    @BindView(R.id.item_playlist_tv_genres)
    TextView djGenres;
    @BindView(R.id.item_playlist_tv_count)
    TextView followers_count;

    @BindView(R.id.item_playlist_iv_conver1)
    ImageView ivConver1;
    @BindView(R.id.item_playlist_iv_conver2)
    ImageView ivConver2;
    @BindView(R.id.item_playlist_iv_conver3)
    ImageView ivConver3;
    @BindView(R.id.item_playlist_iv_conver4)
    ImageView ivConver4;

    @BindView(R.id.item_playlist_progress)
    DownloadingProgressView progress;

    /**
     * Holds the running lookup so the next bindData can dispose it. This keeps a late result for
     * the previous playlist from reaching this view after it shows another playlist.
     */
    Disposable downloadingProgressDisposable;

    public FeaturedPlaylistsView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Attributes are parsed before initViews runs. The one-argument constructor skips parseAttrs
     * entirely.
     */
    public FeaturedPlaylistsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    @Override
    public void bindData(Playlist data, int position) {
        super.bindData(data, position);
        if (downloadingProgressDisposable != null) {
            downloadingProgressDisposable.dispose();
        }
        // Single.just obtains the download manager immediately on the calling thread; only the map
        // step runs on the IO scheduler.
        downloadingProgressDisposable = Single.just(PyroApp.pyroDownloadManager())
                .map(trackStateResolveFunctionForPlaylistFromExplore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trackStateConsumer);
    }

    @Override
    protected void updateProgressBarState(int state) {
        progress.setProgressBarState(state);
    }

    @Override
    int getLayoutResId() {
        return R.layout.item_playlist_featured;
    }
}
