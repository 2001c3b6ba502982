/*
 * Hit counts per section, one int for each section; any key missing from the JSON leaves its count
 * at 0.
 */
package cn.raltano.pyro.model;

public class SectionedSearchResult {
    public int shows_count;
    public int listeners_count;
    public int djs_count;
    public int tracks_count;
    public int mixtapes_count;
    public int playlists_count;
    public int venues_count;
    public int record_labels_count;
}
