package stub.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's REST server (test code): maps a verb and the path after "api/v{N}/" to a handler.
 * Patterns use {name} for a path segment; the first registered match wins, so literal paths go before {slug} ones.
 * A handler answers a JSON element (200) or null (204, for the app's Completable calls).
 */
class Router {

    interface Handler {
        JsonElement handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h));
    }

    void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, h));
    }

    /** Finds the handler for method and path segments and fills req.params; null when nothing matches. */
    Handler find(String method, String[] path, Req req) {
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != path.length) {
                continue;
            }
            boolean ok = true;
            for (int i = 0; i < path.length && ok; i++) {
                String s = route.segments[i];
                ok = s.startsWith("{") || s.equals(path[i]);
            }
            if (ok) {
                for (int i = 0; i < path.length; i++) {
                    String s = route.segments[i];
                    if (s.startsWith("{")) {
                        req.params.put(s.substring(1, s.length() - 1), path[i]);
                    }
                }
                return route.handler;
            }
        }
        return null;
    }
}
