/*
 * Sends a playlist reorder request to the API and posts playlist added and removed events. Each
 * broadcast shows a toast first and then posts an EventCenter on the EventBus: code 517 with the
 * playlist id for removal, and code 518 with no payload for addition.
 */
package cn.raltano.pyro.util;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagePlaylistUtil {

  /**
   * Builds a body shaped like {"do":"reorder","order":{...}} that maps each track id to its list
   * index as strings. For example, tracks with ids 42 and 7 give "order":{"42":"0","7":"1"}.
   */
  public static void reOrderPlaylist(int slug, List<Track> tracks) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("do", "reorder");

    JsonObject numberedTracks = new JsonObject();
    for (int i = 0; i < tracks.size(); i++) {
      // JsonObject.addProperty replaces an existing key, so for a duplicate track id only its last
      // index is sent.
      numberedTracks.addProperty(String.valueOf(tracks.get(i).getId()), String.valueOf(i));
    }
    jsonObject.add("order", numberedTracks);

    LogUtil.d("JSON --> ", jsonObject.toString());

    // The request runs on the io scheduler and shows a toast on success. Errors are consumed by
    // empty handlers, so a failed reorder gives no feedback.
    ApiUtil.reOrderPlaylist(slug, jsonObject)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(simplePlaylist -> Utils.showToast(PyroApp.instance().getString(
            R.string.playlist_reordered)))
        .doOnError(throwable -> {
        })
        .subscribe(simplePlaylist -> {
        }, throwable -> {
        });
  }

  public static void broadcastPlaylistRemoved(int playlistSlug) {
    Utils.showToast(Utils.getString(R.string.playlist_removed));
    EventBus.getDefault().post(new EventCenter(517, playlistSlug));
  }

  public static void broadcastPlaylistAdded() {
    Utils.showToast(Utils.getString(R.string.playlist_added));
    EventBus.getDefault().post(new EventCenter(518));
  }
}
