/*
 * Holds the display state of a show-detail screen as observable properties for Android data
 * binding. bindShow is the entry point: it reads a Show, works out display values such as View
 * visibility constants, the description in the current language and a place-and-date line, and
 * pushes each one through a setter. Every setter stores its value and then calls
 * notifyPropertyChanged with a fixed integer id, so bound views re-read the matching getter. The
 * two static binding adapters run on the view side and load the bound image URLs into ImageViews
 * through PicassoUtil.
 */
package cn.raltano.pyro.ui.screen.showdetail;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.FragmentShowDetailBinding;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShowDetailViewModel extends BaseObservable {

    private String hostName;
    private String showTitle;
    private String hostImageUrl;
    private String showPlaceDetail;
    private int attendeesCount;
    private boolean iAmGoing;
    private boolean iAmGoingLoading;
    /**
     * The int visibility fields hold View.VISIBLE or View.GONE, as chosen in bindShow.
     */
    private int performingDjsVisibility;
    private int performingDjsViewAllVisibility;
    private String aboutShow;
    private int aboutVisibility;
    private String showCoverImageUrl;
    private String showLocation;
    private String venueImageUrl;
    private String venueTitle;
    private String venueAddress;
    /**
     * In this class inVenue is only set to true, by bindShow when the show has a venue with a
     * non-empty slug.
     */
    private boolean inVenue;
    private boolean venueConfirmed;
    private boolean showMap;
    private boolean hostVisible;
    private boolean rootVisible;

    private boolean isPastShow;

    private final FragmentShowDetailBinding binding;

    /**
     * Only the binding is stored here, so every property starts at its Java default (null, 0 or
     * false) until bindShow or a setter runs.
     */
    public ShowDetailViewModel(final FragmentShowDetailBinding binding){
        this.binding=binding;
    }

    public void setRootVisible(boolean visible) {
        this.rootVisible = visible;
        notifyPropertyChanged(84);
    }

    @Bindable
    public boolean isPastShow() {
        return isPastShow;
    }

    public void setPastShow(boolean pastShow) {
        this.isPastShow = pastShow;
        notifyPropertyChanged(62);
    }

    @Bindable
    public boolean isShowMap() {
        return showMap;
    }

    public void setShowMap(boolean showMap) {
        this.showMap = showMap;
        notifyPropertyChanged(93);
    }

    @Bindable
    public int getPerformingDjsViewAllVisibility() {
        return performingDjsViewAllVisibility;
    }

    public void setPerformingDjsViewAllVisibility(int performingDjsViewAllVisibility) {
        this.performingDjsViewAllVisibility = performingDjsViewAllVisibility;
        notifyPropertyChanged(65);
    }

    @Bindable
    public boolean isHostVisible() {
        return hostVisible;
    }

    public void setHostVisible(boolean hostVisible) {
        this.hostVisible = hostVisible;
        notifyPropertyChanged(48);
    }

    @Bindable
    public String getHostImageUrl() {
        return hostImageUrl;
    }

    public void setHostImageUrl(String hostImageUrl) {
        this.hostImageUrl = hostImageUrl;
        notifyPropertyChanged(46);
    }

    @Bindable
    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
        notifyPropertyChanged(47);
    }

    @Bindable
    public boolean getIAmGoingLoading() {
        return iAmGoingLoading;
    }

    public void setIAmGoingLoading(boolean iAmGoingLoading) {
        this.iAmGoingLoading = iAmGoingLoading;
        notifyPropertyChanged(50);
    }

    @Bindable
    public int getPerformingDjsVisibility() {
        return performingDjsVisibility;
    }

    public void setPerformingDjsVisibility(int performingDjsVisibility) {
        this.performingDjsVisibility = performingDjsVisibility;
        notifyPropertyChanged(66);
    }

    @Bindable
    public int getAboutVisibility() {
        return aboutVisibility;
    }

    public void setAboutVisibility(int aboutVisibility) {
        this.aboutVisibility = aboutVisibility;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
        notifyPropertyChanged(92);
    }

    @Bindable
    public boolean getInVenue() {
        return inVenue;
    }

    public void setInVenue(boolean inVenue) {
        this.inVenue = inVenue;
        notifyPropertyChanged(52);
    }

    @Bindable
    public int getAttendeesCount() {
        return attendeesCount;
    }

    public void setAttendeesCount(int attendeesCount) {
        this.attendeesCount = attendeesCount;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getShowCoverImageUrl() {
        return showCoverImageUrl;
    }

    public void setShowCoverImageUrl(final String coverImageUrl) {
        this.showCoverImageUrl = coverImageUrl;
        notifyPropertyChanged(89);
    }

    @Bindable
    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getShowPlaceDetail() {
        return showPlaceDetail;
    }

    public void setShowPlaceDetail(final String showPlaceDetail) {
        this.showPlaceDetail = showPlaceDetail;
        notifyPropertyChanged(97);
    }
    @Bindable
    public String getAboutShow() {
        return aboutShow;
    }

    public void setAboutShow(String aboutShow) {
        this.aboutShow = aboutShow;
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isIAmGoing() {
        return iAmGoing;
    }

    public void setIAmGoing(boolean iAmGoing) {
        this.iAmGoing = iAmGoing;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getVenueImageUrl() {
        return venueImageUrl;
    }

    public void setVenueImageUrl(String venueImageUrl) {
        this.venueImageUrl = venueImageUrl;
        notifyPropertyChanged(119);
    }

    @Bindable
    public String getVenueTitle() {
        return venueTitle;
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
        notifyPropertyChanged(123);
    }

    @Bindable
    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
        notifyPropertyChanged(114);
    }

    @Bindable
    public boolean isVenueConfirmed() {
        return venueConfirmed;
    }

    /**
     * A null show is ignored. No field is cleared first, so when a second show is bound, values it
     * does not overwrite keep those of the earlier show: inVenue, the venue address and image, the
     * host name and image, and the about text.
     */
    public void bindShow(final Show show){
        if(show!=null) {
            setShowTitle(show.name);
            setShowPlaceDetail(getShowPlaceDetail(show));
            setAttendeesCount(show.attendees_count);
            setShowLocation(show.location);
            // The view-all link needs more than five performing DJs: 6 gives VISIBLE and exactly 5
            // gives GONE. A null list counts as none, and the null test comes first so size() is
            // never called on null.
            setPerformingDjsViewAllVisibility(show.performing_djs != null && show.performing_djs.size() > 5 ? View.VISIBLE : View.GONE);
            // The section shows for any non-empty list, so 1 to 5 DJs show the section without the
            // view-all link.
            setPerformingDjsVisibility(show.performing_djs != null && !show.performing_djs.isEmpty() ? View.VISIBLE : View.GONE);
            final boolean chineseLocale = Utils.isChineseLocale();
            // Only the description for the current locale is used, with no fallback: under a
            // Chinese locale an empty description_zh hides the section even when description_en
            // has text.
            final String aboutShow = chineseLocale ? show.description_zh : show.description_en;
            if (!TextUtils.isEmpty(aboutShow)) {
                setAboutVisibility(View.VISIBLE);
                // The text is set only in the visible branch; when the section goes to GONE the
                // previous aboutShow stays in the field but is hidden.
                setAboutShow(aboutShow.trim());
            } else {
                setAboutVisibility(View.GONE);
            }
            // Default venue title, e.g. location "Hall A" and city "Shanghai" give "Hall A,
            // Shanghai"; the venue branch below replaces it when the show has a venue.
            setVenueTitle(show.location + ", " + show.city);

            setIAmGoing(show.will_attend);
            // A show counts as past exactly when available_to_go is false.
            setPastShow(!show.available_to_go);

            if (show.venue != null && show.venue.slug != null && !show.venue.slug.isEmpty()) { // a show with a venue takes its title, address and image from the venue
                // The branch needs a non-null venue whose slug is non-null and non-empty;
                // otherwise inVenue and the venue address and image keep their earlier values.
                setInVenue(true);
                setVenueTitle(show.venue.name);
                setVenueAddress(show.venue.location);
                setVenueImageUrl(show.venue.logo_image);
            }

            setShowCoverImageUrl(show.logo_image);
            setHostVisible(show.organizer!=null);
            // hostVisible is read back from the field just set, so it is true exactly when
            // organizer is non-null, which guards the organizer dereferences below.
            if(hostVisible) {
                setHostName(show.organizer.display_name);
                setHostImageUrl(show.organizer.avatar_url);
            }
        }
    }

    /**
     * Builds "location, city", a newline, then the start date as day.month.year with a two-digit
     * day and month and a four-digit year, using the default locale. A new SimpleDateFormat is
     * created on each call because that class keeps mutable state and is not thread-safe. The
     * method is protected, so a subclass can override how the line is built.
     */
    protected String getShowPlaceDetail(final Show show) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        return show.location + ", " + show.city + "\n" + formatter.format(show.start_date);
    }

    /**
     * Data binding calls this static adapter for an ImageView whose layout sets bind:hostImageUrl
     * and passes it the bound URL; PicassoUtil loads a resized image with the given placeholder
     * resource.
     */
    @BindingAdapter("bind:hostImageUrl")
    public static void loadOwnerImage(ImageView view, final String url) {
        PicassoUtil.loadResizedImage(url, R.animator.placeholder_show_cover, view);
    }

    /**
     * Loads the image the same way as loadOwnerImage, but is triggered by the bind:venueImageUrl
     * attribute.
     */
    @BindingAdapter("bind:venueImageUrl")
    public static void loadVenueCoverImage(ImageView view, final String url) {
            PicassoUtil.loadResizedImage(url, R.animator.placeholder_show_cover, view);
    }
}
