/*
 * Base for screens that show a standalone unit. It keeps the MStandAlone given to the constructor,
 * registers it as the only listener source, builds the screen description from its long model and
 * two resource strings, and opens a fixed help page.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.utils.Utils;

public abstract class SAAbstractUI  extends AbstractUI {
	
	  private MStandAlone standAlone;

	  public SAAbstractUI(MStandAlone standAlone){
		  super();
		  this.standAlone = standAlone;
	  }

	  public void addMOListeners(){
	    	addMOListener(standAlone);
 	  }
	  /**
	   * Return a string description for the
	   * screen.
	   */
	  @Override
	  public String getDescription()
	  {
	    return standAlone.getLongModel() + DESC_CARD_SEPARATOR
	        + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONE") 
	        + DESC_CARD_SEPARATOR
	        + Utils.getResourceString("GUI_COMMON_TAB_MAIN");
	  }
	  @Override
	  protected void startHelpViewer(){
		  Utils.startHelpViewer("sfbrm.html");
	  }
}
