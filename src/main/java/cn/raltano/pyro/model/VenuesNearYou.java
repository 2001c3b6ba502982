/*
 * Holds the venues_near_you list of Venue objects from one response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class VenuesNearYou {
    public List<Venue> venues_near_you;
}
