package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's REST server (test code): subscription and payments, answering as unpaid. No user has a
 * subscription unless a test sets one through StubServer.setSubscribed (a Java call, no endpoint); the trial is
 * offered to an account that never had a subscription but refused (POST answers 422); purchases take no payment
 * (400, which the app shows as "check payment information"); Ping++ charges are made unpaid (the Ping++ SDK
 * stand-in then answers the payment as failed). Prices and the billing history (empty) are served.
 */
final class BillingApi {

    private BillingApi() {
    }

    static void register(Router r, Store s) {
        r.get("users/vip_subscription", q -> q.views.subscription(q.user()));
        r.post("users/trial_subscription", q -> {
            q.user();
            throw ApiError.invalid("The trial could not be started: no payment provider is connected to this server");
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
            String plan = q.q("plan");
            String channel = q.q("provider");
            JsonObject vip = s.prices.getAsJsonObject("vip");
            if (plan == null || !vip.has(plan) || channel == null || !channel.matches("wechat|alipay")) {
                throw ApiError.invalid("Unknown plan or payment channel");
            }
            // An unpaid Ping++ charge for the plan's yuan price (in fen); the payment itself happens in the Ping++ SDK.
            JsonObject charge = new JsonObject();
            charge.addProperty("id", "ch_stub_" + (s.pingppCharges.size() + 1));
            charge.addProperty("object", "charge");
            charge.addProperty("order_no", "pyro" + System.currentTimeMillis());
            int amount = Math.round(vip.getAsJsonObject(plan).get("cny").getAsFloat() * 100);
            charge.addProperty("amount", amount);
            charge.addProperty("amount_settle", amount);
            charge.addProperty("created", (int) (System.currentTimeMillis() / 1000));
            charge.addProperty("livemode", false);
            charge.addProperty("paid", false);
            charge.addProperty("refunded", false);
            charge.addProperty("reversed", false);
            charge.addProperty("app", "app_stub");
            charge.addProperty("channel", channel);
            charge.addProperty("client_ip", "127.0.0.1");
            charge.addProperty("currency", "cny");
            charge.addProperty("subject", "Pyro VIP");
            charge.addProperty("body", plan);
            charge.add("credential", new JsonObject());
            s.pingppCharges.add(charge);
            return charge;
        });
    }
}
