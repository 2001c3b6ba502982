/*
 * Maps a payment charge JSON object through Gson. Each @SerializedName ties a snake_case key to a
 * field. @Expose marks every field for a Gson instance that excludes unannotated fields. Boxed
 * Integer and Boolean fields stay null when a key is absent rather than defaulting to 0 or false.
 * Fields typed Object accept any JSON shape, which Gson turns into a string, number, boolean, map
 * or list.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PingPaymentData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("object")
    @Expose
    private String object;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("amount_settle")
    @Expose
    private Integer amountSettle;
    @SerializedName("created")
    @Expose
    private Integer created;
    @SerializedName("livemode")
    @Expose
    private Boolean livemode;
    @SerializedName("paid")
    @Expose
    private Boolean paid;
    @SerializedName("refunded")
    @Expose
    private Boolean refunded;
    @SerializedName("reversed")
    @Expose
    private Boolean reversed;
    @SerializedName("app")
    @Expose
    private String app;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("client_ip")
    @Expose
    private String clientIp;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Typed Object, so a null, a number or any other JSON value here deserializes without error.
     */
    @SerializedName("time_paid")
    @Expose
    private Object timePaid;
    @SerializedName("time_expire")
    @Expose
    private Integer timeExpire;
    @SerializedName("time_settle")
    @Expose
    private Object timeSettle;
    @SerializedName("transaction_no")
    @Expose
    private Object transactionNo;
    /**
     * Nested object parsed into Refunds with the same key mapping rules.
     */
    @SerializedName("refunds")
    @Expose
    private Refunds refunds;
    @SerializedName("amount_refunded")
    @Expose
    private Integer amountRefunded;
    @SerializedName("failure_code")
    @Expose
    private Object failureCode;
    @SerializedName("failure_msg")
    @Expose
    private Object failureMsg;
    @SerializedName("metadata")
    @Expose
    private com.google.android.exoplayer2.metadata.Metadata metadata;
    @SerializedName("credential")
    @Expose
    private Credential credential;
    @SerializedName("description")
    @Expose
    private Object description;

}
