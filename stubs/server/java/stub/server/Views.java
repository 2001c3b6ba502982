package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Stand-in for the app's REST server (test code): renders state as the JSON the app's models read (field names as
 * Gson maps them; item_type values as ItemTypeDeserializer switches on them; dates in PyroRestClient's Gson format
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). Where the app's classes for a shape are missing from the sources (Profile, Genre,
 * Banner, StaticPage, the new comments Comment, SimplePlaylist, Followers), the keys follow their callers; a few
 * keys are given under two names where the callers leave the name open (e.g. followed / following).
 */
class Views {

    private final Store s;
    private final String base;
    final Store.Profile viewer;

    Views(Store store, String baseUrl, Store.Profile viewer) {
        this.s = store;
        this.base = baseUrl;
        this.viewer = viewer;
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        return f.format(new Date(millis));
    }

    String url(String path) {
        return base + path;
    }

    String image(String kind, Object id) {
        return base + "files/images/" + kind + "-" + id + ".png";
    }

    String upload(String name) {
        return base + "files/uploads/" + name;
    }

    String audio(Store.Track t) {
        return (s.filesBase != null ? s.filesBase : base) + "files/audio/" + t.slug + ".wav";
    }

    static <T> JsonArray list(Collection<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T item : items) {
            a.add(f.apply(item));
        }
        return a;
    }

    JsonArray genres(List<String> slugs) {
        JsonArray a = new JsonArray();
        for (String slug : slugs) {
            for (JsonElement g : s.genres) {
                if (g.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                    a.add(g.getAsJsonObject().deepCopy());
                }
            }
        }
        return a;
    }

    // ---- people ----

    static String itemType(Store.Profile p) {
        return "profile_" + p.kind;
    }

    /** Profile / ProfileDetail / Dj / Label in one: their fields do not clash. */
    JsonObject profile(Store.Profile p) {
        JsonObject o = new JsonObject();
        String avatar = p.avatar != null ? upload(p.avatar) : p.signed_up ? "/avatars/original/missing.png" : image("avatar", p.slug);
        String cover = p.cover != null ? upload(p.cover) : image("cover", p.slug);
        int followers = s.followersOf(p).size();
        boolean followed = viewer != null && viewer.following.contains(p.id);
        List<Store.Track> tracks = s.tracksBy(p, false);
        List<Store.Track> mixtapes = s.tracksBy(p, true);
        long playlists = s.playlists.values().stream().filter(pl -> pl.creator_id == p.id).count();
        int plays = tracks.stream().mapToInt(t -> t.plays).sum() + mixtapes.stream().mapToInt(t -> t.plays).sum();
        int likes = (int) s.likes.stream().filter(k -> k.endsWith(":" + p.id)).count();
        o.addProperty("id", p.id);
        o.addProperty("slug", p.slug);
        o.addProperty("display_name", p.display_name);
        o.addProperty("name", p.display_name);
        o.addProperty("item_type", itemType(p));
        o.addProperty("avatar_url", avatar);
        o.addProperty("avatar_image_url", avatar);
        o.addProperty("profile_image", avatar);
        o.addProperty("cover_url", cover);
        o.addProperty("cover_image", cover);
        o.addProperty("country_code", p.country_code);
        o.addProperty("country", p.country_code);
        o.addProperty("city", p.city);
        o.add("genres", genres(p.genres));
        o.addProperty("premium", s.subscribed(p));
        o.addProperty("vip", s.subscribed(p));
        o.addProperty("is_verified", p.verified);
        o.addProperty("verified", p.verified);
        if (p.verified) {
            o.addProperty("verified_at", date(p.createdAt));
        }
        o.addProperty("followers_count", followers);
        o.addProperty("followees_count", p.following.size());
        o.addProperty("followed", followed);
        o.addProperty("following", followed);
        o.addProperty("is_following", followed);
        o.addProperty("tracks_count", tracks.size());
        o.addProperty("mixtapes_count", mixtapes.size());
        o.addProperty("playlists_count", playlists);
        o.addProperty("music_count", tracks.size() + mixtapes.size());
        o.addProperty("likes_count", likes);
        o.addProperty("total_plays", plays);
        o.addProperty("played_count", plays);
        o.addProperty("played_count_per_week", plays / 52);
        o.addProperty("played_count_week", plays / 52);
        o.addProperty("new_releases", (int) tracks.stream().filter(t -> t.releasedAt > s.startedAt - 30 * Store.DAY).count());
        o.addProperty("status_update", p.status_update);
        o.addProperty("biography", p.biography);
        o.addProperty("biography_cn", p.biography_cn);
        o.addProperty("status", "active");
        o.addProperty("tastemaker", p.superstar);
        o.addProperty("provider", p.providers.isEmpty() ? null : p.providers.get(0));
        o.add("external_links", p.external_links.deepCopy());
        return o;
    }

    /** ResponseUserProfile's user; email, mobile and token only for the user's own answer. */
    JsonObject user(Store.Profile p, boolean own) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        if (own) {
            o.addProperty("email", p.email);
            o.addProperty("mobile", p.mobile);
            o.addProperty("authentication_token", p.token);
        }
        JsonArray providers = new JsonArray();
        for (String pr : p.providers) {
            providers.add(pr);
        }
        o.add("providers", providers);
        boolean vip = s.subscribed(p);
        o.addProperty("vip", vip);
        o.addProperty("premium", vip);
        Store.Subscription sub = s.subscriptions.get(p.id);
        if (sub != null) {
            o.addProperty("premium_expired_at", date(sub.expiry));
        }
        return o;
    }

    JsonObject userProfile(Store.Profile p, boolean own) {
        JsonObject o = new JsonObject();
        o.add("user", user(p, own));
        o.add("profile", profile(p));
        return o;
    }

    // ---- music ----

    JsonObject track(Store.Track t) {
        return track(t, true);
    }

    JsonObject track(Store.Track t, boolean withParts) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("slug", t.slug);
        o.addProperty("title", t.title);
        o.addProperty("type", t.type);
        o.addProperty("item_type", "track_" + t.type);
        o.addProperty("cover_url", image("cover", t.slug));
        o.addProperty("file_url", audio(t));
        o.addProperty("duration", t.duration);
        o.addProperty("size", s.audio.length);
        if (!t.artist_ids.isEmpty()) {
            o.add("primary_artist", profile(s.profile(t.artist_ids.get(0))));
        }
        o.add("artists", list(t.artist_ids, id -> profile(s.profile(id))));
        o.add("remix_artists", list(t.remix_artist_ids, id -> profile(s.profile(id))));
        o.add("mashup_artists", list(t.mashup_artist_ids, id -> profile(s.profile(id))));
        if (t.label_id != null) {
            o.add("record_label", profile(s.profile(t.label_id)));
        }
        o.add("genres", genres(t.genres));
        JsonArray tags = new JsonArray();
        for (String tag : t.tags) {
            JsonObject to = new JsonObject();
            to.addProperty("name", tag);
            tags.add(to);
        }
        o.add("tags", tags);
        JsonArray characteristics = new JsonArray();
        characteristics.add(t.duration > 600 ? "long" : "short");
        o.add("characteristics", characteristics);
        JsonArray wave = new JsonArray();
        for (int i = 0; i < 48; i++) {
            wave.add(20 + (int) (60 * Math.abs(Math.sin((t.id * 7 + i) * 0.37))));
        }
        o.add("waveform", wave);
        o.addProperty("comments_count", s.commentsOn("Track", t.id).size());
        o.addProperty("likes_count", s.likeCount("Track", t.id));
        o.addProperty("downloads_count", t.downloads);
        o.addProperty("plays_count", t.plays);
        o.addProperty("tracks_count", t.mixtape.size());
        o.addProperty("average_ratings", String.format(Locale.US, "%.1f", 3.5 + (t.id % 15) / 10.0));
        o.addProperty("liked", s.liked("Track", t.id, viewer));
        o.addProperty("allow_to_play", !t.not_allowed_to_play);
        o.addProperty("recommended", t.featured);
        o.addProperty("is_private", t.is_private);
        if (t.is_private) {
            o.addProperty("private_share_link", base + "tracks/" + t.slug + "?token=" + t.private_token);
        }
        if (withParts && t.isMixtape()) {
            JsonArray parts = new JsonArray();
            for (Store.MixPart part : t.mixtape) {
                JsonObject po = new JsonObject();
                po.addProperty("start_time", part.start_time);
                po.add("track", track(s.tracks.get(part.track_id), false));
                parts.add(po);
            }
            o.add("mixtape_tracks", parts);
        }
        return o;
    }

    JsonObject trackDetail(Store.Track t) {
        JsonObject o = track(t, true);
        String url = base + "api/v2/tracks/" + t.id;
        o.addProperty("about", t.about);
        o.addProperty("effective_release_date", date(t.releasedAt));
        if (o.has("mixtape_tracks")) {
            o.add("track_positions", o.get("mixtape_tracks").deepCopy());
        }
        o.addProperty("likes_url", url + "/likes");
        o.addProperty("comments_url", url + "/comments");
        o.addProperty("playlists_url", url + "/playlists");
        o.addProperty("mixtapes_url", url + "/mixtapes");
        o.addProperty("playlists_count", playlistsWith(t).size());
        o.addProperty("mixtapes_count", mixtapesWith(t).size());
        return o;
    }

    List<Store.Playlist> playlistsWith(Store.Track t) {
        return Store.filter(s.playlists.values(), p -> p.track_ids.contains(t.id));
    }

    List<Store.Track> mixtapesWith(Store.Track t) {
        return Store.filter(s.tracks.values(), m -> m.mixtape.stream().anyMatch(part -> part.track_id == t.id));
    }

    /** Playlist and SimplePlaylist: id, title, counts, creator. */
    JsonObject playlist(Store.Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("slug", p.slug);
        o.addProperty("title", p.title);
        o.addProperty("item_type", "playlist");
        o.addProperty("cover_image_url", image("playlist", p.slug));
        JsonArray covers = new JsonArray();
        JsonArray ids = new JsonArray();
        for (Integer id : p.track_ids) {
            Store.Track t = s.tracks.get(id);
            if (covers.size() < 4 && t != null) {
                covers.add(image("cover", t.slug));
            }
            ids.add(id);
        }
        o.add("covers", covers);
        o.add("track_ids", ids);
        o.addProperty("tracks_count", p.track_ids.size());
        o.add("creator", profile(s.profile(p.creator_id)));
        o.addProperty("followers_count", p.followers.size());
        o.addProperty("likes_count", s.likeCount("Playlist", p.id));
        o.addProperty("comments_count", s.commentsOn("Playlist", p.id).size());
        o.addProperty("plays_count", p.plays);
        o.addProperty("average_ratings", "4.0");
        o.addProperty("liked", s.liked("Playlist", p.id, viewer));
        o.addProperty("followed", viewer != null && p.followers.contains(viewer.id));
        o.addProperty("recommended", p.featured);
        o.add("genres", genres(p.genres));
        return o;
    }

    JsonObject playlistDetail(Store.Playlist p) {
        JsonObject o = playlist(p);
        String url = base + "api/v2/playlists/" + p.id;
        o.addProperty("about", p.about);
        o.addProperty("comments_url", url + "/comments");
        o.addProperty("likes_url", url + "/likes");
        o.addProperty("plays_url", url + "/plays");
        o.addProperty("downloads_count", 0);
        o.addProperty("count", p.track_ids.size());
        o.add("playlist_tracks", list(playlistTracks(p), this::track));
        return o;
    }

    List<Store.Track> playlistTracks(Store.Playlist p) {
        return Store.filter(p.track_ids.stream().map(s.tracks::get).collect(java.util.stream.Collectors.toList()),
                t -> t != null);
    }

    // ---- places and nights ----

    JsonObject venue(Store.Venue v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("slug", v.slug);
        o.addProperty("name", v.name);
        o.addProperty("display_name", v.name);
        o.addProperty("item_type", "venue");
        if (v.owner_id != null) {
            o.add("owner", profile(s.profile(v.owner_id)));
        }
        o.addProperty("city", v.city);
        o.addProperty("country_code", v.country_code);
        o.addProperty("location", v.location);
        o.addProperty("latitude", v.latitude);
        o.addProperty("longitude", v.longitude);
        o.addProperty("about_en", v.about_en);
        o.addProperty("about_zh", v.about_zh);
        o.addProperty("description_en", v.description_en);
        o.addProperty("description_zh", v.description_zh);
        o.addProperty("door_policy_en", v.door_policy_en);
        o.addProperty("door_policy_zh", v.door_policy_zh);
        o.addProperty("contact_number", v.contact_number);
        o.addProperty("opening_hours", v.opening_hours);
        o.addProperty("logo_image", image("venue-logo", v.slug));
        o.addProperty("cover_image", image("venue-cover", v.slug));
        o.addProperty("avatar_url", image("venue-logo", v.slug));
        o.addProperty("followers_count", v.followers.size());
        o.addProperty("followed", viewer != null && v.followers.contains(viewer.id));
        o.addProperty("comments_count", s.commentsOn("Venue", v.id).size());
        o.addProperty("residents_count", v.resident_ids.size());
        o.addProperty("mixtapes_count", venueMixtapes(v).size());
        o.addProperty("tracks_count", venueMixtapes(v).size());
        o.addProperty("commentable", true);
        o.add("external_links", new JsonArray());
        return o;
    }

    JsonObject venue(Store.Venue v, double lat, double lng) {
        JsonObject o = venue(v);
        o.addProperty("distance", Math.round(Store.distanceKm(lat, lng, v.latitude, v.longitude) * 10) / 10.0);
        return o;
    }

    List<Store.Track> venueMixtapes(Store.Venue v) {
        return Store.filter(s.publicTracks(true), t -> t.artist_ids.stream().anyMatch(v.resident_ids::contains));
    }

    /** Show and ShowDetails in one. */
    JsonObject show(Store.Show sh) {
        Store.Venue v = s.venues.get(sh.venue_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", sh.id);
        o.addProperty("slug", sh.slug);
        o.addProperty("name", sh.name);
        o.addProperty("item_type", "show");
        o.addProperty("start_date", date(sh.start));
        o.addProperty("end_date", date(sh.end()));
        o.addProperty("venue_name", v.name);
        o.addProperty("location", v.location);
        o.addProperty("city", v.city);
        o.addProperty("country_code", v.country_code);
        o.addProperty("latitude", v.latitude);
        o.addProperty("longitude", v.longitude);
        o.add("venue", venue(v));
        o.add("organizer", profile(s.profile(sh.organizer_id)));
        o.add("performing_djs", list(sh.dj_ids, id -> profile(s.profile(id))));
        o.add("attendees", list(Store.page(sh.attendees, 1, 10), id -> profile(s.profile(id))));
        o.addProperty("attendees_count", sh.attendees.size());
        o.addProperty("will_attend", viewer != null && sh.attendees.contains(viewer.id));
        o.addProperty("available_to_go", sh.end() > System.currentTimeMillis());
        o.addProperty("comments_count", s.commentsOn("Show", sh.id).size());
        o.addProperty("likes_count", 0);
        o.addProperty("commentable", true);
        o.addProperty("description_en", sh.description_en);
        o.addProperty("description_zh", sh.description_zh);
        o.addProperty("door_policy_en", sh.door_policy_en);
        o.addProperty("door_policy_zh", sh.door_policy_zh);
        o.addProperty("banner_image", image("show-banner", sh.slug));
        o.addProperty("logo_image", image("show-logo", sh.slug));
        o.addProperty("contact_number", v.contact_number);
        o.addProperty("opening_hours", v.opening_hours);
        o.addProperty("ticket_url", base + "tickets/" + sh.slug);
        return o;
    }

    JsonObject showDetails(Store.Show sh) {
        JsonObject o = show(sh);
        o.addProperty("cover_image", image("show-cover", sh.slug));
        Store.Profile organizer = s.profile(sh.organizer_id);
        if (organizer.kind.equals("record_label")) {
            o.add("record_label", profile(organizer));
        }
        List<Store.Comment> top = Store.filter(s.commentsOn("Show", sh.id), c -> c.parent_id == null);
        top.sort(java.util.Comparator.comparingInt((Store.Comment c) -> s.likeCount("Comment", c.id)).reversed()
                .thenComparing(java.util.Comparator.comparingLong((Store.Comment c) -> c.createdAt).reversed()));
        o.add("top_comments", list(Store.page(top, 1, 3), c -> comment(c, false)));
        o.add("photos", list(photosOf("show", sh.id), this::picture));
        o.add("videos", list(videosOf("show", sh.id), this::video));
        // The detail's performing DJs carry a few of their tracks and their photos.
        o.add("performing_djs", list(sh.dj_ids, id -> {
            Store.Profile dj = s.profile(id);
            JsonObject d = profile(dj);
            d.add("tracks", list(Store.page(s.tracksBy(dj, false), 1, 2), t -> track(t)));
            d.add("photos", list(photosOf("profile", id), this::picture));
            return d;
        }));
        return o;
    }

    List<Store.Photo> photosOf(String ownerType, int ownerId) {
        return Store.filter(s.photos.values(), p -> p.owner_type.equals(ownerType) && p.owner_id == ownerId);
    }

    List<Store.Video> videosOf(String ownerType, int ownerId) {
        return Store.filter(s.videos.values(), v -> v.owner_type.equals(ownerType) && v.owner_id == ownerId);
    }

    JsonObject picture(Store.Photo p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("item_type", "photo");
        o.addProperty("file_url", p.file != null ? upload(p.file) : image("photo", p.id));
        o.addProperty("created_at", date(p.createdAt));
        o.addProperty("likes_count", s.likeCount("Photo", p.id));
        o.addProperty("is_liked", s.liked("Photo", p.id, viewer));
        o.addProperty("comments_count", s.commentsOn("Photo", p.id).size());
        o.add("owner", profile(s.profile(p.uploader_id)));
        return o;
    }

    JsonObject video(Store.Video v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("item_type", "video");
        o.addProperty("title", v.title);
        o.addProperty("duration", v.duration);
        o.addProperty("thumbnail", image("video", v.id));
        o.addProperty("youku_id", v.youku_id);
        o.addProperty("link", base + "videos/" + v.youku_id);
        o.addProperty("created_at", date(v.createdAt));
        o.addProperty("likes_count", s.likeCount("Video", v.id));
        o.addProperty("is_liked", s.liked("Video", v.id, viewer));
        o.addProperty("comments_count", s.commentsOn("Video", v.id).size());
        return o;
    }

    // ---- words ----

    /** model.Comment and the comments screen's Comment in one (the keys of both). */
    JsonObject comment(Store.Comment c, boolean withReplies) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.add("commenter", profile(s.profile(c.author_id)));
        o.addProperty("content", c.content);
        o.addProperty("parent_id", c.parent_id == null ? 0 : c.parent_id);
        o.addProperty("created_at", date(c.createdAt));
        o.addProperty("date", date(c.createdAt));
        o.addProperty("commentable_type", c.type);
        o.addProperty("commentable_id", c.target_id);
        int likes = s.likeCount("Comment", c.id);
        boolean liked = s.liked("Comment", c.id, viewer);
        o.addProperty("likes_count", likes);
        o.addProperty("is_liked", liked);
        o.addProperty("liked", liked);
        if (withReplies) {
            o.add("replies", list(Store.filter(s.comments.values(),
                    r -> r.parent_id != null && r.parent_id == c.id), r -> comment(r, false)));
        }
        return o;
    }

    JsonObject post(Store.Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("original_id", p.original_id);
        o.addProperty("title", p.title);
        o.addProperty("locale", p.locale);
        o.addProperty("content", p.content);
        o.addProperty("image", image("news", p.original_id));
        o.addProperty("url", base + "news/" + p.slug);
        o.addProperty("original_created_at", date(p.createdAt));
        return o;
    }

    JsonObject message(Store.Message m) {
        JsonObject o = new JsonObject();
        Store.Profile sender = s.profile(m.from_id);
        o.addProperty("id", m.id);
        o.addProperty("body", m.body);
        o.addProperty("is_read", m.read);
        o.addProperty("created_at", date(m.createdAt));
        o.addProperty("name", sender.display_name);
        o.addProperty("image_url", profile(sender).get("avatar_url").getAsString());
        o.add("sender", profile(sender));
        if (m.media_type != null && m.media_id != null) {
            JsonElement item = item(m.media_type, m.media_id);
            if (item != null) {
                JsonObject media = new JsonObject();
                media.addProperty("media_type", m.media_type);
                media.add("media_item", item);
                o.add("media", media);
            }
        }
        return o;
    }

    /** Any item by type name (Track, track, playlist, Profile, venue, show, Photo, video); null if gone. */
    JsonElement item(String type, int id) {
        switch (type.toLowerCase(Locale.ROOT)) {
            case "track":
            case "mixtape":
            case "charts": // the app's media type for a shared track
                Store.Track t = s.tracks.get(id);
                return t == null ? null : track(t);
            case "playlist":
                Store.Playlist p = s.playlists.get(id);
                return p == null ? null : playlist(p);
            case "profile":
            case "dj":
                Store.Profile pr = s.profiles.get(id);
                return pr == null ? null : profile(pr);
            case "venue":
                Store.Venue v = s.venues.get(id);
                return v == null ? null : venue(v);
            case "show":
                Store.Show sh = s.shows.get(id);
                return sh == null ? null : show(sh);
            case "photo":
            case "picture":
                Store.Photo ph = s.photos.get(id);
                return ph == null ? null : picture(ph);
            case "video":
                Store.Video vd = s.videos.get(id);
                return vd == null ? null : video(vd);
            default:
                return null;
        }
    }

    JsonObject notification(Store.Notification n, long readAt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("action", n.action);
        o.addProperty("created_at", date(n.createdAt));
        o.addProperty("read", n.createdAt <= readAt);
        o.add("owner", profile(s.profile(n.actor_id)));
        if (n.primary != null) {
            o.add("primary_recipient", item(n.primary.type, n.primary.id));
        }
        if (n.secondary != null) {
            o.add("secondary_recipient", item(n.secondary.type, n.secondary.id));
        }
        return o;
    }

    JsonObject activity(Store.Activity a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.add("owner", profile(s.profile(a.owner_id)));
        o.addProperty("created_at", date(a.createdAt));
        o.addProperty("action_type", a.action_type);
        o.addProperty("comment_content", a.comment_content);
        if (a.recipient != null) {
            o.add("recipient", item(a.recipient.type, a.recipient.id));
        }
        return o;
    }

    JsonObject subscription(Store.Profile p) {
        Store.Subscription sub = s.subscriptions.get(p.id);
        boolean active = s.subscribed(p);
        JsonObject o = new JsonObject();
        o.addProperty("user_vip", active);
        o.addProperty("trial", false);
        // A trial is offered to an account that never had a subscription; starting it is refused (BillingApi).
        o.addProperty("can_use_trial", sub == null);
        o.addProperty("status", sub == null ? "none" : active ? "active" : "expired");
        if (sub != null) {
            o.addProperty("expiration_date", date(sub.expiry));
            o.addProperty("plan", "monthly");
            o.addProperty("kind", "vip");
            o.addProperty("provider", "stripe");
            o.addProperty("currency", "usd");
            o.addProperty("price", 499);
        }
        o.addProperty("cancel_at_period_end", sub != null && sub.cancelAtPeriodEnd);
        o.addProperty("secure_3d", false);
        o.addProperty("last_sync_at", date(System.currentTimeMillis()));
        JsonObject wrap = new JsonObject();
        wrap.add("subscription", o);
        return wrap;
    }
}
