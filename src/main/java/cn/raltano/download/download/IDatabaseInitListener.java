/*
 * Callback interface with one argument-free method, onAllow, and no state.
 */
package cn.raltano.download.download;

public interface IDatabaseInitListener {
    void onAllow();
}
