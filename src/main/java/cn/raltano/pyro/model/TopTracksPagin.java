/*
 * Holds a single list of Track objects taken from one response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class TopTracksPagin {
    public List<Track> tracks;
}
