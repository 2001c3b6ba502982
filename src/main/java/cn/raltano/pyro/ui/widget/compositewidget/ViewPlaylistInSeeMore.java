/*
 * A playlist tile for a see-more list: it runs the base class's inflate-and-bind flow with its own
 * layout, and on each bindData it recomputes the download state in the background and pushes it to
 * the progress view.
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
import io.reactivex.schedulers.Schedulers;

public class ViewPlaylistInSeeMore extends ViewPlaylistBase {
    /**
     * These same-named fields shadow the base ones; the matching binding fills both sets with the
     * same views, so base methods and this class work on identical widgets.
     */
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

    public ViewPlaylistInSeeMore(Context context) {
        super(context);

        initViews(context);
    }

    public ViewPlaylistInSeeMore(Context context, AttributeSet attrs) {
        super(context, attrs);

        parseAttrs(context, attrs);
        initViews(context);
    }

    @Override
    void updateProgressBarState(int state) {
        progress.setProgressBarState(state);
    }

    @Override
    int getLayoutResId() {
        return R.layout.view_see_more_playlist;
    }

    @Override
    public void bindData(Playlist data, int position) {
        super.bindData(data, position);
        // A recycled tile may still have a pending lookup for its previous playlist; disposing it
        // first stops a late result from overwriting the new state.
        if (downloadingProgressDisposable != null) {
            downloadingProgressDisposable.dispose();
        }
        // The lookup runs on the io scheduler, and the -1/-2 result is delivered on the main
        // thread, where the progress view can be updated.
        downloadingProgressDisposable = Single.just(PyroApp.pyroDownloadManager())
                .map(trackStateResolveFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trackStateConsumer);
    }
}
