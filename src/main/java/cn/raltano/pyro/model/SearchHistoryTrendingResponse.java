/*
 * Gson target that holds two plain string lists: search_history and trending_searches.
 */
package cn.raltano.pyro.model;

import java.util.ArrayList;

public class SearchHistoryTrendingResponse {
    public ArrayList<String> search_history;
    public ArrayList<String> trending_searches;
}
