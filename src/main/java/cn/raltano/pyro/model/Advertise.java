package cn.raltano.pyro.model;

/**
 * Response type of the advertisements endpoint (ApiUtil.getAdvertise). Nothing reads its content
 * yet, so it declares no fields.
 */
public class Advertise {
}
