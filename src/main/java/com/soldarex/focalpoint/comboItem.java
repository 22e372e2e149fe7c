/*
 * Pairs a name with a description and builds the fixed text that a combo box shows for it through
 * toString.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

/**
 * Just an object with a name and description, in that order.
 * Used with combo boxes.
 */
class comboItem
{

    String name = null;
    String description = null;
    String itemText = null;

    public comboItem(String name, String description)
    {
        this.name = name;
        this.description = description;
        // The name is cut to at most 15 chars, then padded by Utils.padString to width 15. A null
        // name or description throws NullPointerException here or below.
        itemText = (name.length() < 15 ? name : name.substring(0, 15));

        itemText = Utils.padString(itemText, 15);

        String desc = (this.description.length() < 20 ? this.description : this.description.substring(0, 20));
        // The ' - ' part is added only for a non-empty description, cut to 20 chars. For example,
        // name 'ab' with description '' shows just the padded name.
        if (desc.length() > 0)
        {
            itemText = itemText.concat(" - " + desc);
        }
    }

    public String toString()
    {
        return itemText;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

} // comboItem
