/*
 * Holds a Venue's photo URL, name and location as bindable properties for a data-bound layout,
 * each setter notifying the binding through its BR id. It keeps no reference to the venue and
 * listens for no events, so the values change only when a setter is called.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.Venue;

public class VenueItemViewModel extends CommentsEntityViewModel {

    private String venuePhotoUrl;

    private String venueTitle;

    private String venueLocation;

    private boolean isFollowing;

    public VenueItemViewModel(Venue venue) {
        setVenuePhotoUrl(venue.logo_image);
        setVenueLocation(venue.location);
        setVenueTitle(venue.name);
        // The follow flag is assigned directly, with no notification, and has no bindable getter
        // in this class.
        isFollowing = venue.isFollowing();
    }

    public void setVenueLocation(String venueLocation) {
        this.venueLocation = venueLocation;
        notifyPropertyChanged(BR.venueLocation);
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
        notifyPropertyChanged(BR.venueTitle);
    }

    public void setVenuePhotoUrl(String venuePhotoUrl) {
        this.venuePhotoUrl = venuePhotoUrl;
        notifyPropertyChanged(BR.venuePhotoUrl);
    }

    @Bindable
    public String getVenuePhotoUrl() {
        return venuePhotoUrl;
    }

    @Bindable
    public String getVenueTitle() {
        return venueTitle;
    }

    @Bindable
    public String getVenueLocation() {
        return venueLocation;
    }
}
