/*
 * Anything that exposes a slug string.
 */
package cn.raltano.pyro.ui.adapter.data;

public interface ISluggable {
    String getSlug();
}
