/*
 * Maps a Venue to the name, cover URL and distance text of a nearby-venue row. bindData sets all
 * three through notifying setters. The distance is formatted by Utils.convertDistance with the
 * context given at construction.
 */
package cn.raltano.pyro.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.util.Utils;

public class ItemVenueNearYouViewModel extends BaseObservable{

    private Context context;

    private String venueCoverImageUrl;
    private String venueTitle;
    private String distance;

    public ItemVenueNearYouViewModel(Context context) {
        this.context = context;
    }

    @Bindable
    public String getVenueDistance() {
        return distance;
    }

    /**
     * The setter is private, so only bindData can change the distance. It notifies
     * BR.venueDistance to match the getter name, which is not the field name.
     */
    private void setVenueDistance(String distance){
        this.distance = distance;
        notifyPropertyChanged(BR.venueDistance);
    }

    @Bindable
    public String getVenueTitle() {
        return venueTitle;
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
        notifyPropertyChanged(BR.venueTitle);
    }

    @Bindable
    public String getVenueCoverImageUrl() {
        return venueCoverImageUrl;
    }

    public void setVenueCoverImageUrl(String venueCoverImageUrl) {
        this.venueCoverImageUrl = venueCoverImageUrl;
        notifyPropertyChanged(BR.venueCoverImageUrl);
    }

    public void bindData(Venue venue){
        setVenueTitle(venue.name);
        setVenueCoverImageUrl(venue.logo_image);
        // The raw distance is never stored; only the formatted text is kept.
        setVenueDistance(Utils.convertDistance(venue.distance, context));
    }
}
