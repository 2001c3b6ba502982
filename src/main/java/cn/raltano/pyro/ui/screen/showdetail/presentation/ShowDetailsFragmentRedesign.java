/*
 * Shows a single show's details, loaded by slug. newInstance stores the slug in the arguments, and
 * onReceiveArguments reads it back before the fragment uses it. After the binding is inflated,
 * initViews builds the toolbar, the five recycler views and the map, and initData fetches the
 * details off the main thread. A successful load is saved in showDetails, bound to the view model
 * and used to size the attendees grid. The navigation actions post OpenFragmentModel events on the
 * default EventBus, and most of them read showDetails, so they assume a load has succeeded.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.databinding.FragmentShowDetailsRedesignBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.profile.videos.VideosAdapter;
import cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.AttendeesAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.PerformingDjsAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.PhotosAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.TopCommentsAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.listeners.TrackClickListener;
import cn.raltano.pyro.ui.widget.decoration.LinearLayoutMarginDecoration;
import cn.raltano.pyro.ui.widget.decoration.PhotoMarginDecoration;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import com.transitionseverywhere.TransitionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ShowDetailsFragmentRedesign extends BaseInnerFragment
    implements ShowDetailsContract.View {

  private FragmentShowDetailsRedesignBinding binding;

  private ShowDetailsViewModel viewModel;

  private ToolbarNavigationTitleActionBinding toolbarBinding;

  private String showSlug;

  /**
   * Stays null until the first successful load. onResume, retryData and the navigation actions all
   * read it.
   */
  private ShowDetails showDetails;

  private VideosAdapter videosAdapter;

  private PhotosAdapter photosAdapter;

  private TrackClickListener trackClickListener;

  private PerformingDjsAdapter performingDjsAdapter;

  private AttendeesAdapter attendeesAdapter;

  private TopCommentsAdapter topCommentsAdapter;

  private LinearLayoutMarginDecoration attendeesDecoration;

  private PhotoMarginDecoration performingDjsDecoration;

  private PhotoMarginDecoration photosDecoration;

  public static ShowDetailsFragmentRedesign newInstance(OpenFragmentModel model) {
    ShowDetailsFragmentRedesign fragment = new ShowDetailsFragmentRedesign();

    // The model's tag is the show slug, stored under the "slug" key that onReceiveArguments reads.
    String slug = model.tag;
    final Bundle args = new Bundle();
    args.putString("slug", slug);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected void onReceiveArguments(Bundle args) {
    showSlug = args.getString("slug");
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_show_details_redesign;
  }

  @Override
  protected void onBindingInflated(ViewDataBinding dataBinding) {
    // The view model is created here and the fragment is passed as the event listener, so bound
    // click handlers call the View contract methods below.
    viewModel = new ShowDetailsViewModel();
    binding = (FragmentShowDetailsRedesignBinding) dataBinding;
    binding.setViewModel(viewModel);
    binding.setEventListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The map view gets the fragment's resume, pause and destroy calls forwarded to it.
    binding.mvShowBaiduMap.onResume();

    // The root is re-shown only when details are already loaded. While the first request is still
    // running, it stays hidden until onSuccess.
    if (showDetails != null) {
      viewModel.setRootVisiblity(true);
    }
    setToolbar();
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.mvShowBaiduMap.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding.mvShowBaiduMap.onDestroy();
  }

  @Override
  protected void initViews() {
    setToolbar();
    setupRecyclerViews();
    setupMap();
  }

  @Override
  public void setToolbar() {
    // The toolbar binding is inflated once and reused. Each call still re-attaches its root, which
    // needs the host activity to implement IToolbarInsert, or the cast fails.
    if (toolbarBinding == null) {
      toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
          R.layout.toolbar_navigation_title_action, null, false);
      ToolbarNavigationTitleViewModel toolbarViewModel =
          new ToolbarNavigationTitleViewModel() {
            @Override
            public void onToolbarNavigationClick(View v) {
              // The back action is skipped when the fragment is detached and has no activity.
              if (getActivity() != null) {
                getActivity().onBackPressed();
              }
            }
          };

      toolbarViewModel.setToolbarTitle(getString(R.string.show_title));
      toolbarViewModel.setNavigationVisible(true);
      toolbarViewModel.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_dialog));
      toolbarBinding.setViewModel(toolbarViewModel);
    }
    ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
  }

  /**
   * Hides the zoom and scale controls and clears any map click listener. Taps on the map go
   * through the bound openMap handler instead.
   */
  void setupMap() {
    binding.mvShowBaiduMap.showZoomControls(false);
    binding.mvShowBaiduMap.showScaleControl(false);
    binding.mvShowBaiduMap.getMap().setOnMapClickListener(null);
  }

  @Override
  protected void initData() {
    getShowDetails(showSlug, getContext());
  }

  /**
   * onSubscribe hides the root and shows the loader. doFinally clears the loader after either
   * success or error. On error the base observer handles it first, and then the screen backs out.
   * The Context is handed to the base observer.
   */
  public void getShowDetails(String slug, Context context) {
    ApiUtil.getShowNewApi(slug)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> viewModel.setScreenLoading(false))
        .subscribe(new BaseSingleObserverImpl<ShowDetails>(context) {
          @Override
          public void onSubscribe(Disposable d) {
            viewModel.setRootVisiblity(false);
            viewModel.setScreenLoading(true);
          }

          @Override
          public void onSuccess(ShowDetails showDetails) {
            saveShowDetails(showDetails);
            viewModel.bindDetails(showDetails);
            // Reads the attendees adapter's item count after the details are bound.
            recalculateAttendeesSpanCount(attendeesAdapter);
            viewModel.setRootVisiblity(true);
          }

          @Override
          public void onHandleError(RetrofitException re, String errMsg) {
            super.onHandleError(re, errMsg);
            if (getActivity() != null) {
              getActivity().onBackPressed();
            }
          }
        });
  }

  public void saveShowDetails(ShowDetails showDetails) {
    this.showDetails = showDetails;
  }

  /**
   * initViews builds new adapters and decorations, so the saved details are bound again to fill
   * them, and the toolbar is re-attached.
   */
  @Override
  protected void retryData() {
    initViews();
    rebindSavedShowDetails(showDetails);
    setToolbar();
  }

  void rebindSavedShowDetails(ShowDetails show) {
    viewModel.bindDetails(show);
    recalculateAttendeesSpanCount(attendeesAdapter);
  }

  /**
   * The grid starts with 9 spans. With 1 to 8 attendees the span count becomes the item count, so
   * 4 attendees get 4 columns filling one row. Zero items, or nine or more, leave the current span
   * count unchanged.
   */
  void recalculateAttendeesSpanCount(AttendeesAdapter adapter) {
    int itemCount = adapter.getItemCount();
    if (itemCount > 0 && itemCount < 9) {
      GridLayoutManager gridLayoutManager =
          (GridLayoutManager) binding.rvShowAttendees.getLayoutManager();
      gridLayoutManager.setSpanCount(itemCount);
    }
  }

  void setupRecyclerViews() {
    setupTopCommentsRecycler();
    setupVideosRecycler();
    setupPhotosRecycler();
    setupAttendeesRecycler();
    setupPerformingDjsRecycler();
  }

  /**
   * Every setup creates a new adapter and a new layout manager with 9 columns, which
   * recalculateAttendeesSpanCount later narrows.
   */
  void setupAttendeesRecycler() {
    attendeesAdapter = new AttendeesAdapter();
    binding.rvShowAttendees.setAdapter(attendeesAdapter);
    binding.rvShowAttendees.setHasFixedSize(false);
    binding.rvShowAttendees.setNestedScrollingEnabled(false);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 9,
        GridLayoutManager.VERTICAL, false);
    binding.rvShowAttendees.setLayoutManager(gridLayoutManager);
    // The previous decoration is removed before a new one is added, so repeated setup from
    // retryData does not stack margins.
    if (attendeesDecoration != null) {
      binding.rvShowAttendees.removeItemDecoration(attendeesDecoration);
    }
    attendeesDecoration = new LinearLayoutMarginDecoration(
        2.5f, 2.5f, 2.5f, 2.5f, true);
    binding.rvShowAttendees.addItemDecoration(attendeesDecoration);
  }

  void setupPerformingDjsRecycler() {
    performingDjsAdapter = new PerformingDjsAdapter();
    binding.rvPerformingDjs.setAdapter(performingDjsAdapter);
    binding.rvPerformingDjs.setNestedScrollingEnabled(false);
    binding.rvPerformingDjs.setHasFixedSize(true);
    // Two columns, with span sizes taken from the adapter's view types, so some items can take the
    // full width.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(performingDjsAdapter.getViewTypeSpan());
    binding.rvPerformingDjs.setLayoutManager(layoutManager);
    if (performingDjsDecoration != null) {
      binding.rvPerformingDjs.removeItemDecoration(performingDjsDecoration);
    }
    performingDjsDecoration = new PhotoMarginDecoration();
    binding.rvPerformingDjs.addItemDecoration(performingDjsDecoration);
    // The track listener is built around this adapter and handles its track clicks. Photo clicks
    // go to this fragment.
    trackClickListener = new TrackClickListener(getContext(), performingDjsAdapter);
    performingDjsAdapter.setOnTrackListener(trackClickListener);
    performingDjsAdapter.setOnPhotoClickListener(this);
  }

  void setupPhotosRecycler() {
    photosAdapter = new PhotosAdapter();
    binding.rvPhotos.setAdapter(photosAdapter);
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    // The same two-column span rule as the DJ grid. The decoration is swapped the same way for
    // repeated setup.
    layoutManager.setSpanSizeLookup(photosAdapter.getViewTypeSpan());
    photosAdapter.setOnPhotoClickListener(this);
    binding.rvPhotos.setLayoutManager(layoutManager);
    if (photosDecoration != null) {
      binding.rvPhotos.removeItemDecoration(photosDecoration);
    }
    photosDecoration = new PhotoMarginDecoration();
    binding.rvPhotos.addItemDecoration(photosDecoration);
    binding.rvPhotos.setHasFixedSize(true);
    binding.rvPhotos.setNestedScrollingEnabled(false);
  }

  void setupVideosRecycler() {
    // The videos list is a plain vertical list with nested scrolling disabled. The comments list
    // below is set up the same way.
    videosAdapter = new VideosAdapter(getContext(), "Videos", null);
    binding.rvVideos.setAdapter(videosAdapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.rvVideos.setLayoutManager(layoutManager);
    binding.rvVideos.setHasFixedSize(true);
    binding.rvVideos.setNestedScrollingEnabled(false);
  }

  void setupTopCommentsRecycler() {
    topCommentsAdapter = new TopCommentsAdapter();
    binding.rvTopComments.setAdapter(topCommentsAdapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.rvTopComments.setLayoutManager(layoutManager);
    binding.rvTopComments.setHasFixedSize(true);
    binding.rvTopComments.setNestedScrollingEnabled(false);
  }

  /**
   * The attendees screen gets the whole details object. The other "view all" actions pass only the
   * slug, and they fail if nothing has loaded yet.
   */
  @Override
  public void goToAllAttendees() {
    OpenFragmentModel attendeesFragment = new OpenFragmentModel("OPEN_ATTENDEES");
    attendeesFragment.showDetails = showDetails;
    EventBus.getDefault().post(new EventCenter(
        1280, attendeesFragment));
  }

  @Override
  public void goToAllPerformingDjs() {
    OpenFragmentModel openFragmentModelPhotos = new OpenFragmentModel(
        "OPEN_PERFORMING_DJS",
        showDetails.slug);
    EventBus.getDefault().post(new EventCenter(
        1280,
        openFragmentModelPhotos
    ));
  }

  @Override
  public void goToAllVideos() {
    OpenFragmentModel openFragmentModelVideo = new OpenFragmentModel(
        "OPEN_VIDEOS",
        showDetails.slug
    );
    // The video screen also gets the show name as its display name.
    openFragmentModelVideo.displayName = showDetails.name;
    EventBus.getDefault().post(new EventCenter(
        1280,
        openFragmentModelVideo
    ));
  }

  @Override
  public void goToAllPhotos() {
    OpenFragmentModel fragmentModelPhotos = new OpenFragmentModel(
        "OPEN_PHOTOS",
        showDetails.slug);

    EventBus.getDefault().post(new EventCenter(
        1280,
        fragmentModelPhotos
    ));
  }

  @Override
  public void goToVenueProfile() {
    // Requires a loaded show with a non-null venue. The venue profile is opened with isPlaylist
    // set to true.
    OpenFragmentModel model =
        new OpenFragmentModel("OPEN_PROFILE", showDetails.venue.slug);
    model.isPlaylist = true;
    EventBus.getDefault().post(new EventCenter(1280,
        model));
  }

  @Override
  public void goToHostProfile() {
    // Requires a loaded show with a non-null organizer, whose slug selects the profile.
    OpenFragmentModel model = new OpenFragmentModel(
        "OPEN_PROFILE",
        showDetails.organizer.slug);
    EventBus.getDefault().post(new EventCenter(1280, model));
  }

  @Override
  public void goToShowComments() {
    // The second argument gives the comment target kind, "Show" here and "Photo" below. The id
    // picks the item.
    OpenFragmentModel commentScreenModel =
        new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Show");

    commentScreenModel.showDetails = showDetails;
    commentScreenModel.id = showDetails.id;

    EventBus.getDefault().post(new EventCenter(1280,
        commentScreenModel));
  }

  @Override
  public void goToPhotoComments(Picture photo) {
    OpenFragmentModel commentScreenModel =
        new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Photo");

    commentScreenModel.photo = photo;
    commentScreenModel.id = photo.id;

    EventBus.getDefault().post(new EventCenter(1280,
        commentScreenModel));
  }


  @Override
  public void goToTicketPurchase(String ticketUrl) {
    // The ticket URL is wrapped in a non-news StaticPage titled "Ticket Purchase" and opened in
    // the web view fragment.
    StaticPage page = new StaticPage("Ticket Purchase", ticketUrl);
    page.isNews = false;
    EventBus.getDefault().post(
        new EventCenter(1280,
            new OpenFragmentModel("OPEN_WEBVIEW_FRAGMENT", page)));
  }

  @Override
  public void shareShow() {
    // The sheet is looked up by tag and created only if none exists, so repeated taps do not stack
    // sheets. The context must be a MainActivity.
    BottomDialogFragment bottomSheet =
        (BottomDialogFragment) ((MainActivity) getContext())
            .getSupportFragmentManager()
            .findFragmentByTag("ShowDetailFragment.BOTTOM_TAG");

    if (bottomSheet == null) {
      bottomSheet = BottomDialogFragment.newInstance();
      bottomSheet.recipient = showDetails;
      bottomSheet.dialogType = 2;
      bottomSheet.show(((MainActivity) getContext())
          .getSupportFragmentManager(), "ShowDetailFragment.BOTTOM_TAG");
    }
  }

  @Override
  public void expandAboutInfo() {
    // The delayed transition animates the layout change. Removing the ellipsis and the line limit
    // shows the full text, and the "more" button is hidden because it has nothing left to reveal.
    TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
    binding.tvShowAboutThisShowContent.setEllipsize(null);
    binding.tvShowAboutThisShowContent.setMaxLines(Integer.MAX_VALUE);
    binding.tvShowAboutShowMoreBtn.setVisibility(View.GONE);
  }

  @Override
  public void setGoingToShow(boolean alreadyGoing) {
    // Toggles attendance: if the user is already going, this call withdraws attendance, otherwise
    // it attends. Both use the slug from the arguments, not showDetails.
    if (alreadyGoing) {
      viewModel.unAttendShow(showSlug, getContext());
    } else {
      viewModel.attendShow(showSlug, getContext());
    }
  }

  @Override
  public void openMap() {
    // The map screen gets the whole details object.
    EventBus.getDefault().post(new EventCenter(1280,
        new OpenFragmentModel("OPEN_BAIDU_MAP_FOR_SHOW", showDetails)));
  }
}
