package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST server (test code): one parsed request. Form fields (keys trimmed, since the app
 * sends "current_password " with a space) and a JSON body are both read through f(); query values through q().
 */
class Req {
    final String method;
    final int version;
    final Map<String, String> params = new HashMap<>();
    final Map<String, List<String>> query;
    final Map<String, String> form;
    final JsonObject json;
    final Store.Profile viewer;
    final Views views;

    Req(String method, int version, Map<String, List<String>> query, Map<String, String> form, JsonObject json,
        Store.Profile viewer, Views views) {
        this.method = method;
        this.version = version;
        this.query = query;
        this.form = form;
        this.json = json;
        this.viewer = viewer;
        this.views = views;
    }

    String p(String name) {
        return params.get(name);
    }

    String q(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> qAll(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.<String>emptyList() : new ArrayList<>(values);
    }

    boolean has(String name) {
        return query.containsKey(name);
    }

    int qi(String name, int def) {
        String v = q(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name + " must be a number");
        }
    }

    double qd(String name, double def) {
        String v = q(name);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name + " must be a number");
        }
    }

    /** A form field, or a top-level JSON field; null when absent. */
    String f(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
            return json.get(name).getAsString();
        }
        return null;
    }

    /** A whole-number form or JSON field; 422 when it is missing or not a number. */
    int fi(String name) {
        String v = f(name);
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name + " must be a number");
        }
    }

    boolean hasField(String name) {
        return form.containsKey(name) || (json != null && json.has(name));
    }

    JsonElement jf(String name) {
        return json == null ? null : json.get(name);
    }

    int page() {
        return Math.max(1, qi("page", 1));
    }

    int per(int def) {
        int per = qi("per", def);
        return per <= 0 ? def : per;
    }

    /** The signed-in user (X-API-Email / X-API-Token); 401 when the request carries none. */
    Store.Profile user() {
        if (viewer == null) {
            throw new ApiError(401, "You need to sign in or sign up before continuing.");
        }
        return viewer;
    }
}
