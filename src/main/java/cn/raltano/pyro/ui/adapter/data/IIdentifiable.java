/*
 * Anything identified by an integer id; several adapter data types here extend it.
 */
package cn.raltano.pyro.ui.adapter.data;

public interface IIdentifiable {
    int getId();
}
