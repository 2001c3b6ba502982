package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Stand-in for the app's REST server (test code): accounts. Phone sign-in (send_code, sign_in, registrations),
 * display-name check, recoveries and e-mail verifications, social sign-ins, profile edits, password change.
 * Codes go nowhere: they are printed on stdout and kept for StubServer.lastCode / lastEmailCode.
 */
final class AccountApi {

    private static final int MAX_CODE_FAILURES = 5;

    private AccountApi() {
    }

    static void register(Router r, Store s) {
        r.post("send_code", q -> {
            String mobile = phone(q.f("mobile"));
            Store.SmsCode code = new Store.SmsCode();
            code.code = s.newCode();
            s.smsCodes.put(mobile, code);
            System.out.println("[stub-server] SMS code for " + mobile + ": " + code.code);
            return null;
        });

        r.post("sign_in", q -> {
            String mobile = phone(q.f("mobile"));
            checkCode(s, mobile, q.f("verification_code"));
            String emailToken = q.f("email_verification_token");
            Store.Profile user;
            if (emailToken != null && !emailToken.isEmpty()) {
                // number restore: the e-mail was verified, the new number goes onto that account
                String email = s.emailTokens.get(emailToken);
                String sentEmail = q.f("email");
                if (email == null || (sentEmail != null && !sentEmail.isEmpty() && !sentEmail.equalsIgnoreCase(email))) {
                    throw ApiError.invalid("E-mail verification is not valid");
                }
                user = s.profileByEmail(email);
                if (user == null) {
                    throw ApiError.notFound("User");
                }
                Store.Profile holder = s.profileByMobile(mobile);
                if (holder != null && holder != user) {
                    throw ApiError.invalid("This number belongs to another account");
                }
                user.mobile = mobile;
                s.emailTokens.remove(emailToken);
            } else {
                user = s.profileByMobile(mobile);
                if (user == null) {
                    // the code stays valid: the app goes on to registration with it
                    throw new ApiError(404, "No account with this number");
                }
            }
            s.smsCodes.remove(mobile);
            return signIn(s, q, user);
        });

        r.put("registrations", q -> {
            Store.Profile user = q.user();
            String mobile = phone(q.f("mobile"));
            checkCode(s, mobile, q.f("verification_code"));
            Store.Profile holder = s.profileByMobile(mobile);
            if (holder != null && holder != user) {
                throw ApiError.invalid("This number belongs to another account");
            }
            user.mobile = mobile;
            s.smsCodes.remove(mobile);
            return q.views.userProfile(user, true);
        });

        r.post("registrations", q -> {
            String mobile = phone(q.f("mobile"));
            String email = q.f("email");
            String name = q.f("profile_display_name");
            if (s.profileByMobile(mobile) != null) {
                throw ApiError.invalid("This number is already registered");
            }
            checkCode(s, mobile, q.f("verification_code"));
            if (email != null && !email.isEmpty()) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw ApiError.invalid("E-mail is invalid");
                }
                if (s.profileByEmail(email) != null) {
                    throw ApiError.invalid("E-mail has already been taken");
                }
            }
            checkName(s, name, null);
            Store.Profile p = newListener(s, name.trim());
            p.mobile = mobile;
            p.email = email == null || email.isEmpty() ? null : email;
            String cached = q.f("profile_image_cache_name");
            if (cached != null && s.uploads.containsKey(cached)) {
                p.avatar = cached;
            }
            s.smsCodes.remove(mobile);
            return signIn(s, q, p);
        });

        r.get("display_names", q -> {
            checkName(s, q.q("display_name"), q.viewer);
            return null;
        });

        r.post("recoveries", q -> {
            String email = q.f("email");
            Store.Profile user = email == null ? null : s.profileByEmail(email.trim());
            if (user == null) {
                throw new ApiError(404, "No account with this e-mail");
            }
            if (q.hasField("password")) {
                if (user.password == null || !user.password.equals(q.f("password"))) {
                    throw new ApiError(404, "E-mail or password is wrong");
                }
                JsonObject o = new JsonObject();
                o.addProperty("email_verification_token", emailToken(s, user.email));
                return o;
            }
            String code = s.newCode();
            s.emailCodes.put(user.email.toLowerCase(Locale.ROOT), code);
            System.out.println("[stub-server] e-mail code for " + user.email + ": " + code);
            return null;
        });

        r.post("verifications", q -> {
            String email = q.f("email");
            String expected = email == null ? null : s.emailCodes.get(email.trim().toLowerCase(Locale.ROOT));
            if (expected == null || !expected.equals(q.f("verification_code"))) {
                throw ApiError.invalid("Verification code is wrong");
            }
            s.emailCodes.remove(email.trim().toLowerCase(Locale.ROOT));
            JsonObject o = new JsonObject();
            o.addProperty("email_verification_token", emailToken(s, s.profileByEmail(email.trim()).email));
            return o;
        });

        r.get("users/auth/facebook", q -> social(s, q, "facebook", q.q("user_id"), q.q("access_token")));
        r.get("users/auth/vkontakte", q -> social(s, q, "vkontakte", q.q("user_id"), q.q("access_token")));
        // no WeChat server to swap the code for an openid: the code itself names the WeChat identity
        r.post("users/auth/wechat", q -> social(s, q, "wechat", q.f("code"), q.f("code")));

        r.put("profiles/{slug}", q -> {
            Store.Profile user = q.user();
            if (!user.slug.equals(q.p("slug")) && !String.valueOf(user.id).equals(q.p("slug"))) {
                throw ApiError.forbidden();
            }
            if (q.json != null) {
                editProfile(s, q, user);
                JsonObject o = new JsonObject();
                o.add("profile", q.views.profile(user));
                return o;
            }
            String password = q.f("password");
            if (user.password != null && !user.password.equals(q.f("current_password"))) {
                throw ApiError.invalid("Current password is wrong");
            }
            if (password == null || password.length() < 6) {
                throw ApiError.invalid("Password is too short (minimum is 6 characters)");
            }
            if (!password.equals(q.f("password_confirmation"))) {
                throw ApiError.invalid("Password confirmation doesn't match Password");
            }
            user.password = password;
            return null;
        });

        r.post("profile", q -> {
            Store.Profile user = q.user();
            if (q.f("status_update") != null) {
                user.status_update = q.f("status_update");
            }
            // the app's only caller (ApiUtil.updateProfileAvatar) sends the new avatar in this field
            String image = s.storeImage(q.f("cover_image_data"));
            if (image != null) {
                user.avatar = image;
            }
            return q.views.profile(user);
        });
    }

    static String phone(String raw) {
        String mobile = Store.normalizePhone(raw);
        if (mobile == null || !mobile.matches("\\+?\\d{6,15}")) {
            throw ApiError.invalid("Mobile number is invalid");
        }
        return mobile;
    }

    /** 422 for a wrong code; after MAX_CODE_FAILURES wrong tries the code is dropped and 426 asks for a new one. */
    static void checkCode(Store s, String mobile, String code) {
        Store.SmsCode expected = s.smsCodes.get(mobile);
        if (expected == null) {
            throw new ApiError(426, "Request a new verification code");
        }
        if (!expected.code.equals(code == null ? null : code.trim())) {
            expected.failures++;
            if (expected.failures >= MAX_CODE_FAILURES) {
                s.smsCodes.remove(mobile);
                throw new ApiError(426, "Too many wrong codes, request a new verification code");
            }
            throw ApiError.invalid("Verification code is wrong");
        }
    }

    static void checkName(Store s, String name, Store.Profile self) {
        if (name == null || name.trim().length() < 2 || name.trim().length() > 40) {
            throw ApiError.invalid("Display name must have 2 to 40 characters");
        }
        Store.Profile holder = s.profileByName(name);
        if (holder != null && holder != self) {
            throw ApiError.invalid("Display name has already been taken");
        }
    }

    private static String emailToken(Store s, String email) {
        String token = s.newToken();
        s.emailTokens.put(token, email);
        return token;
    }

    private static JsonElement signIn(Store s, Req q, Store.Profile user) {
        if (user.token == null) {
            user.token = s.newToken();
        }
        return q.views.userProfile(user, true);
    }

    static Store.Profile newListener(Store s, String name) {
        Store.Profile p = new Store.Profile();
        p.id = s.newId();
        p.display_name = name;
        p.kind = "listener";
        p.signed_up = true;
        String base = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        p.slug = base.isEmpty() ? "user-" + p.id : base;
        for (Store.Profile other : s.profiles.values()) {
            if (other.slug.equals(p.slug)) {
                p.slug = p.slug + "-" + p.id;
                break;
            }
        }
        p.createdAt = System.currentTimeMillis();
        s.profiles.put(p.id, p);
        return p;
    }

    /** Signs in the account linked to provider/uid, or creates it; a signed-in caller gets the link added. */
    private static JsonElement social(Store s, Req q, String provider, String uid, String token) {
        if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
            throw ApiError.invalid("The " + provider + " sign-in gave no token");
        }
        Store.Profile linked = null;
        for (Store.Profile p : s.profiles.values()) {
            if (uid.equals(p.social.get(provider))) {
                linked = p;
            }
        }
        Store.Profile user = q.viewer;
        if (user != null) {
            if (linked != null && linked != user) {
                throw ApiError.invalid("This " + provider + " account is linked to another user");
            }
        } else if (linked != null) {
            user = linked;
        } else {
            String suffix = uid.length() > 6 ? uid.substring(uid.length() - 6) : uid;
            String label = provider.equals("wechat") ? "WeChat" : provider.equals("vkontakte") ? "VK" : "Facebook";
            String name = label + " user " + suffix;
            while (s.profileByName(name) != null) {
                name = name + "+";
            }
            user = newListener(s, name);
        }
        user.social.put(provider, uid);
        if (!user.providers.contains(provider)) {
            user.providers.add(provider);
        }
        return signIn(s, q, user);
    }

    private static void editProfile(Store s, Req q, Store.Profile user) {
        JsonObject b = q.json.has("profile") && q.json.get("profile").isJsonObject()
                ? q.json.getAsJsonObject("profile") : q.json;
        String name = str(b, "display_name");
        if (name != null && !name.equals(user.display_name)) {
            checkName(s, name, user);
            user.display_name = name.trim();
        }
        if (str(b, "status_update") != null) {
            user.status_update = str(b, "status_update");
        }
        if (str(b, "biography") != null) {
            user.biography = str(b, "biography");
        }
        if (str(b, "biography_cn") != null) {
            user.biography_cn = str(b, "biography_cn");
        }
        if (str(b, "city") != null) {
            user.city = str(b, "city");
        }
        if (str(b, "country_code") != null) {
            user.country_code = str(b, "country_code");
        }
        String avatar = str(b, "profile_image");
        if (avatar != null && !avatar.startsWith("http")) {
            user.avatar = s.uploads.containsKey(avatar) ? avatar : s.storeImage(avatar);
        }
        String cover = str(b, "cover_image");
        if (cover != null && !cover.startsWith("http")) {
            user.cover = s.uploads.containsKey(cover) ? cover : s.storeImage(cover);
        }
        if (b.has("external_links_attributes") && b.get("external_links_attributes").isJsonArray()) {
            JsonArray links = new JsonArray();
            for (JsonElement e : user.external_links) {
                links.add(e);
            }
            for (JsonElement e : b.getAsJsonArray("external_links_attributes")) {
                JsonObject in = e.getAsJsonObject();
                String destroy = str(in, "_destroy");
                JsonObject existing = null;
                if (in.has("id") && !in.get("id").isJsonNull()) {
                    for (JsonElement l : links) {
                        if (l.getAsJsonObject().get("id").getAsInt() == in.get("id").getAsInt()) {
                            existing = l.getAsJsonObject();
                        }
                    }
                }
                if (destroy != null && (destroy.equals("1") || destroy.equals("true"))) {
                    if (existing != null) {
                        links.remove(existing);
                    }
                    continue;
                }
                if (existing == null) {
                    existing = new JsonObject();
                    existing.addProperty("id", s.newId());
                    links.add(existing);
                }
                for (String k : new String[]{"title", "href", "sns_icon"}) {
                    if (str(in, k) != null) {
                        existing.addProperty(k, str(in, k));
                    }
                }
            }
            user.external_links = links;
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null;
    }
}
