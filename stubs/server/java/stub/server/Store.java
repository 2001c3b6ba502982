package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST server (test code): the in-memory state, seeded from data/seed.json (a classpath
 * resource stub/server/seed.json) at start. Entities carry the seed's fields; relations (likes, follows, RSVPs,
 * votes, plays, codes) live here. Seed times are relative (days/hours ago), turned into instants at start.
 */
class Store {

    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    // ---- entities (field names as in seed.json) ----

    static class Profile {
        int id;
        String slug, display_name, kind, country_code, city, biography, biography_cn, status_update;
        List<String> genres = new ArrayList<>();
        boolean verified, superstar, hot, featured, international;
        String mobile, email, password, token;
        List<String> providers = new ArrayList<>();
        Map<String, String> social = new HashMap<>();
        Set<Integer> following = new LinkedHashSet<>();
        int created_days_ago;
        String avatar, cover;
        JsonArray external_links = new JsonArray();
        long createdAt;
        /** Created by a sign-up: no picture until one is uploaded (avatar_url a relative default path, not http). */
        boolean signed_up;
    }

    static class MixPart {
        int track_id, start_time;
    }

    static class Track {
        int id;
        String slug, title, type, about, private_token;
        List<Integer> artist_ids = new ArrayList<>(), remix_artist_ids = new ArrayList<>(), mashup_artist_ids = new ArrayList<>();
        Integer label_id;
        List<String> genres = new ArrayList<>(), tags = new ArrayList<>();
        int duration, released_days_ago, plays, downloads;
        boolean is_private, hot, featured;
        List<MixPart> mixtape = new ArrayList<>();
        long releasedAt;
        /** Set by a test: the server marks the track not allowed to play (allow_to_play false). */
        boolean not_allowed_to_play;

        boolean isMixtape() {
            return "mixtape".equals(type);
        }
    }

    static class Playlist {
        int id, creator_id, created_days_ago, plays;
        String slug, title, about;
        List<Integer> track_ids = new ArrayList<>();
        List<String> genres = new ArrayList<>();
        boolean featured;
        Set<Integer> followers = new LinkedHashSet<>();
        long createdAt;
    }

    static class Venue {
        int id;
        Integer owner_id;
        String slug, name, city, country_code, location, about_en, about_zh, description_en, description_zh,
                door_policy_en, door_policy_zh, contact_number, opening_hours;
        double latitude, longitude;
        List<Integer> resident_ids = new ArrayList<>();
        Set<Integer> followers = new LinkedHashSet<>();
    }

    static class Show {
        int id, venue_id, organizer_id, start_in_hours;
        String slug, name, description_en, description_zh, door_policy_en, door_policy_zh;
        boolean featured;
        List<Integer> dj_ids = new ArrayList<>();
        Set<Integer> attendees = new LinkedHashSet<>();
        long start;

        long end() {
            return start + 8 * HOUR;
        }
    }

    static class Photo {
        int id, owner_id, uploader_id, created_days_ago;
        String owner_type, file;
        long createdAt;
    }

    static class Video {
        int id, owner_id, duration, created_days_ago;
        String title, owner_type, youku_id;
        long createdAt;
    }

    static class Comment {
        int id, target_id, author_id, created_days_ago;
        String type, content;
        Integer parent_id;
        long createdAt;
    }

    static class Post {
        int original_id, days_ago;
        String title, locale, content, slug;
        long createdAt;
    }

    static class Message {
        int id, from_id, to_id, hours_ago;
        Integer media_id;
        String body, media_type;
        boolean read;
        Set<Integer> deletedFor = new HashSet<>();
        long createdAt;
    }

    /** A pointer to an item: type is track, playlist, profile, venue, show, photo or video. */
    static class Ref {
        String type;
        int id;

        Ref() {
        }

        Ref(String type, int id) {
            this.type = type;
            this.id = id;
        }
    }

    static class Notification {
        int id, user_id, actor_id, hours_ago;
        String action;
        Ref primary, secondary;
        long createdAt;
    }

    static class Activity {
        int id, owner_id, hours_ago;
        String action_type, comment_content;
        Ref recipient;
        long createdAt;
    }

    static class Like {
        String type;
        int id, user_id;
    }

    static class Vote {
        int user_id;
        String voting_name, votable_type, votable_slug;
    }

    static class SmsCode {
        String code;
        int failures;
    }

    static class Subscription {
        long expiry;
        boolean cancelAtPeriodEnd;
    }

    private static class Seed {
        JsonArray genres, static_pages, banners, votings, app_versions;
        List<Profile> profiles;
        List<Track> tracks;
        List<Playlist> playlists;
        List<Venue> venues;
        List<Show> shows;
        List<Photo> photos;
        List<Video> videos;
        List<Comment> comments;
        List<Like> likes;
        List<Post> posts;
        List<Message> messages;
        List<Notification> notifications;
        List<Activity> activities;
        JsonObject prices, search;
    }

    // ---- state ----

    final long startedAt = System.currentTimeMillis();
    final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    final Map<Integer, Track> tracks = new LinkedHashMap<>();
    final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    final Map<Integer, Venue> venues = new LinkedHashMap<>();
    final Map<Integer, Show> shows = new LinkedHashMap<>();
    final Map<Integer, Photo> photos = new LinkedHashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Activity> activities = new ArrayList<>();
    /** "Type:id:userId" for likes of Track, Playlist, Comment, Photo and Video. */
    final Set<String> likes = new HashSet<>();
    final List<Vote> votes = new ArrayList<>();
    final Map<Integer, LinkedList<Integer>> recentPlays = new HashMap<>();
    final Map<Integer, List<String>> searchHistory = new HashMap<>();
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    final Map<Integer, Long> notificationsReadAt = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, String> emailCodes = new HashMap<>();
    final Map<String, String> emailTokens = new HashMap<>();
    final Map<Integer, Subscription> subscriptions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Integer, Integer> downloadsByUser = new HashMap<>();
    JsonArray genres, staticPages, banners, votings, appVersions;
    JsonObject prices;
    List<String> trending = new ArrayList<>();
    byte[] audio;
    /** Where track files are served from when not the API's own root (StubServer.serveFilesOverHttps). */
    String filesBase;
    /** Ping++ charges made (users/pingpp), all unpaid. */
    final List<JsonObject> pingppCharges = new ArrayList<>();
    private int nextId = 10_000;
    private final SecureRandom random = new SecureRandom();

    static Store load() {
        Store s = new Store();
        Seed seed;
        try (InputStream in = resource("seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        try (InputStream in = resource("tone.wav")) {
            s.audio = StubServer.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException("tone.wav unreadable", e);
        }
        long now = s.startedAt;
        s.genres = seed.genres;
        s.staticPages = seed.static_pages;
        s.banners = seed.banners;
        s.votings = seed.votings;
        s.appVersions = seed.app_versions;
        s.prices = seed.prices;
        for (com.google.gson.JsonElement e : seed.search.getAsJsonArray("trending")) {
            s.trending.add(e.getAsString());
        }
        for (Profile p : seed.profiles) {
            p.createdAt = now - p.created_days_ago * DAY;
            s.profiles.put(p.id, p);
        }
        for (Track t : seed.tracks) {
            t.releasedAt = now - t.released_days_ago * DAY;
            s.tracks.put(t.id, t);
        }
        for (Playlist p : seed.playlists) {
            p.createdAt = now - p.created_days_ago * DAY;
            s.playlists.put(p.id, p);
        }
        for (Venue v : seed.venues) {
            s.venues.put(v.id, v);
        }
        for (Show sh : seed.shows) {
            sh.start = now + sh.start_in_hours * HOUR;
            s.shows.put(sh.id, sh);
        }
        for (Photo p : seed.photos) {
            p.createdAt = now - p.created_days_ago * DAY;
            s.photos.put(p.id, p);
        }
        for (Video v : seed.videos) {
            v.createdAt = now - v.created_days_ago * DAY;
            s.videos.put(v.id, v);
        }
        for (Comment c : seed.comments) {
            c.createdAt = now - c.created_days_ago * DAY;
            s.comments.put(c.id, c);
        }
        for (Like l : seed.likes) {
            s.likes.add(likeKey(l.type, l.id, l.user_id));
        }
        for (Post p : seed.posts) {
            p.createdAt = now - p.days_ago * DAY;
            s.posts.add(p);
        }
        for (Message m : seed.messages) {
            m.id = s.newId();
            m.createdAt = now - m.hours_ago * HOUR;
            s.messages.add(m);
        }
        for (Notification n : seed.notifications) {
            n.id = s.newId();
            n.createdAt = now - n.hours_ago * HOUR;
            s.notifications.add(n);
        }
        for (Activity a : seed.activities) {
            a.id = s.newId();
            a.createdAt = now - a.hours_ago * HOUR;
            s.activities.add(a);
        }
        return s;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/stub/server/" + name);
        if (in == null) {
            throw new IOException("missing resource stub/server/" + name);
        }
        return in;
    }

    int newId() {
        return ++nextId;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newCode() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
    }

    static String likeKey(String type, int id, int userId) {
        return type + ":" + id + ":" + userId;
    }

    static String normalizePhone(String phone) {
        return phone == null ? null : phone.replaceAll("[^0-9+]", "");
    }

    // ---- look-ups ----

    Profile authenticate(String email, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Profile p : profiles.values()) {
            if (token.equals(p.token) && (email == null || email.isEmpty() || email.equalsIgnoreCase(p.email))) {
                return p;
            }
        }
        return null;
    }

    Profile profile(int id) {
        Profile p = profiles.get(id);
        if (p == null) {
            throw ApiError.notFound("Profile");
        }
        return p;
    }

    Profile profileBySlug(String slugOrId) {
        for (Profile p : profiles.values()) {
            if (p.slug.equals(slugOrId) || String.valueOf(p.id).equals(slugOrId)) {
                return p;
            }
        }
        throw ApiError.notFound("Profile");
    }

    Profile profileByMobile(String mobile) {
        for (Profile p : profiles.values()) {
            if (mobile != null && mobile.equals(normalizePhone(p.mobile))) {
                return p;
            }
        }
        return null;
    }

    Profile profileByEmail(String email) {
        for (Profile p : profiles.values()) {
            if (email != null && email.equalsIgnoreCase(p.email)) {
                return p;
            }
        }
        return null;
    }

    Profile profileByName(String name) {
        for (Profile p : profiles.values()) {
            if (name != null && name.trim().equalsIgnoreCase(p.display_name)) {
                return p;
            }
        }
        return null;
    }

    Track findTrack(String idOrSlug) {
        for (Track t : tracks.values()) {
            if (t.slug.equals(idOrSlug) || String.valueOf(t.id).equals(idOrSlug)) {
                return t;
            }
        }
        return null;
    }

    Track track(String idOrSlug) {
        Track t = findTrack(idOrSlug);
        if (t == null) {
            throw ApiError.notFound("Track");
        }
        return t;
    }

    Playlist playlist(String idOrSlug) {
        for (Playlist p : playlists.values()) {
            if (p.slug.equals(idOrSlug) || String.valueOf(p.id).equals(idOrSlug)) {
                return p;
            }
        }
        throw ApiError.notFound("Playlist");
    }

    Venue venue(String idOrSlug) {
        for (Venue v : venues.values()) {
            if (v.slug.equals(idOrSlug) || String.valueOf(v.id).equals(idOrSlug)) {
                return v;
            }
        }
        throw ApiError.notFound("Venue");
    }

    Show show(String idOrSlug) {
        for (Show s : shows.values()) {
            if (s.slug.equals(idOrSlug) || String.valueOf(s.id).equals(idOrSlug)) {
                return s;
            }
        }
        throw ApiError.notFound("Show");
    }

    Photo photo(int id) {
        Photo p = photos.get(id);
        if (p == null) {
            throw ApiError.notFound("Photo");
        }
        return p;
    }

    Video video(int id) {
        Video v = videos.get(id);
        if (v == null) {
            throw ApiError.notFound("Video");
        }
        return v;
    }

    // ---- derived facts ----

    List<Profile> followersOf(Profile p) {
        return profiles.values().stream().filter(f -> f.following.contains(p.id)).collect(Collectors.toList());
    }

    boolean liked(String type, int id, Profile viewer) {
        return viewer != null && likes.contains(likeKey(type, id, viewer.id));
    }

    int likeCount(String type, int id) {
        String prefix = type + ":" + id + ":";
        int n = 0;
        for (String k : likes) {
            if (k.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    List<Comment> commentsOn(String type, int id) {
        return comments.values().stream().filter(c -> c.type.equals(type) && c.target_id == id)
                .collect(Collectors.toList());
    }

    List<Track> tracksBy(Profile p, boolean mixtapes) {
        return tracks.values().stream()
                .filter(t -> !t.is_private && t.isMixtape() == mixtapes && (t.artist_ids.contains(p.id)
                        || t.remix_artist_ids.contains(p.id) || (t.label_id != null && t.label_id == p.id)))
                .sorted(Comparator.comparingLong((Track t) -> t.releasedAt).reversed()).collect(Collectors.toList());
    }

    List<Track> publicTracks(boolean mixtapes) {
        return tracks.values().stream().filter(t -> !t.is_private && t.isMixtape() == mixtapes).collect(Collectors.toList());
    }

    boolean subscribed(Profile p) {
        Subscription s = p == null ? null : subscriptions.get(p.id);
        return s != null && s.expiry > System.currentTimeMillis();
    }

    boolean hasGenre(List<String> genres, String genre) {
        if (genre == null || genre.isEmpty() || genre.equalsIgnoreCase("all")) {
            return true;
        }
        for (String g : genres) {
            if (g.equalsIgnoreCase(genre) || genre.equalsIgnoreCase(genreName(g))) {
                return true;
            }
        }
        return false;
    }

    String genreName(String slug) {
        for (com.google.gson.JsonElement e : genres) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return slug;
    }

    // ---- writes shared by several areas ----

    void notify(Profile recipient, Profile actor, String action, Ref primary, Ref secondary) {
        if (recipient == null || actor == null || recipient.id == actor.id) {
            return;
        }
        Notification n = new Notification();
        n.id = newId();
        n.user_id = recipient.id;
        n.actor_id = actor.id;
        n.action = action;
        n.primary = primary;
        n.secondary = secondary;
        n.createdAt = System.currentTimeMillis();
        notifications.add(n);
    }

    void activity(Profile owner, String actionType, Ref recipient, String commentContent) {
        Activity a = new Activity();
        a.id = newId();
        a.owner_id = owner.id;
        a.action_type = actionType;
        a.recipient = recipient;
        a.comment_content = commentContent;
        a.createdAt = System.currentTimeMillis();
        activities.add(a);
    }

    /** The profile that owns an item (a track's first artist, a playlist's creator, ...), or null. */
    Profile ownerOf(String type, int id) {
        switch (type) {
            case "Track":
                Track t = tracks.get(id);
                return t == null || t.artist_ids.isEmpty() ? null : profiles.get(t.artist_ids.get(0));
            case "Playlist":
                Playlist p = playlists.get(id);
                return p == null ? null : profiles.get(p.creator_id);
            case "Comment":
                Comment c = comments.get(id);
                return c == null ? null : profiles.get(c.author_id);
            case "Photo":
                Photo ph = photos.get(id);
                return ph == null ? null : profiles.get(ph.uploader_id);
            case "Video":
                Video v = videos.get(id);
                return v == null || !"profile".equals(v.owner_type) ? null : profiles.get(v.owner_id);
            case "Venue":
                Venue ve = venues.get(id);
                return ve == null || ve.owner_id == null ? null : profiles.get(ve.owner_id);
            case "Show":
                Show s = shows.get(id);
                return s == null ? null : profiles.get(s.organizer_id);
            default:
                return null;
        }
    }

    /** Stores base64 image data (a "data:...;base64," prefix is allowed) and gives its file name. */
    String storeImage(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        String b64 = data.contains(",") && data.startsWith("data:") ? data.substring(data.indexOf(',') + 1) : data;
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw ApiError.invalid("Image data is not valid base64");
        }
        if (bytes.length == 0) {
            throw ApiError.invalid("Image data is empty");
        }
        String name = "upload-" + newId() + (Media.imageType(bytes).equals("image/png") ? ".png" : ".jpg");
        uploads.put(name, bytes);
        return name;
    }

    static <T> List<T> page(Collection<T> all, int page, int per) {
        List<T> list = all instanceof List ? (List<T>) all : new ArrayList<>(all);
        int from = (page - 1) * per;
        if (from >= list.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + per)));
    }

    static <T> List<T> filter(Collection<T> all, Predicate<T> p) {
        return all.stream().filter(p).collect(Collectors.toList());
    }

    static boolean matches(String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
