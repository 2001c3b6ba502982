/*
 * Shows one event loaded by slug. The fragment reads the slug from its arguments and fetches the
 * show off the main thread. On success it stores the show and pushes it into a view model, an
 * attendee avatar grid, a horizontal performer list, a map marker and a plural attendee caption.
 * Most user actions become EventBus posts carrying an OpenFragmentModel; sharing opens a bottom
 * sheet instead, and the going toggle calls the API and then edits the stored show's attendee list
 * in place. The show field is shared by every handler and must be loaded before any of them runs,
 * and a failed load backs out of the screen.
 */
package cn.raltano.pyro.ui.screen.showdetail.legacy;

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
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowDetailFragment extends BaseInnerFragment{

    /**
     * Set on the layout binding as its click handler; every method receives the tapped view and
     * none of the implementations below use it.
     */
    public interface ClickHandler {
        void onIamGoingClick(View view) ;
        void onOrganizerClick(View view) ;
        void onViewAllPerformingDjsClick(View view) ;
        void onVenueClick(View view) ;
        void onMapClick(View view) ;
        void onShareClick(View view) ;
        void onCommentClick(View view) ;
        void onShowMoreClick(View view) ;
        void onShowMoreAttendeesClick(View view) ;
    }

    /**
     * Assigned in onBindingInflated; every other method dereferences it, so all of them must run
     * after inflation.
     */
    private FragmentShowDetailBinding binding;
    private ToolbarNavigationTitleActionBinding toolbarBinding;
    /**
     * Created from the binding and also set as the binding's view model; it holds the going flag,
     * the loading flag, the attendee count, and the map and root visibility that the layout reads.
     */
    private ShowDetailViewModel viewModel;
    protected AttendeesAdapter attendeesAdapter=new AttendeesAdapter(); 
    protected PerformingDjsAdapter performingDjsAdapter=new PerformingDjsAdapter();
    /**
     * Null until the first successful load; every click handler and retryData read it.
     */
    private Show show;
    /**
     * Written by the load observer and read in its doFinally to decide whether to leave the
     * screen.
     */
    private boolean success=false;

    /**
     * Taken from the "slug" argument; used for the fetch and for the event posted after the going
     * state changes.
     */
    protected String showSlug;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_detail;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding viewBinding) {
        binding=(FragmentShowDetailBinding)viewBinding;
        viewModel=new ShowDetailViewModel(binding);
        binding.setViewModel(viewModel);
        binding.setClickHandler(new ClickHandler() {
            @Override
            public void onIamGoingClick(View view) {
                toggleShowIamGoing();
            }

            @Override
            public void onOrganizerClick(View view) {
                OpenFragmentModel model=new OpenFragmentModel("OPEN_PROFILE",
                        show.organizer.slug);
                // Like every navigation in this fragment, posts code 1280 with a model that names
                // the target and the slug it should open.
                EventBus.getDefault().post(new EventCenter(1280,model));
            }

            @Override
            public void onViewAllPerformingDjsClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280,new OpenFragmentModel(
                        "OPEN_PERFORMING_DJS",show.slug)));
            }

            @Override
            public void onVenueClick(View view) {
                OpenFragmentModel model=new OpenFragmentModel("OPEN_PROFILE",
                        show.venue.slug);
                model.isPlaylist=true;
                EventBus.getDefault().post(new EventCenter(1280,model));
            }

            @Override
            public void onMapClick(View view) {
                EventBus.getDefault().post(new EventCenter(1280,new OpenFragmentModel("OPEN_BAIDU_MAP",show)));
            }

            @Override
            public void onShareClick(View view) {
                // Looks for an existing sheet by tag first, so repeated taps while one is showing
                // don't stack a second sheet; the context must be a MainActivity for both casts.
                BottomDialogFragment bottomSheet=(BottomDialogFragment)((MainActivity)getContext())
                        .getSupportFragmentManager()
                        .findFragmentByTag("ShowDetailFragment.BOTTOM_TAG");
                
                if (bottomSheet==null){
                    bottomSheet=BottomDialogFragment.newInstance();
                    bottomSheet.recipient=show;
                    bottomSheet.dialogType=2;
                    bottomSheet.show(((MainActivity)getContext()).getSupportFragmentManager(), 
                            "ShowDetailFragment.BOTTOM_TAG");
                }
            }

            @Override
            public void onCommentClick(View view) {
                // Passes the whole show and its id on the model, alongside the fixed "Show" label.
                OpenFragmentModel model=new OpenFragmentModel("OPEN_MESSAGES_COMMENT",
                        "Show");
                model.show=show;
                model.id=show.id;
                EventBus.getDefault().post(new EventCenter(1280,model));
            }

            @Override
            public void onShowMoreClick(View view) {
                // Animates from the clamped, ellipsized text to the full text, then hides the
                // button because nothing is cut off any more.
                TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot());
                binding.fragmentShowDetailTvAboutText.setEllipsize(null);
                binding.fragmentShowDetailTvAboutText.setMaxLines(Integer.MAX_VALUE);
                binding.fragmentShowDetailTvAboutShowMore.setVisibility(View.GONE);
            }

            @Override
            public void onShowMoreAttendeesClick(View view) {
                OpenFragmentModel attendeesFragment=new OpenFragmentModel("OPEN_ATTENDEES");
                attendeesFragment.show=show;
                EventBus.getDefault().post(new EventCenter(1280,attendeesFragment));
            }
        });
    }

    @Override
    protected void onReceiveArguments(Bundle bundle) {
        showSlug = bundle.getString("slug");
    }

    @Override
    public void setToolbar() {
        // Inflated once and reused, so repeated calls from onResume and retryData only re-insert
        // the same toolbar view; the host activity must implement IToolbarInsert.
        if (toolbarBinding==null){
            toolbarBinding= DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.toolbar_navigation_title_action,null,false);
            ToolbarNavigationTitleViewModel toolbarViewModel=new ToolbarNavigationTitleViewModel(){
                @Override
                public void onToolbarNavigationClick(View view) {
                    // getActivity returns null once the fragment is detached, and in that case the
                    // back action is dropped.
                    if (getActivity()!=null){
                        getActivity().onBackPressed();
                    }
                }
            };
            toolbarViewModel.setToolbarTitle(getString(R.string.show_title));
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_dialog));
            toolbarBinding.setViewModel(toolbarViewModel);
        }

        ((IToolbarInsert)getActivity()).setToolbar(this,toolbarBinding.getRoot());
    }

    @Override
    public void initViews() {
        binding.fragmentShowDetailRvAttendees.setAdapter(attendeesAdapter);
        binding.fragmentShowDetailRvAttendees.setHasFixedSize(false);
        // Nested scrolling is off so the grid moves with the outer scroll instead of scrolling on
        // its own.
        binding.fragmentShowDetailRvAttendees.setNestedScrollingEnabled(false);
        // Nine columns per row; updateShowData lowers this when there are fewer attendees.
        GridLayoutManager gridLayoutManager=new GridLayoutManager
                (getContext(),9, GridLayoutManager.VERTICAL,false);
        binding.fragmentShowDetailRvAttendees.setLayoutManager(gridLayoutManager);
        binding.fragmentShowDetailRvAttendees.addItemDecoration(
                new LinearLayoutMarginDecoration
                        (2.5f,2.5f,2.5f,2.5f,true)); 
        
        binding.fragmentShowDetailRvDjs.setAdapter(performingDjsAdapter);
        binding.fragmentShowDetailRvDjs.setHasFixedSize(false);
        binding.fragmentShowDetailRvDjs.addItemDecoration(new LinearLayoutMarginDecoration
                (0f,0f,8f,0f,0f,0f,true));
        binding.fragmentShowDetailRvDjs.setLayoutManager(new LinearLayoutManager
                (getContext(),LinearLayoutManager.HORIZONTAL,false));
        
        // Re-evaluates the show-more button on every change to the about text, since the line
        // count is only known once the text is laid out.
        binding.fragmentShowDetailTvAboutText.addTextChangedListener(
                new TextWatcherAdapter(){
                    @Override
                    public void afterTextChanged(Editable s) {
                        updateShowMoreAboutButtonVisibility();
                    }
                });
        // The map is a static preview: zoom and scale controls are hidden and no map click
        // listener is set.
        binding.fragmentShowDetailMvBaiduMap.showZoomControls(false);
        binding.fragmentShowDetailMvBaiduMap.showScaleControl(false);
        binding.fragmentShowDetailMvBaiduMap.getMap().setOnMapClickListener(null);
    }
    
    protected void updateShowMoreAboutButtonVisibility() {
        // getLayout returns null before the text view has been laid out, and then the button is
        // left as it is. With 8 laid-out lines the button appears; with 7 or fewer it is hidden.
        Layout layout = binding.fragmentShowDetailTvAboutText.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            binding.fragmentShowDetailTvAboutShowMore.setVisibility(
                    lines > 7 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData() {
        loadShowData();
    }

    @Override
    protected void retryData() {
        // Re-shows the root and rebinds the stored show instead of fetching again, then reinstalls
        // the toolbar.
        binding.rootRl.setVisibility(View.VISIBLE);
        // initViews has already run on this view (BaseInnerFragment), so its decorations are not
        // added twice.
        updateShowData(show);
        setToolbar();
    }

    protected void updateMapPoint(double latitude,double longitude) {
        // A coordinate of exactly 0 counts as no location, so the map is hidden and no marker is
        // added; for example (31.2, 0) hides it.
        if (latitude==0||longitude==0){
            viewModel.setShowMap(false);
            return;
        }else {
            viewModel.setShowMap(true);
        }
        BaiduMap baiduMap=binding.fragmentShowDetailMvBaiduMap.getMap();
        LatLng point=new LatLng(latitude,longitude);
        // Centres the camera on the point at zoom 24, with a non-draggable marker placed at the
        // same point.
        MapStatus mapStatus=new MapStatus.Builder()
                .target(point).zoom(24).build();

        BitmapDescriptor bitmapDescriptor= BitmapDescriptorFactory
                .fromResource(R.drawable.map_position_marker);

        OverlayOptions overlayOptions=new MarkerOptions()
                .position(point)
                .icon(bitmapDescriptor)
                .draggable(false);
        baiduMap.addOverlay(overlayOptions);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    protected void updateShowData(Show show) {
        // The adapter must hold the new list before its item count is read below for the span
        // count.
        viewModel.bindShow(show);
        attendeesAdapter.setAttendees(show.attendees);
        performingDjsAdapter.setDjs(show.performing_djs);
        updateMapPoint(show.latitude,show.longitude);
        
        // getQuantityString picks the plural form from the raw count, while the number shown is
        // the shortened form.
        binding.fragmentShowDetailTvWhoGoing.setText(getResources()
                .getQuantityString(R.plurals.people_going,show.attendees_count,
                        StringUtil.toShortCounterFormat(show.attendees_count)));

        // With fewer attendees than a full row, shrink the grid so they fill it
        int attendees = attendeesAdapter.getItemCount();
        // For example, 5 attendees set the span count to 5, so each avatar takes a fifth of the
        // row; 0, or 9 and above, leave the span as it is.
        if (attendees > 0 && attendees < 9) {
            GridLayoutManager managerLayout = (GridLayoutManager) binding.fragmentShowDetailRvAttendees.getLayoutManager();
            managerLayout.setSpanCount(attendees);
        }
    }

    protected void loadShowData() {
        // Posts code 1285 with true before the request; doFinally posts it with false, so the pair
        // brackets the request whether it succeeds or fails.
        EventBus.getDefault().post(new EventCenter(1285,true));
        ApiUtil.getShow(showSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    EventBus.getDefault().post(new EventCenter(1285,false));
                    if(!success&&getActivity()!=null)
                        getActivity().onBackPressed();
                })
                .subscribe(new BaseSingleObserverImpl<Show>(getContext()) {
                    @Override
                    public void onSuccess(Show showP) {
                        success=true;
                        // If the fragment is detached the result is dropped, but success stays
                        // true so the screen is not backed out.
                        if (getActivity()!=null){
                            show = showP;
                            updateShowData(show);
                            LogUtil.sendDebug("Show",show.name,show.slug);
                            TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
                            viewModel.setRootVisible(true);
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re,String errMsg) {
                        // Keeps success false so that doFinally backs out of the screen.
                        success=false;
                    }
                });
    }

    protected void toggleShowIamGoing() {

        // The current flag picks the call: a user marked going is sent to notGoingOnShow, anyone
        // else to goingOnShow. Both branches show the loading state from subscription until
        // completion or error.
        if (viewModel.isIAmGoing()) {
    
            ApiUtil.notGoingOnShow(show.slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((disposable)->{
                        viewModel.setIAmGoingLoading(true);
                    })
                    .doOnComplete(()->{
                        // Local state changes only after the server completes the request.
                        onIAmGoingChanged(false);
                    })
                    .doOnError(ErrorConsumer.consume(getActivity(),(re,errMsg)->{}))
                    .doFinally(()->{
                        viewModel.setIAmGoingLoading(false);
                    })
                    .subscribe(()->{},(throwable)->{});

        } else {

            ApiUtil.goingOnShow(show.slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((disposable)->{
                        viewModel.setIAmGoingLoading(true);
                    })
                    .doOnComplete(()->{
                        onIAmGoingChanged(true);
                    })
                    .doOnError(ErrorConsumer.consume(getActivity(),(re,errMsg)->{}))
                    .doFinally(()->{
                        viewModel.setIAmGoingLoading(false);
                    })
                    .subscribe(()->{},(throwable)->{});
            
        }
    }
    
    /**
     * Sets the flag, edits the attendee list and count, then posts code 529 with the slug for
     * other listeners.
     */
    protected void onIAmGoingChanged(boolean amIGoing) {
        viewModel.setIAmGoing(amIGoing);
        updateAttendeesList(amIGoing);
        EventBus.getDefault().post(new EventCenter(529,showSlug));
    }

    protected void updateAttendeesList(boolean amIGoing) {
        final Profile me = PyroApp.accountManager().getProfile();
        if (amIGoing) {
            // show.attendees is the same list the adapter holds, because setAttendees keeps the
            // reference, so changing it and notifying redraws the grid. The profile is appended
            // without a duplicate check.
            show.attendees.add(me);
            viewModel.setAttendeesCount(viewModel.getAttendeesCount()+1);
            attendeesAdapter.notifyDataSetChanged();
        } else {
            // Removal finds the profile by slug; the count drops by one even when no match is
            // found, so 10 becomes 9 either way.
            final int indexOfMe = Utils.indexOfSluggalbe(me.getSlug(), (List) show.attendees);
            if (indexOfMe >= 0) {
                show.attendees.remove(indexOfMe);
            }
            viewModel.setAttendeesCount(viewModel.getAttendeesCount()-1);
            attendeesAdapter.notifyDataSetChanged();
        }
    }

    
    protected class PerformingDjsAdapter extends RecyclerView.Adapter<DjViewHolder>{

        List<Profile> djs;

        public void setDjs(List<Profile> djs){
            this.djs=djs;
            notifyDataSetChanged();
        }

        @Override
        public DjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DjViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(DjViewHolder viewHolder, int position) {
            // A new click listener is set on every bind, so a recycled holder opens the profile of
            // the DJ it now shows.
            Profile dj=djs.get(position);
            viewHolder.binding.setDj(dj);
            PicassoUtil.loadResizedImage(dj.getAvatarUrl(), R.drawable.default_avatar_image,viewHolder.binding.djAvatar);
            viewHolder.itemView.setOnClickListener((view)->{
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_PROFILE",dj.slug)));
            });
        }

        @Override
        public int getItemCount() {
            // A null list, before the first setDjs call, counts as empty.
            return djs!=null? djs.size():0;
        }
    }
    
    protected class AttendeesAdapter extends RecyclerView.Adapter<AttendeeViewHolder> {

        List<Profile> attendees;

        public void setAttendees(List<Profile> attendees) {
            this.attendees = attendees;
            notifyDataSetChanged();
        }
        
        @Override
        public AttendeeViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            // Builds a 24dp oval image view in code instead of inflating a layout;
            // AttendeeViewHolder casts the item view to ImageView, which this view satisfies.
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(
                    Utils.dp2px(24),Utils.dp2px(24));
            RoundedImageView imageView=new RoundedImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setOval(true);
            return new AttendeeViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(AttendeeViewHolder viewHolder, int position) {
            Profile attendee=attendees.get(position);
            PicassoUtil.loadResizedImage(attendee.getAvatarUrl(),
                    R.drawable.default_avatar_image,
                    viewHolder.imageView);
        }

        @Override
        public int getItemCount() {
            // At most two rows of attendees are shown
            int itemCount=(attendees != null) ? attendees.size() : 0;
            // For example, 25 attendees report 18 items and 6 report 6.
            return itemCount>18?18:itemCount;
        }
    }

    protected class AttendeeViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
 
        public AttendeeViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView) itemView;
        }
    }

    protected class DjViewHolder extends RecyclerView.ViewHolder{

        public ItemShowPerformingDjsBinding binding;

        public DjViewHolder(ViewGroup parent) {
            // Inflates through data binding, then recovers the binding from the root view, because
            // the super call has to come first.
            super(DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.item_show_performing_djs, parent,false).getRoot());
            binding= DataBindingUtil.getBinding(itemView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            binding.fragmentShowDetailMvBaiduMap.onDestroy();
        }catch (NullPointerException e){
            // The map view may throw here when it is already released
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The map view follows the fragment lifecycle: it is resumed here, paused in onPause and
        // destroyed in onDestroy.
        binding.fragmentShowDetailMvBaiduMap.onResume();
        // Root visibility and the toolbar are restored on every resume.
        binding.rootRl.setVisibility(View.VISIBLE);
        setToolbar();
        
    }

    @Override
    public void onPause() {
        super.onPause();
        
        binding.fragmentShowDetailMvBaiduMap.onPause();
    }
}
