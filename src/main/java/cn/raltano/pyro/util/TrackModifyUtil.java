/*
 * Stamps every track in the list, in place, with the id of its containing playlist and a flag
 * saying whether that playlist belongs to the user.
 */
package cn.raltano.pyro.util;

import cn.raltano.pyro.model.Track;

import java.util.List;

public class TrackModifyUtil {

    /**
     * Mix variant: the tracks are marked as not belonging to the user's own playlist.
     */
    public static void addParentIdForTracks(List<Track> tracks, int mixId) {
        addParentIdForTracks(tracks, mixId, false);
    }

    public static void addParentIdForTracks(List<Track> tracks, int playlistId, boolean belongMyPlaylist) {
        for (Track item : tracks) {
            item.setParentId(playlistId);
            item.setBelongMyPlaylist(belongMyPlaylist);
        }
    }
}
