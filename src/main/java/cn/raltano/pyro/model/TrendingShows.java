/*
 * Holds the trending_shows list of Show objects from one response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class TrendingShows {
    public List<Show> trending_shows;
}
