package cn.raltano.pyro.model;

/**
 * The short playlist the API returns after creating or changing a playlist.
 */
public class SimplePlaylist {
    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
