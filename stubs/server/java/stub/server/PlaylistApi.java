package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST server (test code): playlists (the user's own list, create, detail by id or slug,
 * add/remove/reorder tracks, rename, delete, followers, likes) and the v25 "My Pyro" lists.
 */
final class PlaylistApi {

    private PlaylistApi() {
    }

    static void register(Router r, Store s) {
        r.get("playlists", q -> {
            Store.Profile user = q.user();
            // With their tracks: the add-to-playlist rows count playlist_tracks.
            return Views.list(Store.page(mine(s, user), q.page(), q.per(10)), q.views::playlistDetail);
        });
        r.post("playlists", q -> {
            Store.Profile user = q.user();
            String title = q.f("playlist[title]");
            if (title == null || title.trim().isEmpty()) {
                throw ApiError.invalid("Title can't be blank");
            }
            for (Store.Playlist p : mine(s, user)) {
                if (p.title.equalsIgnoreCase(title.trim())) {
                    throw new ApiError(409, "You already have a playlist with this title");
                }
            }
            Store.Playlist p = new Store.Playlist();
            p.id = s.newId();
            p.title = title.trim();
            p.slug = title.trim().toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + p.id;
            p.creator_id = user.id;
            p.about = "";
            p.createdAt = System.currentTimeMillis();
            s.playlists.put(p.id, p);
            s.activity(user, "Playlist", new Store.Ref("playlist", p.id), null);
            return q.views.playlist(p);
        });
        r.get("playlists/{id}", q -> q.views.playlistDetail(s.playlist(q.p("id"))));
        r.put("playlists/{id}", q -> {
            Store.Profile user = q.user();
            Store.Playlist p = own(s, q, user);
            String action = q.q("do") != null ? q.q("do") : q.f("do");
            if (q.q("title") != null) {
                if (q.q("title").trim().isEmpty()) {
                    throw ApiError.invalid("Title can't be blank");
                }
                p.title = q.q("title").trim();
            }
            if ("add".equals(action) || "remove".equals(action)) {
                Store.Track t = s.track(q.q("track_id") != null ? q.q("track_id") : q.f("track_id"));
                if (action.equals("add") && !p.track_ids.contains(t.id)) {
                    p.track_ids.add(t.id);
                    s.notify(s.ownerOf("Track", t.id), user, "playlist_track_create", new Store.Ref("track", t.id),
                            new Store.Ref("playlist", p.id));
                } else if (action.equals("remove")) {
                    p.track_ids.remove((Integer) t.id);
                }
            } else if ("reorder".equals(action)) {
                JsonElement order = q.jf("order");
                if (order == null || !order.isJsonObject()) {
                    throw ApiError.invalid("order is missing");
                }
                List<Integer> ids = new ArrayList<>(p.track_ids);
                for (Map.Entry<String, JsonElement> e : order.getAsJsonObject().entrySet()) {
                    if (!ids.contains(TrackApi.id(e.getKey()))) {
                        throw ApiError.invalid("Track " + e.getKey() + " is not in this playlist");
                    }
                }
                ids.sort(Comparator.comparingInt(id -> {
                    JsonElement pos = order.getAsJsonObject().get(String.valueOf(id));
                    return pos == null ? Integer.MAX_VALUE : pos.getAsInt();
                }));
                p.track_ids = ids;
            } else if (action != null) {
                throw ApiError.invalid("Unknown action " + action);
            }
            return q.views.playlist(p);
        });
        r.delete("playlists/{id}", q -> {
            Store.Playlist p = own(s, q, q.user());
            s.playlists.remove(p.id);
            return null;
        });
        r.get("playlists/{id}/tracks", q -> {
            Store.Playlist p = s.playlist(q.p("id"));
            List<Store.Track> tracks = q.views.playlistTracks(p);
            return Views.list(q.has("page") ? Store.page(tracks, q.page(), q.per(20)) : tracks, q.views::track);
        });
        r.get("playlists/{id}/followers", q -> {
            Store.Playlist p = s.playlist(q.p("id"));
            List<Store.Profile> followers = p.followers.stream().map(s::profile).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.add("followers", Views.list(Store.page(followers, q.page(), q.per(18)), q.views::profile));
            o.addProperty("followers_count", followers.size());
            return o;
        });
        r.post("playlists/{id}/followers", q -> {
            Store.Profile user = q.user();
            Store.Playlist p = s.playlist(q.p("id"));
            if (p.followers.add(user.id)) {
                s.notify(s.profile(p.creator_id), user, "follow_create", new Store.Ref("playlist", p.id), null);
            }
            return null;
        });
        r.delete("playlists/{id}/followers", q -> {
            s.playlist(q.p("id")).followers.remove(q.user().id);
            return null;
        });
        r.put("playlists/{id}/likes", q -> {
            TrackApi.like(s, q.user(), "Playlist", s.playlist(q.p("id")).id, true);
            return null;
        });
        r.delete("playlists/{id}/likes", q -> {
            TrackApi.like(s, q.user(), "Playlist", s.playlist(q.p("id")).id, false);
            return null;
        });

        // ---- My Pyro (v25) ----
        r.get("my_pyro", q -> {
            Store.Profile user = q.user();
            JsonObject o = new JsonObject();
            o.add("latest_tracks", Views.list(Store.page(followedMusic(s, user, false), 1, 10), q.views::track));
            o.add("latest_mixtapes", Views.list(Store.page(followedMusic(s, user, true), 1, 10), q.views::track));
            o.add("latest_playlists", Views.list(Store.page(latestPlaylists(s, user), 1, 10), q.views::playlist));
            o.add("latest_shows", Views.list(Store.page(ShowApi.upcoming(s, sh -> sh.attendees.contains(user.id)
                    || sh.dj_ids.stream().anyMatch(user.following::contains)), 1, 10), q.views::show));
            return o;
        });
        r.get("my_pyro/followed_djs", q -> wrap("followed_djs", Views.list(Store.page(followed(s, q.user(), false),
                q.page(), q.per(10)), q.views::profile)));
        r.get("my_pyro/followed_labels", q -> wrap("followed_labels", Views.list(Store.page(followed(s, q.user(), true),
                q.page(), q.per(10)), q.views::profile)));
        r.get("my_pyro/latest_tracks", q -> wrap("latest_tracks", Views.list(Store.page(followedMusic(s, q.user(), false),
                q.page(), q.per(10)), q.views::track)));
        r.get("my_pyro/latest_mixtapes", q -> wrap("latest_mixtapes", Views.list(Store.page(followedMusic(s, q.user(), true),
                q.page(), q.per(10)), q.views::track)));
        r.get("my_pyro/liked_tracks", q -> wrap("liked_tracks", Views.list(Store.page(liked(s, q.user(), false),
                q.page(), q.per(10)), q.views::track)));
        r.get("my_pyro/liked_mixtapes", q -> wrap("liked_mixtapes", Views.list(Store.page(liked(s, q.user(), true),
                q.page(), q.per(10)), q.views::track)));
        r.get("my_pyro/latest_playlists", q -> wrap("latest_playlists", Views.list(Store.page(latestPlaylists(s, q.user()),
                q.page(), q.per(10)), q.views::playlist)));
        r.get("my_pyro/followed_playlists", q -> {
            Store.Profile user = q.user();
            List<Store.Playlist> list = Store.filter(s.playlists.values(), p -> p.followers.contains(user.id));
            return wrap("followed_playlists", Views.list(Store.page(list, q.page(), q.per(10)), q.views::playlist));
        });
    }

    static List<Store.Playlist> mine(Store s, Store.Profile user) {
        List<Store.Playlist> list = Store.filter(s.playlists.values(), p -> p.creator_id == user.id);
        list.sort(Comparator.comparingLong((Store.Playlist p) -> p.createdAt).reversed());
        return list;
    }

    private static Store.Playlist own(Store s, Req q, Store.Profile user) {
        Store.Playlist p = s.playlist(q.p("id"));
        if (p.creator_id != user.id) {
            throw ApiError.forbidden();
        }
        return p;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static List<Store.Profile> followed(Store s, Store.Profile user, boolean labels) {
        List<Store.Profile> list = new ArrayList<>();
        for (Integer id : user.following) {
            Store.Profile p = s.profiles.get(id);
            if (p != null && (p.kind.equals("record_label") == labels) && !p.kind.equals("listener")) {
                list.add(p);
            }
        }
        return list;
    }

    /** Newest music by the profiles the user follows. */
    private static List<Store.Track> followedMusic(Store s, Store.Profile user, boolean mixtapes) {
        List<Store.Track> list = Store.filter(s.publicTracks(mixtapes), t -> t.artist_ids.stream().anyMatch(user.following::contains)
                || (t.label_id != null && user.following.contains(t.label_id)));
        list.sort(Comparator.comparingLong((Store.Track t) -> t.releasedAt).reversed());
        return list;
    }

    private static List<Store.Playlist> latestPlaylists(Store s, Store.Profile user) {
        List<Store.Playlist> list = Store.filter(s.playlists.values(), p -> p.creator_id == user.id
                || user.following.contains(p.creator_id));
        list.sort(Comparator.comparingLong((Store.Playlist p) -> p.createdAt).reversed());
        return list;
    }

    private static List<Store.Track> liked(Store s, Store.Profile user, boolean mixtapes) {
        List<Store.Track> list = Store.filter(s.tracks.values(), t -> t.isMixtape() == mixtapes && s.liked("Track", t.id, user));
        return list;
    }
}
