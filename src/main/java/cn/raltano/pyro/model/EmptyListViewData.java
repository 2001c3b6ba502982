/*
 * Pairs a display name with a type code taken from the constants 0 to 8. The no-argument
 * constructor leaves type at 0, which equals DEFAULT, and name null.
 */
package cn.raltano.pyro.model;

public class EmptyListViewData {
    public static final int DEFAULT = 0;
    public static final int MUSIC = 1;
    public static final int FEED = 2;
    public static final int PICTURE = 3;
    public static final int VIDEO = 4;
    public static final int PLAYLIST = 5;
    public static final int MESSAGE = 6;
    public static final int EMPTY = 7;
    public static final int NEWS = 8;

    public String name;
    public int type;

    public EmptyListViewData() { }

    public EmptyListViewData(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
