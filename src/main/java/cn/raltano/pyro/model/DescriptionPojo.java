package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IItemType;

/**
 * A block of description text placed in an info list (track or playlist info) among other items.
 */
public class DescriptionPojo implements IItemType {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getItemType() {
        return "description";
    }

    /** A description links nowhere. */
    @Override
    public String getItemUrl() {
        return null;
    }
}
