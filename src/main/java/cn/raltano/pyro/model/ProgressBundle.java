/*
 * Mutable pair of a track id and its progress value, passed around as one object.
 */
package cn.raltano.pyro.model;

public class ProgressBundle {
    public int trackId;

    public int progress;
}
