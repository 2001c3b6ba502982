/*
 * View model for one votable card, either a DJ profile or a venue, bound to layouts through
 * Android data binding. VoteModelAdapter fills it through the package-private constructor with
 * ready-made labels. The setters for followers count, follow status and follow indicator update a
 * field and fire notifyPropertyChanged so that bound views refresh. It is Parcelable so it can be
 * saved and restored, but only the profile, venue, counts, flag, image URL and indicator values
 * travel through the parcel.
 */
package cn.raltano.pyro.ui.voting.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

public class VotableViewState extends BaseObservable implements Parcelable {

    public static final Creator<VotableViewState> CREATOR = new Creator<VotableViewState>() {
        @Override
        public VotableViewState createFromParcel(Parcel in) {
            return new VotableViewState(in);
        }

        @Override
        public VotableViewState[] newArray(int size) {
            return new VotableViewState[size];
        }
    };
    /**
     * VoteModelAdapter sets profile for DJ cards and venue for venue cards, leaving the other one
     * null.
     */
    public Profile profile;
    public Venue venue;
    public int followersCount;
    public int countryFlagResId;
    public String profileImageUrl;
    public CharSequence profileName;
    public CharSequence followers;
    /**
     * Defaults to visible for the no-argument constructor; the adapter passes GONE for venues and
     * for non-premium profiles.
     */
    public int proIndicatorVisibility = View.VISIBLE;
    /**
     * Holds a drawable resource id, not a flag: the adapter passes either the following or the
     * not-following vote icon.
     */
    public int followIndicator;
    public CharSequence followStatus;

    public VotableViewState() {
    }

    VotableViewState(int followersCount, int countryFlagResId, String profileImageUrl, CharSequence profileName,
                     CharSequence followers, int proIndicatorVisibility, CharSequence followStatus, int followIndicator) {
        this.followersCount = followersCount;
        this.countryFlagResId = countryFlagResId;
        this.profileImageUrl = profileImageUrl;
        this.profileName = profileName;
        this.followers = followers;
        this.proIndicatorVisibility = proIndicatorVisibility;
        this.followIndicator = followIndicator;
        this.followStatus = followStatus;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; profileName, followers and
     * followStatus are not in the parcel, so they come back null here.
     */
    protected VotableViewState(Parcel in) {
        profile = in.readParcelable(Profile.class.getClassLoader());
        venue = in.readParcelable(Venue.class.getClassLoader());
        followersCount = in.readInt();
        countryFlagResId = in.readInt();
        profileImageUrl = in.readString();
        proIndicatorVisibility = in.readInt();
        followIndicator = in.readInt();
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;

        String conventedFollowers = StringUtil.toShortCounterFormat(this.followersCount);
        // followers counter label
        followers = Utils.getString(R.string.followers_count, conventedFollowers);

        notifyPropertyChanged(BR.followers);
    }

    @Bindable
    public int getCountryFlagResId() {
        return countryFlagResId;
    }


    @Bindable
    public String getProfileImageUrl() {
        return profileImageUrl;
    }


    @Bindable
    public CharSequence getProfileName() {
        return profileName;
    }


    @Bindable
    public CharSequence getFollowers() {
        return followers;
    }


    @Bindable
    public int getProIndicatorVisibility() {
        return proIndicatorVisibility;
    }

    @Bindable
    public CharSequence getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(CharSequence followStatus) {
        this.followStatus = followStatus;
        notifyPropertyChanged(BR.followStatus);
    }

    @Bindable
    public int getFollowIndicator() {
        return followIndicator;
    }

    public void setFollowIndicator(int followIndicator) {
        this.followIndicator = followIndicator;
        notifyPropertyChanged(BR.followIndicator);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(venue, flags);
        dest.writeInt(followersCount);
        dest.writeInt(countryFlagResId);
        dest.writeString(profileImageUrl);
        dest.writeInt(proIndicatorVisibility);
        dest.writeInt(followIndicator);
    }
}
