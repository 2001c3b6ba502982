/*
 * Click listener that the profile binder puts on the follow button; clicks that pass the debounce
 * go to ProfileView.onClick.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileView$$ViewBinder$1 extends DebouncingOnClickListener {
    final ProfileView$$ViewBinder binder;
    final ProfileView target;
    
    ProfileView$$ViewBinder$1(final ProfileView$$ViewBinder binder, final ProfileView target) {
        super();
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        // The clicked view is passed on, so onClick can match its id.
        this.target.onClick(view);
    }
}
