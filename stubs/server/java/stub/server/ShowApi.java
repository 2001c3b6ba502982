package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST server (test code): nightlife. Shows (overview by location, featured, trending by
 * RSVPs, happening now, nearby, in a map box, detail, attendees, performing DJs, RSVP), venues (near you, detail tabs,
 * residents, mixtapes, photos, videos) and the "top100" voting.
 */
final class ShowApi {

    private ShowApi() {
    }

    static void register(Router r, Store s) {
        r.get("shows", q -> {
            double lat = q.qd("latitude", 0);
            double lng = q.qd("longitude", 0);
            Views v = q.views;
            JsonObject o = new JsonObject();
            o.add("featured_shows", Views.list(Store.page(upcoming(s, sh -> sh.featured), 1, 10), v::show));
            o.add("shows_near_you", Views.list(Store.page(byDistance(s, upcoming(s, sh -> true), lat, lng), 1, 10), v::show));
            o.add("trending_shows", Views.list(Store.page(trending(s), 1, 10), v::show));
            JsonArray going = new JsonArray();
            if (q.viewer != null) {
                for (Store.Show sh : upcoming(s, x -> true)) {
                    List<Integer> friends = sh.attendees.stream().filter(q.viewer.following::contains).collect(Collectors.toList());
                    if (!friends.isEmpty()) {
                        JsonObject a = new JsonObject();
                        a.add("show", v.show(sh));
                        a.add("attendees", Views.list(friends, id -> v.profile(s.profile(id))));
                        going.add(a);
                    }
                }
            }
            o.add("going_activities", going);
            o.add("venues_near_you", venuesNear(s, v, lat, lng));
            return o;
        });
        r.get("current_shows", q -> {
            long now = System.currentTimeMillis();
            List<Store.Show> list = Store.filter(s.shows.values(), sh -> sh.start <= now && sh.end() > now);
            return Views.list(Store.page(list, q.page(), q.per(10)), q.views::show);
        });
        r.get("geosearch/nearby", q -> {
            double lat = q.qd("latitude", 0);
            double lng = q.qd("longitude", 0);
            String distance = q.q("distance");
            double km = distance == null ? Double.MAX_VALUE : parseKm(distance);
            List<Store.Show> list = Store.filter(upcoming(s, x -> true), sh -> {
                Store.Venue v = s.venues.get(sh.venue_id);
                return Store.distanceKm(lat, lng, v.latitude, v.longitude) <= km;
            });
            if ("distance".equals(q.q("sort"))) {
                list = byDistance(s, list, lat, lng);
            }
            return Views.list(Store.page(list, q.page(), q.per(10)), q.views::show);
        });
        r.get("geosearch/boundary", q -> {
            double top = q.qd("top_left[latitude]", 90);
            double left = q.qd("top_left[longitude]", -180);
            double bottom = q.qd("bottom_right[latitude]", -90);
            double right = q.qd("bottom_right[longitude]", 180);
            return Views.list(upcoming(s, sh -> {
                Store.Venue v = s.venues.get(sh.venue_id);
                return v.latitude <= Math.max(top, bottom) && v.latitude >= Math.min(top, bottom)
                        && v.longitude >= Math.min(left, right) && v.longitude <= Math.max(left, right);
            }), q.views::show);
        });
        r.get("shows/featured", q -> wrap("featured_shows",
                Views.list(Store.page(upcoming(s, sh -> sh.featured), q.page(), q.per(10)), q.views::show)));
        r.get("shows/trendings", q -> wrap("trending_shows",
                Views.list(Store.page(trending(s), q.page(), q.per(10)), q.views::show)));
        r.get("shows/{slug}", q -> q.views.showDetails(s.show(q.p("slug"))));
        r.get("shows/{slug}/attendees", q -> {
            Store.Show sh = s.show(q.p("slug"));
            return wrap("attendees", Views.list(Store.page(sh.attendees, q.page(), q.per(10)),
                    id -> q.views.profile(s.profile(id))));
        });
        r.get("shows/{slug}/performing_djs", q -> Views.list(Store.page(s.show(q.p("slug")).dj_ids, q.page(), q.per(10)),
                id -> q.views.profile(s.profile(id))));
        r.post("shows/{slug}/show_attendees", q -> {
            Store.Profile user = q.user();
            Store.Show sh = s.show(q.p("slug"));
            if (sh.end() <= System.currentTimeMillis()) {
                throw ApiError.invalid("This show is over");
            }
            if (sh.attendees.add(user.id)) {
                s.activity(user, "Show", new Store.Ref("show", sh.id), null);
            }
            return null;
        });
        r.delete("shows/{slug}/show_attendees", q -> {
            s.show(q.p("slug")).attendees.remove(q.user().id);
            return null;
        });
        r.get("shows/{slug}/photos", q -> Views.list(Store.page(q.views.photosOf("show", s.show(q.p("slug")).id),
                q.page(), q.per(10)), q.views::picture));
        r.get("shows/{slug}/videos", q -> Views.list(Store.page(q.views.videosOf("show", s.show(q.p("slug")).id),
                q.page(), q.per(10)), q.views::video));

        r.get("venues_near_you", q -> wrap("venues_near_you",
                venuesNear(s, q.views, q.qd("latitude", 0), q.qd("longitude", 0))));
        r.get("venues/{slug}", q -> {
            Store.Venue v = s.venue(q.p("slug"));
            Views views = q.views;
            int per = q.per(10);
            long now = System.currentTimeMillis();
            List<Store.Show> at = Store.filter(s.shows.values(), sh -> sh.venue_id == v.id);
            at.sort(Comparator.comparingLong(sh -> sh.start));
            JsonObject times = new JsonObject();
            times.add("upcoming", Views.list(Store.filter(at, sh -> sh.start > now), views::show));
            times.add("now", Views.list(Store.filter(at, sh -> sh.start <= now && sh.end() > now), views::show));
            times.add("past", Views.list(Store.filter(at, sh -> sh.end() <= now), views::show));
            JsonObject o = new JsonObject();
            o.add("venue", views.venue(v));
            o.add("mixtapes", Views.list(Store.page(views.venueMixtapes(v), 1, per), views::track));
            o.add("resident_djs", Views.list(Store.page(v.resident_ids, 1, per), id -> views.profile(s.profile(id))));
            o.add("photos", Views.list(Store.page(views.photosOf("venue", v.id), 1, per), views::picture));
            o.add("videos", Views.list(Store.page(views.videosOf("venue", v.id), 1, per), views::video));
            o.add("shows", times);
            return o;
        });
        r.get("venues/{slug}/residents", q -> Views.list(Store.page(s.venue(q.p("slug")).resident_ids, q.page(), q.per(10)),
                id -> q.views.profile(s.profile(id))));
        r.get("venues/{slug}/mixtapes", q -> Views.list(Store.page(q.views.venueMixtapes(s.venue(q.p("slug"))),
                q.page(), q.per(10)), q.views::track));
        r.get("venues/{slug}/photos", q -> Views.list(Store.page(q.views.photosOf("venue", s.venue(q.p("slug")).id),
                q.page(), q.per(10)), q.views::picture));
        r.get("venues/{slug}/videos", q -> Views.list(Store.page(q.views.videosOf("venue", s.venue(q.p("slug")).id),
                q.page(), q.per(10)), q.views::video));

        r.post("user_votes", q -> vote(s, q));
    }

    /** Shows not over yet, soonest first. */
    static List<Store.Show> upcoming(Store s, Predicate<Store.Show> p) {
        long now = System.currentTimeMillis();
        List<Store.Show> list = Store.filter(s.shows.values(), sh -> sh.end() > now && p.test(sh));
        list.sort(Comparator.comparingLong(sh -> sh.start));
        return list;
    }

    private static List<Store.Show> trending(Store s) {
        List<Store.Show> list = upcoming(s, sh -> true);
        list.sort(Comparator.comparingInt((Store.Show sh) -> sh.attendees.size()).reversed().thenComparingLong(sh -> sh.start));
        return list;
    }

    private static List<Store.Show> byDistance(Store s, List<Store.Show> shows, double lat, double lng) {
        List<Store.Show> list = new ArrayList<>(shows);
        list.sort(Comparator.comparingDouble(sh -> {
            Store.Venue v = s.venues.get(sh.venue_id);
            return Store.distanceKm(lat, lng, v.latitude, v.longitude);
        }));
        return list;
    }

    private static JsonArray venuesNear(Store s, Views v, double lat, double lng) {
        List<Store.Venue> list = new ArrayList<>(s.venues.values());
        list.sort(Comparator.comparingDouble(ve -> Store.distanceKm(lat, lng, ve.latitude, ve.longitude)));
        return Views.list(Store.page(list, 1, 10), ve -> v.venue(ve, lat, lng));
    }

    private static double parseKm(String distance) {
        String d = distance.trim().toLowerCase();
        try {
            if (d.endsWith("km")) {
                return Double.parseDouble(d.substring(0, d.length() - 2));
            }
            if (d.endsWith("m")) {
                return Double.parseDouble(d.substring(0, d.length() - 1)) / 1000;
            }
            return Double.parseDouble(d);
        } catch (NumberFormatException e) {
            throw ApiError.invalid("distance must look like 100km");
        }
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    // ---- voting ----

    private static JsonObject voting(Store s, String name) {
        for (JsonElement e : s.votings) {
            if (e.getAsJsonObject().get("voting_name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean allows(JsonObject voting, String type) {
        for (JsonElement t : voting.getAsJsonArray("votable_types")) {
            if (t.getAsString().equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    private static int votesLeft(Store s, Store.Profile user, JsonObject voting, String type) {
        String name = voting.get("voting_name").getAsString();
        long used = s.votes.stream().filter(v -> v.user_id == user.id && v.voting_name.equals(name)
                && v.votable_type.equalsIgnoreCase(type)).count();
        return Math.max(0, voting.get("votes_per_type").getAsInt() - (int) used);
    }

    /** ProfileTabsResponse.vote_participants: "active" when the viewer can vote for this one, else "disabled". */
    static JsonArray voteParticipants(Store s, Store.Profile viewer, String type, String slug) {
        JsonArray a = new JsonArray();
        if (type == null) {
            return a;
        }
        for (JsonElement e : s.votings) {
            JsonObject voting = e.getAsJsonObject();
            if (!allows(voting, type)) {
                continue;
            }
            String name = voting.get("voting_name").getAsString();
            boolean voted = viewer != null && s.votes.stream().anyMatch(v -> v.user_id == viewer.id
                    && v.voting_name.equals(name) && v.votable_slug.equals(slug));
            boolean active = viewer != null && !voted && votesLeft(s, viewer, voting, type) > 0;
            JsonObject o = new JsonObject();
            o.addProperty("voting_name", name);
            o.addProperty("vote_button_state", active ? "active" : "disabled");
            a.add(o);
        }
        return a;
    }

    private static JsonObject vote(Store s, Req q) {
        Store.Profile user = q.user();
        JsonElement body = q.jf("user_vote");
        if (body == null || !body.isJsonObject()) {
            throw ApiError.invalid("user_vote is missing");
        }
        JsonObject in = body.getAsJsonObject();
        String name = AccountApi.str(in, "voting_name");
        String type = AccountApi.str(in, "votable_type");
        String slug = AccountApi.str(in, "votable_slug");
        JsonObject voting = name == null ? null : voting(s, name);
        if (voting == null || type == null || !allows(voting, type)) {
            throw ApiError.invalid("There is no such voting");
        }
        List<String> genres;
        String city;
        if (type.equalsIgnoreCase("Venue")) {
            Store.Venue v = s.venue(slug);
            genres = new ArrayList<>();
            city = v.city;
        } else {
            Store.Profile p = s.profileBySlug(slug);
            if (!p.kind.equals("dj")) {
                throw ApiError.invalid(p.display_name + " is not taking part in this voting");
            }
            genres = p.genres;
            city = p.city;
        }
        if (in.get("latitude") == null || in.get("latitude").isJsonNull()
                || in.get("longitude") == null || in.get("longitude").isJsonNull()) {
            throw ApiError.invalid("Your location is needed to vote");
        }
        if (s.votes.stream().anyMatch(v -> v.user_id == user.id && v.voting_name.equals(name) && v.votable_slug.equals(slug))) {
            throw ApiError.invalid("You have already voted for this one");
        }
        if (votesLeft(s, user, voting, type) == 0) {
            throw ApiError.invalid("You have no votes left in this voting");
        }
        Store.Vote vote = new Store.Vote();
        vote.user_id = user.id;
        vote.voting_name = name;
        vote.votable_type = type;
        vote.votable_slug = slug;
        s.votes.add(vote);
        List<Store.Profile> djs = Store.filter(s.profiles.values(), p -> p.kind.equals("dj") && !p.slug.equals(slug)
                && p.genres.stream().anyMatch(g -> genres.contains(g) || genres.isEmpty()));
        List<Store.Venue> venues = Store.filter(s.venues.values(), v -> !v.slug.equals(slug) && v.city.equals(city));
        if (venues.isEmpty()) {
            venues = Store.filter(s.venues.values(), v -> !v.slug.equals(slug));
        }
        JsonObject o = new JsonObject();
        o.add("related_djs", Views.list(Store.page(djs, 1, 5), q.views::profile));
        o.add("related_venues", Views.list(Store.page(venues, 1, 5), q.views::venue));
        JsonObject left = new JsonObject();
        left.addProperty("djs", allows(voting, "DJ") ? votesLeft(s, user, voting, "DJ") : 0);
        left.addProperty("venues", allows(voting, "Venue") ? votesLeft(s, user, voting, "Venue") : 0);
        o.add("votes_left", left);
        return o;
    }
}
