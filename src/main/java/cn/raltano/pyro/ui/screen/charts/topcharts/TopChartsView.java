/*
 * Callback through which TopChartsPresenter hands fetched chart data back to the screen.
 */
package cn.raltano.pyro.ui.screen.charts.topcharts;

import cn.raltano.pyro.model.TopPagin;

public interface TopChartsView {

    void updateDataAfterGenreChanged(TopPagin pagin);
}
