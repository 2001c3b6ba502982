/*
 * Holds a Picture with two int counters, current and all, as plain public fields.
 */
package cn.raltano.pyro.model;

public class PictureUploadedPojo {
    public Picture picture;

    public int current;
    public int all;
}
