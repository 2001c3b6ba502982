/*
 * Holds a single list of Label objects taken from one response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class TopLabelsPagin {
    public List<Label> labels;
}
