package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's REST server (test code): people and talk. Profiles and their tabs, follows, likes,
 * comments (v2 lists of model.Comment, v25 CommentsResponse), private messages, notifications, profile photos.
 */
final class SocialApi {

    private SocialApi() {
    }

    static void register(Router r, Store s) {
        // ---- profiles ----
        r.get("profiles/{slug}", q -> {
            Store.Profile p = s.profileBySlug(q.p("slug"));
            boolean own = q.viewer != null && q.viewer.id == p.id;
            JsonObject o = q.views.userProfile(p, own);
            int per = q.per(10);
            List<Store.Activity> acts = Store.filter(s.activities, a -> a.owner_id == p.id);
            acts.sort(Comparator.comparingLong((Store.Activity a) -> a.createdAt).reversed());
            o.add("activities", Views.list(Store.page(acts, q.page(), per), q.views::activity));
            o.add("tracks", Views.list(Store.page(s.tracksBy(p, false), 1, per), q.views::track));
            o.add("mixtapes", Views.list(Store.page(s.tracksBy(p, true), 1, per), q.views::track));
            o.add("playlists", Views.list(Store.page(PlaylistApi.mine(s, p), 1, per), q.views::playlist));
            o.add("vote_participants", ShowApi.voteParticipants(s, q.viewer, p.kind.equals("dj") ? "DJ" : null, p.slug));
            return o;
        });
        r.get("profiles/{slug}/tracks", q -> Views.list(Store.page(s.tracksBy(s.profileBySlug(q.p("slug")), false),
                q.page(), q.per(10)), q.views::track));
        r.get("profiles/{slug}/mixtapes", q -> Views.list(Store.page(s.tracksBy(s.profileBySlug(q.p("slug")), true),
                q.page(), q.per(10)), q.views::track));
        r.get("profiles/{slug}/playlists", q -> Views.list(Store.page(PlaylistApi.mine(s, s.profileBySlug(q.p("slug"))),
                q.page(), q.per(10)), q.views::playlist));
        r.get("profiles/{slug}/shows", q -> {
            Store.Profile p = s.profileBySlug(q.p("slug"));
            return Views.list(Store.page(ShowApi.upcoming(s, sh -> sh.dj_ids.contains(p.id) || sh.organizer_id == p.id),
                    q.page(), q.per(10)), q.views::show);
        });
        r.get("profiles/{slug}/photos", q -> {
            Store.Profile p = s.profileBySlug(q.p("slug"));
            return Views.list(Store.page(newestPhotos(q.views.photosOf("profile", p.id)), q.page(), q.per(10)), q.views::picture);
        });
        r.post("profiles/{slug}/photos", q -> {
            Store.Profile user = ownProfile(s, q);
            String file = s.storeImage(q.f("file"));
            if (file == null) {
                throw ApiError.invalid("File can't be blank");
            }
            Store.Photo ph = new Store.Photo();
            ph.id = s.newId();
            ph.owner_type = "profile";
            ph.owner_id = user.id;
            ph.uploader_id = user.id;
            ph.file = file;
            ph.createdAt = System.currentTimeMillis();
            s.photos.put(ph.id, ph);
            s.activity(user, "Photo", new Store.Ref("photo", ph.id), null);
            return q.views.picture(ph);
        });
        r.delete("profiles/{slug}/photos/{id}", q -> {
            Store.Profile user = ownProfile(s, q);
            Store.Photo ph = s.photo(TrackApi.id(q.p("id")));
            if (ph.uploader_id != user.id) {
                throw ApiError.forbidden();
            }
            s.photos.remove(ph.id);
            return null;
        });
        r.get("profiles/{slug}/videos", q -> Views.list(Store.page(q.views.videosOf("profile",
                s.profileBySlug(q.p("slug")).id), q.page(), q.per(10)), q.views::video));
        r.post("profiles/{slug}/followers", q -> {
            Store.Profile user = q.user();
            Store.Profile p = s.profileBySlug(q.p("slug"));
            if (p.id == user.id) {
                throw ApiError.invalid("You can't follow yourself");
            }
            if (user.following.add(p.id)) {
                s.notify(p, user, "follow_create", new Store.Ref("profile", p.id), null);
            }
            return null;
        });
        r.delete("profiles/{slug}/followers", q -> {
            q.user().following.remove(s.profileBySlug(q.p("slug")).id);
            return null;
        });
        r.post("venues/{slug}/followers", q -> {
            s.venue(q.p("slug")).followers.add(q.user().id);
            return null;
        });
        r.delete("venues/{slug}/followers", q -> {
            s.venue(q.p("slug")).followers.remove(q.user().id);
            return null;
        });

        // ---- likes of comments, photos, videos (and tracks, playlists) ----
        r.post("likes", q -> {
            String type = likable(s, q);
            TrackApi.like(s, q.user(), type, q.qi("likable_id", 0), true);
            return null;
        });
        r.delete("likes", q -> {
            String type = likable(s, q);
            TrackApi.like(s, q.user(), type, q.qi("likable_id", 0), false);
            return null;
        });

        // ---- comments ----
        for (String[] kind : new String[][]{{"tracks", "Track"}, {"playlists", "Playlist"}, {"venues", "Venue"},
                {"shows", "Show"}, {"videos", "Video"}, {"photos", "Photo"}}) {
            r.get(kind[0] + "/{id}/comments", q -> comments(s, q, kind[1], target(s, kind[1], q.p("id"))));
        }
        r.post("comments", q -> {
            Store.Profile user = q.user();
            String type = normalType(q.f("commentable_type"));
            int targetId = target(s, type, q.f("commentable_id"));
            String content = q.f("content");
            if (content == null || content.trim().isEmpty()) {
                throw ApiError.invalid("Content can't be blank");
            }
            Store.Comment c = new Store.Comment();
            c.id = s.newId();
            c.type = type;
            c.target_id = targetId;
            c.author_id = user.id;
            c.content = content.trim();
            c.createdAt = System.currentTimeMillis();
            String parent = q.f("parent_id");
            if (parent != null && !parent.isEmpty() && !parent.equals("0")) {
                Store.Comment p = s.comments.get(TrackApi.id(parent));
                if (p == null || !p.type.equals(type) || p.target_id != targetId) {
                    throw ApiError.invalid("Parent comment does not belong here");
                }
                // replies hang off the top comment of a thread
                c.parent_id = p.parent_id != null ? p.parent_id : p.id;
                s.notify(s.profile(p.author_id), user, "comment_reply", ref(type, targetId), null);
            }
            s.comments.put(c.id, c);
            s.notify(s.ownerOf(type, targetId), user, "comment_create", ref(type, targetId), null);
            for (Store.Profile p : s.profiles.values()) {
                if (c.content.contains("@" + p.display_name) || c.content.contains("@" + p.slug)) {
                    s.notify(p, user, "comment_mentioned", ref(type, targetId), null);
                }
            }
            s.activity(user, "Comment", ref(type, targetId), c.content);
            return q.views.comment(c, true);
        });

        // ---- messages ----
        r.get("messages", q -> {
            Store.Profile user = q.user();
            if (q.has("count_only")) {
                return count(unreadMessages(s, user));
            }
            if (q.has("contacts_only")) {
                return Views.list(contacts(s, user, q.q("q")), q.views::profile);
            }
            boolean followees = "followees".equals(q.q("recipient_type"));
            Map<Integer, Store.Message> latest = new LinkedHashMap<>();
            List<Store.Message> mine = visible(s, user);
            mine.sort(Comparator.comparingLong((Store.Message m) -> m.createdAt).reversed());
            for (Store.Message m : mine) {
                int other = m.from_id == user.id ? m.to_id : m.from_id;
                if (!latest.containsKey(other) && (!followees || user.following.contains(other))) {
                    latest.put(other, m);
                }
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, Store.Message> e : Store.page(new ArrayList<>(latest.entrySet()), q.page(), q.per(20))) {
                JsonObject o = new JsonObject();
                o.add("message", q.views.message(e.getValue()));
                o.add("recipient", q.views.profile(s.profile(e.getKey())));
                a.add(o);
            }
            return a;
        });
        r.get("messages/{recipient_id}", q -> {
            Store.Profile user = q.user();
            int other = s.profile(TrackApi.id(q.p("recipient_id"))).id;
            List<Store.Message> talk = Store.filter(visible(s, user), m -> m.from_id == other || m.to_id == other);
            talk.sort(Comparator.comparingLong((Store.Message m) -> m.createdAt).reversed());
            List<Store.Message> page = Store.page(talk, q.page(), q.per(20));
            JsonArray a = Views.list(page, q.views::message);
            for (Store.Message m : page) {
                if (m.to_id == user.id) {
                    m.read = true;
                }
            }
            return a;
        });
        r.post("messages", q -> {
            Store.Profile user = q.user();
            Store.Profile to = s.profile(q.fi("recipient_id"));
            if (to.id == user.id) {
                throw ApiError.invalid("You can't message yourself");
            }
            String body = q.f("body");
            String mediaType = q.f("media_type");
            int mediaId = q.f("media_id") == null ? 0 : q.fi("media_id");
            boolean hasMedia = mediaType != null && !mediaType.isEmpty() && mediaId > 0;
            if ((body == null || body.trim().isEmpty()) && !hasMedia) {
                throw ApiError.invalid("Message can't be blank");
            }
            if (hasMedia && q.views.item(mediaType, mediaId) == null) {
                throw ApiError.notFound(mediaType);
            }
            Store.Message m = new Store.Message();
            m.id = s.newId();
            m.from_id = user.id;
            m.to_id = to.id;
            m.body = body == null ? "" : body;
            m.media_type = hasMedia ? mediaType : null;
            m.media_id = hasMedia ? mediaId : null;
            m.createdAt = System.currentTimeMillis();
            s.messages.add(m);
            return q.views.message(m);
        });
        r.delete("messages/{recipient_id}", q -> {
            Store.Profile user = q.user();
            int other = TrackApi.id(q.p("recipient_id"));
            for (Store.Message m : s.messages) {
                if ((m.from_id == user.id && m.to_id == other) || (m.to_id == user.id && m.from_id == other)) {
                    m.deletedFor.add(user.id);
                }
            }
            return null;
        });

        // ---- notifications ----
        r.get("notifications", q -> {
            Store.Profile user = q.user();
            if (q.qi("count_only", 0) == 1) {
                return count(unreadNotifications(s, user));
            }
            // never read: the account's start counts as the last read (the app reads last_read_at as a date)
            long readAt = s.notificationsReadAt.getOrDefault(user.id, user.createdAt);
            List<Store.Notification> mine = Store.filter(s.notifications, n -> n.user_id == user.id);
            mine.sort(Comparator.comparingLong((Store.Notification n) -> n.createdAt).reversed());
            JsonArray a = new JsonArray();
            for (Store.Notification n : Store.page(mine, q.page(), q.per(20))) {
                a.add(q.views.notification(n, readAt));
            }
            JsonObject o = new JsonObject();
            o.add("notifications", a);
            o.addProperty("last_read_at", Views.date(readAt));
            s.notificationsReadAt.put(user.id, System.currentTimeMillis());
            return o;
        });
    }

    static int unreadMessages(Store s, Store.Profile user) {
        return (int) s.messages.stream().filter(m -> m.to_id == user.id && !m.read && !m.deletedFor.contains(user.id)).count();
    }

    static int unreadNotifications(Store s, Store.Profile user) {
        long readAt = s.notificationsReadAt.getOrDefault(user.id, user.createdAt);
        return (int) s.notifications.stream().filter(n -> n.user_id == user.id && n.createdAt > readAt).count();
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static List<Store.Message> visible(Store s, Store.Profile user) {
        return Store.filter(s.messages, m -> (m.from_id == user.id || m.to_id == user.id) && !m.deletedFor.contains(user.id));
    }

    private static List<Store.Profile> contacts(Store s, Store.Profile user, String keyword) {
        Set<Integer> ids = new LinkedHashSet<>(user.following);
        for (Store.Message m : visible(s, user)) {
            ids.add(m.from_id == user.id ? m.to_id : m.from_id);
        }
        List<Store.Profile> list = new ArrayList<>();
        for (Integer id : ids) {
            Store.Profile p = s.profiles.get(id);
            if (p != null && Store.matches(keyword, p.display_name, p.slug)) {
                list.add(p);
            }
        }
        return list;
    }

    private static Store.Profile ownProfile(Store s, Req q) {
        Store.Profile user = q.user();
        if (s.profileBySlug(q.p("slug")) != user) {
            throw ApiError.forbidden();
        }
        return user;
    }

    private static List<Store.Photo> newestPhotos(List<Store.Photo> photos) {
        photos.sort(Comparator.comparingLong((Store.Photo p) -> p.createdAt).reversed());
        return photos;
    }

    private static String likable(Store s, Req q) {
        String type = normalType(q.q("likable_type"));
        int id = q.qi("likable_id", 0);
        boolean exists;
        switch (type) {
            case "Comment":
                exists = s.comments.containsKey(id);
                break;
            case "Photo":
                exists = s.photos.containsKey(id);
                break;
            case "Video":
                exists = s.videos.containsKey(id);
                break;
            case "Track":
                exists = s.tracks.containsKey(id);
                break;
            case "Playlist":
                exists = s.playlists.containsKey(id);
                break;
            default:
                throw ApiError.invalid("Unknown likable_type " + q.q("likable_type"));
        }
        if (!exists) {
            throw ApiError.notFound(type);
        }
        return type;
    }

    /** "track", "Track", "Picture" ... to the commentable / likable names Track, Playlist, Venue, Show, Video, Photo, Comment. */
    static String normalType(String raw) {
        if (raw == null || raw.isEmpty()) {
            throw ApiError.invalid("Type can't be blank");
        }
        String t = raw.toLowerCase(Locale.ROOT);
        if (t.equals("picture")) {
            return "Photo";
        }
        return Character.toUpperCase(t.charAt(0)) + t.substring(1);
    }

    private static Store.Ref ref(String type, int id) {
        return new Store.Ref(type.toLowerCase(Locale.ROOT), id);
    }

    private static int target(Store s, String type, String idOrSlug) {
        if (idOrSlug == null) {
            throw ApiError.invalid("commentable_id can't be blank");
        }
        switch (type) {
            case "Track":
                return s.track(idOrSlug).id;
            case "Playlist":
                return s.playlist(idOrSlug).id;
            case "Venue":
                return s.venue(idOrSlug).id;
            case "Show":
                return s.show(idOrSlug).id;
            case "Video":
                return s.video(TrackApi.id(idOrSlug)).id;
            case "Photo":
                return s.photo(TrackApi.id(idOrSlug)).id;
            default:
                throw ApiError.invalid("Unknown commentable_type " + type);
        }
    }

    /** v25: CommentsResponse {comments, most_liked, total_comments_count}; older versions: a list of comments. */
    private static JsonElement comments(Store s, Req q, String type, int id) {
        List<Store.Comment> all = s.commentsOn(type, id);
        List<Store.Comment> top = Store.filter(all, c -> c.parent_id == null);
        top.sort(Comparator.comparingLong((Store.Comment c) -> c.createdAt).reversed());
        JsonArray page = new JsonArray();
        for (Store.Comment c : Store.page(top, q.page(), q.per(q.version >= 25 ? 20 : 10))) {
            page.add(q.views.comment(c, true));
        }
        if (q.version < 25) {
            return page;
        }
        List<Store.Comment> liked = Store.filter(all, c -> s.likeCount("Comment", c.id) > 0);
        liked.sort(Comparator.comparingInt((Store.Comment c) -> s.likeCount("Comment", c.id)).reversed());
        JsonObject o = new JsonObject();
        o.add("comments", page);
        o.add("most_liked", Views.list(Store.page(liked, 1, 3), c -> q.views.comment(c, false)));
        o.addProperty("total_comments_count", all.size());
        return o;
    }
}
