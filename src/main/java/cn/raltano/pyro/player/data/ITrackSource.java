/*
 * Exposes one string from getDataSource; IPlayerTrack extends it.
 */
package cn.raltano.pyro.player.data;

public interface ITrackSource {
    String getDataSource();
}
