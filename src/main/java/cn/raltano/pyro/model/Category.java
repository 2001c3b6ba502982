/*
 * Plain pair of a public string value and an integer count.
 */
package cn.raltano.pyro.model;

public class Category {
    public String value;
    public int count;
}
