/*
 * Serves the browse endpoints by turning Store data into Gson JSON through Views, with register
 * binding each GET path to a lambda that builds its answer from the list helpers. Track lists sort
 * by plays and profile lists by follower count, both descending with ties broken by id, and each
 * list is cut with Store.page; ranked answers add a "position" counted on from (page - 1) * per.
 * Search matches the keyword with Store.matches over each section. Only the sectioned search
 * records keywords, adding to the shared searchCounts and to the viewer's history (newest first,
 * at most 10); the "searches" endpoint then merges these counts with the seeded trending terms, so
 * what it returns depends on the searches made before.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's REST server (test code): browsing. Explore summary, featured/hot lists, charts (ranked by
 * plays and followers as they stand), news posts, static pages, genres, the activity feed, search (sectioned v2,
 * categorised v1, typed lists) with history and trending kept from the searches made.
 */
final class BrowseApi {

    private BrowseApi() {
    }

    static void register(Router r, Store s) {
        r.get("explore", q -> explore(s, q, q.q("genre")));
        r.get("hot_tracks", q -> {
            JsonObject o = new JsonObject();
            o.add("hot_tracks", Views.list(Store.page(hotTracks(s, q.q("genre")), q.page(), q.per(10)), q.views::track));
            return o;
        });
        r.get("top_djs", q -> ranked(q, topDjs(s, null), q.per(10)));
        r.get("featured/hot_djs", q -> ranked(q, Store.filter(topDjs(s, q.q("genre")), p -> p.hot), q.per(10)));
        r.get("featured/playlists", q -> Views.list(Store.page(featuredPlaylists(s, q.q("genre")), q.page(), q.per(10)),
                q.views::playlist));
        r.get("featured/record_labels", q -> Views.list(Store.page(Store.filter(labels(s, q.q("genre")), p -> p.featured),
                q.page(), q.per(10)), q.views::profile));
        r.get("featured/mixtapes", q -> Views.list(Store.page(Store.filter(byPlays(s, true, q.q("genre")), t -> t.featured),
                q.page(), q.per(10)), q.views::track));
        r.get("superstar_djs", q -> ranked(q, Store.filter(topDjs(s, null), p -> p.superstar), q.per(10)));
        r.get("international_labels", q -> {
            JsonObject o = new JsonObject();
            o.add("international_labels", Views.list(Store.page(Store.filter(labels(s, q.q("genre")), p -> p.international),
                    q.page(), q.per(10)), q.views::profile));
            return o;
        });
        r.get("charts", q -> {
            int per = q.per(20);
            String genre = q.q("genre");
            JsonObject o = new JsonObject();
            o.add("tracks", rankedTracks(q, byPlays(s, false, genre), per));
            o.add("mixtapes", rankedTracks(q, byPlays(s, true, genre), per));
            o.add("djs", ranked(q, topDjs(s, genre), per));
            o.add("labels", ranked(q, labels(s, genre), per));
            return o;
        });
        r.get("charts/tracks", q -> rankedTracks(q, byPlays(s, false, q.q("genre")), q.per(20)));
        r.get("charts/mixtapes", q -> rankedTracks(q, byPlays(s, true, q.q("genre")), q.per(20)));
        r.get("charts/djs", q -> ranked(q, topDjs(s, q.q("genre")), q.per(20)));
        r.get("charts/labels", q -> ranked(q, labels(s, q.q("genre")), q.per(20)));

        r.get("posts", q -> {
            List<Store.Post> posts = new ArrayList<>(s.posts);
            posts.sort(Comparator.comparingLong((Store.Post p) -> p.createdAt).reversed());
            return Views.list(Store.page(posts, q.page(), q.per(20)), q.views::post);
        });
        r.get("static_pages", q -> {
            JsonArray pages = new JsonArray();
            for (JsonElement e : s.staticPages) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                String url = q.views.url("pages/" + p.get("slug").getAsString());
                p.addProperty("url", url);
                p.addProperty("link", url);
                p.addProperty("is_news", false);
                pages.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("static_pages", pages);
            return o;
        });
        r.get("genres", q -> s.genres.deepCopy());
        r.get("activities", q -> {
            Store.Profile user = q.user();
            List<Store.Activity> feed = Store.filter(s.activities,
                    a -> a.owner_id == user.id || user.following.contains(a.owner_id));
            feed.sort(Comparator.comparingLong((Store.Activity a) -> a.createdAt).reversed());
            JsonObject o = new JsonObject();
            o.add("feed", Views.list(Store.page(feed, q.page(), q.per(10)), q.views::activity));
            o.addProperty("has_unread_messages", SocialApi.unreadMessages(s, user) > 0);
            o.addProperty("has_unread_notifications", SocialApi.unreadNotifications(s, user) > 0);
            return o;
        });
        r.get("advertisements", q -> {
            JsonElement banner = s.banners.get(0);
            JsonObject o = banner.getAsJsonObject().deepCopy();
            o.addProperty("id", 1);
            o.addProperty("image_url", q.views.image("ad", 1));
            return o;
        });
        r.get("mobile_settings/android", q -> s.appVersions.deepCopy());

        r.get("searches", q -> {
            JsonObject o = new JsonObject();
            JsonArray history = new JsonArray();
            if (q.viewer != null) {
                for (String k : s.searchHistory.getOrDefault(q.viewer.id, new ArrayList<>())) {
                    history.add(k);
                }
            }
            o.add("search_history", history);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String t : s.trending) {
                counts.put(t, 1);
            }
            for (Map.Entry<String, Integer> e : s.searchCounts.entrySet()) {
                counts.merge(e.getKey(), e.getValue(), Integer::sum);
            }
            JsonArray trending = new JsonArray();
            counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                    .forEach(e -> trending.add(e.getKey()));
            o.add("trending_searches", trending);
            return o;
        });
        r.get("search", q -> q.version == 1 ? searchV1(s, q) : searchSectioned(s, q));
        r.get("search/tracks", q -> typed(q, search(s, q, "tracks"), 10));
        r.get("search/mixtapes", q -> typed(q, search(s, q, "mixtapes"), 10));
        r.get("search/playlists", q -> typed(q, search(s, q, "playlists"), 10));
        r.get("search/venues", q -> typed(q, search(s, q, "venues"), 10));
        r.get("search/shows", q -> typed(q, search(s, q, "shows"), 10));
        r.get("search/listeners", q -> typed(q, search(s, q, "listeners"), 10));
        r.get("search/djs", q -> typed(q, search(s, q, "djs"), 10));
        r.get("search/record_labels", q -> typed(q, search(s, q, "record_labels"), 10));
    }

    // ---- lists ----

    static List<Store.Profile> topDjs(Store s, String genre) {
        List<Store.Profile> djs = Store.filter(s.profiles.values(),
                p -> (p.kind.equals("dj") || p.kind.equals("artist")) && s.hasGenre(p.genres, genre));
        djs.sort(Comparator.comparingInt((Store.Profile p) -> s.followersOf(p).size()).reversed()
                .thenComparingInt(p -> p.id));
        return djs;
    }

    static List<Store.Profile> labels(Store s, String genre) {
        List<Store.Profile> labels = Store.filter(s.profiles.values(),
                p -> p.kind.equals("record_label") && s.hasGenre(p.genres, genre));
        labels.sort(Comparator.comparingInt((Store.Profile p) -> s.followersOf(p).size()).reversed()
                .thenComparingInt(p -> p.id));
        return labels;
    }

    static List<Store.Track> byPlays(Store s, boolean mixtapes, String genre) {
        List<Store.Track> list = Store.filter(s.publicTracks(mixtapes), t -> s.hasGenre(t.genres, genre));
        list.sort(Comparator.comparingInt((Store.Track t) -> t.plays).reversed().thenComparingInt(t -> t.id));
        return list;
    }

    static List<Store.Track> hotTracks(Store s, String genre) {
        List<Store.Track> hot = Store.filter(byPlays(s, false, genre), t -> t.hot);
        for (Store.Track t : byPlays(s, false, genre)) {
            if (!hot.contains(t)) {
                hot.add(t);
            }
        }
        return hot;
    }

    static List<Store.Track> latest(Store s, boolean mixtapes, String genre) {
        List<Store.Track> list = Store.filter(s.publicTracks(mixtapes), t -> s.hasGenre(t.genres, genre));
        list.sort(Comparator.comparingLong((Store.Track t) -> t.releasedAt).reversed());
        return list;
    }

    static List<Store.Playlist> featuredPlaylists(Store s, String genre) {
        return Store.filter(s.playlists.values(), p -> p.featured && s.hasGenre(p.genres, genre));
    }

    private static JsonArray ranked(Req q, List<Store.Profile> all, int per) {
        JsonArray a = new JsonArray();
        int page = q.page();
        int position = (page - 1) * per;
        for (Store.Profile p : Store.page(all, page, per)) {
            JsonObject o = q.views.profile(p);
            o.addProperty("position", ++position);
            a.add(o);
        }
        return a;
    }

    private static JsonArray rankedTracks(Req q, List<Store.Track> all, int per) {
        return rankedTracks(q, all, per, q.page());
    }

    private static JsonArray rankedTracks(Req q, List<Store.Track> all, int per, int page) {
        JsonArray a = new JsonArray();
        int position = (page - 1) * per;
        for (Store.Track t : Store.page(all, page, per)) {
            JsonObject o = q.views.track(t);
            o.addProperty("position", ++position);
            a.add(o);
        }
        return a;
    }

    private static JsonObject explore(Store s, Req q, String genre) {
        Views v = q.views;
        JsonObject o = new JsonObject();
        o.add("explore_banners", banners(s, q));
        o.add("hot_tracks", Views.list(Store.page(hotTracks(s, genre), 1, 10), v::track));
        o.add("top_ten_tracks", rankedTracks(q, byPlays(s, false, genre), 10, 1));
        o.add("latest_releases", Views.list(Store.page(latest(s, false, genre), 1, 10), v::track));
        o.add("latest_mixtapes", Views.list(Store.page(latest(s, true, genre), 1, 10), v::track));
        o.add("featured_mixtapes", Views.list(Store.page(Store.filter(byPlays(s, true, genre), t -> t.featured), 1, 10), v::track));
        o.add("top_djs", Views.list(Store.page(topDjs(s, genre), 1, 10), v::profile));
        o.add("featured_djs", Views.list(Store.page(Store.filter(topDjs(s, genre), p -> p.featured), 1, 10), v::profile));
        o.add("superstar_djs", Views.list(Store.page(Store.filter(topDjs(s, genre), p -> p.superstar), 1, 10), v::profile));
        o.add("featured_labels", Views.list(Store.page(Store.filter(labels(s, genre), p -> p.featured), 1, 10), v::profile));
        o.add("international_labels", Views.list(Store.page(Store.filter(labels(s, genre), p -> p.international), 1, 10), v::profile));
        o.add("featured_playlists", Views.list(Store.page(featuredPlaylists(s, genre), 1, 10), v::playlist));
        o.add("featured_shows", Views.list(Store.page(ShowApi.upcoming(s, sh -> sh.featured), 1, 10), v::show));
        List<Store.Post> posts = new ArrayList<>(s.posts);
        posts.sort(Comparator.comparingLong((Store.Post p) -> p.createdAt).reversed());
        o.add("latest_news", Views.list(Store.page(posts, 1, 5), v::post));
        return o;
    }

    private static JsonArray banners(Store s, Req q) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : s.banners) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("id", ++i);
            b.addProperty("image_url", q.views.image("banner", i));
            a.add(b);
        }
        return a;
    }

    // ---- search ----

    /** The items of one search section, filtered by the keyword. */
    static List<JsonObject> search(Store s, Req q, String section) {
        String k = q.q("keyword");
        Views v = q.views;
        List<JsonObject> out = new ArrayList<>();
        switch (section) {
            case "tracks":
            case "mixtapes":
                for (Store.Track t : byPlays(s, section.equals("mixtapes"), null)) {
                    String artists = t.artist_ids.isEmpty() ? "" : s.profile(t.artist_ids.get(0)).display_name;
                    if (Store.matches(k, t.title, artists, String.join(" ", t.tags))) {
                        out.add(v.track(t));
                    }
                }
                break;
            case "playlists":
                for (Store.Playlist p : s.playlists.values()) {
                    if (Store.matches(k, p.title, p.about)) {
                        out.add(v.playlist(p));
                    }
                }
                break;
            case "venues":
                for (Store.Venue ve : s.venues.values()) {
                    if (Store.matches(k, ve.name, ve.city, ve.location)) {
                        out.add(v.venue(ve));
                    }
                }
                break;
            case "shows":
                for (Store.Show sh : ShowApi.upcoming(s, x -> true)) {
                    if (Store.matches(k, sh.name, s.venues.get(sh.venue_id).name, s.venues.get(sh.venue_id).city)) {
                        out.add(v.show(sh));
                    }
                }
                break;
            default:
                String kind = section.equals("listeners") ? "listener" : section.equals("record_labels") ? "record_label" : "dj";
                for (Store.Profile p : s.profiles.values()) {
                    boolean kindOk = p.kind.equals(kind) || (kind.equals("dj") && p.kind.equals("artist"));
                    if (kindOk && Store.matches(k, p.display_name, p.city)) {
                        out.add(v.profile(p));
                    }
                }
        }
        return out;
    }

    private static JsonArray typed(Req q, List<JsonObject> items, int per) {
        JsonArray a = new JsonArray();
        for (JsonObject o : Store.page(items, q.page(), q.per(per))) {
            a.add(o);
        }
        return a;
    }

    private static void remember(Store s, Req q) {
        String k = q.q("keyword");
        if (k == null || k.trim().isEmpty()) {
            return;
        }
        String key = k.trim().toLowerCase();
        s.searchCounts.merge(key, 1, Integer::sum);
        if (q.viewer != null) {
            List<String> h = s.searchHistory.computeIfAbsent(q.viewer.id, id -> new ArrayList<>());
            h.remove(key);
            h.add(0, key);
            while (h.size() > 10) {
                h.remove(h.size() - 1);
            }
        }
    }

    private static final String[] SECTIONS = {"listeners", "djs", "tracks", "mixtapes", "playlists", "shows", "venues", "record_labels"};

    private static JsonObject searchSectioned(Store s, Req q) {
        remember(s, q);
        JsonObject o = new JsonObject();
        JsonObject counts = new JsonObject();
        for (String section : SECTIONS) {
            List<JsonObject> items = search(s, q, section);
            JsonArray a = new JsonArray();
            for (JsonObject item : Store.page(items, 1, 5)) {
                a.add(item);
            }
            o.add(section, a);
            counts.addProperty(section + "_count", items.size());
        }
        o.add("results", counts);
        return o;
    }

    /** v1 search (SearchRes): items of the asked categories (item_type values), with per-category counts. */
    private static JsonObject searchV1(Store s, Req q) {
        List<String> wanted = q.qAll("categories[]");
        wanted.removeIf(String::isEmpty);
        String taxon = q.q("taxon");
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        for (String section : SECTIONS) {
            for (JsonObject item : search(s, q, section)) {
                if (taxon != null && !taxon.isEmpty() && item.has("genres")) {
                    boolean ok = false;
                    for (JsonElement g : item.getAsJsonArray("genres")) {
                        ok |= g.getAsJsonObject().get("slug").getAsString().equalsIgnoreCase(taxon);
                    }
                    if (!ok) {
                        continue;
                    }
                }
                byCategory.computeIfAbsent(item.get("item_type").getAsString(), c -> new ArrayList<>()).add(item);
            }
        }
        JsonArray categories = new JsonArray();
        List<JsonObject> items = new ArrayList<>();
        Predicate<String> asked = c -> wanted.isEmpty() || wanted.contains(c);
        for (Map.Entry<String, List<JsonObject>> e : byCategory.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("value", e.getKey());
            c.addProperty("count", e.getValue().size());
            categories.add(c);
            if (asked.test(e.getKey())) {
                items.addAll(e.getValue());
            }
        }
        int page = q.page();
        int per = q.per(20);
        List<JsonObject> pageItems = Store.page(items, page, per);
        JsonObject results = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject item : pageItems) {
            a.add(item);
        }
        results.add("items", a);
        results.addProperty("total_count", items.size());
        results.addProperty("count", pageItems.size());
        results.addProperty("page", page);
        results.addProperty("per", per);
        results.addProperty("next_page", page * per < items.size() ? page + 1 : 0);
        JsonObject o = new JsonObject();
        o.add("categories", categories);
        o.add("results", results);
        return o;
    }
}
