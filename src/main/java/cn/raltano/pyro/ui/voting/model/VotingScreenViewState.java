/*
 * Holds the whole voting screen's state: the header profile or venue, a header card, the remaining
 * DJ and venue vote counts, and the two suggestion lists. Instances are made through Builder,
 * which VoteModelAdapter fills from a vote response, and are exposed to layouts through data
 * binding getters. It is Parcelable so the screen can be saved and restored, and it writes every
 * field, including the nested VotableViewState lists.
 */
package cn.raltano.pyro.ui.voting.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Venue;

import java.util.List;

public class VotingScreenViewState extends BaseObservable implements Parcelable {

    public static final Creator<VotingScreenViewState> CREATOR = new Creator<VotingScreenViewState>() {
        @Override
        public VotingScreenViewState createFromParcel(Parcel in) {
            return new VotingScreenViewState(in);
        }

        @Override
        public VotingScreenViewState[] newArray(int size) {
            return new VotingScreenViewState[size];
        }
    };
    /**
     * Package-private so that Builder and the parcel constructor can fill them directly; the
     * header model is the only field with a public setter.
     */
    Profile profileDetails;
    Venue venueDetails;
    VotableViewState profileHeaderModel;
    int djVotesCount;
    int venueVotesCount;
    List<VotableViewState> djsVoteSuggestions;
    List<VotableViewState> venuesVoteSuggestions;

    /**
     * Package-private: outside code gets instances from Builder or CREATOR.
     */
    VotingScreenViewState() {
    }

    @Bindable
    public VotableViewState getProfileHeaderModel() {
        return profileHeaderModel;
    }

    @Bindable
    public int getDjVotesCount() {
        return djVotesCount;
    }

    @Bindable
    public int getVenueVotesCount() {
        return venueVotesCount;
    }

    public List<VotableViewState> getDjsVoteSuggestions() {
        return djsVoteSuggestions;
    }

    public List<VotableViewState> getVenuesVoteSuggestions() {
        return venuesVoteSuggestions;
    }

    public Profile getProfileDetails() {
        return profileDetails;
    }

    public Venue getVenueDetails() {
        return venueDetails;
    }

    /**
     * Returns this for chaining and sends no property-change notification, so set it before the
     * state is bound.
     */
    public VotingScreenViewState setProfileHeaderModel(VotableViewState profileHeaderModel) {
        this.profileHeaderModel = profileHeaderModel;
        return this;
    }

    /**
     * Reads in the order writeToParcel writes. A null list written by writeTypedList comes back
     * null, and restored suggestion cards lack the labels that VotableViewState does not parcel.
     */
    protected VotingScreenViewState(Parcel in) {
        profileDetails = in.readParcelable(Profile.class.getClassLoader());
        venueDetails = in.readParcelable(Venue.class.getClassLoader());
        profileHeaderModel = in.readParcelable(VotableViewState.class.getClassLoader());
        djVotesCount = in.readInt();
        venueVotesCount = in.readInt();
        djsVoteSuggestions = in.createTypedArrayList(VotableViewState.CREATOR);
        venuesVoteSuggestions = in.createTypedArrayList(VotableViewState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(profileDetails, flags);
        dest.writeParcelable(venueDetails, flags);
        dest.writeParcelable(profileHeaderModel, flags);
        dest.writeInt(djVotesCount);
        dest.writeInt(venueVotesCount);
        dest.writeTypedList(djsVoteSuggestions);
        dest.writeTypedList(venuesVoteSuggestions);
    }

    /**
     * build copies field references, so states built from one Builder share the same list
     * instances; unset counts stay 0 and unset references stay null.
     */
    public static class Builder {

        Profile profileDetails;
        Venue venueDetails;
        /**
         * No Builder setter writes this field, so build always passes null for the header model.
         */
        VotableViewState profileHeaderModel;
        int djVotesCount;
        int venueVotesCount;
        List<VotableViewState> djsVoteSuggestions;
        List<VotableViewState> venuesVoteSuggestions;

        public Builder setProfileDetails(Profile profileDetails) {
            this.profileDetails = profileDetails;
            return this;
        }

        public Builder setVenueDetails(Venue venueDetails) {
            this.venueDetails = venueDetails;
            return this;
        }

        public Builder setDjVotesCount(int djVotesCount) {
            this.djVotesCount = djVotesCount;
            return this;
        }

        public Builder setVenueVotesCount(int venueVotesCount) {
            this.venueVotesCount = venueVotesCount;
            return this;
        }

        public Builder setDjsVoteSuggestions(List<VotableViewState> djsVoteSuggestions) {
            this.djsVoteSuggestions = djsVoteSuggestions;
            return this;
        }

        public Builder setVenuesVoteSuggestions(List<VotableViewState> venuesVoteSuggestions) {
            this.venuesVoteSuggestions = venuesVoteSuggestions;
            return this;
        }

        public VotingScreenViewState build() {
            VotingScreenViewState newState = new VotingScreenViewState();
            newState.profileDetails = profileDetails;
            newState.venueDetails = venueDetails;
            newState.profileHeaderModel = profileHeaderModel;
            newState.djVotesCount = djVotesCount;
            newState.venueVotesCount = venueVotesCount;
            newState.djsVoteSuggestions = djsVoteSuggestions;
            newState.venuesVoteSuggestions = venuesVoteSuggestions;

            return newState;
        }
    }


}
