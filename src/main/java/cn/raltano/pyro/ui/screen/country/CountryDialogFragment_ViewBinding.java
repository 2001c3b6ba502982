/*
 * Binds the four views that CountryDialogFragment uses, looking each one up by id in the inflated
 * layout and storing it in the fragment's fields. unbind clears those fields once and rejects a
 * second call.
 */
package cn.raltano.pyro.ui.screen.country;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class CountryDialogFragment_ViewBinding implements Unbinder {

    private CountryDialogFragment target;

    public CountryDialogFragment_ViewBinding(CountryDialogFragment target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has the wrong type, and the description string
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(
                source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hint = Utils.findRequiredViewAsType(
                source, R.id.hint, "field 'hint'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(
                source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(
                source, R.id.search, "field 'search'", EditText.class);
    }

    @Override
    public void unbind() {
        CountryDialogFragment target = this.target;
        // A second unbind would act on a cleared target, so it is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's old views be released after the view is
        // destroyed.
        target.toolbar = null;
        target.hint = null;
        target.recycler = null;
        target.search = null;
    }
}
