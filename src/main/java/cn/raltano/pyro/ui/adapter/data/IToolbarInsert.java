/*
 * Lets an object install a toolbar into a view for a given inner fragment, and set that toolbar's
 * title.
 */
package cn.raltano.pyro.ui.adapter.data;

import android.view.View;

import cn.raltano.pyro.ui.fragment.BaseInnerFragment;

public interface IToolbarInsert {
    void setToolbar(BaseInnerFragment fragment, View view);

    void setToolbarTitle(String title);
}
