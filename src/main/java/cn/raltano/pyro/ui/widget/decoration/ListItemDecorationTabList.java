package cn.raltano.pyro.ui.widget.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * List divider (see ListItemDecoration) inset by marginStart and marginEnd pixels, so the line
 * lines up with the row content rather than the list edges.
 */
public class ListItemDecorationTabList extends ListItemDecoration {

    public ListItemDecorationTabList(Context context, int orientation, int dividerRes, int marginStart, int marginEnd) {
        super(context, orientation, dividerRes);
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    protected ListItemDecorationTabList(int orientation, Drawable divider, int marginStart, int marginEnd) {
        super(orientation, divider);
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }
}
