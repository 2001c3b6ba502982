/*
 * Gson target for the vote reply: the DJ profiles and venues offered as further suggestions, plus
 * how many DJ and venue votes remain.
 */
package cn.raltano.pyro.ui.voting.api.model;

import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.Venue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteResponse {
    @SerializedName("related_djs")
    public List<ProfileDetail> relatedDjs;
    @SerializedName("related_venues")
    public List<Venue> relatedVenues;
    @SerializedName("votes_left")
    public VotesLeft votesLeft;

    public static class VotesLeft {
        /**
         * Both counts stay 0 when their key is missing from the JSON.
         */
        @SerializedName("djs")
        public int djs;
        @SerializedName("venues")
        public int venues;
    }

}
