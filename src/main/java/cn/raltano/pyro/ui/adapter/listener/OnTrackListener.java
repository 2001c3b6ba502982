/*
 * Track actions from a list: open a track, add it to a list, or share it.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;

public interface OnTrackListener {
    void onTrackClick(IAdapterTrack track);

    void onAddToListClick(IAdapterTrack track);

    void onShareClick(IAdapterTrack track);
}
