/*
 * Declares the callbacks a shows screen receives: refresh state, a full shows response, shows near
 * the user's location, a location-request placeholder toggle and nearby venues.
 */
package cn.raltano.pyro.ui.screen.shows;

import cn.raltano.pyro.model.ResponseShows;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Venue;

import java.util.List;

interface IShowsView {

    void isRefreshing(Boolean refreshing);

    void updateShowsData(ResponseShows data);

    void updateShowsInMyLocation(List<Show> shows);

    void setShowLocationRequestPlaceholder(Boolean toBeSet);

    void updateVenuesNearYou(List<Venue> venues);
}
