/*
 * Data-binding adapters for the show detail screen, turning layout attributes into images, list
 * contents, visibility and enabled flags. List attributes hand their data to the adapter already
 * set on each RecyclerView, so an adapter of the expected type must be attached before binding
 * runs. The loading flag is broadcast on the EventBus rather than applied to the view. A latitude
 * and longitude pair recentres a Baidu map on one marker.
 */
package cn.raltano.pyro.ui.screen.showdetail.utils;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.ui.screen.profile.videos.VideosAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.AttendeesAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.PerformingDjsAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.PhotosAdapter;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.TopCommentsAdapter;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ShowDetailsBindings {

  @BindingAdapter("bind:showImageUrl")
  public static void loadShowCoverImage(ImageView imageView, String imageUrl) {
    PicassoUtil.loadImg(imageUrl, imageView);
  }

  @BindingAdapter("bind:attendees")
  public static void loadAttendeesToRecycler(RecyclerView reyclerView, List<Profile> attendees) {
    // The cast is unchecked, so a missing adapter or one of another type on this RecyclerView
    // makes the binding throw; the other list bindings below follow the same rule.
    AttendeesAdapter attendeesAdapter = (AttendeesAdapter) reyclerView.getAdapter();
    attendeesAdapter.setAttendees(attendees);
  }

  @BindingAdapter("bind:performingDjs")
  public static void loadPerformingDjsToRecycler(RecyclerView reyclerView, List<ProfileDetail> performingDjs) {
    PerformingDjsAdapter performingDjsAdapter = (PerformingDjsAdapter) reyclerView.getAdapter();
    performingDjsAdapter.insertDjs(performingDjs);
  }

  @BindingAdapter("bind:topComments")
  public static void loadTopCommentsToRecycler(RecyclerView reyclerView, List<Comment> topComments) {
    TopCommentsAdapter commentsAdapter = (TopCommentsAdapter) reyclerView.getAdapter();
    commentsAdapter.setTopComments(topComments);
  }

  @BindingAdapter("bind:photos")
  public static void loadPhotosToRecycler(RecyclerView reyclerView, List<Picture> photos) {
    PhotosAdapter photosAdapter = (PhotosAdapter) reyclerView.getAdapter();
    photosAdapter.insertPhotos(photos);
  }

  @BindingAdapter("bind:videos")
  public static void loadVideosToRecycler(RecyclerView reyclerView, List<Video> videos) {
    VideosAdapter videosAdapter = (VideosAdapter) reyclerView.getAdapter();
    videosAdapter.updateData(videos);
  }

  @BindingAdapter("bind:screen_loading")
  public static void setLoading(View view, boolean isLoading) {
    // The view is ignored; code 1285 with the boolean goes out so that a subscriber can show or
    // hide loading.
    EventBus.getDefault().post(new EventCenter(1285, Boolean.valueOf(isLoading)));
  }

  @BindingAdapter("bind:visible")
  public static void setVisible(View view, boolean visible) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter("bind:button_enabled")
  public static void setButtonEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
  }

  /**
   * Both attributes are listed together, so this adapter runs only when a layout sets both.
   */
  @BindingAdapter({"bind:latitude", "bind:longitude"})
  public static void setMapPoint(MapView mapView, double latitude, double longitude) {
    BaiduMap map = mapView.getMap();
    // With no BaiduMap yet, the map view is left unchanged.
    if (map == null) {
      return;
    }
    LatLng point = new LatLng(latitude, longitude);

    // The camera state is built here but applied only after the marker is in place.
    MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(24f).build();

    BitmapDescriptor iconPosition = BitmapDescriptorFactory.fromResource(R.drawable.map_position_marker);
    OverlayOptions option = new MarkerOptions()
            .position(point)
            .icon(iconPosition)
            .draggable(false);
    // Earlier overlays are cleared first, so each binding pass leaves a single marker on the map.
    map.clear();
    map.addOverlay(option);
    // Applied last, so the camera moves onto the marker just added.
    map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
  }
}
