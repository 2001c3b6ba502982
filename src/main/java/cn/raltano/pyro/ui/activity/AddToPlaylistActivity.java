/*
 * Opens a single-fragment screen for adding one track to playlists. start packs the track id into
 * the intent, readArguments reads it back, and createFragment hands it to the fragment.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.raltano.pyro.ui.activity.base.SingleFragmentActivity;
import cn.raltano.pyro.ui.fragment.AddToPlaylistsFragment;

public class AddToPlaylistActivity extends SingleFragmentActivity {

    private int trackId;

    public static void start(Context context, int trackId) {
        Intent intent = new Intent(context, AddToPlaylistActivity.class);
        intent.putExtra("KEY_TRACK_ID", trackId);
        context.startActivity(intent);

    }

    @Override
    protected void readArguments() {
        // If the extra is absent, for example when the screen is launched without start, -1 is
        // used.
        trackId = getIntent().getIntExtra("KEY_TRACK_ID", -1);
    }

    @Override
    protected Fragment createFragment() {
        return AddToPlaylistsFragment.newInstance(trackId);
    }
}
