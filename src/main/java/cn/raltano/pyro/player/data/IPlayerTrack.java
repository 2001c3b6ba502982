/*
 * Describes a playable track: id, title, cover, artists, parent id and data source.
 */
package cn.raltano.pyro.player.data;

import android.text.SpannableString;

public interface IPlayerTrack extends ITrackSource {
    int getId();

    String getTitle();

    String getCover();

    SpannableString getAllArtists();

    int getParentId();
}
