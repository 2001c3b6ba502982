/*
 * Search answer split by section. results carries the count for each section, and the eight lists
 * carry the items themselves as IItemType.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IItemType;

import java.util.ArrayList;

public class SectionedSearchAnswer {
    public SectionedSearchResult results;

    public ArrayList<IItemType> listeners;
    public ArrayList<IItemType> djs;
    public ArrayList<IItemType> tracks;
    public ArrayList<IItemType> mixtapes;
    public ArrayList<IItemType> playlists;
    public ArrayList<IItemType> shows;
    public ArrayList<IItemType> venues;
    public ArrayList<IItemType> record_labels;
}
