/*
 * Places one map marker per Show or Venue. It first rasterizes a placeholder ImageView into the
 * marker icon, then has Picasso load the logo with this object as the Target; when the logo
 * arrives, the marker is removed and added again with the logo. The constructor used decides
 * whether show or venue is set, and so which add method applies. Each marker carries its slug
 * under "MARKER_EXTRA", which the fragment's click listeners read.
 */
package cn.raltano.pyro.ui.screen.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.util.Utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShowMapDrawer implements Target {
    private final Context context;
    private final BaiduMap map;
    private final ImageView imageView;
    /**
     * The current overlay; it is replaced each time the logo redraw re-adds the marker.
     */
    private Overlay marker;
    /**
     * Allocated once at the view's measured size and reused for every icon this drawer renders.
     */
    private Bitmap markerBitmap;
    private Show show;
    private Venue venue;

    public ShowMapDrawer(final Context context, final BaiduMap map, Show show) {
        this.context = context;
        this.map = map;

        this.show = show;
        // Stays null when context is null; the add methods return before any use in that case.
        this.imageView = getShowImageViewInstance(context);
        if (this.imageView != null)
            this.imageView.setImageResource(R.drawable.logo_placeholder);
    }

    public ShowMapDrawer(final Context context, final BaiduMap map, Venue venue) {
        this.context = context;
        this.map = map;

        this.venue = venue;
        this.imageView = getShowImageViewInstance(context);
        if (this.imageView != null)
            this.imageView.setImageResource(R.drawable.logo_placeholder);
    }

    public void addOnMap(){
        // These guards also protect getMarkerBitmap, because a null context leaves imageView null.
        if (context == null) return;
        if (map == null) return;
        if (show == null) return;

        // The placeholder marker appears immediately with a grow animation; the logo swaps in
        // asynchronously.
        addOverlay(true);
        loadShowBitmap();
    }

    public void addVenueOnMap(){
        if (context == null) return;
        if (map == null) return;
        if (venue == null) return;

        addVenueOverlay(true);
        loadVenueBitmap();
    }

    private Bitmap getMarkerBitmap() {
        if (markerBitmap == null)
            markerBitmap = Bitmap.createBitmap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        // Erased to transparent before each draw, so earlier pixels do not show through the
        // circle's transparent areas.
        markerBitmap.eraseColor(Color.TRANSPARENT);
        final Canvas canvas = new Canvas(markerBitmap);
        imageView.draw(canvas);

        return markerBitmap;
    }

    private void addOverlay(boolean animateAppearance) {
        LatLng position = new LatLng(show.latitude, show.longitude);

        final MarkerOptions markerOptions = new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmap()))
                .draggable(false);

        if(animateAppearance)
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);

        marker = map.addOverlay(markerOptions);
        // Extra info can only be attached to the Overlay that addOverlay returns.
        marker.setExtraInfo(getMarkerExtraInfo());
    }

    private void addVenueOverlay(boolean animateAppearance) {
        LatLng position = new LatLng(venue.latitude, venue.longitude);

        final MarkerOptions markerOptions = new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmap()))
                .draggable(false);

        if(animateAppearance)
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);

        marker = map.addOverlay(markerOptions);
        marker.setExtraInfo(getMarkerVenueExtraInfo());
    }

    private Bundle getMarkerExtraInfo() {
        Bundle markerExtras = new Bundle();
        markerExtras.putString("MARKER_EXTRA", show.slug);

        return markerExtras;
    }

    private Bundle getMarkerVenueExtraInfo() {
        Bundle markerExtras = new Bundle();
        markerExtras.putString("MARKER_EXTRA", venue.slug);

        return markerExtras;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Skips the swap when the current marker is not visible.
        if (marker.isVisible()) {
            imageView.setImageBitmap(bitmap);

            // The icon is fixed when the marker is added, so the marker is removed and added
            // again, this time without animation.
            marker.remove();
            // A set show selects the show overlay; otherwise this drawer was built for a venue.
            if(show!=null){
                addOverlay(false);
            } else {
                addVenueOverlay(false);
            }
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {}

    @Override
    public void onPrepareLoad(Drawable drawable) {}


    private void loadShowBitmap() {
        // Without a logo URL, no load starts and the placeholder remains the icon.
        if(show.logo_image != null) {
            Picasso.with(context)
                    .load(show.logo_image)
                    .into(this);
        }
    }

    private void loadVenueBitmap() {
        if(venue.logo_image != null) {
            Picasso.with(context)
                    .load(venue.logo_image)
                    .into(this);
        }
    }

    private ImageView getShowImageViewInstance(Context context) {
        ImageView imageView = null;

        if (context != null){
            imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_image_circle, null);

            // The view is never attached, so it is measured exactly at 46×68 dp and laid out at
            // the origin. Without this its measured size is 0, and Bitmap.createBitmap rejects a
            // zero width or height.
            int width = View.MeasureSpec.makeMeasureSpec(Utils.dp2px(46.0f), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(Utils.dp2px(68.0f), View.MeasureSpec.EXACTLY);
            imageView.measure(width, height);
            imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        }
        return imageView;
    }
}
