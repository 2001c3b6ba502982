/*
 * Holds the observable state behind the show detail screen and pushes it to bound views. bindShow
 * copies a Show into bindable properties, and each setter calls notifyPropertyChanged so only the
 * views bound to that property refresh. The three static binding adapters load the image-URL
 * properties into ImageViews through PicassoUtil, each with its own placeholder drawable. The
 * binding passed to the constructor is kept but not read by any method here.
 */
package cn.raltano.pyro.ui.screen.showdetail.legacy;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.FragmentShowDetailBinding;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShowDetailViewModel extends BaseObservable {

  @SuppressWarnings({"unused", "FieldCanBeLocal"})
  private final FragmentShowDetailBinding binding;

  public ShowDetailViewModel(FragmentShowDetailBinding binding) {
    this.binding = binding;
  }

  private String showTitle;

  private String showPlaceDetail;

  private String aboutShow;

  private String showCoverImageUrl;

  private String showLocation;

  private int attendeesCount;

  private boolean iAmGoing;

  private boolean iAmGoingLoading;

  private int aboutVisibility;

  private boolean isPastShow;

  private boolean showMap;

  private int performingDjsVisibility;

  private int performingDjsViewAllVisibility;

  private boolean inVenue;

  private boolean venueConfirmed;

  private String venueImageUrl;

  private String venueTitle;

  private String venueAddress;

  private String hostName;

  private String hostImageUrl;

  private boolean hostVisible;

  private boolean rootVisible;

  public void setRootVisible(boolean rootVisible) {
    this.rootVisible = rootVisible;
    notifyPropertyChanged(BR.rootVisible);
  }

  @Bindable
  public boolean isPastShow() {
    return isPastShow;
  }

  public void setPastShow(boolean pastShow) {
    isPastShow = pastShow;
    notifyPropertyChanged(BR.pastShow);
  }

  @Bindable
  public boolean isShowMap() {
    return showMap;
  }

  public void setShowMap(boolean showMap) {
    this.showMap = showMap;
    notifyPropertyChanged(BR.showMap);
  }

  @Bindable
  public int getPerformingDjsViewAllVisibility() {
    return performingDjsViewAllVisibility;
  }

  public void setPerformingDjsViewAllVisibility(int performingDjsViewAllVisibility) {
    this.performingDjsViewAllVisibility = performingDjsViewAllVisibility;
    notifyPropertyChanged(BR.performingDjsViewAllVisibility);
  }

  @Bindable
  public boolean isHostVisible() {
    return hostVisible;
  }

  public void setHostVisible(boolean hostVisible) {
    this.hostVisible = hostVisible;
    notifyPropertyChanged(BR.hostVisible);
  }

  @Bindable
  public String getHostImageUrl() {
    return hostImageUrl;
  }

  public void setHostImageUrl(String hostImageUrl) {
    this.hostImageUrl = hostImageUrl;
    notifyPropertyChanged(BR.hostImageUrl);
  }

  @Bindable
  public String getHostName() {
    return hostName;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
    notifyPropertyChanged(BR.hostName);
  }

  /**
   * The getter keeps the "get" prefix on a boolean, so data binding exposes it as the property
   * iAmGoingLoading, matching BR.iAmGoingLoading in the setter.
   */
  @Bindable
  public boolean getIAmGoingLoading() {
    return iAmGoingLoading;
  }

  public void setIAmGoingLoading(boolean iAmGoingLoading) {
    this.iAmGoingLoading = iAmGoingLoading;
    notifyPropertyChanged(BR.iAmGoingLoading);
  }

  @Bindable
  public int getPerformingDjsVisibility() {
    return performingDjsVisibility;
  }

  public void setPerformingDjsVisibility(int performingDjsVisibility) {
    this.performingDjsVisibility = performingDjsVisibility;
    notifyPropertyChanged(BR.performingDjsVisibility);
  }

  @Bindable
  public int getAboutVisibility() {
    return aboutVisibility;
  }

  public void setAboutVisibility(int aboutVisibility) {
    this.aboutVisibility = aboutVisibility;
    notifyPropertyChanged(BR.aboutVisibility);
  }

  @Bindable
  public String getShowLocation() {
    return showLocation;
  }

  public void setShowLocation(String showLocation) {
    this.showLocation = showLocation;
    notifyPropertyChanged(BR.showLocation);
  }

  @Bindable
  public boolean getInVenue() {
    return inVenue;
  }

  public void setInVenue(boolean inVenue) {
    this.inVenue = inVenue;
    notifyPropertyChanged(BR.inVenue);
  }

  @Bindable
  public int getAttendeesCount() {
    return attendeesCount;
  }

  public void setAttendeesCount(int attendeesCount) {
    this.attendeesCount = attendeesCount;
    notifyPropertyChanged(BR.attendeesCount);
  }

  @Bindable
  public String getShowCoverImageUrl() {
    return showCoverImageUrl;
  }

  public void setShowCoverImageUrl(String coverImageUrl) {
    this.showCoverImageUrl = coverImageUrl;
    notifyPropertyChanged(BR.showCoverImageUrl);
  }

  @Bindable
  public String getShowTitle() {
    return showTitle;
  }

  public void setShowTitle(String showTitle) {
    this.showTitle = showTitle;
    notifyPropertyChanged(BR.showTitle);
  }

  @Bindable
  public String getShowPlaceDetail() {
    return showPlaceDetail;
  }

  public void setShowPlaceDetail(String showPlaceDetail) {
    this.showPlaceDetail = showPlaceDetail;
    notifyPropertyChanged(BR.showPlaceDetail);
  }

  @Bindable
  public String getAboutShow() {
    return aboutShow;
  }

  public void setAboutShow(String aboutShow) {
    this.aboutShow = aboutShow;
    notifyPropertyChanged(BR.aboutShow);
  }

  @Bindable
  public boolean isIAmGoing() {
    return iAmGoing;
  }

  public void setIAmGoing(boolean iAmGoing) {
    this.iAmGoing = iAmGoing;
    notifyPropertyChanged(BR.iAmGoing);
  }

  @Bindable
  public String getVenueImageUrl() {
    return venueImageUrl;
  }

  public void setVenueImageUrl(String venueImageUrl) {
    this.venueImageUrl = venueImageUrl;
    notifyPropertyChanged(BR.venueImageUrl);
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
  public String getVenueAddress() {
    return venueAddress;
  }

  public void setVenueAddress(String venueAddress) {
    this.venueAddress = venueAddress;
    notifyPropertyChanged(BR.venueAddress);
  }

  @Bindable
  public boolean isVenueConfirmed() {
    return venueConfirmed;
  }

  /**
   * A null show changes nothing, so every property keeps its earlier value. Several setters depend
   * on order: the venue title is first set to "location, city" and is overwritten only when a
   * venue with a non-empty slug exists. hostVisible is read right after setHostVisible writes it.
   */
  public void bindShow(Show show) {
    if (show != null) {
      setShowTitle(show.name);
      setShowPlaceDetail(getShowPlaceDetail(show));
      setAttendeesCount(show.attendees_count);
      setShowLocation(show.location);
      // The "view all" link appears only above five DJs: six gives VISIBLE, five gives GONE. The
      // section itself needs at least one DJ, and a null list hides both.
      setPerformingDjsViewAllVisibility(
          show.performing_djs != null && show.performing_djs.size() > 5 ?
              View.VISIBLE : View.GONE);
      setPerformingDjsVisibility(
          show.performing_djs != null && !show.performing_djs.isEmpty() ?
              View.VISIBLE : View.GONE);
      // The Chinese description is used only under a Chinese locale; otherwise the English one is
      // used. A null or empty text hides the section and leaves aboutShow at its previous value.
      String description = Utils.isChineseLocale() ?
          show.description_zh : show.description_en;

      if (!TextUtils.isEmpty(description)) {
        setAboutVisibility(View.VISIBLE);
        setAboutShow(description.trim());
      } else {
        setAboutVisibility(View.GONE);
      }

      setVenueTitle(show.location + ", " + show.city);
      setIAmGoing(show.will_attend);
      // A show is treated as past exactly when it is no longer available to go to.
      setPastShow(!show.available_to_go);

      // The name, address and logo fields are filled only in this branch; inVenue is set to true
      // here and is never set to false anywhere in this class.
      if (show.venue != null && show.venue.slug != null && !show.venue.slug.isEmpty()) {
        setInVenue(true);

        setVenueTitle(show.venue.name);
        setVenueAddress(show.venue.location);
        setVenueImageUrl(show.venue.logo_image);
      }

      setShowCoverImageUrl(show.logo_image);
      setHostVisible(!(show.organizer == null));

      // The organizer is dereferenced only here, and hostVisible is true only when the organizer
      // is non-null, so this read cannot hit a null organizer.
      if (hostVisible) {
        setHostName(show.organizer.display_name);
        setHostImageUrl(show.organizer.avatar_url);
      }
    }
  }

  /**
   * The result is two lines: "location, city", then the start date as day.month.year with
   * two-digit day and month. A new SimpleDateFormat is built on each call, so no formatter
   * instance is shared between calls.
   */
  protected String getShowPlaceDetail(Show show) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    return show.location + ", " + show.city + "\n"
        + dateFormat.format(show.start_date);
  }

  /**
   * Binding adapters must be static. Each attribute name matches one bindable URL property, so a
   * new URL reloads the image. Host and venue images fall back to the small default avatar.
   */
  @BindingAdapter("bind:hostImageUrl")
  public static void loadOwnerImage(ImageView imageView, String url) {
    PicassoUtil.loadResizedImage(url,
        R.drawable.default_avatar_small,
        imageView);
  }

  @BindingAdapter("bind:showCoverImageUrl")
  public static void loadShowCoverImage(ImageView imageView, String url) {
    // The cover uses the larger default image as its placeholder rather than the small avatar.
    PicassoUtil.loadResizedImage(url,
        R.drawable.default_avatar_image,
        imageView);
  }

  @BindingAdapter("bind:venueImageUrl")
  public static void loadVenueCoverImage(ImageView imageView, String url) {
    PicassoUtil.loadResizedImage(url,
        R.drawable.default_avatar_small,
        imageView);
  }
}
