/*
 * Groups three Summary sections, where mixtapes reuse the Track type and playlists use Playlist.
 */
package cn.raltano.pyro.model;

public class MusicSummary {

	public Summary<Track> mixtapes;

	public Summary<Playlist> playlists;

	public Summary<Track> tracks;

}
