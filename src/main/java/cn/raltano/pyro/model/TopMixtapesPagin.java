/*
 * Holds a single list of mixtapes, each stored as a Track.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class TopMixtapesPagin {
    public List<Track> mixtapes;
}
