/*
 * Click listener that the drawer binder puts on the avatar image; clicks that pass the debounce go
 * to DrawerMenuView.onClick.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrawerMenuView$$ViewBinder$1 extends DebouncingOnClickListener {
    final DrawerMenuView$$ViewBinder binder;
    final DrawerMenuView target;

    DrawerMenuView$$ViewBinder$1(final DrawerMenuView$$ViewBinder binder, final DrawerMenuView target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is passed on unchanged, so onClick can switch on its id.
        this.target.onClick(view);
    }
}
