package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's REST server (test code): subscription and payments, answering as unpaid. No user has a
 * subscription unless a test sets one through StubServer.setSubscribed (a Java call, no endpoint); the trial is
 * refused (can_use_trial false, POST answers 422); purchases take no payment (400, which the app shows as "check
 * payment information"); Ping++ charges are refused (400). Prices and the billing history (empty) are served.
 */
final class BillingApi {

    private BillingApi() {
    }

    static void register(Router r, Store s) {
        r.get("users/vip_subscription", q -> q.views.subscription(q.user()));
        r.post("users/trial_subscription", q -> {
            q.user();
            throw ApiError.invalid("A trial is not available for this account");
        });
        r.post("users/vip_subscription", q -> {
            q.user();
            throw new ApiError(400, "The payment was not taken: no payment provider is connected to this server");
        });
        r.delete("users/vip_subscription", q -> {
            Store.Profile user = q.user();
            Store.Subscription sub = s.subscriptions.get(user.id);
            if (sub == null || !s.subscribed(user)) {
                throw new ApiError(404, "There is no subscription to cancel");
            }
            sub.cancelAtPeriodEnd = true;
            return null;
        });
        r.get("prices", q -> {
            JsonObject o = new JsonObject();
            o.add("prices", s.prices.deepCopy());
            return o;
        });
        r.get("users/payments", q -> {
            q.user();
            JsonObject o = new JsonObject();
            o.add("payments", new JsonArray());
            return o;
        });
        r.put("users/payments", q -> {
            q.user();
            return null;
        });
        r.get("stripe_key", q -> {
            q.user();
            JsonObject o = new JsonObject();
            o.addProperty("publishable_key", "pk_stub_no_payments");
            return o;
        });
        r.get("users/pingpp", q -> {
            q.user();
            throw new ApiError(400, "The payment was not taken: no payment channel is connected to this server");
        });
    }
}
