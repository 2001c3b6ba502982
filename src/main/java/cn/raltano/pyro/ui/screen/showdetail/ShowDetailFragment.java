/*
 * Shows one event's details, fetched by a slug passed in through newInstance's arguments.
 * onReceiveArguments stores the slug, and onBindingInflated wires the view model and the click
 * handler. initViews sets up the attendee grid, the DJ row, the about-text watcher and the map.
 * initData then calls loadShowData, whose success stores `show` and pushes it into the view model,
 * adapters and map through updateShowData; a failed load backs out of the screen. Most clicks post
 * an EventCenter with code 1280 and an OpenFragmentModel on EventBus. The going toggle calls the
 * API, edits the local attendee list and posts code 529. Click handlers read `show`, so they need
 * a finished load.
 */
package cn.raltano.pyro.ui.screen.showdetail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentShowDetailBinding;
import cn.raltano.pyro.databinding.ItemShowPerformingDjsBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.widget.decoration.LinearLayoutMarginDecoration;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.TextWatcherAdapter;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.transitionseverywhere.TransitionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowDetailFragment extends BaseInnerFragment
{
    /**
     * The model's tag becomes the "slug" argument that onReceiveArguments reads back into
     * showSlug.
     */
    public static ShowDetailFragment newInstance(OpenFragmentModel model)
    {
        ShowDetailFragment fragment = new ShowDetailFragment();
        String slug = model.tag;
        Bundle args = new Bundle();
        args.putString("slug", slug);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the load request and the 529 event. The going requests use show.slug instead.
     */
    protected String showSlug;

    private FragmentShowDetailBinding binding;
    private ShowDetailViewModel viewModel;
    private ToolbarNavigationTitleActionBinding toolbarBinding;

    protected AttendeesAdapter attendeesAdapter = new AttendeesAdapter();
    protected PerformingDjsAdapter performingDjsAdapter = new PerformingDjsAdapter();

    /**
     * Null until loadShowData succeeds. retryData and every click handler that reads it depend on
     * that success.
     */
    private Show show;
    /**
     * Set by the load callbacks and read in doFinally to decide whether to leave the screen.
     */
    private boolean success = false;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_show_detail;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding)
    {
        binding = (FragmentShowDetailBinding) dataBinding;

        // The view model receives the binding itself and is also set as the layout's variable, so
        // both sides point at the same instance.
        viewModel = new ShowDetailViewModel(binding);
        binding.setViewModel(viewModel);

        binding.setClickHandler(new ClickHandler()
        {
            @Override
            public void onIamGoingClick(View view)
            {
                toggleShowIamGoing();
            }

            @Override
            public void onShareClick(View view)
            {
                // Looks for an already-open sheet under a fixed tag, so repeated taps don't stack
                // a second one. The host context must be a MainActivity for these casts.
                BottomDialogFragment bottomSheet = (BottomDialogFragment)((MainActivity) ShowDetailFragment.this.getContext())
                        .getSupportFragmentManager().findFragmentByTag("ShowDetailFragment.BOTTOM_TAG");
                if (bottomSheet == null) {
                    bottomSheet = BottomDialogFragment.newInstance();
                    bottomSheet.recipient = show;
                    bottomSheet.dialogType = 2;
                    bottomSheet.show(((MainActivity) ShowDetailFragment.this.getContext())
                            .getSupportFragmentManager(), "ShowDetailFragment.BOTTOM_TAG");
                }
            }

            @Override
            public void onCommentClick(View view)
            {
                // The comment screen gets both the whole show and its id, so `show` must be loaded
                // before this runs.
                OpenFragmentModel commentScreenModel =  new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Show");
                commentScreenModel.show = show;
                commentScreenModel.id = show.id;

                // 1280: open fragment event
                EventBus.getDefault().post(new EventCenter(1280 , commentScreenModel));
            }

            @Override
            public void onShowMoreClick(View view)
            {
                // Removing the ellipsis and line limit reveals the full text. The delayed
                // transition animates that growth, and the button hides because it has nothing
                // left to expand.
                TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
                binding.fragmentShowDetailTvAboutText.setEllipsize(null);
                binding.fragmentShowDetailTvAboutText.setMaxLines(Integer.MAX_VALUE);
                binding.fragmentShowDetailTvAboutShowMore.setVisibility(View.GONE);
            }

            @Override
            public void onViewAllPerformingDjsClick(View view)
            {
                EventBus.getDefault().post(new EventCenter(1280 ,new OpenFragmentModel("OPEN_PERFORMING_DJS", show.slug)));
            }

            @Override
            public void onVenueClick(View view)
            {
                // Opens the venue's profile by slug with isPlaylist set; the organizer link below
                // opens its profile without that flag.
                OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", show.venue.slug);
                model.isPlaylist = true;
                EventBus.getDefault().post(new EventCenter(1280 , model));
            }

            @Override
            public void onMapClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_BAIDU_MAP", show)));
            }

            @Override
            public void onOrganizerClick(View view) {
                OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", show.organizer.slug);
                EventBus.getDefault().post(new EventCenter(1280 , model));
            }

            @Override
            public void onShowMoreAttendeesClick(View view)
            {
                OpenFragmentModel attendeesFragment = new OpenFragmentModel("OPEN_ATTENDEES");
                attendeesFragment.show = show;
                EventBus.getDefault().post(new EventCenter(1280 , attendeesFragment));
            }
        });
    }

    @Override
    protected void onReceiveArguments(Bundle args)
    {
        showSlug = args.getString("slug");
    }

    @Override
    public void setToolbar()
    {
        // The toolbar binding is inflated and given its view model only once. Later calls from
        // onResume and retryData reuse it and just hand its root to the activity, which must
        // implement IToolbarInsert.
        if (toolbarBinding == null)
        {
            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_navigation_title_action, null, false);
            ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel()
            {
                @Override
                public void onToolbarNavigationClick(View view)
                {
                    // getActivity() can be null once the fragment is detached, so back is only
                    // pressed while attached.
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }
            };

            toolbarViewModel.setToolbarTitle(getString(R.string.show_title));
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
            toolbarBinding.setViewModel(toolbarViewModel);
        }

        ((IToolbarInsert)getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }

    @Override
    public void initViews()
    {
        binding.fragmentShowDetailRvAttendees
                .setAdapter(attendeesAdapter);
        binding.fragmentShowDetailRvAttendees.
                setHasFixedSize(false);
        binding.fragmentShowDetailRvAttendees.setNestedScrollingEnabled(false);


        // Nine columns to start with. updateShowData narrows this to the avatar count when fewer
        // than nine are shown; the adapter's cap of 18 keeps the grid to at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 9, LinearLayoutManager.VERTICAL, false);
        binding.fragmentShowDetailRvAttendees.setLayoutManager(gridLayoutManager);
        binding.fragmentShowDetailRvAttendees.addItemDecoration(new LinearLayoutMarginDecoration(2.5f, 2.5f, 2.5f, 2.5f, true));

        binding.fragmentShowDetailRvDjs.setAdapter(performingDjsAdapter);
        binding.fragmentShowDetailRvDjs.setHasFixedSize(false);
        binding.fragmentShowDetailRvDjs.addItemDecoration(new LinearLayoutMarginDecoration(0, 0, 8, 0, 0, 0, true));
        binding.fragmentShowDetailRvDjs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Each text change re-checks whether the "show more" button is needed for the new text.
        binding.fragmentShowDetailTvAboutText.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                updateShowMoreAboutButtonVisibility();
            }
        });

        // Zoom and scale controls are hidden and the map's own click listener cleared, so taps go
        // only to the layout's onMapClick binding.
        binding.fragmentShowDetailMvBaiduMap.showZoomControls(false);
        binding.fragmentShowDetailMvBaiduMap.showScaleControl(false);
        binding.fragmentShowDetailMvBaiduMap.getMap().setOnMapClickListener(null);
    }

    /**
     * Shows the button only when the text spans more than 7 lines: 8 lines shows it, 7 hides it.
     * Before the TextView is laid out its Layout is null, and nothing changes.
     */
    protected void updateShowMoreAboutButtonVisibility()
    {
        Layout textLayout = binding.fragmentShowDetailTvAboutText.getLayout();
        if (textLayout != null)
        {
            int lines = textLayout.getLineCount();
            binding.fragmentShowDetailTvAboutShowMore.setVisibility(lines > 7 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData()
    {
        loadShowData();
    }

    /**
     * Rebuilds the screen from the cached `show` without a new request, so it assumes a load has
     * already succeeded.
     */
    @Override
    protected void retryData()
    {
        binding.rootRl.setVisibility(View.VISIBLE);
        initViews();
        updateShowData(show);
        setToolbar();
    }

    /**
     * A coordinate of exactly 0 counts as missing. A latitude or longitude of 0 hides the map, so
     * a point on the equator or prime meridian is never shown.
     */
    protected void updateMapPoint(double latitude, double longitude)
    {
        if (latitude != 0 && longitude != 0)
        {
            viewModel.setShowMap(true);
            BaiduMap map = binding.fragmentShowDetailMvBaiduMap.getMap();

            LatLng point = new LatLng(latitude, longitude);

            // The map is centred on the point at zoom 24, and a non-draggable marker is placed
            // there.
            MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(24).build();

            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location_24dp);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .draggable(false);
            //在地图上添加Marker，并显示
            map.addOverlay(option);
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
        else
        {
            viewModel.setShowMap(false);
        }
    }

    /**
     * Feeds one loaded show into every view. The attendees adapter keeps the show's own attendees
     * list, so later edits in updateAttendeesList appear in the grid.
     */
    protected void updateShowData(Show show)
    {
        viewModel.bindShow(show);

        attendeesAdapter.setAttendees(show.attendees);
        performingDjsAdapter.setDjs(show.performing_djs);

        updateMapPoint(show.latitude, show.longitude);

        // The plural form is chosen from the raw attendees_count, while the number shown goes
        // through StringUtil's short counter format.
        binding.fragmentShowDetailTvWhoGoing.setText(getResources()
                .getQuantityString(R.plurals.number_who_is_going, show.attendees_count, StringUtil.toShortCounterFormat(show.attendees_count)));
        // itemCount is already capped at 18. With 1 to 8 avatars the span equals the count, so 5
        // attendees fill one row of 5 columns. With 0 or 9 or more, the span is left as it was.
        int itemCount = attendeesAdapter.getItemCount();
        if (itemCount > 0 && itemCount < 9)
        {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.fragmentShowDetailRvAttendees.getLayoutManager();
            gridLayoutManager.setSpanCount(itemCount);
        }
    }

    /**
     * Posts event 1285 with true before the request and false in doFinally. The request runs on
     * the io scheduler and results are delivered on the main thread.
     */
    protected void loadShowData()
    {
        // 1285: loading dialog status event
        EventBus.getDefault().post(new EventCenter(1285 , true));
        ApiUtil.getShow(showSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action()
                {
                    @Override
                    public void run() throws Exception
                    {
                        EventBus.getDefault().post(new EventCenter(1285 , false));
                        // doFinally runs after success or error alike. If success is still false
                        // here, the screen is closed by pressing back for the user.
                        if (!success && getActivity() != null)
                            getActivity().onBackPressed();
                    }
                })
                .subscribe(new BaseSingleObserverImpl<Show>(getContext())
                {
                    @Override
                    public void onSuccess(Show show)
                    {
                        // Set before the activity check, so a result arriving after detach still
                        // counts as success and doesn't trigger back navigation.
                        success = true;
                        if (getActivity() != null)
                        {
                            ShowDetailFragment.this.show = show;

                            updateShowData(show);

                            LogUtil.sendDebug("Show", show.name, show.slug);

                            // The root is revealed with a transition only after the data is bound,
                            // so the empty layout is never shown.
                            TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
                            viewModel.setRootVisible(true);
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg)
                    {
                        success = false;
                    }
                });
    }

    /**
     * The current view-model flag picks which request to send. doOnSubscribe turns the loading
     * state on, doOnComplete applies the new state, and doFinally clears loading on both success
     * and error.
     */
    protected void toggleShowIamGoing()
    {
        if (viewModel.isIAmGoing())
        {
            ApiUtil.notGoingOnShow(show.slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>()
                    {
                        @Override
                        public void accept(Disposable disposable) throws Exception
                        {
                            viewModel.setIAmGoingLoading(true);
                        }
                    })
                    .doOnComplete(new Action()
                    {
                        @Override
                        public void run() throws Exception
                        {
                            onIAmGoingChanged(false);
                        }
                    }).
                    doOnError(ErrorConsumer.consume(getActivity(), new ErrorConsumer.ErrorHandler()
                    {
                        @Override
                        public void onHandleError(RetrofitException re, String errMsg)
                        {
                        }
                    }))
                    .doFinally(new Action()
                    {
                        @Override
                        public void run() throws Exception
                        {
                            viewModel.setIAmGoingLoading(false);
                        }
                    })
                    .subscribe();
        }
        else
        {
            ApiUtil.goingOnShow(show.slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>()
                    {
                        @Override
                        public void accept(Disposable disposable) throws Exception
                        {
                            viewModel.setIAmGoingLoading(true);
                        }
                    })
                    .doOnComplete(new Action()
                    {
                        @Override
                        public void run() throws Exception
                        {
                            onIAmGoingChanged(true);
                        }
                    }).
                    doOnError(ErrorConsumer.consume(getActivity(), new ErrorConsumer.ErrorHandler()
                    {
                        @Override
                        public void onHandleError(RetrofitException re, String errMsg)
                        {
                        }
                    }))
                    .doFinally(new Action()
                    {
                        @Override
                        public void run() throws Exception
                        {
                            viewModel.setIAmGoingLoading(false);
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Updates the view-model flag, then the local attendee list, then posts event 529 with
     * showSlug.
     */
    protected void onIAmGoingChanged(boolean going)
    {
        viewModel.setIAmGoing(going);
        updateAttendeesList(going);
        // 529: show status changed event
        EventBus.getDefault().post(new EventCenter(529, showSlug));
    }

    /**
     * Edits the show's attendee list in place and nudges the displayed count by one, without a new
     * request.
     */
    protected void updateAttendeesList(boolean addMeToAttendees)
    {
        Profile myProfile = PyroApp.accountManager().getProfile();
        if (addMeToAttendees)
        {
            // The profile is appended without a duplicate check. The span count is not
            // recalculated here.
            show.attendees.add(myProfile);
            viewModel.setAttendeesCount(viewModel.getAttendeesCount() + 1);
            attendeesAdapter.notifyDataSetChanged();
        }
        else
        {
            // The user is found in the list by slug. If absent, nothing is removed, but the count
            // below still drops by one.
            int myIndex = Utils.indexOfSluggalbe(myProfile.getSlug(), show.attendees);
            if (myIndex >= 0)
                show.attendees.remove(myIndex);
            viewModel.setAttendeesCount(viewModel.getAttendeesCount() - 1);
            attendeesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The map is destroyed after the base class. A NullPointerException, such as when binding was
     * never set, is ignored.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            binding.fragmentShowDetailMvBaiduMap.onDestroy();
        }
        catch (NullPointerException e)
        {
        }
    }

    /**
     * Forwards resume to the map view, makes the root visible again and re-attaches the toolbar.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        binding.fragmentShowDetailMvBaiduMap.onResume();
        binding.rootRl.setVisibility(View.VISIBLE);
        setToolbar();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        binding.fragmentShowDetailMvBaiduMap.onPause();
    }

    /**
     * Callbacks the layout invokes through binding.setClickHandler; onBindingInflated supplies the
     * only implementation.
     */
    public interface ClickHandler
    {
        void onIamGoingClick(View view);

        void onShareClick(View view);

        void onCommentClick(View view);

        void onShowMoreClick(View view);

        void onViewAllPerformingDjsClick(View view);

        void onVenueClick(View view);

        void onMapClick(View view);

        void onOrganizerClick(View view);

        void onShowMoreAttendeesClick(View view);
    }

    protected class DjViewHolder extends RecyclerView.ViewHolder
    {
        public ItemShowPerformingDjsBinding binding;

        /**
         * The item layout is inflated through DataBindingUtil, then its binding is fetched back
         * from itemView for use in onBindViewHolder.
         */
        public DjViewHolder(ViewGroup parent)
        {
            super(DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_show_performing_djs, parent, false).getRoot());
            binding = DataBindingUtil.getBinding(itemView);
        }
    }

    protected class PerformingDjsAdapter extends RecyclerView.Adapter<DjViewHolder>
    {
        /**
         * The list reference is stored as given. A null list makes getItemCount return 0.
         */
        List<Profile> djs;

        public void setDjs(List<Profile> djs)
        {
            this.djs = djs;
            notifyDataSetChanged();
        }

        @Override
        public DjViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new DjViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(DjViewHolder holder, int position)
        {
            final Profile dj = djs.get(position);
            holder.binding.setDj(dj);
            PicassoUtil.loadResizedImage(dj.getAvatarUrl(), R.drawable.placeholder_profile_round, holder.binding.djAvatar);
            // The listener is replaced on each bind, so a recycled view opens the profile of the
            // DJ it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EventBus.getDefault().post(new EventCenter(1280 , new OpenFragmentModel("OPEN_PROFILE", dj.slug)));
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return djs != null ? djs.size() : 0;
        }
    }

    protected class AttendeeViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public AttendeeViewHolder(View itemView)
        {
            super(itemView);
            imageView = (ImageView)itemView;
        }
    }

    /**
     * Attendee items are built in code as 24dp oval image views, with no layout file.
     */
    protected class AttendeesAdapter extends RecyclerView.Adapter<AttendeeViewHolder>
    {
        List<Profile> attendees;

        public void setAttendees(List<Profile> attendees)
        {
            this.attendees = attendees;
            notifyDataSetChanged();
        }

        @Override
        public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Utils.dp2px(24), Utils.dp2px(24));
            RoundedImageView imageView = new RoundedImageView(getContext());
            imageView.setLayoutParams(lp);
            imageView.setOval(true);
            return new AttendeeViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(AttendeeViewHolder holder, int position)
        {
            Profile attendee = attendees.get(position);
            PicassoUtil.loadResizedImage(attendee.getAvatarUrl(), R.drawable.placeholder_profile_round, holder.imageView);

        }

        /**
         * Caps the grid at 18 avatars: 25 attendees still show 18, and a null list shows none.
         */
        @Override
        public int getItemCount()
        {
            // show at most 18 attendee avatars
            int size = (attendees != null ? attendees.size() : 0);
            return size > 18 ? 18 : size;
        }
    }
}
