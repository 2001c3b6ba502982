package stub.server;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for the app's REST server (test code): tracks and the player. Track detail by id, slug or private
 * token, playlists and mixtapes of a track, play logs (counted, and kept as the user's recently played), likes,
 * download registrations, photos, recently played.
 */
final class TrackApi {

    private TrackApi() {
    }

    static void register(Router r, Store s) {
        r.get("tracks", q -> {
            String token = q.q("token");
            for (Store.Track t : s.tracks.values()) {
                if (token != null && token.equals(t.private_token)) {
                    return q.views.trackDetail(t);
                }
            }
            throw ApiError.notFound("Track");
        });
        r.get("tracks/{id}", q -> {
            Store.Track t = s.track(q.p("id"));
            if (t.is_private && (q.viewer == null || !t.artist_ids.contains(q.viewer.id))) {
                throw ApiError.notFound("Track");
            }
            return q.views.trackDetail(t);
        });
        r.get("tracks/{slug}/playlists", q -> Views.list(q.views.playlistsWith(s.track(q.p("slug"))), q.views::playlist));
        r.get("tracks/{slug}/mixtapes", q -> Views.list(q.views.mixtapesWith(s.track(q.p("slug"))), q.views::track));
        r.put("tracks/{slug}/play_logs", q -> {
            Store.Track t = s.track(q.p("slug"));
            t.plays++;
            if (q.viewer != null) {
                LinkedList<Integer> recent = s.recentPlays.computeIfAbsent(q.viewer.id, id -> new LinkedList<>());
                recent.remove((Integer) t.id);
                recent.addFirst(t.id);
                while (recent.size() > 50) {
                    recent.removeLast();
                }
            }
            return null;
        });
        r.put("tracks/{id}/likes", q -> {
            like(s, q.user(), "Track", s.track(q.p("id")).id, true);
            return null;
        });
        r.delete("tracks/{id}/likes", q -> {
            like(s, q.user(), "Track", s.track(q.p("id")).id, false);
            return null;
        });
        r.post("tracks/{id}/downloads", q -> {
            Store.Profile user = q.user();
            Store.Track t = s.track(q.p("id"));
            t.downloads++;
            s.downloadsByUser.merge(user.id, 1, Integer::sum);
            Store.Ref ref = new Store.Ref("track", t.id);
            s.notify(s.ownerOf("Track", t.id), user, "download_create", ref, null);
            s.activity(user, "Download", ref, null);
            return null;
        });
        r.get("photos/{id}", q -> q.views.picture(s.photo(id(q.p("id")))));
        r.get("profiles/{slug}/recent_played_tracks", q -> {
            Store.Profile p = s.profileBySlug(q.p("slug"));
            List<Store.Track> recent = new ArrayList<>();
            for (Integer id : s.recentPlays.getOrDefault(p.id, new LinkedList<>())) {
                recent.add(s.tracks.get(id));
            }
            return Views.list(Store.page(recent, q.page(), q.per(10)), q.views::track);
        });
    }

    static int id(String raw) {
        try {
            return Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            throw ApiError.notFound("Item " + raw);
        }
    }

    /** Likes or unlikes an item; a like notifies the owner and shows in the liker's activity. */
    static void like(Store s, Store.Profile user, String type, int id, boolean on) {
        String key = Store.likeKey(type, id, user.id);
        if (on) {
            if (s.likes.add(key)) {
                Store.Comment c = type.equals("Comment") ? s.comments.get(id) : null;
                Store.Ref ref = c != null ? new Store.Ref(c.type.toLowerCase(), c.target_id) : new Store.Ref(type.toLowerCase(), id);
                s.notify(s.ownerOf(type, id), user, "like_create", ref, null);
                if (c == null) {
                    s.activity(user, "Like", ref, null);
                }
            }
        } else {
            s.likes.remove(key);
        }
    }
}
