/*
 * Gson target that groups show lists, going activities and nearby venues from a single response.
 */
package cn.raltano.pyro.model;

import java.util.ArrayList;

public class ResponseShows {
    public ArrayList<Show> featured_shows;
    public ArrayList<Show> shows_near_you;
    public ArrayList<Show> trending_shows;
    public ArrayList<ShowActivity> going_activities;
    public ArrayList<Venue> venues_near_you;
}
