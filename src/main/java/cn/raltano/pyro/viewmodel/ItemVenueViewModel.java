/*
 * Maps a Venue to the title, follower text and cover URL of a venue row. bindData sets all three,
 * and each setter notifies its BR id. The Resources given at construction supply the plural form
 * of the follower label.
 */
package cn.raltano.pyro.viewmodel;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.util.StringUtil;

public class ItemVenueViewModel extends BaseObservable{

    private String venueCoverImageUrl;
    private String venueTitle;
    private String venueFollowers;
    private Resources resources;

    @Bindable
    public String getVenueFollowers() {
        return venueFollowers;
    }

    public void setVenueFollowers(String venueFollowers) {
        this.venueFollowers = venueFollowers;
        notifyPropertyChanged(BR.venueFollowers);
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

    public ItemVenueViewModel(Resources resources) {
        this.resources = resources;
    }

    public void bindData(Venue venue){
        setVenueTitle(venue.name);
        // The follower count is used twice: once shortened by StringUtil for display, and once
        // unchanged to choose the plural of total_fans. A count of 1 selects the "one" form in
        // English.
        setVenueFollowers(StringUtil.toShortCounterFormat(venue.followers_count) + " " + resources.getQuantityString(R.plurals.total_fans, venue.followers_count));
        setVenueCoverImageUrl(venue.logo_image);
    }
}
