/*
 * Items that report a type string and a URL string.
 */
package cn.raltano.pyro.ui.adapter.data;

public interface IItemType {

    String getItemType();

    String getItemUrl();
}
