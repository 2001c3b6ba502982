/*
 * Asks a list to scroll to its top, flagging whether the user started it.
 */
package cn.raltano.pyro.ui.adapter.listener;

public interface ScrollToTopListener {
    void scrollToTop(boolean userAction);
}
