/*
 * Holder for a public list of Show entries named featured_shows.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class FeaturedShows {

    public List<Show> featured_shows;
    
}
