/*
 * A base Swing panel for detail views, with Refresh, Save and Help buttons and helpers for
 * validating and locking input fields. Refresh and Save each name a method, which
 * executeLongTimeAction looks up by reflection and runs as a LoadingTask inside a
 * LoadingWaitingDialog. It then runs a follow-up "finished" method and finally shows any text left
 * in lastOperationFeedback as an error. Save first checks every visible, enabled TnInputComponent
 * in the panel and stops at the first failing check pass. Nested enums map integer codes to
 * display labels for combo boxes and tables.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.refactoring.ui.dialog.LoadingTask;
import com.tn.refactoring.ui.dialog.LoadingWaitingDialog;
import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * The abstract UI which contains submit and refresh button
 */
public abstract class IonAbstractDetailUI extends JPanel {
	private static final long serialVersionUID = 7977335173581513699L;
	
	
	/**
	 * Its text is matched by disableChildrenInputComponents to keep this button enabled, so
	 * renaming it changes that behaviour.
	 */
	protected JButton btnRefresh = new JButton("Refresh");
	
	protected JButton btnSave = new JButton("Save");
	protected JButton btnHelp = new JButton("Help");
	
	//used to store the last operation's result
	protected String lastOperationFeedback;
	
	protected IonAbstractDetailUI(){
		initComponents();
	}

	private void initComponents() {
		btnRefresh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The button reloads with fetchValues, while the public refresh() uses fetchAll,
				// which subclasses may extend to fetch extra data.
				executeLongTimeAction("fetchValues");
			}
		});
		
		btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		
		btnHelp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}
		});
	}

	/**
	 * Called by outer to refresh the UI
	 */
	public void refresh() {
		executeLongTimeAction("fetchAll");
	}

	/**
	 * Fetch all values from MO,
	 * default call fetchValues to fetch data from mo
	 * rewrite it if requires to fetch extra info
	 */
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="updateUIAll")
	protected void fetchAll() {
		fetchValues();
	}
	
	/**
	 * Follow-up for fetchAll, named in its annotation; it only delegates to updateUIValues unless
	 * overridden.
	 */
	protected void updateUIAll() {
		updateUIValues();
	}
	
	
	/**
	 * Fetch all values from MO, this method needs run in a LoadingWaitingDialog.
	 * It will call updateUIValues after finished. So if you want to update UI, do it in updateUIValues
	 */
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="updateUIValues")
	protected void fetchValues() {
		//to do child
	}
	
	
	protected void updateUIValues(){
		//to do child if needed
	}
	
	
	/**
	 * Submit the given values to MO, it needs to judge whether UI's data is valid before saving
	 */
	private final void save() {
		// A failed check has already shown its own dialog, so no action is started and nothing is
		// sent.
		if(!checkValuesToSave())
			return;
		
		executeLongTimeAction("setValues");
	}

	/**
	 * Return true if the values can be set to MO
	 * @return true if check valid
	 */
	protected boolean checkValuesToSave() {
		return checkValuesToSave(this);
	}

	/**
	 * Collects the editable input components, drops each valid one from a working copy, and fails
	 * if any remain. For an invalid component inside a BorderedPanel, the message uses the panel
	 * title plus either "Value is empty." or the component's limitation hint. Invalid components
	 * outside any BorderedPanel, or not JComponents, still fail the check but add no message, so
	 * the generic "Invalid input found!" appears only when no message was built.
	 */
	protected boolean checkValuesToSave(JPanel checkingPanel) {
		ArrayList<TnInputComponent> compList = new ArrayList<TnInputComponent>();
		collectTnInputComponents(compList, checkingPanel);
		
		ArrayList<TnInputComponent> checkingCompList = new ArrayList<TnInputComponent>(compList);
		ArrayList<String> errorMessageList = new ArrayList<String>();
		
		for(TnInputComponent eachComp : compList){
			if(eachComp.isInputValid()){
				checkingCompList.remove(eachComp);
			} else {
				if(eachComp instanceof JComponent == false)
					continue;
				Container parent = ((JComponent)eachComp).getParent();
				BorderedPanel borderPanel = null;
				// The search stops at checkingPanel, so a BorderedPanel enclosing the checked
				// panel is never used for a title.
				while(parent != null && parent != checkingPanel){
					if(parent instanceof BorderedPanel){
						borderPanel = (BorderedPanel)parent;
						break;
					}

					parent = ((JComponent)parent).getParent();
				}
				
				if(borderPanel != null){
					// parent is the same object as borderPanel here, because the loop breaks right
					// after the assignment.
					String title = ((BorderedPanel)parent).getTitle();
					String errMsg = "\"" + title + "\" is invalid. ";
					// A component counts as empty when its value is null, or when it is a text
					// component whose text is blank after trimming; this applies only if empty
					// input is not allowed.
					if (!eachComp.isInputEmptyAllowed()
							&& (eachComp.getInputValue() == null || eachComp instanceof JTextComponent
									&& ((JTextComponent) eachComp).getText()
											.trim().length() == 0)) {
						errMsg += "Value is empty.";
					} else {
						String limitHint = eachComp.getInputLimitationHint();
						if(limitHint != null && limitHint.trim().length() > 0)
							errMsg += limitHint;
					}
					errorMessageList.add(errMsg);
				}
			}
		}
		
		if(checkingCompList.size() > 0){
			StringBuffer sb = new StringBuffer(256);
			if(errorMessageList.size() > 0){
				for(String eachErr : errorMessageList){
					sb.append(eachErr).append("\n");
				}
			} else {
				sb.append("Invalid input found!");
			}
			// Every message goes into one dialog, one per line, parented to the window that holds
			// the checked panel.
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(checkingPanel), sb.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Collect all valid TnInputComponent from the given panel recursively, this method will check the visible's status
	 * @param compList
	 * @param parent
	 */
	protected void collectTnInputComponents(ArrayList<TnInputComponent> compList, JComponent parent) {
		// Only the input component's own visibility, enablement and editability are checked;
		// hidden parent containers are still searched. A TnInputComponent's children are not
		// searched, and nested IonAbstractDetailUI panels are skipped, so their fields are left to
		// their own save.
		Component[] comps = parent.getComponents();
		if(comps != null){
			for(Component each : comps){
				if(each instanceof JComponent == false)
					continue;
				if(each instanceof TnInputComponent){
					if(each instanceof JComponent){
						JComponent comp = (JComponent)each;
						// Text components made read-only, for example by disableInputComponents,
						// are left out of validation.
						if(comp.isVisible() && comp.isEnabled() && (!(each instanceof JTextComponent) || ((JTextComponent)each).isEditable()))
							compList.add((TnInputComponent)each);
					}
				} else if(each instanceof IonAbstractDetailUI == false){
					if(each instanceof Container){
						collectTnInputComponents(compList, (JComponent)each);
					}
				}
			}
		}
	}

	/**
	 * Submit & save the new values to MO
	 * Rewrite it to submit and set data that changed by user
	 */
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="updateUIValues")
	protected void setValues() {
		//to do child
	}
	
	/**
	 * Start the help viewer to show detail help information
	 */
	protected void startHelpViewer() {
		//to do child
	}
	
	/**
	 * Check current UI to see if it can be modified
	 */
	public void checkConfigurationMode() {
		//check current ui's configuration whether it is disabled
	}
	
	protected void disableInputComponents(){
		disableChildrenInputComponents(this);
	}
	
	/**
	 * Text fields and areas are made read-only, while radio buttons, check boxes and combo boxes
	 * are disabled. Buttons stay enabled only if their text is Refresh or Help, ignoring case, so
	 * this panel's own Save button is disabled too. The specific type tests come before the
	 * Container test because these Swing classes are all Containers, and none of them is searched
	 * further.
	 */
	private void disableChildrenInputComponents(JComponent parent){
		Component[] comps = parent.getComponents();
		if(comps != null){
			for(Component each : comps){
				if(each instanceof JComponent == false)
					continue;
				
				if(each instanceof JTextField){
					((JTextField)each).setEditable(false);
				} else if(each instanceof JTextArea){
					((JTextArea)each).setEditable(false);
				} else if(each instanceof JRadioButton){
					((JRadioButton)each).setEnabled(false);
				} else if(each instanceof JCheckBox){
					((JCheckBox)each).setEnabled(false);
				} else if(each instanceof JComboBox){
					((JComboBox)each).setEnabled(false);
				} else if(each instanceof JButton){
					JButton button = ((JButton)each);
					String btnText = button.getText();
					button.setEnabled("Refresh".equalsIgnoreCase(btnText)
							|| "Help".equalsIgnoreCase(btnText));
				} else if(each instanceof Container){
					disableChildrenInputComponents((JComponent)each);
				}
			}
		}
	}
	
	
	protected final void executeLongTimeAction(final String functionName){
		if(functionName == null)
			return;
		
		Method method = null;
		try {
			method = getMethod(this.getClass(), functionName, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		if(method == null)
			return;
		
		final Method matchedMethod = method;
		int timeoutSeconds = 0;
		String finishedFunctionName = null;
		LongTimeAction anno = matchedMethod.getAnnotation(LongTimeAction.class);
		// An overriding method in a subclass does not inherit the annotation, because Java does
		// not inherit method annotations, so the three built-in names fall back to the base
		// defaults. Any other unannotated method is not run.
		if(anno == null){
			if("fetchAll".equals(functionName)){
				timeoutSeconds = 30;
				finishedFunctionName = "updateUIAll";
			} else if("fetchValues".equals(functionName)){
				timeoutSeconds = 30;
				finishedFunctionName = "updateUIValues";
			} else if("setValues".equals(functionName)){
				timeoutSeconds = 30;
				finishedFunctionName = "updateUIValues";
			} else
				return;
		} else {
			timeoutSeconds = anno.timeoutSeconds();
			finishedFunctionName = anno.finishedFunctionName();
		}
		
		final int finalTimeoutSeconds = timeoutSeconds;
		Method finishedFunction = null;
		try {
			// If the finished method cannot be found, it stays null: the action still runs, but no
			// UI update follows.
			finishedFunction = getMethod(this.getClass(), finishedFunctionName, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Method finalFinishedFunction = finishedFunction;
		LoadingTask task = new LoadingTask(){
			private LoadingWaitingDialog waitingDialog;
			@Override
			public LoadingWaitingDialog getLoadingWaitingDialog() {
				return waitingDialog;
			}

			@Override
			public void setLoadingWaitingDialog(
					LoadingWaitingDialog loadingDialog) {
				waitingDialog = loadingDialog;
			}
			

			@Override
			public void doConstruct() {
				lastOperationFeedback = null;
				
				try {
					matchedMethod.setAccessible(true);
					// Invoked with no arguments; a method that takes parameters fails here and is
					// reported as a failed operation.
					matchedMethod.invoke(IonAbstractDetailUI.this);
				} catch (Exception e) {
					e.printStackTrace();
					// Feedback set by the subclass before it failed takes priority. Otherwise the
					// cause of the reflection wrapper is reported, for example "Operation failed:
					// java.lang.IllegalStateException: busy".
					if(lastOperationFeedback == null || lastOperationFeedback.trim().length() == 0){
						Throwable cause = e.getCause() != null ? e.getCause() : e;
						lastOperationFeedback = "Operation failed: " + cause;
					}
				}
			}

			@Override
			public void doFinished() {
				try {
					if(finalFinishedFunction != null){
						finalFinishedFunction.setAccessible(true);
						finalFinishedFunction.invoke(IonAbstractDetailUI.this);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The dialog is hidden only after the finished method has run, even if that method
				// threw.
				if(waitingDialog != null)
					waitingDialog.setVisible(false);
			}

			@Override
			public void doFinally() {
				if(lastOperationFeedback != null && lastOperationFeedback.trim().length() > 0)
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonAbstractDetailUI.this), lastOperationFeedback, "Error", JOptionPane.ERROR_MESSAGE);
			}

			@Override
			public int getTimeoutSeconds() {
				// A negative annotated timeout becomes 30 seconds; zero is passed on unchanged.
				return finalTimeoutSeconds < 0 ? 30 : finalTimeoutSeconds; 
			}

			@Override
			public void handleTimeout() {
				// nothing
			}
		};
		
		new LoadingWaitingDialog(IonAbstractDetailUI.this, task).setVisible(true);
	}

	/**
	 * Get method by name, search from current class upto the root class
	 * @param clazz
	 * @param methodName
	 * @param classes
	 * @return the found method, or null
	 */
	protected Method getMethod(Class clazz, String methodName, Class[] classes) throws Exception {
		// getDeclaredMethod finds non-public methods declared in this class, and getMethod finds
		// public ones, including inherited ones. Failing both, the search repeats in the
		// superclass. It returns null once the top of the hierarchy is passed. When classes is
		// null, the lookup is for a method with no parameters.
		Method method = null;
		try {
			method = clazz.getDeclaredMethod(methodName, classes);
		} catch (NoSuchMethodException e) {
			try {
				method = clazz.getMethod(methodName, classes);
			} catch (NoSuchMethodException ex){
				if(clazz.getSuperclass() == null)
					return method;
				method = getMethod(clazz.getSuperclass(), methodName, classes);
			}
		}
		return method;
	}
	
	/**
	 * An uneditable table
	 */
	protected final class UneditableTable extends JTable {
		protected UneditableTable() {
		}

		public UneditableTable(TableModel dm) {
			super(dm);
		}

		/**
		 * Every cell is read-only, whatever the table model says.
		 */
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}

	/**
	 * A pair of a display label and a value; toString returns the label, or "null", so the default
	 * Swing renderers show the label.
	 */
	protected final class ItemObject {
		private String display;
		private Object value;

		public ItemObject(String display, Object value) {
			this.display = display;
			this.value = value;
		}

		public String getDisplay() {
			return display;
		}

		public Object getValue() {
			return value;
		}

		@Override
		public String toString() {
			return display == null ? "null" : display;
		}
	}
	
	public enum UpDownEnum {
		UP(1, "Up"),
		Down(2, "Down"),
		Testing(3, "Testing"),
		Unknown(4,"Unknown");
		
		private int value;
		private String name;
		
		UpDownEnum(int value, String name){
			this.value = value;
			this.name = name;
		}
		
		/**
		 * Linear search over the constants; a code with no match returns null rather than Unknown.
		 */
		public static UpDownEnum fromInteger(int value){
			for(UpDownEnum v : values()){
				if(v.value == value){
					return v;
				}
			}
			return null;
		}
		
		public String toString(){
			return getName();
		}
		
		public int getValue(){
			return value;
		}
		
		public String getName(){
			return name;
		}
	}
	
	
	protected enum YesNoEnum {
		Yes(1, "Yes"),
		No(2, "No"),
		NotApplicable(3,"Not Applicable"),
		/**
		 * Unknown has code 0, unlike UpDownEnum, where Unknown is 4.
		 */
		Unknown(0, "Unknown");
		
		private int value;
		private String name;
		
		YesNoEnum(int value, String name){
			this.value = value;
			this.name = name;
		}
		
		/**
		 * Returns null for a code that matches no constant.
		 */
		public static YesNoEnum fromInteger(int value){
			for(YesNoEnum v : values()){
				if(v.value == value){
					return v;
				}
			}
			return null;
		}
		
		public String toString(){
			return getName();
		}
		
		public int getValue(){
			return value;
		}
		
		public String getName(){
			return name;
		}
	}
	
	protected enum TrueFalseEnum {
		TRUE(1, "True"),
		FALSE(2, "False");
		
		private int value;
		private String name;
		
		TrueFalseEnum(int value, String name){
			this.value = value;
			this.name = name;
		}
		
		/**
		 * Returns null for any code other than 1 or 2.
		 */
		public static TrueFalseEnum fromInteger(int value) {
			for (TrueFalseEnum _enum : values()) {
				if (_enum.value == value) {
					return _enum;
				}
			}
			
			return null;
		}
		
		@Override
		public String toString() {
			return getName();
		}

		public int getValue() {
			return this.value;
		}
		
		public String getName() {
			return this.name;
		}
	}
	
	protected enum EnableDisableEnum {
		ENABLED(1, "Enabled"),
		DISABLED(2, "Disabled");
		
		private int value;
		private String name;
		
		EnableDisableEnum(int value, String name){
			this.value = value;
			this.name = name;
		}
		
		/**
		 * Returns null for any code other than 1 or 2.
		 */
		public static EnableDisableEnum fromInteger(int value) {
			for (EnableDisableEnum _enum : values()) {
				if (_enum.value == value) {
					return _enum;
				}
			}
			
			return null;
		}
		
		@Override
		public String toString() {
			return getName();
		}

		public int getValue() {
			return this.value;
		}
		
		public String getName() {
			return this.name;
		}
	}
	
	protected enum IPAddrTypeEnum {
		UNKNOWN(0, "Unknown"),
		IPv4(1, "IPv4"),
	    IPv6(2, "IPv6"),
	    IPv4z(3, "IPv4z"),
	    IPv6z(4, "IPv6z"),
	    DNS(16, "DNS");
		
		private int value;
		private String name;
		
		IPAddrTypeEnum(int value, String name){
			this.value = value;
			this.name = name;
		}
		
		/**
		 * Returns null for a code that matches no constant.
		 */
		public static IPAddrTypeEnum fromInteger(int value) {
			for (IPAddrTypeEnum _enum : values()) {
				if (_enum.value == value) {
					return _enum;
				}
			}
			
			return null;
		}
		
		@Override
		public String toString() {
			return getName();
		}

		public int getValue() {
			return this.value;
		}
		
		public String getName() {
			return this.name;
		}
	}
}
