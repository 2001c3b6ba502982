/*
 * Holds a purchase's bundle type plus a string-keyed map of arbitrary values; the map exists only
 * after create() has run.
 */
package cn.raltano.pyro.payments.model;

import java.util.HashMap;
import java.util.Map;

public class PurchaseBundle {
    private Map<String, Object> purchaseMap;
    private String bundleType;

    public PurchaseBundle() {

    }

    public String getBundleType() {
        return this.bundleType;
    }

    public void setBundleType(String type) {this.bundleType = type; }

    /**
     * Requires create() first; before it the map is null and this throws NullPointerException, as
     * does getValue.
     */
    public void setValue(String key, Object data) {
        this.purchaseMap.put(key, data);
    }

    public void create() {
        this.purchaseMap = new HashMap<>();
    }

    public Object getValue(String key) {
        return this.purchaseMap.get(key);
    }
}
