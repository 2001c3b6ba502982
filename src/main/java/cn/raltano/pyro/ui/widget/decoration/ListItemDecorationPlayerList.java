package cn.raltano.pyro.ui.widget.decoration;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

/**
 * Inset list divider for the player's lists. With dividerRes 0 the line is a translucent grey,
 * which shows on the player's background instead of the theme's list divider.
 */
public class ListItemDecorationPlayerList extends ListItemDecorationTabList {

    private static final int PLAYER_DIVIDER_COLOR = 0x33888888;

    public ListItemDecorationPlayerList(Context context, int orientation, int dividerRes, int marginStart, int marginEnd) {
        super(orientation, dividerRes != 0 ? ContextCompat.getDrawable(context, dividerRes) : new ColorDrawable(PLAYER_DIVIDER_COLOR),
                marginStart, marginEnd);
    }
}
