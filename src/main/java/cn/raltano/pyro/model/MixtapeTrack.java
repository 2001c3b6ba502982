/*
 * Pairs a track with the start_time at which it begins within a mixtape.
 */
package cn.raltano.pyro.model;

public class MixtapeTrack {

	public int start_time;
	public Track track;
}
