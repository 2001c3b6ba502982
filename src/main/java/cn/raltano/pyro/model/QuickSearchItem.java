/*
 * Search result entry that exposes its id, title, type, image URL and short meta to search and
 * meta list adapters, and maps its type string to an API URL. getItemType returns the same value
 * as getType.
 */
package cn.raltano.pyro.model;

import android.net.Uri;

import cn.raltano.pyro.ui.adapter.MetaItem;
import cn.raltano.pyro.ui.adapter.search.SearchItem;

public class QuickSearchItem implements SearchItem, MetaItem {
    private int id;
    private String title;
    private String type;
    private String image_url;
    private String short_meta;

    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getImageUrl() {
        return image_url;
    }

    @Override
    public String getShortMeta() {
        return short_meta;
    }

    public String getItemType() {
        return type;
    }

    /**
     * "profile_artist" is tested before the general "profile" prefix, so an artist gets a keyword
     * search URL (title "A B" gives keyword=A%20B) while other profiles use /profiles/{id}.
     * Unmatched types return null; a null type throws.
     */
    public String getItemUrl() {
        if(type.equals("profile_artist")){
            return "http://app.example/api/v1/" + "search" + "?taxon=artist&keyword=" + Uri.encode(getTitle());
        }
        if(type.startsWith("profile")) {
            return "http://app.example/api/v1/" + "profiles" + "/" + getId();
        }
        if(type.startsWith("track")) {
            return "http://app.example/api/v1/" + "tracks" + "/" + getId();
        }
        if(type.equals("playlist")) {
            return "http://app.example/api/v1/" + "playlists" + "/" + getId();
        }
        return null;
    }

}
