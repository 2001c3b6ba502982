package cn.raltano.pyro.ui.widget.decoration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Full-width line (the theme's android:listDivider) between the rows of a vertical list.
 */
public class DividerItemDecoration extends ListItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL, 0);
    }
}
