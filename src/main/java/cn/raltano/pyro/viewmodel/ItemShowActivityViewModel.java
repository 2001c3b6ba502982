/*
 * Builds the text for a "user goes to show" activity row: who else attends, and a sentence with
 * the show name placed inside a localized template. bindData drives it, setting visibility first
 * and then the attendee fields and the going-to text, each setter notifying its BR property. The
 * attendee list is also passed to a custom horizontal profiles layout through the static binding
 * adapter.
 */
package cn.raltano.pyro.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ShowActivity;
import cn.raltano.pyro.ui.widget.ProfilesHorizontalLinearLayout;

import java.util.List;

public class ItemShowActivityViewModel extends BaseObservable {

    private String attendeesInfo;
    private CharSequence goingToInfo;
    private List<Profile> activityAttendees;
    /**
     * Starts out visible, and stays that way until bindData runs.
     */
    private boolean attendInfoVisible = true;

    private final Context context;

    public ItemShowActivityViewModel(Context context) {
        this.context = context;
    }

    @Bindable
    public String getAttendeesInfo() {
        return attendeesInfo;
    }

    public void setAttendeesInfo(String attendeesInfo) {
        this.attendeesInfo = attendeesInfo;
        notifyPropertyChanged(BR.attendeesInfo);
    }

    @Bindable
    public boolean getAttendInfoVisible() {
        return attendInfoVisible;
    }

    public void setAttendInfoVisible(boolean attendInfoVisible) {
        this.attendInfoVisible = attendInfoVisible;
        notifyPropertyChanged(BR.attendInfoVisible);
    }

    @Bindable
    public CharSequence getGoingToInfo() {
        return goingToInfo;
    }

    public void setGoingToInfo(CharSequence goingToInfo) {
        this.goingToInfo = goingToInfo;
        notifyPropertyChanged(BR.goingToInfo);
    }

    @Bindable
    public List<Profile> getActivityAttendees() {
        return activityAttendees;
    }

    public void setActivityAttendees(List<Profile> activityAttendees) {
        this.activityAttendees = activityAttendees;
        notifyPropertyChanged(BR.activityAttendees);
    }

    public void bindData(ShowActivity showActivity) {
        // When attendees are null or empty, only the visibility changes, and attendeesInfo and
        // activityAttendees keep their previous values.
        boolean hasAttendees = showActivity.attendees != null && !showActivity.attendees.isEmpty();
        setAttendInfoVisible(hasAttendees);
        if (hasAttendees) {
            setAttendeesInfo(getAttendeesInfoString(showActivity.attendees));
            setActivityAttendees(showActivity.attendees);
        }
        setGoingToInfo(getGoingToInfo(showActivity.show.name));
    }

    /**
     * One attendee shows that attendee's name, and more than nine show the overflow count, so 12
     * gives "+3". Any count from two to nine gives an empty string.
     */
    protected String getAttendeesInfoString(List<Profile> attendees) {
        return attendees.size() == 1
                ? attendees.get(0).getDisplayName()
                : attendees.size() > 9 ? "+" + (attendees.size() - 9) : "";
    }

    protected CharSequence getGoingToInfo(String showName) {
        // The template is formatted with "*" as a marker that records where the name belongs. For
        // a template that renders as "goes to *", the index is 8, the marker is stripped, and the
        // show name is inserted at 8. If the rendered template has no "*", indexOf returns -1 and
        // insert throws.
        String goingToInfo = context.getString(R.string.activity_goes_to, "*");
        int showNameStartIndex = goingToInfo.indexOf("*");
        goingToInfo = goingToInfo.replace("*", "");
        SpannableString spannableShowName = new SpannableString(showName);
        SpannableString spannableString = new SpannableString(goingToInfo);
        return new SpannableStringBuilder().append(spannableString).insert(showNameStartIndex, spannableShowName);
    }

    /**
     * Data binding passes the attendee list to the custom layout, which builds its own profile
     * views from it.
     */
    @BindingAdapter("bind:activityAttendees")
    public static void bind(ProfilesHorizontalLinearLayout linearLayout, List<Profile> profiles) {
        linearLayout.bindProfiles(profiles);
    }
}
