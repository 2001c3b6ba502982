/*
 * Gson target for the tabbed profile response: the profile plus one item list per tab.
 * SerializedName maps vote_participants onto voteParticipants.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IItemType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileTabsResponse {
    public ProfileDetail profile;
    public ArrayList<Feed> activities;
    public ArrayList<IItemType> tracks;
    public ArrayList<IItemType> mixtapes;
    public ArrayList<IItemType> playlists;

    @SerializedName("vote_participants")
    public List<Voting> voteParticipants;
}
