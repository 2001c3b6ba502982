/*
 * Exposes one string through getTrackFrom, with no other contract.
 */
package cn.raltano.pyro.player.data;

public interface ITrackFrom {
    String getTrackFrom();
}
