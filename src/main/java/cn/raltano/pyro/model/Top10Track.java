/*
 * Pairs one track with the int start_time at which it begins.
 */
package cn.raltano.pyro.model;

public class Top10Track {
    public Track track;
    public int start_time;
}
