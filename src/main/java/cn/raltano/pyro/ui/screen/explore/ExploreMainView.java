/*
 * Callbacks the explore presenter drives: show a summary, toggle the spinner, set the title and
 * reach the host activity.
 */
package cn.raltano.pyro.ui.screen.explore;

import android.app.Activity;

public interface ExploreMainView {
    void updateViews(IGenreSummary genreSummary);

    void setRefreshing(boolean refreshing);

    void setToolbarTitle(String toolbarTitle);

    Activity iGetActivity();
}
