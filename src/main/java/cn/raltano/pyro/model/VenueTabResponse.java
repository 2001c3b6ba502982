/*
 * Bundles a venue with its mixtapes, votes, resident DJs, videos, photos and shows.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VenueTabResponse {
    public Venue venue;
    public ArrayList<Track> mixtapes;
    /**
     * Gson fills this field from the JSON key vote_participants, not from the field name.
     */
    @SerializedName("vote_participants")//投票
    public List<Voting> voteParticipants;
    public ArrayList<Dj> resident_djs;
    public ArrayList<Video> videos;
    public ArrayList<Picture> photos;
    public ShowsTimes shows;
}
