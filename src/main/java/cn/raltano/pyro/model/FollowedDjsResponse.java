/*
 * Holder for a public list of Dj entries named followed_djs.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class FollowedDjsResponse {

    public List<Dj> followed_djs;
    
}
