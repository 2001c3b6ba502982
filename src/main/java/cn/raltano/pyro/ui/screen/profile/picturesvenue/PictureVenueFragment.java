/*
 * Shows a venue's pictures in a four-column grid that pages in from the API, and opens a
 * full-screen image viewer with a fading info overlay when a picture is tapped. initViews builds
 * the adapter from the OpenFragmentModel read in onReceiveArguments and wires click, add-photo and
 * page-loaded callbacks into it. It then either shows items handed in through setNewData or
 * fetches the first page. The adapter calls back into loadMore, whose result is appended to the
 * grid and passed through the IOnLoadMore callback so an open viewer gains the new URLs too. The
 * viewer callbacks and the two overlay animations share the fields viewer, overlayView,
 * isInvisStarted and previousState.
 */
package cn.raltano.pyro.ui.screen.profile.picturesvenue;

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
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.ui.widget.PhotosOverlay;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.imageviewer.ImageViewer;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILoadMoreListener so the adapter can ask this fragment to fetch the next page through
 * loadMore.
 */
public class PictureVenueFragment<A extends Parcelable> extends BaseInnerFragment
        implements ILoadMoreListener {

    @BindView(R.id.ptr_layout)
    protected SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    /**
     * Created in initViews only while null, so once built it keeps its loaded data for as long as
     * this fragment instance lives.
     */
    protected PicturesAdapterVenue adapter;
    protected OpenFragmentModel openFragmentModel;
    public Venue profile;
    public String genre;
    /**
     * Pictures handed in through setNewData; initViews feeds them to the adapter and then clears
     * and drops them.
     */
    public ArrayList<Picture> items;
    protected String title;
    private PhotosOverlay overlayView;
    /**
     * URLs given to the image viewer, rebuilt from the whole adapter list in showPicker and from
     * each new page in dataLoaded.
     */
    private String[] posters;
    ImageViewer viewer;
    /**
     * True while the overlay is hidden or fading out; the fade methods check it so each only runs
     * on a real change, and it starts true so the first fade-in is allowed.
     */
    boolean isInvisStarted = true;
    /**
     * Last state number reported by the viewer, kept so onImageStateChanged can spot the
     * transitions 1 to 2 and 2 to 0.
     */
    int previousState = 0;
    boolean userScrollChange = false;
    /**
     * Kept as a field so the span-size lookup can read its span count.
     */
    GridLayoutManager llm = null;
    private Disposable loadDisposable;
    private ScrollToTopListener mScrollToTopListener;
    /**
     * Only the model goes into the arguments bundle; this listener lives in a field and is told on
     * each grid scroll whether the first item is visible.
     */
    public void setScrollToTopListener(ScrollToTopListener scrollToTopListener) {
        this.mScrollToTopListener = scrollToTopListener;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    public static PictureVenueFragment newInstance(OpenFragmentModel model, ScrollToTopListener scrollToTopListener) {
        PictureVenueFragment<Picture> fragment = new PictureVenueFragment<>();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", model);
        fragment.setArguments(args);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    /**
     * Stores items and genre in fields and in the arguments, and empties the adapter; initViews
     * later feeds the stored items into it.
     */
    public void setNewData(List<Picture> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if(adapter != null) {
            adapter.clearData();
            adapter.genre = genre;
        }
    }

    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if(args != null) {
            // Written back into the arguments bundle so the genre is also available from
            // getArguments later.
            args.putString("ExploreTop100DjsFragment.ARG_GENRE", this.genre);
        }
    }

    protected void setItemsIfArgNotNull(List<Picture> items) {
        // Callers must pass an ArrayList, since any other List type makes this cast throw
        // ClassCastException.
        this.items = (ArrayList<Picture>) items;
        Bundle args = getArguments();
        if(args != null) {
            args.putParcelableArrayList("ExploreTop100DjsFragment.ARG_ITEMS", this.items);
        }
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        openFragmentModel = arguments.getParcelable("ARG_FRAGMENT_MODEL");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_picture;
    }

    /**
     * Builds a toolbar with the title and a back button and hands it to the host activity, which
     * must implement IToolbarInsert or the cast throws.
     */
    @Override
    public void setToolbar() {
        RelativeLayout toolbarView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_for_inner_fragments, null, false);
        TextView toolbarLabel = (TextView) toolbarView.findViewById(R.id.toolbar_title);
        toolbarLabel.setText(title);
        toolbarView.findViewById(R.id.icon_back).setVisibility(View.VISIBLE);
        toolbarView.findViewById(R.id.icon_back).setOnClickListener(v -> {
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert)getActivity()).setToolbar(this, toolbarView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // title is set only in initViews from the model, so a toolbar is shown only for fragments
        // opened with a title.
        if(title != null) {
            setToolbar();
        }
    }

    /**
     * Writes from index 0 into posters, which must already hold at least pictures.size() slots.
     */
    void generateUrls(List<Picture> pictures) {
        for (int i = 0; i < pictures.size(); i++) {
            posters[i] = pictures.get(i).file_url;
        }
    }

    /**
     * pos is an index into the adapter's data list, not a grid position, because the URL array is
     * built from that list; a fresh overlay and viewer are created on each call.
     */
    private void showPicker(int pos) {
        posters = new String[adapter.getDataList().size()];
        generateUrls(adapter.getDataList());
        overlayView = new PhotosOverlay(getContext());
        viewer = new ImageViewer.Builder(getContext(), posters)
                .setStartPosition(pos)
                .setBackgroundColorRes(R.color.black_transparent)
                .setImageChangeListener(getImageChangeListener())
                .setOverlayView(overlayView).build();

        overlayView.dialog = viewer.dialog;
        overlayView.setOwner(false);
        // On a successful delete the picture's current index is looked up again and removed from
        // both the viewer and the grid at that index; errors go to ErrorConsumer with an empty
        // handler.
        overlayView.photoRemover = picture ->
        {
            ApiUtil.deletePhoto(PyroApp.accountManager().getProfile().slug, picture.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete( () ->
                    {
                        int i =adapter.getDataList().indexOf(picture);
                        viewer.viewer.adapter.removeUrl(i);
                        adapter.removePhoto(i);

                    })
                    .doOnError(ErrorConsumer.consume(getContext(), (RetrofitException re, String errMsg) ->
                    {
                    } ))
                    .subscribe();



        };
        viewer.show();


        // The overlay is filled in at once for the start picture because the fade-in that normally
        // refreshes it only runs after a scroll settles.
        int pv = viewer.viewer.getPos();
        if (pv >= 0) {
            overlayView.setData(adapter.getDataList().get(pv));
            overlayView.setPosition(pv + 1, adapter.getDataList().size());
        }
    }
    /**
     * Resets isInvisStarted each time a viewer is built, so the next settle fades the overlay in.
     */
    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        isInvisStarted = true;
        return new ImageViewer.OnImageChangeListener() {
            @Override
            public void onImageChange(int position) {
                animateOverlayOut();
                // Prefetches near the end: with 16 pictures loaded, size minus 3 is 13, so
                // reaching position 13 asks the adapter for the next page, which it skips while
                // loading or when no more items remain.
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

                // A 1 to 2 transition marks a user scroll; a following 2 to 0 fades the overlay
                // back in with data for the new position.
                if (previousState == 1 && state == 2)
                    userScrollChange = true;
                else if (previousState == 2 && state == 0) {
                    userScrollChange = false;
                    animateOverlayIn();
                }

                previousState = state;

            }
        };
    }

    /**
     * Fades from opaque to transparent over 200 ms, then sets alpha 0 and GONE so the overlay
     * stays hidden once the animation ends.
     */
    void animateOverlayOut() {
        if (!isInvisStarted) {
            isInvisStarted = true;
            overlayView.setAlpha(1);
            AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overlayView.setAlpha(0);
                    overlayView.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            anim.setDuration(200);
            overlayView.startAnimation(anim);
        }
    }

    /**
     * Counterpart of animateOverlayOut: makes the overlay visible and fades it in over 200 ms,
     * refreshing its content as the animation starts.
     */
    void animateOverlayIn() {
        if (isInvisStarted) {
            isInvisStarted = false;
            overlayView.setAlpha(0);
            overlayView.setVisibility(View.VISIBLE);
            AlphaAnimation anim2 = new AlphaAnimation(0, 1);

            anim2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Reads the viewer's current position so the overlay shows that picture; the
                    // counter is 1-based, so position 0 of 10 shows 1 of 10.
                    int pv = viewer.viewer.getPos();
                    if (pv >= 0) {
                        overlayView.setData(adapter.getDataList().get(pv));
                        overlayView.setPosition(pv + 1, adapter.getDataList().size());
                    }

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overlayView.setAlpha(1);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            anim2.setDuration(200);
            overlayView.startAnimation(anim2);
        }
    }


    @Override
    public void onDestroyView() {
        // Disposes any in-flight page request so its callbacks, which touch swipeRefreshLayout and
        // the adapter, do not run after the view is gone.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // 12 dp padding on the top and sides, none at the bottom.
        recyclerView.setPadding(Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12), 0);

        // The adapter is only built on the first run when the model is present; later view
        // creations reuse it with its data.
        if(adapter == null) {
            if(getArguments() != null && openFragmentModel != null) {
                profile = openFragmentModel.venue;
                adapter = new PicturesAdapterVenue(getActivity(), this, false);
                adapter.name = openFragmentModel.displayName;
                adapter.slug = openFragmentModel.slug;
                title = openFragmentModel.title;
                genre = openFragmentModel.genre;
            }
        }
        if (adapter != null) {

            // Each page loaded while a viewer exists is added to it; posters is replaced by only
            // the new page's URLs because addUrls is handed just these new URLs.
            ProfilePictureFragment.IOnLoadMore onLoadMore = new ProfilePictureFragment.IOnLoadMore() {
                @Override
                public void dataLoaded(List<Picture> list) {

                    if (viewer != null) {
                        posters = null;
                        posters = new String[list.size()];
                        generateUrls(list);
                        viewer.addUrls(java.util.Arrays.asList(posters));
                    }
                }
            };

            // The chooser is started from the activity with request code 21, so the result arrives
            // in the activity's onActivityResult, not in this fragment.
            ProfilePictureFragment.IAddPhotoClick photoClick = new ProfilePictureFragment.IAddPhotoClick() {
                @Override
                public void addPhoto() {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    // Multiple selection can only be requested from API 18 upward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    getActivity().startActivityForResult(Intent.createChooser(intent, "Select Picture"), 21);
                }
            };

            // Finds the clicked picture's data index by id, taking the first match; if no id
            // matches, no viewer opens.
            ProfilePictureFragment.IOnPhotoClick clicker = new ProfilePictureFragment.IOnPhotoClick() {
                @Override
                public void onItemClick(Picture pos) {

                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        if (adapter.getDataList().get(i).id == pos.id) {
                            PictureVenueFragment.this.showPicker(i);
                            break;
                        }
                    }


                }
            };
            if (adapter != null) {
                adapter.setClicker(clicker);
                adapter.setAddPhotoClicker(photoClick);
                adapter.setAddOnLoadMore(onLoadMore);
                recyclerView.setItemViewCacheSize(2);
                // Four columns; the span lookup below decides which cells fill a whole row.
                llm = new GridLayoutManager(getContext(), 4);
                llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // View types 6, 2 and 1 take the full row of four spans; every other type
                        // takes one cell.
                        return (adapter.getItemViewType(position) == 6 || adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) ==1 ? llm.getSpanCount() : 1);
                    }
                });
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, Utils.dpToPx(2), true));
                recyclerView.setLayoutManager(llm);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Tells the listener on every scroll whether the grid is showing its first
                        // item.
                        int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if(firstVisibleItem == 0){
                            if(mScrollToTopListener != null) {
                                mScrollToTopListener.scrollToTop(true);
                                Log.i("First Item","First Item");
                            }
                        }else if(mScrollToTopListener != null){
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);

                // Pushes the list down by 56 dp to make room for the toolbar that setToolbar adds
                // when a title exists.
                if(title != null) {
                    ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(),56), 0, 0);
                }


                // Items from setNewData take priority over fetching; otherwise the first page is
                // requested only when the adapter holds no data.
                if(items != null) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                }
                else if(adapter.getDataList().size() == 0) {
                    adapter.loadMore();
                }

                // Pull-to-refresh is handed to the adapter's refresh.
                swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
            }
        }
    }

    /**
     * Fetches the adapter's current page of itemsInPageCount pictures for its slug, showing the
     * spinner while the request runs. On success it appends the pictures and forwards them to
     * onLoadMore, on error it shows a toast and calls errorLoading(false), and either way it
     * clears the loading flags.
     */
    @Override
    public void loadMore() {
        loadDisposable = ApiUtil.getPicturesVenue(adapter.slug, adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.setLoading(true);
                    swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(pictures ->
                {
                    adapter.updateData(pictures);
                    (adapter.onLoadMore).dataLoaded(pictures);
                })
                .doOnError(ErrorConsumer.consume(getContext(), (RetrofitException re, String errMsg) -> {
                    Utils.showToast(errMsg);
                    adapter.errorLoading(false);
                }))
                .doFinally(() -> {
                    adapter.setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }

}
