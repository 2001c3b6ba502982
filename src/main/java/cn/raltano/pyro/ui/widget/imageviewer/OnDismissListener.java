/*
 * Single-method callback, visible only within the imageviewer package.
 */
package cn.raltano.pyro.ui.widget.imageviewer;

interface OnDismissListener
{
    void onDismiss();
}
