/*
 * Callback for a click on a venue item, passing the Venue model.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.model.Venue;

public interface OnVenueListener {
    void onVenueItemClick(Venue venue);
}
