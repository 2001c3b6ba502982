/*
 * Holds a single list of Dj objects taken from one response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class TopDjsPagin {
    public List<Dj> djs;
}
