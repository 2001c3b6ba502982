/*
 * Presenter callbacks that show a fetched summary and toggle the refresh indicator.
 */
package cn.raltano.pyro.ui.screen.mypyro;

import cn.raltano.pyro.model.MyPyroSummaryResponse;

public interface MyPyroView {
    void updateViews(MyPyroSummaryResponse response);
    void setRefreshing(boolean isRefreshing);
}
