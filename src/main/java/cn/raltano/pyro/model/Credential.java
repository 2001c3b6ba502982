package cn.raltano.pyro.model;

/**
 * The "credential" object of a Ping++ charge (PingPaymentData). Its content is handed on by the
 * payment SDK and not read by the app, so it declares no fields.
 */
public class Credential {
}
