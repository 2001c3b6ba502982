/*
 * Holds four lists at once: tracks, mixtapes as Tracks, labels and djs.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class TopPagin {
    public List<Track> tracks;
    public List<Track> mixtapes;
    public List<Label> labels;
    public List<Dj> djs;
}
