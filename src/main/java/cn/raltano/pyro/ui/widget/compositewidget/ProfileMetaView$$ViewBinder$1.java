/*
 * Click listener that the profile meta binder puts on the genre view; clicks that pass the
 * debounce go to ProfileMetaView.onClick.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileMetaView$$ViewBinder$1 extends DebouncingOnClickListener {
    final ProfileMetaView$$ViewBinder binder;
    final ProfileMetaView target;
    
    ProfileMetaView$$ViewBinder$1(final ProfileMetaView$$ViewBinder binder, final ProfileMetaView target) {
        super();
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        // The clicked view is passed on unchanged, so onClick can match its id.
        this.target.onClick(view);
    }
}
