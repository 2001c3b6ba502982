/*
 * Callback taking the clicked view, used to show more content.
 */
package cn.raltano.pyro.ui.adapter.data;

import android.view.View;

public interface IShowMoreBtn {
    void showMore(View v);
}
