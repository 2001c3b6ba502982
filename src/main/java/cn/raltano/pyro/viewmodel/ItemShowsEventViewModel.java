/*
 * Fills a show card from a Show. It sets the day, month, DJ names, cover image and past state for
 * every card, then the title, venue, attendee count and description according to an item type
 * code. Visibility is kept in two ways. The public ObservableInt fields are set by the private
 * update methods at fixed points in bindData, while the @Bindable visibility getters compute their
 * answer from the current field each time they are read. Two static binding adapters load the
 * venue cover and apply or clear a grayscale filter according to the past flag. All strings use
 * the Context passed at construction.
 */
package cn.raltano.pyro.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ItemShowsEventViewModel extends BaseObservable {

    private Context context;

    private String showCoverImageUrl;
    private String showDescription;
    private String showDay;
    private String showMonth;
    private String showVenue;
    private String showPerformingDjs;
    private CharSequence showTitle;
    private String venueCoverImageUrl;
    private String attendeesCount;
    private boolean past;
    /**
     * Layouts can observe these fields directly; they change only when bindData calls the update
     * methods.
     */
    public ObservableInt titleVisibilityObs;
    public ObservableInt djVisibilityObs;
    public ObservableInt venueVisibilityObs;

    public ItemShowsEventViewModel(Context context) {
        this.context = context;
        // All three start hidden until bindData has filled the matching text.
        titleVisibilityObs = new ObservableInt(View.GONE);
        djVisibilityObs = new ObservableInt(View.GONE);
        venueVisibilityObs = new ObservableInt(View.GONE);
    }

    @BindingAdapter("bind:venueCoverImageUrl")
    public static void loadVenueImageCover(ImageView imageView, String venueImageUrl) {
        PicassoUtil.loadImg(venueImageUrl, imageView);
    }

    @BindingAdapter("bind:past")
    public static void changeGrayScale(ImageView imageView, boolean past) {
        if (past) {
            Utils.setImageViewGrayScaleFilter(imageView);
        } else {
            imageView.setColorFilter(null);
        }
    }

    @Bindable
    public boolean isPast() {
        return past;
    }

    public void setPast(boolean past) {
        this.past = past;
        notifyPropertyChanged(BR.past);
    }

    @Bindable
    public CharSequence getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(CharSequence showTitle) {
        this.showTitle = showTitle;
        notifyPropertyChanged(BR.showTitle);
    }

    @Bindable
    public String getShowPerformingDjs() {
        return showPerformingDjs;
    }

    public void setShowPerformingDjs(String showPerformingDjs) {
        this.showPerformingDjs = showPerformingDjs;
        notifyPropertyChanged(BR.showPerformingDjs);
    }

    @Bindable
    public String getShowDescription() {
        return showDescription;
    }

    public void setShowDescription(String showDescription) {
        this.showDescription = showDescription;
        notifyPropertyChanged(BR.showDescription);
    }

    @Bindable
    public String getShowVenue() {
        // The "at" prefix is added on every read, so a null venue gives the prefix followed by the
        // text "null".
        return context.getString(R.string.at) + " " + showVenue;
    }

    public void setShowVenue(String showVenue) {
        this.showVenue = showVenue;
        notifyPropertyChanged(BR.showVenue);
    }

    @Bindable
    public String getShowDay() {
        return showDay;
    }

    public void setShowDay(String showDay) {
        this.showDay = showDay;
        notifyPropertyChanged(BR.showDay);
    }

    public void setVenueCoverImageUrl(String venueCoverImageUrl) {
        this.venueCoverImageUrl = venueCoverImageUrl;
        notifyPropertyChanged(BR.venueCoverImageUrl);
    }

    @Bindable
    public String getAttendeesCount() {
        return attendeesCount;
    }

    public void setAttendeesCount(String attendeesCount) {
        this.attendeesCount = attendeesCount;
        notifyPropertyChanged(BR.attendeesCount);
    }

    @Bindable
    public String getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
        notifyPropertyChanged(BR.showMonth);
    }

    @Bindable
    public String getShowCoverImageUrl() {
        return showCoverImageUrl;
    }

    public void setShowCoverImageUrl(String showCoverImageUrl) {
        this.showCoverImageUrl = showCoverImageUrl;
        notifyPropertyChanged(BR.showCoverImageUrl);
    }


    public void bindData(Show show, int itemType) {
        // A show that can no longer be attended is treated as past, which grays out its image.
        setPast(!show.available_to_go);
        setShowPerformingDjs(StringUtil.mergeStringsWithComma(getDjsNamesList(show.performing_djs)));
        setShowDay(getDay(show.start_date));
        // The month is empty when the start date is null, so toUpperCase works on an empty string
        // rather than on null.
        setShowMonth(getShortMonth(show.start_date).toUpperCase());
        // DJ visibility is updated here because the DJ names are already final. Title and venue
        // are only set inside the switch below.
        updateDjVisibility();
        setShowCoverImageUrl(show.logo_image);

        // Types 0 and 1 read show.venue without a null check, while type 5 tolerates a missing
        // venue. Any other type sets only the shared fields above, and title, venue and
        // description keep their earlier values.
        switch (itemType) {
            case 0:
                setShowTitle(getHorizontalTitle(show.name, show.venue_name));
                setAttendeesCount(String.valueOf(show.attendees_count));
                setVenueCoverImageUrl(show.venue.logo_image);
                setShowVenue(show.venue.name);
                // City and formatted distance are joined with " , ", and Utils.convertDistance
                // formats the distance using the context.
                setShowDescription(show.city + " , " + Utils.convertDistance(show.distanceToVenue, context));
                break;
            case 1:
                setShowTitle(show.name);
                setShowVenue(show.venue.name);
                setAttendeesCount(String.valueOf(show.attendees_count));
                break;
            case 5:
                setShowTitle(show.name);
                setShowDescription(getDescriptionNextShow(show));
                break;
            default:
                break;
        }
        // These updates run after the switch, because the title and venue they test are only set
        // inside it.
        updateTitleVisibility();
        updateVenueVisibility();
    }

    /**
     * A null or empty DJ list gives an empty list, and StringUtil then merges the names into one
     * comma-separated line.
     */
    protected List<String> getDjsNamesList(List<Profile> performingDjs) {
        List<String> djNames = new ArrayList<String>();
        if (performingDjs != null && !performingDjs.isEmpty()) {
            for (Profile dj : performingDjs) {
                djNames.add(dj.display_name);
            }
        }

        return djNames;
    }

    protected CharSequence getHorizontalTitle(String title, String venueName) {
        if (title == null) {
            title = "";
        }
        if (venueName == null) {
            venueName = "";
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(title).append(" ").append(context.getString(R.string.at)).append(" ").append(venueName);//Set the Show Title

        // Gray out the "at" word between the title and the venue
        int grayColor = ContextCompat.getColor(context, R.color.pyro_dark_gray);
        // The gray span starts just after the space following the title and covers exactly two
        // characters. For the title "Gig", it spans indices 4 to 6. It matches the whole word only
        // when R.string.at is two characters long.
        int spanStart = title.length() + 1;
        int spanEnd = spanStart + 2;
        stringBuilder.setSpan(new ForegroundColorSpan(grayColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    protected String getShortMonth(Date showStartDate) {
        String months = "";
        if (showStartDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(showStartDate);
            int month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH is 0 to 11 and indexes the default locale's short month names
            // directly, so March is index 2.
            months = new DateFormatSymbols().getShortMonths()[month];
        }

        return months;
    }

    protected String getDay(Date showStartDate) {
        String day = "";
        if (showStartDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(showStartDate);
            // The day is not zero-padded, so the 5th gives "5".
            day = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        }

        return day;
    }

    protected String getDescriptionNextShow(Show show) {
        // When the user attends, they are taken out of the count and named separately. For
        // example, 10 attendees with will_attend gives a count of 9 followed by the and_you
        // string.
        String attendees = context.getString(R.string.show_description_attendees_count,
                (show.attendees_count -
                        (show.will_attend ? 1 : 0)));
        String attendeesAndName = show.will_attend ? context.getString(R.string.and_you) : "";
        // The result is the city, then ", " and the venue name when a venue with a name is
        // present, then a newline and the attendee line.
        String descriptionNextShow = show.city + (show.venue == null || show.venue.name == null ? "" : ", " + show.venue.name);
        descriptionNextShow = descriptionNextShow + "\n" + attendees + " " + attendeesAndName;

        return descriptionNextShow;
    }


    //Method to observe the Show Title changes and update the LinearLayout visibility
    @Bindable
    public int getTitleVisibilityObs() {
        // This is computed from the current title on every read and does not depend on
        // updateTitleVisibility having run.
        return showTitle == null || showTitle.toString().isEmpty() ? View.GONE : View.VISIBLE;
    }

    //Method to observe the venue changes and update the LinearLayout visibility
    @Bindable
    public int getVenueVisibilityObs() {
        return showVenue == null || showVenue.isEmpty() ? View.GONE : View.VISIBLE;
    }

    /**
     * A null title and an empty title both hide the row. A CharSequence is tested through
     * toString, so a spanned title counts as empty only when it has no characters.
     */
    private void updateTitleVisibility() {
        if (showTitle == null) {
            this.titleVisibilityObs.set(View.GONE);
        } else if (showTitle.toString().isEmpty()) {
            this.titleVisibilityObs.set(View.GONE);
        } else {
            this.titleVisibilityObs.set(View.VISIBLE);
        }
    }

    private void updateDjVisibility() {
        if (showPerformingDjs == null) {
            this.djVisibilityObs.set(View.GONE);
        } else if (showPerformingDjs.isEmpty()) {
            this.djVisibilityObs.set(View.GONE);
        } else {
            this.djVisibilityObs.set(View.VISIBLE);
        }
    }

    private void updateVenueVisibility() {
        if (showVenue == null) {
            this.venueVisibilityObs.set(View.GONE);
        } else if (showVenue.isEmpty()) {
            this.venueVisibilityObs.set(View.GONE);
        } else {
            this.venueVisibilityObs.set(View.VISIBLE);
            // Logs each venue that is made visible under the "Venue" tag.
            Log.i("Venue", "Venue = " + showVenue);
        }
    }

}
