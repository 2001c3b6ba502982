/*
 * Wraps a response body holding the followed labels as a single public list.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class FollowedLabelsResponse {

	public List<Label> followed_labels;

}
