/*
 * Holds one string, cache_name, returned by an upload.
 */
package cn.raltano.pyro.model;

public class UploadResult {
    public String cache_name;
}
