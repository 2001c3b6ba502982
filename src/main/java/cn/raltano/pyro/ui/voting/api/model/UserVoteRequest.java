/*
 * Builds the JSON body of a vote: Gson serializes it as an object wrapping a nested user_vote
 * object with the slug, votable type, voting name and coordinates.
 */
package cn.raltano.pyro.ui.voting.api.model;

import com.google.gson.annotations.SerializedName;

public class UserVoteRequest {
    @SerializedName("user_vote")
    public UserVote userVote = new UserVote();

    /**
     * Latitude and longitude must be non-null, because the comparisons below unbox them; the
     * sentinel becomes null, so Gson by default leaves that coordinate out of the JSON.
     */
    public UserVoteRequest(String slug, String votingName, String votableType, Double latitude,
                           Double longitude) {
        userVote.votableSlug = slug;
        userVote.votableType = votableType;
        userVote.votingName = votingName;
        // Double.MIN_VALUE marks an unknown location
        userVote.latitude = Double.MIN_VALUE == latitude ? null : latitude;
        userVote.longitude = Double.MIN_VALUE == longitude ? null : longitude;
    }

    public class UserVote {
        @SerializedName("votable_slug")
        public String votableSlug;
        @SerializedName("votable_type")
        public String votableType;
        @SerializedName("voting_name")
        public String votingName;
        public Double latitude;
        public Double longitude;
    }
}
