/*
 * Items split into upcoming, now and past lists, each typed as IItemType.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IItemType;

import java.util.ArrayList;

public class ShowsTimes {
    public ArrayList<IItemType> upcoming;
    public ArrayList<IItemType> now;
    public ArrayList<IItemType> past;
}
