/*
 * Shows a profile's pictures in a four-column grid with pull-to-refresh and paged loading, and
 * opens a full-screen image viewer when a picture is tapped. initViews builds a PicturesAdapter
 * from the OpenFragmentModel read in onReceiveArguments and wires its callbacks. It then either
 * shows items passed in through arguments or starts the first page. The adapter calls back into
 * loadMore, whose results fill the grid and, through IOnLoadMore, extend an open viewer. The
 * viewer's overlay shows the current picture and its index, fades out during swipes and back in
 * once paging settles, and its remove callback deletes a picture from viewer, grid and server.
 */
package cn.raltano.pyro.ui.screen.profile.pictrures;

import static android.support.v4.view.ViewPager.SCROLL_STATE_DRAGGING;
import static android.support.v4.view.ViewPager.SCROLL_STATE_IDLE;
import static android.support.v4.view.ViewPager.SCROLL_STATE_SETTLING;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.PhotosOverlay;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.imageviewer.ImageViewer;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfilePictureFragment extends BaseInnerFragment implements ILoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.list_view)
    protected RecyclerView recyclerView;

    protected String title;
    protected PicturesAdapter adapter;
    protected OpenFragmentModel openFragmentModel;

    /**
     * Pictures handed in through setNewData or arguments; initViews shows them once and then
     * clears this field.
     */
    public List<Picture> items;
    public Profile profile;

    /**
     * URL array passed to the viewer; it is rebuilt each time the viewer opens and each time a
     * page arrives while it is open.
     */
    private String[] posters;
    ImageViewer viewer;
    private PhotosOverlay overlayView;
    /**
     * True while the overlay is hidden or fading out; the two animate methods check it so a fade
     * is not restarted on every scroll callback.
     */
    boolean isInvisStarted = true;
    /**
     * Last pager scroll state, compared with the new one to detect drag-to-settle and
     * settle-to-idle transitions.
     */
    int previousState = 0;
    boolean userScrollChange = false;
    GridLayoutManager llm = null;

    String genre;


    private ScrollToTopListener mScrollToTopListener;

    private Disposable loadDisposable;

    public void setScrollToTopListener(ScrollToTopListener scrollToTopListener) {
        this.mScrollToTopListener = scrollToTopListener;
    }

    public ProfilePictureFragment() {}

    public static ProfilePictureFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener) {
        ProfilePictureFragment fragment = new ProfilePictureFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    /**
     * Stores the list and genre in fields and arguments, then empties the adapter and gives it the
     * new genre; the stored items are shown by the next initViews.
     */
    public void setNewData(List<Picture> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if (adapter != null){
            adapter.clearData();
            adapter.genre = genre;
        }
    }

    protected static final String ARG_ITEMS = "ProfilePictureFragment.ARG_ITEMS";
    protected static final String ARG_GENRE = "ProfilePictureFragment.ARG_GENRE";

    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if(args != null) {
            args.putString(ProfilePictureFragment.ARG_GENRE, this.genre);
        }
    }

    /**
     * The list must be an ArrayList, or this cast throws ClassCastException; with no arguments
     * bundle only the field is set.
     */
    protected void setItemsIfArgNotNull(List<Picture> items) {
        this.items = items;
        Bundle args = getArguments();
        if(args != null) {
            args.putParcelableArrayList(ARG_ITEMS, (ArrayList<? extends Parcelable>) this.items);
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // Keys match those written by newInstance and the two setters above; a missing key leaves
        // the field null.
        openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
        items = args.getParcelableArrayList(ARG_ITEMS);
        genre = args.getString(ARG_GENRE);
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_photos_profile;
    }

    @Override
    public void setToolbar() {
        // Inflated without a parent because the hosting activity, which must implement
        // IToolbarInsert, places the view itself.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_toolbar_release, null, false);
        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        view.findViewById(R.id.menu_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.menu_back).setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, view);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set only when initViews built the adapter from the model, so a fragment
        // without a title keeps the activity's toolbar.
        if (title != null)
            setToolbar();
    }

    /**
     * Writes URLs into posters by index, so posters must be at least as long as the list; each
     * caller allocates it right before.
     */
    void generateUrls(List<Picture> in) {
        for (int i = 0 ; i < in.size(); i++) {
            posters[i] = in.get(i).file_url;
        }
    }

    private void showPicker(int startPosition) {
        // The array covers the whole adapter list, so a viewer position equals a list index and
        // picking list index i opens the viewer on picture i.
        posters = new String[adapter.getDataList().size()];
        generateUrls(adapter.getDataList());
        overlayView = new PhotosOverlay(getContext());
        viewer = new ImageViewer.Builder(getContext(), posters)
                .setStartPosition(startPosition)
                .setBackgroundColorRes(R.color.colorBlack_cc)
                .setImageChangeListener(getImageChangeListener())
                .setOverlayView(overlayView)
                .build();
        overlayView.dialog = viewer.dialog;
        // The owner flag comes from the profile taken from the model in initViews.
        overlayView.setOwner(profile.isMyself());
        overlayView.photoRemover = picture -> {
            // Finds the removed picture's list index by id; if no id matches, position stays 0.
            int position = 0;
            List<Picture> picturesList = adapter.getDataList();
            for (int i = 0; i < picturesList.size(); i++) {
                Picture currentPictur = picturesList.get(i);
                if (currentPictur.getId() == picture.getId()) {
                    position = i;
                    break;
                }
            }
            // Removing from the viewer and the grid at the same index keeps their two lists
            // aligned for later position lookups.
            viewer.viewer.adapter.removeUrl(position);
            adapter.removePhoto(position);

            // The viewer closes once the last picture is gone, since it has nothing left to show.
            if (adapter.getDataList().size() == 0) {
                viewer.onDismiss();
            }
            // The server delete uses the signed-in account's slug, and its handlers are empty, so
            // the local removal stands whatever the server answers.
            ApiUtil.deletePhoto(PyroApp.accountManager().getProfile().slug, picture.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseCompletableObserverImpl(getContext()) {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                        }
                    });
            // Refreshes the overlay for whichever picture the viewer now shows; an empty list
            // skips this because the viewer was dismissed.
            int pos = viewer.viewer.getPos();
            if (adapter.getDataList().size() != 0) {
                overlayView.setData(adapter.getDataList().get(pos));
                overlayView.setPosition(pos+1, adapter.getDataList().size());
            }
        };

        viewer.show();

        // Fills the overlay for the start picture; for example position 4 of 10 pictures becomes
        // setPosition(5, 10), a one-based counter.
        int pos = viewer.viewer.getPos();
        if (pos >= 0) {
            overlayView.setData(adapter.getDataList().get(pos));
            overlayView.setPosition(pos+1, adapter.getDataList().size());
        }

    }

    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        // Resets the flag so the first settle after opening fades the overlay in.
        isInvisStarted = true;
        return new ImageViewer.OnImageChangeListener() {
            @Override
            public void onImageChange(int position) {
                animateOverlayOut();
                // Prefetches near the end: with 16 pictures loaded, reaching position 13 or later
                // asks the adapter for the next page.
                if (position >= adapter.getDataList().size() - 3) {
                    adapter.load();
                }
            }

            @Override
            public void onImageScroll(int offset) {
                animateOverlayOut();
            }

            @Override
            public void onImageStateChanged(int state) {
                // Dragging into settling marks a user swipe; settling into idle means the page
                // came to rest, so the overlay fades back in.
                if (previousState == SCROLL_STATE_DRAGGING && state == SCROLL_STATE_SETTLING) {
                    userScrollChange = true;
                } else
                if (previousState == SCROLL_STATE_SETTLING && state == SCROLL_STATE_IDLE) {
                    userScrollChange = false;
                    animateOverlayIn();
                }
                previousState = state;
            }
        };
    }

    void animateOverlayOut() {
        // Returns when already hidden or fading out, so repeated scroll callbacks start only one
        // 200 ms fade.
        if (isInvisStarted)
            return;

        isInvisStarted = true;
        overlayView.setAlpha(1f);
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlayView.setAlpha(0f);
                // GONE at the end hides the overlay until animateOverlayIn makes it visible again.
                overlayView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation1.setDuration(200);
        overlayView.startAnimation(animation1);
    }

    void animateOverlayIn() {
        // Returns unless the overlay is hidden, so only one fade-in runs per swipe.
        if (!isInvisStarted)
            return;

        isInvisStarted = false;
        overlayView.setAlpha(0f);
        overlayView.setVisibility(View.VISIBLE);
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The overlay's picture and counter are filled at the start of the fade, so it
                // appears with the page the viewer rests on.
                int pos = viewer.viewer.getPos();
                if (pos >= 0) {
                    overlayView.setData(adapter.getDataList().get(pos));
                    overlayView.setPosition(pos+1, adapter.getDataList().size());
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlayView.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation1.setDuration(200);
        overlayView.startAnimation(animation1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A view made anew loads again from initViews when its list is empty.
        if (loadDisposable != null) {
            // Cancels the page request tied to this view; clearing the field lets a later load set
            // a fresh one.
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDestroyView();
    }



    @Override
    protected void initViews() {

        recyclerView.setPadding(Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12), 0);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });

        // The adapter is built only once; it persists across view recreation, so a recreated view
        // reuses it and its data.
        if (adapter == null && getArguments() != null && openFragmentModel != null){
            profile = openFragmentModel.profile;
            // Whether the slug is the signed-in user's decides if the grid gets the add-picture
            // cell.
            adapter = new PicturesAdapter(getActivity(), PyroApp.accountManager().isMyself(openFragmentModel.slug), this);
            adapter.name = openFragmentModel.displayName;
            adapter.slug = openFragmentModel.slug;
            title = openFragmentModel.title;
            // A genre from setNewData or the arguments takes precedence over the model's genre.
            if (genre == null)
                genre = openFragmentModel.genre;
        }

        if (adapter != null) {
            // When a page arrives while the viewer is open, its URLs are appended so swiping can
            // continue into the new pictures.
            IOnLoadMore onLoadMore = newPictures -> {
                if (viewer != null) {
                    posters = null;
                    posters = new String[newPictures.size()];
                    generateUrls(newPictures);
                    viewer.addUrls(Arrays.asList(posters));
                }
            };
            // Opens a system image chooser, allowing several images from API 18 on; the result
            // goes to the activity with request code 21.
            IAddPhotoClick photoClick = () -> {
                Intent intent = new Intent();
                intent.setType("image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                intent.setAction(Intent.ACTION_GET_CONTENT);
                getActivity().startActivityForResult(Intent.createChooser(intent, "Select Picture"), 21);
            };

            // Finds the tapped picture's list index by id and opens the viewer there; an unmatched
            // id opens nothing.
            IOnPhotoClick clicker = picture -> {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (adapter.getDataList().get(i).id == picture.id) {
                        showPicker(i);
                        break;
                    }
                }
            };
            adapter.setClicker(clicker);
            adapter.setAddPhotoClicker(photoClick);
            adapter.setAddOnLoadMore(onLoadMore);

            recyclerView.setItemViewCacheSize(2);
            // Four columns; span sizes below decide which rows take the full width.
            llm = new GridLayoutManager(getContext(), 4);
            llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the add-picture cell and the view types 1 and 2 take the whole row
                    return adapter.getItemViewType(position) == 6 ||
                            adapter.getItemViewType(position) == 2 ||
                            adapter.getItemViewType(position) == 1
                            ? llm.getSpanCount() : 1;
                }
            });

            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, Utils.dpToPx(2), true));
            recyclerView.setLayoutManager(llm);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Tells the listener whether the grid is scrolled to its very top, i.e.
                    // whether position 0 is the first visible item.
                    int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if(firstVisibleItem == 0) {
                        if (mScrollToTopListener != null){
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item", "First Item");
                        }
                    } else {
                        if (mScrollToTopListener != null){
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            // Leaves 56 dp at the top for the toolbar that setToolbar adds when a title exists.
            if (title != null)
                ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);

            // Items passed in are shown once, then dropped from arguments and cleared, so a
            // recreated view keeps the adapter's data instead of adding them again.
            if (items != null) {
                adapter.updateData(items);
                if (getArguments() != null)
                    getArguments().remove(ARG_ITEMS);
                items.clear();
                items = null;
            }
            else if (adapter.getDataList().size() == 0) {
                // The first page is requested only when the grid is empty.
                adapter.loadMore();
            }
        }

    }

    @Override
    public void loadMore() {
        // Requests one page using the adapter's slug, current page and page size. Subscribing
        // marks the adapter as loading and shows the spinner only for an empty grid. Success
        // appends the page and passes it to onLoadMore. Errors show a toast and mark the adapter.
        // doFinally ends the loading state, hides the spinner and redraws the whole grid after
        // either outcome.
        loadDisposable = ApiUtil.getPictures(adapter.slug, adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(pictures -> {
                    adapter.updateData(pictures);
                    // onLoadMore is set in initViews before any load is started, so it is present
                    // here.
                    adapter.onLoadMore.dataLoaded(pictures);
                })
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                    Utils.showToast(errMsg);
                    adapter.errorLoading(false);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // The swipe layout can be null once the view bindings have been cleared.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }

    public interface IOnPhotoClick {
        public void onItemClick(Picture picture);
    }
    public interface IRemovePhoto {
        public void onRemoved(Picture picture);
    }
    public interface IAddPhotoClick {
        public void addPhoto();
    }
    public interface IOnLoadMore {
        void dataLoaded(List<Picture> newPictures);
    };
}
