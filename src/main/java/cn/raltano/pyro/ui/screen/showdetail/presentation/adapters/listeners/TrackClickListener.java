/*
 * Handles track taps from the performing-DJs list by rebuilding the global play queue from every
 * track the PerformingDjsAdapter holds and then playing the tapped one, while add-to-list and
 * share taps do nothing. Only the application context is kept, so the listener holds no Activity.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.listeners;

import android.content.Context;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.PerformingDjsAdapter;

import java.util.List;

public final class TrackClickListener implements OnTrackListener {

  private final Context context;
  private final PerformingDjsAdapter djAdapter;

  public TrackClickListener(Context context, PerformingDjsAdapter djAdapter) {
    this.context = context.getApplicationContext();
    this.djAdapter = djAdapter;
  }

  @Override
  public void onTrackClick(IAdapterTrack track) {
    trackClick(track, djAdapter);
  }

  @Override
  public void onAddToListClick(IAdapterTrack track) {

  }

  @Override
  public void onShareClick(IAdapterTrack track) {

  }

  private void trackClick(IAdapterTrack track, PerformingDjsAdapter adapter) {
    // Read before the queue is rebuilt; playTrack gets its negation, so tapping a playing track
    // passes false and an idle one passes true.
    boolean isPlaying = track.isPlaying();
    PyroApp.playQueueManager().reset();
    List<IAdapterTrack> adapterTracks = adapter.getTracks();
    for (IAdapterTrack trackData : adapterTracks) {
      // Every adapter entry must be a Track, or this cast throws ClassCastException.
      Track aTrack = (Track) trackData;
      PyroApp.playQueueManager().addTrack(aTrack);
    }
    PyroApp.playQueueManager().notifyQueueChanged();
    PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, context);
  }

}
