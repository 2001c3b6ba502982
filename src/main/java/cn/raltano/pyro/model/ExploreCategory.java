/*
 * Category entries built through static factories, each pairing an id with a type and optionally
 * an icon token and a name. Type 0 marks the four recommendation entries with ids 1 to 4. Type 1
 * marks the empty divider, type 2 the genre section title, and type 3 the all-genres entry with id
 * 0. The divider and title both use id -1. Icon and name stay null unless a factory sets them.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IAdapterCategory;
import cn.raltano.pyro.util.Utils;

public class ExploreCategory implements IAdapterCategory {

    private int id;
    private int type;

    public static ExploreCategory newPryoRecommend() {
        ExploreCategory recommend = new ExploreCategory(1, 0);
        recommend.icon = "{pyro-logo}";
        recommend.name = Utils.getString(2131755614);
        return recommend;
    }

    public static ExploreCategory newTrendingMusic() {
        ExploreCategory recommend = new ExploreCategory(2, 0);
        recommend.icon = "{pyro-music}";
        recommend.name = Utils.getString(2131755774);
        return recommend;
    }

    public static ExploreCategory newTrendingDJ() {
        ExploreCategory recommend = new ExploreCategory(3, 0);
        recommend.icon = "{pyro-user}";
        recommend.name = Utils.getString(2131755772);
        return recommend;
    }

    public static ExploreCategory newTrendingLabel() {
        ExploreCategory recommend = new ExploreCategory(4, 0);
        recommend.icon = "{pyro-label}";
        recommend.name = Utils.getString(2131755773);
        return recommend;
    }

    public static ExploreCategory newEmptyDivider() {
        return new ExploreCategory(-1, 1);
    }

    public static ExploreCategory newCategoryTitle() {
        ExploreCategory title = new ExploreCategory(-1, 2);
        title.icon = "{pyro-genre}";
        title.name = Utils.getString(2131755328);
        return title;
    }

    /**
     * This is the only entry with a literal, unlocalized name, and its icon is an empty string
     * rather than null.
     */
    public static ExploreCategory newAllGenre() {
        ExploreCategory allGenre = new ExploreCategory(0, 3);
        allGenre.icon = "";
        allGenre.name = "All Genres";
        return allGenre;
    }

    private String icon;
    private String name;

    public ExploreCategory(int id, int type){
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String getName() {
        return name;
    }


    public int getType() {
        return type;
    }
}
