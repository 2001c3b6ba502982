/*
 * Carries a voting name and the state of its vote button, read from JSON under the serialized
 * names below and passed between components as a Parcel.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Voting implements Parcelable {
    public static final Creator<Voting> CREATOR = new Creator<Voting>() {
        @Override
        public Voting createFromParcel(Parcel in) {
            return new Voting(in);
        }

        @Override
        public Voting[] newArray(int size) {
            return new Voting[size];
        }
    };
    /**
     * Gson fills this from the voting_name key rather than from the field name.
     */
    @SerializedName("voting_name")
    public String votingName;
    @SerializedName("vote_button_state")
    public String voteButtonState;

    /**
     * Reads the two strings in the same order writeToParcel writes them.
     */
    protected Voting(Parcel in) {
        votingName = in.readString();
        voteButtonState = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(votingName);
        dest.writeString(voteButtonState);
    }
}
