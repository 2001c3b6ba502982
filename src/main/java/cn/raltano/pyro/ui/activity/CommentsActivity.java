/*
 * Opens a single-fragment screen listing comments for one item, with a flag saying whether that
 * item is a playlist. The id and flag travel as intent extras from createIntent through
 * readArguments to the fragment.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.raltano.pyro.ui.activity.base.SingleFragmentActivity;
import cn.raltano.pyro.ui.fragment.CommentsFragment;

public class CommentsActivity extends SingleFragmentActivity {

    private int itemId;

    private boolean isPlaylist;

    /**
     * Builds the intent without starting it, so a caller can launch it some other way; start is
     * one user of it.
     */
    public static Intent createIntent(Context context, int itemId, boolean isPlaylist) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("KEY_ITEM_ID", itemId);
        intent.putExtra("KEY_IS_PLAYLIST", isPlaylist);
        return intent;
    }

    public static void start(Context context, int itemId, boolean isPlaylist) {
        Intent intent = createIntent(context, itemId, isPlaylist);
        context.startActivity(intent);
    }

    @Override
    protected void readArguments() {
        // Missing extras fall back to id -1 and a non-playlist item.
        itemId = getIntent().getIntExtra("KEY_ITEM_ID", -1);
        isPlaylist = getIntent().getBooleanExtra("KEY_IS_PLAYLIST", false);
    }

    @Override
    protected Fragment createFragment() {
        return CommentsFragment.newInstance(itemId, isPlaylist);
    }
}
