/*
 * Holder for a public list of Profile entries named attendees.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class AttendeesResponse {

    public List<Profile> attendees;

}
