/*
 * Holds a name and description pair for a combo box and shows a fixed-width summary of the two as
 * its text.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

class comboItem {

	String name = null;
	String description = null;
	String itemText = null;

	public comboItem(String name,String description) {
		super();
		this.name = name;
		this.description = description;

		// Both arguments must be non-null. The name is cut to 15 characters and padded by
		// Utils.padString. A description cut to 20 characters is appended after " - " only when it
		// is non-empty, so ("eth0", "") shows just the padded name.
		itemText = (name.length() < 15) ? name : name.substring(0,15);
		itemText = Utils.padString(itemText,15);
		String desc = (this.description.length() < 20) ? this.description : this.description.substring(0,20);
		if(desc.length() > 0) itemText = itemText.concat(" - " + desc );
	}
	public String toString() {
		return itemText;
	}
	public String getName() { return name; }
	public String getDescription() { return description; }
}
