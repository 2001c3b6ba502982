/*
 * Shows a two-column grid of pictures for the slug passed in the arguments, loaded page by page
 * through PicturesAdapter and ApiUtil.getPicturesShow. newInstance stores the slug and
 * onReceiveArguments reads it into showSlug. showSlug must be set before initViews, because the
 * adapter is built with isMyself(showSlug) and every request uses it. initData starts the first
 * load, and the adapter calls loadMore back through ILoadMoreListener. The last successful result
 * is kept in photos so retryData can reapply it.
 */
package cn.raltano.pyro.ui.screen.photos;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.profile.pictrures.PicturesAdapter;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotosFragment extends BaseInnerFragment implements ILoadMoreListener {
    private String showSlug;

    public static PhotosFragment newInstance(OpenFragmentModel model) {
        PhotosFragment photosFragment = new PhotosFragment();
        Bundle arg = new Bundle();

        // The slug is taken from the model's tag and stored under "slug", the key
        // onReceiveArguments reads.
        String slug = model.tag;
        arg.putString("slug", slug);
        photosFragment.setArguments(arg);

        return photosFragment;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @BindView(R.id.list) 
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recyclerview) 
    protected RecyclerView recyclerView;
    private PicturesAdapter photosAdapter;
    private List<Picture> photos;

    /**
     * Tapping a photo builds an OPEN_MESSAGES_COMMENT model carrying that photo and its id, and
     * posts it on the EventBus with code 1280. Whatever subscribes to that code does the handling.
     */
    private ProfilePictureFragment.IOnPhotoClick photoClickListener = photo -> {
        OpenFragmentModel commentScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Photo");

        commentScreenModel.photo = photo;
        commentScreenModel.id = photo.id; // send in id

        EventBus.getDefault().post(new EventCenter(1280, commentScreenModel));
    };

    @Override
    protected void initViews() {
        // Padding is 8dp on the sides and 12dp on the top and bottom, added to the 4dp spacing
        // that the grid decoration adds.
        recyclerView.setPadding(Utils.dp2px(8.0F), Utils.dp2px(12.0F), Utils.dp2px(8.0F), Utils.dp2px(12.0F));
        setToolbar();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // photosAdapter is assigned a few lines below, which works because this lambda runs
            // only on a later pull.
            photosAdapter.refresh();
        });

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        photosAdapter = new PicturesAdapter(getActivity(), PyroApp.accountManager().isMyself(showSlug), this);
        photosAdapter.setClicker(photoClickListener);

        recyclerView.setAdapter(photosAdapter);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(2, Utils.dpToPx(4), true));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        photosAdapter.load();
    }

    /**
     * Replays the last successful response; photos stays null until a load succeeds, so until
     * then it fetches again.
     */
    @Override
    protected void retryData() {
        if (photos == null) photosAdapter.load();
        else photosAdapter.updateData(photos);
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh indicator at once before the view is torn down, so a load still in
        // flight does not leave it spinning.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        if (arguments != null)
            showSlug = arguments.getString("slug");
    }

    @Override
    public void setToolbar() {
        RelativeLayout layoutToolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, null, false);
        ((TextView)layoutToolbar.findViewById(R.id.title)).setText("Photos");

        layoutToolbar.findViewById(R.id.back).setVisibility(View.VISIBLE);
        layoutToolbar.findViewById(R.id.back).setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layoutToolbar);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.page_refresh_recyclerview;
    }

    @Override
    public void loadMore() {
        // Requests the adapter's current page, itemsInPageCount items per page, on the io
        // scheduler, and handles the result on the main thread.
        ApiUtil.getPicturesShow(showSlug, photosAdapter.page, photosAdapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    photosAdapter.startLoading();

                    // The spinner is shown only while the list is empty, which in practice means
                    // the first page.
                    if (photosAdapter.getDataList().size() == 0) swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(photosFromApi -> {
                    photosAdapter.updateData(photosFromApi);
                    // Stored after updateData, so photos holds the latest successful page for
                    // retryData.
                    this.photos = photosFromApi;
                })
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                    Utils.showToast(errMsg);
                    // On error, photos is left untouched, so a later retryData still reapplies the
                    // last good result.
                    photosAdapter.errorLoading(false);
                }))
                .doFinally(() -> {
                    // Runs after both success and error. The null check covers unbind, which sets
                    // swipeRefreshLayout to null.
                    photosAdapter.completeLoading();

                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);

                    photosAdapter.notifyDataSetChanged();
                })
                .subscribe();
    }
}
