/*
 * Holds the show-detail screen's state as data-binding observables and fills them from a
 * ShowDetails object. bindDetails is the entry point: it sets the scalar fields itself, then hands
 * the venue, host, about text, coordinates and each list to a helper that sets both the content
 * and a matching visibility flag. A list is shown only when it is non-null and non-empty, and the
 * lists are appended to, never cleared here. attendShow and unAttendShow call the API off the main
 * thread and, on success, update willAttend, the attendee list and the attendee counter together
 * on the main thread.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ShowDetailsViewModel extends BaseObservable {

    /**
     * The two loading flags are independent: willAttendLoading is toggled only by the attend and
     * un-attend requests, while screenLoading is set from outside through setScreenLoading.
     */
    public final ObservableBoolean screenLoading = new ObservableBoolean();
    public final ObservableBoolean willAttendLoading = new ObservableBoolean();

    /**
     * slug is a plain field, not an observable, so changing it does not refresh bound views;
     * bindDetails copies it from the details.
     */
    public String slug;
    public final ObservableField<String> showCoverImageUrl = new ObservableField<>();
    public final ObservableField<String> showTitle = new ObservableField<>();
    public final ObservableField<String> showPlaceDetail = new ObservableField<>();
    public final ObservableField<String> showLocation = new ObservableField<>();
    public final ObservableField<String> aboutShowInfo = new ObservableField<>();
    public final ObservableField<String> hostImageUrl = new ObservableField<>();
    public final ObservableField<String> hostName = new ObservableField<>();
    public final ObservableField<String> ticketUrl = new ObservableField<>();

    public final ObservableInt commentsCount = new ObservableInt();
    public final ObservableInt attendeesCount = new ObservableInt();
    public final ObservableInt likesCount = new ObservableInt();
    public final ObservableBoolean availableToGo = new ObservableBoolean();

    private boolean willAttend;

    public final ObservableField<String> venueTitle = new ObservableField<>();
    public final ObservableField<String> venueAddress = new ObservableField<>();
    public final ObservableField<String> venueImageUrl = new ObservableField<>();

    public final ObservableDouble latitude = new ObservableDouble();
    public final ObservableDouble longitude = new ObservableDouble();

    public final ObservableList<ProfileDetail> performingDjs = new ObservableArrayList<>();
    public final ObservableList<Profile> attendees = new ObservableArrayList<>();
    public final ObservableList<Comment> topComments = new ObservableArrayList<>();
    public final ObservableList<Picture> photos = new ObservableArrayList<>();
    public final ObservableList<Video> videos = new ObservableArrayList<>();

    /**
     * Every visibility flag starts false (the ObservableBoolean default) and changes only through
     * the setters below; bindDetails never sets rootVisible.
     */
    public final ObservableBoolean rootVisible = new ObservableBoolean();
    public final ObservableBoolean hostVisible = new ObservableBoolean();
    public final ObservableBoolean performingDjsVisible = new ObservableBoolean();
    public final ObservableBoolean performingDjsViewAllVisible = new ObservableBoolean();
    public final ObservableBoolean topCommentsVisible = new ObservableBoolean();
    public final ObservableBoolean photosVisible = new ObservableBoolean();
    public final ObservableBoolean videosVisible = new ObservableBoolean();
    public final ObservableBoolean aboutVisible = new ObservableBoolean();
    public final ObservableBoolean attendeesVisible = new ObservableBoolean();
    public final ObservableBoolean mapVisible = new ObservableBoolean();
    public final ObservableBoolean locationTextOnMapVisible = new ObservableBoolean();
    public final ObservableBoolean buyTicketVisible = new ObservableBoolean();

    ShowDetailsViewModel() {
    }

    void bindDetails(ShowDetails details) {
        slug = details.slug;

        showCoverImageUrl.set(details.coverImage);
        showTitle.set(details.name);
        showPlaceDetail.set(composeAddressDescription(details));
        showLocation.set(details.location);
        // This English text is provisional: bindAboutInfo later replaces it with the
        // locale-specific text when that text is non-empty.
        aboutShowInfo.set(details.descriptionEn);

        availableToGo.set(details.availableToGo);
        attendeesCount.set(details.attendeesCount);
        commentsCount.set(details.commentsCount);

        ticketUrl.set(details.ticketUrl);
        // Only a null URL hides the buy-ticket button; an empty ticketUrl still makes it visible.
        setBuyTicketVisibility(ticketUrl.get() != null);

        setMapVisible(true); // map is always visible ¯\_(ツ)_/¯
        // This check reads the map flag set on the line before; because that flag is always true
        // here, the location label's visibility depends only on whether showLocation is non-empty.
        setLocationTextOnMapVisibility(mapVisible.get() && !TextUtils.isEmpty(showLocation.get()));
        setWillAttend(details.willAttend);

        // Each list helper appends, so binding a second ShowDetails adds its items after those
        // already held.
        bindVenue(details.venue);
        bindHost(details.organizer);
        bindAboutInfo(details);
        bindMapCoordinates(details.latitude, details.longitude);
        addShowAttendees(details.attendees);
        addPerformingDjs(details.performing_djs);
        addPhotos(details.photos);
        addVideos(details.videos);
        addTopComments(details.topComments);
    }

    void bindVenue(Venue venue) {
        // Venue fields are set only for a venue with a non-empty slug; otherwise all three keep
        // whatever they held before, since nothing is cleared.
        if (venue != null && venue.slug != null && !venue.slug.isEmpty()) {
            venueTitle.set(venue.name);
            venueAddress.set(venue.location);
            venueImageUrl.set(venue.logo_image);
        }
    }

    void bindHost(Profile organizer) {
        // Visibility is set before the null check so that a missing organizer hides the host
        // section; the host name and image are then left as they were.
        setHostVisibility(organizer != null);
        if (organizer != null) {
            hostName.set(organizer.display_name);
            hostImageUrl.set(organizer.avatar_url);
        }
    }

    void bindAboutInfo(ShowDetails details) {
        // Picks the Chinese or the English description by locale, with no fallback to the other
        // language: if the chosen text is null or empty, the section is hidden instead.
        String about = Utils.isChineseLocale() ? details.descriptionZh : details.descriptionEn;

        if (!TextUtils.isEmpty(about)) {
            aboutShowInfo.set(about.trim());
            setAboutVisibity(true);
        } else {
            setAboutVisibity(false);
        }
    }

    void bindMapCoordinates(double latitude, double longitude) {
        this.latitude.set(latitude);
        this.longitude.set(longitude);
    }

    void addPhotos(List<Picture> photos) {
        // Same pattern in every add method: a null list and an empty list both give visible false,
        // and only a non-empty list is appended.
        boolean visible = photos != null && photos.size() > 0;
        setPhotosVisibility(visible);
        if (visible) {
            this.photos.addAll(photos);
        }
    }

    void addVideos(List<Video> videos) {
        boolean visible = videos != null && videos.size() > 0;
        setVideosVisibility(visible);
        if (visible) {
            this.videos.addAll(videos);
        }
    }

    void addPerformingDjs(List<ProfileDetail> performingDjs) {
        boolean visible = performingDjs != null && performingDjs.size() > 0;
        setPerformingDjsVisibility(visible);
        if (visible) {
            this.performingDjs.addAll(performingDjs);
            // View-all appears only with three or more DJs: 2 DJs give false, 3 give true. For a
            // null or empty list this flag is not touched and keeps its previous value.
            setPerformingDjsViewAllVisible(performingDjs.size() > 2);
        }
    }

    void addShowAttendees(List<Profile> attendees) {
        boolean visible = attendees != null && attendees.size() > 0;
        setAttendeesVisibility(visible);
        if (visible) {
            this.attendees.addAll(attendees);
        }
    }

    void addTopComments(List<Comment> comments) {
        boolean visible = comments != null && comments.size() > 0;
        setCommentsVisibility(visible);
        if (visible) {
            this.topComments.addAll(comments);
        }
    }

    String composeAddressDescription(ShowDetails show) {
        String formatOfDataString = "dd.MM.yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formatOfDataString, Locale.getDefault());
        // Builds two lines: "location, city", then the start date as two-digit day, two-digit
        // month and four-digit year joined by dots, using the device's default locale. For
        // example, location "Hall" and city "Shanghai" give "Hall, Shanghai" followed by a newline
        // and the date. A null location or city appears as the text "null" through string
        // concatenation.
        return show.location + ", " + show.city + "\n" + sdf.format(show.startDate);
    }

    // Visibility setters

    void setRootVisiblity(boolean visible) {
        rootVisible.set(visible);
    }

    void setScreenLoading(boolean loading) {
        screenLoading.set(loading);
    }

    void setWillAttendLoading(boolean loading) {
        willAttendLoading.set(loading);
    }

    void setPerformingDjsViewAllVisible(boolean visibility) {
        performingDjsViewAllVisible.set(visibility);
    }

    void setMapVisible(boolean visibile) {
        mapVisible.set(visibile);
    }

    void setLocationTextOnMapVisibility(boolean visible) {
        locationTextOnMapVisible.set(visible);
    }

    void setCommentsVisibility(boolean visibile) {
        topCommentsVisible.set(visibile);
    }

    void setPerformingDjsVisibility(boolean visibile) {
        performingDjsVisible.set(visibile);
    }

    void setPhotosVisibility(boolean visibile) {
        photosVisible.set(visibile);
    }

    void setVideosVisibility(boolean visible) {
        videosVisible.set(visible);
    }

    void setHostVisibility(boolean visibile) {
        hostVisible.set(visibile);
    }

    void setAboutVisibity(boolean visibile) {
        aboutVisible.set(visibile);
    }

    void setAttendeesVisibility(boolean visibile) {
        attendeesVisible.set(visibile);
    }

    void setBuyTicketVisibility(boolean visible) {
        buyTicketVisible.set(visible);
    }

    @Bindable
    public boolean getWillAttend() {
        return willAttend;
    }

    void setWillAttend(boolean will) {
        willAttend = will;

        // BR.willAttend is the id generated for the @Bindable getWillAttend; this notification is
        // what makes bound views read the new value.
        notifyPropertyChanged(BR.willAttend);
    }

    void attendShow(String slug, Context context) {
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // observable fields change on the main thread. onSubscribe sets the loading flag and
        // doFinally clears it after either completion or error, so the flag covers the whole
        // request.
        ApiUtil.goingOnShow(slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setWillAttendLoading(false))
                .subscribe(new BaseCompletableObserverImpl(context) {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setWillAttendLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        // State changes only on success: the flag, the attendee list and the
                        // counter are updated together, and the counter is incremented on its own,
                        // not derived from the list size.
                        setWillAttend(true);
                        addOrRemoveFromAttendees(true);
                        attendeesCount.set(attendeesCount.get() + 1);
                    }
                });
    }

    void unAttendShow(String slug, Context context) {
        ApiUtil.notGoingOnShow(slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setWillAttendLoading(false))
                .subscribe(new BaseCompletableObserverImpl(context) {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setWillAttendLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        setWillAttend(false);
                        addOrRemoveFromAttendees(false);
                        // The counter is decremented even when addOrRemoveFromAttendees finds no
                        // matching entry to remove.
                        attendeesCount.set(attendeesCount.get() - 1);
                    }
                });
    }

    /**
     * Adds or removes the current account's profile in the attendee list. Removal drops the first
     * element with its slug; if none matches, the list is unchanged.
     */
    private void addOrRemoveFromAttendees(boolean will) {
        // Reads the current account's profile at call time; adding appends it to the end of
        // attendees.
        Profile myProfile = PyroApp.accountManager().getProfile();
        if(will){
            attendees.add(myProfile);
        } else {
            int myIndex = Utils.indexOfSluggalbe(myProfile.getSlug(), attendees);
            if (myIndex >= 0)
                attendees.remove(myIndex);
        }
    }
}
