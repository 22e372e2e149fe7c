/*
 * Renders each node of the device tree as a label with an icon, text and enabled state taken from
 * the node's user object. getTreeCellRendererComponent lets the Swing default set up the label
 * first, then sends PsysTreeNode values to the point-system branch and all other values to the ION
 * branch. Each branch picks one case by the user object's type. The overridden setText ignores
 * null and unchanged text. As a result, any case that sets no text keeps the text the default
 * renderer built from the node.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.ISwitch;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.mo.MChassis;
import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MPowerCard;
import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSensor;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.ui.trees.nodes.common.FPTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.NETreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonTreeElement;
import com.tn.refactoring.ui.trees.nodes.psys.PsysTreeNode;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class FPTreeCellRenderer extends DefaultTreeCellRenderer {  
  /**
   * Icons are loaded once per renderer and shared by every cell. Some share an image: power.png
   * backs iconPower and iconPowerSupply, and port.png backs the port, sensor and fan icons.
   */
  private final ImageIcon iconGroup = new 	ImageIcon(Utils.getCachedImage("group.png"));
  private final ImageIcon iconStandalone = new 	ImageIcon(Utils.getCachedImage("standalone.png"));
  private final ImageIcon iconStandalone2 = new 	ImageIcon(Utils.getCachedImage("standalone2.png"));
  private final ImageIcon iconStack = new 			ImageIcon(Utils.getCachedImage("stack.png"));
  private final ImageIcon iconChassis = new     ImageIcon(Utils.getCachedImage("chassis.png"));
  private final ImageIcon iconPower = new       ImageIcon(Utils.getCachedImage("power.png"));
  private final ImageIcon iconRemote2 = new 	    ImageIcon(Utils.getCachedImage("rmtcard2.png"));
  private final ImageIcon iconCard = new 	    ImageIcon(Utils.getCachedImage("card.png"));
  private final ImageIcon iconPort = new 	    ImageIcon(Utils.getCachedImage("port.png"));
  
  private final ImageIcon iconPowerSupply = new ImageIcon(Utils.getCachedImage("power.png"));
  private final ImageIcon iconSensor      = new ImageIcon(Utils.getCachedImage("port.png")); 
  private final ImageIcon iconFan         = new ImageIcon(Utils.getCachedImage("port.png"));
  
  private final ImageIcon iconFolder = new ImageIcon(Utils.getCachedImage("folder.png"));
  private final ImageIcon iconConfig = new ImageIcon(Utils.getCachedImage("config.png")); 
  
  
  public  FPTreeCellRenderer() {}  
  /**
   * Swing reuses the one returned component for every visible cell, so each call must fully
   * restate the look of the current node.
   */
  public  Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    // The default renderer resets text, icon, colours and enabled state (from tree.isEnabled())
    // before the type-specific branches override them.
    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
        hasFocus);

    // Any value that is not a PsysTreeNode must be an FPTreeNode, or the cast in
    // rendererForIonTreeNodes throws ClassCastException.
    if(value instanceof PsysTreeNode){
    	rendererForPointSystemTreeNodes(value);
    }else{
    	rendererForIonTreeNodes(value);
    }
    
    return this;  
  }
  
  private void rendererForPointSystemTreeNodes(Object value){
	DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) value;
	Object userObj = treeNode.getUserObject();

	// The first matching instanceof wins, so MPowerCard is tested before its MCard supertype.
	if (userObj instanceof MGroup) {
		setText(Utils.getResourceString("GUI_COMMON_LABEL_GROUP") + "(" +
				((MGroup) userObj).getName() + ")");
		setIcon(iconGroup);
	} else if (userObj instanceof MStack) {
		MStack stack = (MStack) userObj;

		setText(Utils.getResourceString("GUI_COMMON_LABEL_STACK") + "(" +
				stack.getName() + ")");
		setIcon(iconStack);

		// Stacks, standalones and switches render greyed out while disconnected.
		if (stack.isConnected()) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}

	} else if (userObj instanceof IonMStack) {
		IonMStack stack = (IonMStack) userObj;
		setText(Utils.getResourceString("GUI_COMMON_LABEL_IONSTACK") + "(" + stack.getName() + ")");
		setIcon(iconStack);
		
		if (stack.isConnected()) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}

	} else if (userObj instanceof MStandAlone) {
		MStandAlone standAlone = (MStandAlone) userObj;
		
		// A local node shows name and IP. Any other node is labelled with the remote resource
		// string and the standalone's name.
		if(TreeUtils.isLocalCardNode((DefaultMutableTreeNode) value)){
			//Local card on MStandAlone
			setText(standAlone.getName()+ "(" + standAlone.getIP() + ")");
			
		// The alternate standalone icon appears when any of the four remote variants is both
		// supported and detected.
		if ((standAlone.isRmtSupported() && standAlone.isRmtDetected()) ||
			(standAlone.isRmt1Supported() && standAlone.isRmt1Detected()) ||
			(standAlone.isRmt2Supported() && standAlone.isRmt2Detected()) ||
			(standAlone.isRmt3Supported() && standAlone.isRmt3Detected())) {
			setIcon(iconStandalone2);
		} else {
			setIcon(iconStandalone);
		}         
		}else{
			//Remote card
			setText(Utils.getResourceString("GUI_COMMON_LABEL_REMOTE") + 
					"(" + standAlone.getName() + ")");
			setIcon(iconStandalone);
		}

		if (standAlone.isConnected()) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	} else if (userObj instanceof MChassis) {
		MChassis chassis = (MChassis) userObj;
      
		// The cabinet description is preferred only when it is non-null and non-empty; otherwise
		// the chassis name is shown.
		if (chassis.getCabinet() != null && 
			chassis.getCabinet().getDescription() != null && 
			chassis.getCabinet().getDescription().length() > 0) {
			setText(chassis.getCabinet().getDescription());
		} else {
			setText(chassis.getName());
		}
		
		setIcon(iconChassis);
	} else if (userObj instanceof IonMChassis) {
		IonMChassis chassis = (IonMChassis) userObj;		
		setText(chassis.getName());
		setIcon(iconChassis);
	} else if (userObj instanceof MPowerCard)   {
		  MCard card = (MCard) userObj;
		  
		  int pwrIdx = 1;
		  
		  // Slot 126 is the second power supply. For example, slot 126 gives "[126 <PWR label>
		  // #2]" followed by the name, and any other slot gives "#1".
		  if(card.getSlotIndex().intValue() == 126){
		      pwrIdx = 2;
		  }		
		
		  String groupDesc = "";
		  // Group names are appended in parentheses only when non-null and non-empty, e.g. "(A)".
		  if (card.getGroups() != null && 
				  card.getGroups().length() > 0) {
				groupDesc = "(" + card.getGroups() + ")";
			}		  
		  
		  setText("[" + card.getSlotIndex() + " " + Utils.getResourceString("GUI_COMMON_LABEL_PWR") +
				  " #" + pwrIdx + "]" + card.getName() + groupDesc);
		  setIcon(iconPowerSupply);
	} else if (userObj instanceof MCard) {
		  MCard card = (MCard) userObj;
			
		  //Local card
			if(TreeUtils.isLocalCardNode((DefaultMutableTreeNode) value)){
				String groupDesc = "";
				if (card.getGroups() != null && 
						card.getGroups().length() > 0) {
					groupDesc = "(" + card.getGroups() + ")";
				}		  
		  
				setText("[" + card.getSlotIndex() + "]" + card.getName() + groupDesc);
				// Unlike the standalone check, only three remote variants are tested here.
				if ((card.isRmtSupported() && card.isRmtDetected()) ||
						(card.isRmt1Supported() && card.isRmt1Detected()) ||
						(card.isRmt2Supported() && card.isRmt2Detected())) {
						setIcon(iconRemote2);
				} else {
				    setIcon(iconCard);
				}      
			}else{
				//Remote card
				
				setText(Utils.getResourceString("GUI_COMMON_LABEL_REMOTE") + 
						"(" + card.getName() + ")");
				setIcon(iconCard);
			}
		  
	  } else if (userObj instanceof IonMCard) {
		  IonMCard card = (IonMCard) userObj;
		  setText("[" + card.getSlotIndex() + "]" + card.getName());
		  setIcon(iconCard);
      
    } 
	else if (userObj instanceof ISwitch) {
	  ISwitch switchObj = (ISwitch) userObj;
	  setText(switchObj.getDisplayName());
	  if(switchObj instanceof MSwitch){
		  setIcon(new ImageIcon(Utils.getCachedImage("switch.png")));
		  if(((MSwitch)switchObj).isConnected()){
			  setEnabled(true);
		  }else{
			  setEnabled(false);
		  }  	  
	  }else{
			// A non-MSwitch ISwitch gets a folder icon when the node has children and the config
			// icon when it is a leaf.
			if(treeNode.getChildCount() > 0){
				setIcon(iconFolder);
			}else{
				setIcon(iconConfig); 			
			}
	  }
    } 
	else if (userObj instanceof String) {
	  // String user objects keep the default text and only swap the icon.
	  setIcon(iconPort);  	  
    }
    else if (userObj instanceof IonMPort) {
      IonMPort port = (IonMPort) userObj;
      
      // A port named "Fan-1", compared without regard to case, is displayed simply as "Fan".
      if ("Fan-1".equalsIgnoreCase(port.getName())) {
        setText("Fan");
      } else {
        setText(port.getName());
      }
      setIcon(iconPort);					
    }
	
  }
 
  private void rendererForIonTreeNodes(Object value){
	  FPTreeNode treeNode = (FPTreeNode) value;
	  Object userObj = treeNode.getUserObject();
	
	  if (userObj instanceof NEGroup) {		
		setText("Group (" + ((NEGroup) userObj).getName() + ")");
		setIcon(iconGroup);
	  } else if (userObj instanceof MOStack) {
		  MOStack stack = (MOStack) userObj;
		StringBuffer sb = new StringBuffer(128);
		if (stack.getLabel() == null || stack.getLabel().trim().length() == 0) {
			sb.append(stack.getPhysicalName());
		} else {
			sb.append(stack.getLabel().trim()).append(" (").append(stack.getIP()).append(")");
		}
		setText(sb.toString());

		if (stack.isStandalone()) {
			setIcon(iconStandalone);
		} else {
			setIcon(iconStack);
		}
	} else if (userObj instanceof MOChassis)	{
		MOChassis chassis = (MOChassis) userObj;
		setText(chassis.getPhysicalName());
		setIcon(iconChassis);
	} else if (userObj instanceof MOCard)   {
		MOCard card = (MOCard) userObj;
		CardTypeEnum typeEnum = card.getTypeEnum();

		if (CardTypeEnum.POWERSUPPLY.equals(typeEnum)) {
			// handling power supply card
			int pwrIdx = 1;
			// The same slot-126 rule as the point-system power card applies: 126 gives "#2",
			// anything else "#1".
			if (card.getSlotNumber() == 126) {
				pwrIdx = 2;
			}

			String groupDesc = "";
			setText("[" + card.getSlotNumber() + " " + Utils.getResourceString("GUI_COMMON_LABEL_PWR") +" #" + pwrIdx + "]" + card.getPhysicalName() + groupDesc);

			setIcon(iconPower);
		}
		else if (card.isRemoteCard()) {

			// This rewrites the card's own physical name rather than the label. Text before the
			// first colon becomes "REM", e.g. "X:Y" becomes "REM:Y", and a name without a colon
			// gets the prefix. A later render of "REM:Y" yields "REM:Y" again. The label keeps its
			// default text.
			if (card.getPhysicalName().contains(":")) {
				card.setPhysicalName("REM:" + card.getPhysicalName().substring(card.getPhysicalName().indexOf(":") + 1));
			} else {
				card.setPhysicalName("REM:" + card.getPhysicalName());
			}
			setIcon(iconRemote2);
		} else {

			String oldText = getText();
			// A slot number of 0 or less omits the bracket prefix. For example, slot 3 and name
			// "C" give "[3]C", and slot 0 gives just "C".
			String newText = (card.getSlotNumber() > 0 ? "[" + card.getSlotNumber() + "]" : "") + card.getPhysicalName();
			// only set the text when it has changed
			if (oldText == null || !oldText.equals(newText)) {
				setText(newText);
			}
			setIcon(iconCard);
		}
	} else if (userObj instanceof MOPort) {
		MOPort port = (MOPort) userObj;
		setText(port.getPhysicalName());
		setIcon(iconPort);
	}  else if (userObj instanceof MOPowerSupply) {
		MOPowerSupply powerSupply = (MOPowerSupply) userObj;
		setText("[" + powerSupply.getSlotNumber() + "]" + powerSupply.getPhysicalName());
		setIcon(iconPowerSupply);
	} else if (userObj instanceof MOSensor) {
		MOSensor sensor = (MOSensor) userObj;
		setText(sensor.getPhysicalName());
		setIcon(iconSensor);
	} else if (userObj instanceof MOFan) {
		MOFan fan = (MOFan) userObj;
		setText("FAN");
		setIcon(iconFan);

	}

	// Only IonTreeElement nodes take their enabled state from the node's own connection flag; the
	// rest keep the state set by the default renderer.
	if (treeNode instanceof IonTreeElement) {
		if (treeNode instanceof NETreeNode) {
			setEnabled(treeNode.isConnected());
		} else {
			setEnabled(treeNode.isConnected());

		}
	}

  }
  
  /**
   * Skipping null or identical text means an unmatched node keeps whatever text the default
   * renderer already set.
   */
  public void setText(String newText) {
    if (newText == null || (newText.equals(getText())))
      return;
    super.setText(newText);
  }  
}
