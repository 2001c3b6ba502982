/*
 * Model wrapping a single private count, readable only through getCount.
 */
package cn.raltano.pyro.model;

public class Counter {
    private int count;

    public int getCount() {
        return count;
    }
}
