/*
 * Binds SNMP MIB objects, each addressed by a row index and context, to Swing components for one
 * device IP. It caches values read from the device, pushes them into the components, and writes
 * edited values back. Bindings live in key_bundle_map and fetched values in key_value_map, both
 * keyed by the same PropertiesKey objects. The usual order is bindProperty, fetch, updateUI, then
 * save after the user edits; save compares component values with the cache, so it depends on an
 * earlier fetch to skip unchanged values. Row index "0" means a scalar and any other index a table
 * cell.
 */
package com.tn.refactoring.form;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.TnHiddenComponent;
import com.tn.trapmanager.common.ui.TnInputComponent;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnPasswordField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class PropertiesForm implements Serializable {
	/**
	 * Bound keys with their components, kept in insertion order, so fetch, updateUI and save visit
	 * properties in the order they were bound.
	 */
	private final Map<PropertiesKey, PropertiesBundle> key_bundle_map = new LinkedHashMap<PropertiesKey, PropertiesBundle>();
	/**
	 * Values from the last fetch. Only keys that were fetched without error have an entry, and the
	 * whole map is cleared before each full fetch.
	 */
	private final Map<PropertiesKey, JavaValue> key_value_map = new LinkedHashMap<PropertiesKey, JavaValue>();
	
	private String IP;
	
	public PropertiesForm(String IP) {
		this.IP = IP;
	}

	public synchronized void bindProperty(MibDef mibDef, String rowIndex, String context, JComponent guiComponent) {
		if (mibDef == null)
			throw new IllegalArgumentException("mibDef is empty.");
		
		// A null or blank row index becomes "0", which the fetch and save paths treat as a scalar.
		// A blank context becomes null, which means no context.
		rowIndex = (rowIndex == null || rowIndex.trim().length() == 0) ? "0" : rowIndex.trim();
		context = (context == null || context.trim().length() == 0) ? null : context.trim();
		
		PropertiesKey pk = new PropertiesKey(mibDef, rowIndex, context);
		
		PropertiesBundle bundle = new PropertiesBundle();
		bundle.key = pk;
		bundle.guiComponent = guiComponent;
		
		// Binding an equal key again replaces the earlier bundle, so the newer component wins.
		key_bundle_map.put(pk, bundle);
	}

	/**
	 * Sets the same row index on every bound key, then clears the cache so that getCachedValue
	 * cannot return values read for the old row.
	 */
	public synchronized void updateRowIndex(String rowIndex) {
		for (PropertiesKey eachPK : key_bundle_map.keySet()) {
			eachPK.setRowIndex(rowIndex);
		}
		cleanCache();
	}

	public synchronized void updateContext(String context) {
		for (PropertiesKey eachPK : key_bundle_map.keySet()) {
			eachPK.setContext(context);
		}
		cleanCache();
	}

	/**
	 * Unlike bindProperty, this does not normalize its arguments, so callers must pass "0" and
	 * null for scalar and no-context bindings. Any cached value for the key stays.
	 */
	public synchronized void unbindProperty(MibDef mibDef, String rowIndex, String context) {
		PropertiesKey pkey = new PropertiesKey(mibDef, rowIndex, context);
		key_bundle_map.remove(pkey);
	}
	
	/**
	 * Only the row index is normalized here; a blank context is not turned into null as it is in
	 * bindProperty.
	 */
	public synchronized JavaValue getCachedValue(MibDef mibDef, String rowIndex, String context) {
		rowIndex = (rowIndex == null || rowIndex.trim().length() == 0) ? "0" : rowIndex.trim();
		
		PropertiesKey pk = new PropertiesKey(mibDef, rowIndex, context);
		return key_value_map.get(pk);
	}

	public synchronized void fetch() {
		fetch(false);
	}

	/**
	 * If no executer can be obtained, this logs and returns before cleanCache, so the earlier
	 * cached values stay usable.
	 */
	public synchronized void fetch(boolean oneByOne) {
		SnmpExecuter snmpexe = null;
		try { snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP); }
		catch (Exception e) { 
			System.err.println("Failed to get SNMP executer to fetch from IP: " + IP + ". Exception=" + e); 
			return;
		}
		
		if (snmpexe == null) {
			System.err.println("SNMP executer to fetch from IP: " + IP + " is null.");
			return;
		}
		
		cleanCache();
		
		if (oneByOne)
			fetchOneByOne(snmpexe);
		else
			fetchInBatch(snmpexe);
	}
	
	//fetching only the specified property
	public synchronized void fetchProperty(MibDef mibDef, String rowIndex, String context) {
		// Only bound keys may be fetched. The cache is not cleared here; only this key's entry is
		// replaced, and a failed read keeps its previous value.
		PropertiesKey pkey = new PropertiesKey(mibDef, rowIndex, context);
		if (! key_bundle_map.containsKey(pkey)) {
			throw new IllegalArgumentException("The properties \"" + pkey + "\" can not be fetched. It is not binded yet.");
		}
		
		SnmpExecuter snmpexe = null;
		try { snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP); }
		catch (Exception e) { 
			System.err.println("Failed to get SNMP executer to fetch property from IP: " + IP + ". Exception=" + e); 
			return;
		}
		
		if (snmpexe == null) {
			System.err.println("SNMP executer to fetch property from IP: " + IP + " is null.");
			return;
		}
		
		try {
			JavaValue jvalue = null;
			
			if ("0".equals(rowIndex))
				jvalue = snmpexe.getScalar(mibDef, context);
			else
				jvalue = snmpexe.getTableCell(mibDef, rowIndex, context);
			
			key_value_map.put(pkey, jvalue);
		} 
		catch (Exception e) { 
			System.err.println("Failed to fetch data for properties \"" + pkey + "\". Exception=" + e); 
		}
	}

	/**
	 * Each key gets its own request. A failure is logged and the loop goes on, so a failed key has
	 * no cache entry after the fetch.
	 */
	private synchronized void fetchOneByOne(SnmpExecuter snmpexe) {
		for (PropertiesKey eachPK : key_bundle_map.keySet()) {
			MibDef mibDef = eachPK.getMibDef();
			String rowIndex = eachPK.getRowIndex();
			String context = eachPK.getContext();
			
			try {
				JavaValue jvalue = null;
				
				if ("0".equals(rowIndex))
					jvalue = snmpexe.getScalar(mibDef, context);
				else
					jvalue = snmpexe.getTableCell(mibDef, rowIndex, context);
				
				key_value_map.put(eachPK, jvalue);
			} 
			catch (Exception e) { 
				System.err.println("Failed to fetch data for properties \"" + eachPK + "\". Exception=" + e); 
			}
		}
	}

	/**
	 * getValues takes one context per call, so keys are grouped by context and each group is
	 * fetched in a single request.
	 */
	private synchronized void fetchInBatch(SnmpExecuter snmpexe) {
		Map<String, ArrayList<PropertiesKey>> context_key_map = new HashMap<String, ArrayList<PropertiesKey>>();
		// Null and empty contexts map to this one placeholder group key, so both end up in the
		// same request.
		final String EMPTY_CONTEXT = "~null~context~";
		
		for (PropertiesKey eachPK : key_bundle_map.keySet()) {
			String context = eachPK.getContext();
			if (context == null || context.length() == 0) context = EMPTY_CONTEXT;
			
			 ArrayList<PropertiesKey> eachKeyList = context_key_map.get(context);
			 if (eachKeyList == null) {
				 eachKeyList = new ArrayList<PropertiesKey>();
				 context_key_map.put(context, eachKeyList);
			 }
			 eachKeyList.add(eachPK);
		}//end of for each pk
		
		for (String eachContext : context_key_map.keySet()) {
			ArrayList<PropertiesKey> eachKeyList = context_key_map.get(eachContext);
			
			int len = eachKeyList.size();
			MibDef[] mibs = new MibDef[len];
			String[] indices = new String[len];
			// The placeholder is turned back into null before it reaches the executer.
			String context = (EMPTY_CONTEXT.equals(eachContext)) ? null : eachContext;
			
			for (int i = 0; i < len; i++) {
				PropertiesKey eachKey = eachKeyList.get(i);
				mibs[i] = eachKey.getMibDef();
				indices[i] = eachKey.getRowIndex();
			}
			
			try {
				// The returned array is read by position: jvs[i] belongs to the key at index i. If
				// the call throws, the whole group stays uncached.
				JavaValue[] jvs = snmpexe.getValues(mibs, indices, context);
				if (jvs != null) {
					// toArray keeps list order, so pks[i] is the key whose MibDef and index went
					// into mibs[i] and indices[i].
					PropertiesKey[] pks = eachKeyList.toArray(new PropertiesKey[0]);
					for (int i = 0; i < len; i++) {
						key_value_map.put(pks[i], jvs[i]);
					}
				}
			}
			catch (Exception e) {
				System.err.println("Failed to fetch data from IP \"" + snmpexe.getIP() + "\" for properties in batch for context " + context + ". Exception=" + e);
			}
		}//end of for each context
	}

	public synchronized void updateUI() {
		for (PropertiesKey eachPK : key_bundle_map.keySet()) {
			MibDef mibDef = eachPK.getMibDef();
			String rowIndex = eachPK.getRowIndex();
			String context = eachPK.getContext();
			
			updateUIProperty(mibDef, rowIndex, context);
		}
	}
	
	//update just the display of the specified property
	public synchronized void updateUIProperty(MibDef mibDef, String rowIndex, String context) {
		// An unbound key throws. A bound key with no cached value leaves its component unchanged,
		// because updateUIComponent returns on null.
		PropertiesKey pkey = new PropertiesKey(mibDef, rowIndex, context);
		PropertiesBundle bundle = key_bundle_map.get(pkey);
		
		if (bundle == null) {
			throw new IllegalArgumentException("The properties \"" + pkey + "\" can not be fetched. It is not binded yet.");
		}

		JavaValue jv = key_value_map.get(pkey);
		
		try { 
			updateUIComponent(bundle, jv); 
		}
		catch (Exception e) {
			System.err.println("Failed to update UI for properties: [" + 
					mibDef.getName() + "; index=" + rowIndex + "; context=" + context + "]. Exception=" + e);
		}
	}
	
	/**
	 * Type checks run in the order written, so a component that matches more than one type gets
	 * the first branch that fits. Conversion errors are not caught here; they reach the caller's
	 * log.
	 */
	private void updateUIComponent(PropertiesBundle bundle, JavaValue jv) throws Exception {
		if (jv == null) return;

		JComponent comp = bundle.guiComponent;
		if (comp == null) return;
		
		PropertiesKey pkey = bundle.key;
		
		if (comp instanceof JComboBox) {
			JComboBox cmb = (JComboBox)comp;
			
			if (cmb.getItemCount() > 0) {
				// The class of the first item decides how the value is converted, so that
				// setSelectedItem can match an item by equals. An empty combo box is left as it
				// is.
				Class itemClass = cmb.getItemAt(0).getClass();
				
				Object itemObj = transformPropertiesValue(jv, itemClass);
				cmb.setSelectedItem(itemObj);
			}
		}
		else if (comp instanceof JTextField) {
			if (comp instanceof TnIPField) {
				TnIPField ipField = (TnIPField)comp;
				
				try { //to find the matching ipAddrType field
					// The address MibDef is paired with a type MibDef found by name. The type
					// value must already be cached at the same row and context, or the field is
					// not changed. Any error clears the field.
					MibDef mibAddr = pkey.getMibDef();
					MibDef mibAddrType = getIPAddrTypeMibDef(mibAddr);
					
					JavaValue jvAddr = jv;
					PropertiesKey pkeyAddrType = new PropertiesKey(mibAddrType, pkey.getRowIndex(), pkey.getContext());
					JavaValue jvAddrType = key_value_map.get(pkeyAddrType);
					
					if (jvAddrType != null && jvAddr != null) {
						String addrTypeStr = jvAddrType.toString();
						byte[] addrBytes = jvAddr.toBytes();
						
						String addrText = IPUtil.formatIPAddrText(addrTypeStr, addrBytes);
						ipField.setText((addrText == null) ? "" : addrText);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					ipField.setText("");
				}
			}
			else if (comp instanceof TnTextField) {
				TnTextField tf = (TnTextField)comp;
				
				// With an enum class, the field shows the converted enum's text. If the conversion
				// yields null, it falls back to the raw value's text.
				Class itemClass = tf.getEnumClass();
				
				if (itemClass == null) {
					tf.setText(jv.toString());
				}
				else {
					Object itemObj = transformPropertiesValue(jv, itemClass);
					tf.setText((itemObj == null) ? jv.toString() : itemObj.toString());
				}
			}
			else if (comp instanceof TnPasswordField) {
				TnPasswordField pf = (TnPasswordField)comp;
				pf.setText(jv.toString());
			}
			else {
				JTextField tf = (JTextField)comp;
				tf.setText(jv.toString());
			}
		}
		else if (comp instanceof JCheckBox) {
			JCheckBox chk = (JCheckBox)comp;
			// Checked for "true" or "1". getValueFromComponent writes 1 for checked and 2 for
			// unchecked, so a read of 2 shows unchecked.
			chk.setSelected("true".equalsIgnoreCase(jv.toString()) || "1".equalsIgnoreCase(jv.toString()));
		}
		else if (comp instanceof TnHiddenComponent) {
			TnHiddenComponent hidden = (TnHiddenComponent)comp;
			hidden.setInputValue(jv.toObject());
		}
		else if (comp instanceof TnInputComponent) {
			TnInputComponent inputComp = (TnInputComponent)comp;
			Object jvObj = jv.toObject();
			inputComp.setInputValue(jvObj);
		}
	}
	
	/**
	 * Enums are converted with their static fromInteger(int), fed jv.toInt(). String, Long,
	 * Integer, Double and byte[] use matching JavaValue conversions. Any other type, or a null
	 * type, gets toObject(). An enum without fromInteger(int) makes getDeclaredMethod throw.
	 */
	private Object transformPropertiesValue(JavaValue jv, Class dataType) throws Exception {
		if (dataType == null)
			return jv.toObject();
		
		if (dataType.isEnum()) {
			Method m = dataType.getDeclaredMethod("fromInteger", int.class);

			if (m != null) {
				m.setAccessible(true);
				return m.invoke(null, jv.toInt());
			}
		}
		else {
			if (String.class.equals(dataType))
				return jv.toString();
			
			if (Long.class.equals(dataType))
				return jv.toLong();
			
			if (Integer.class.equals(dataType))
				return jv.toInt();
			
			if (Double.class.equals(dataType))
				return jv.toDouble();
			
			if (byte[].class.equals(dataType))
				return jv.toBytes();
		}

		return jv.toObject();
	}

	/**
	 * If nothing qualifies to be saved, the method returns before asking for an SNMP executer.
	 */
	public synchronized void save(boolean oneByOne) {
		ArrayList<PropertiesBundle> savableList = collectBundlesToSave();
		
		if (savableList == null || savableList.size() == 0) return;
		
		SnmpExecuter snmpexe = null;
		try { snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP); }
		catch (Exception e) { 
			System.err.println("Failed to get SNMP executer to save to IP: " + IP + ". Exception=" + e); 
			return;
		}
		
		if (snmpexe == null) {
			System.err.println("SNMP executer to save to IP: " + IP + " is null.");
			return;
		}

		if (oneByOne)
			saveOneByOne(snmpexe, savableList);
		else
			saveInBatch(snmpexe, savableList);
	}
	
	/**
	 * A component is skipped when it is null, invisible or disabled. It is also skipped when it is
	 * a non-hidden component with no IonAbstractDetailUI ancestor, a combo box with no selection,
	 * or a non-editable text component.
	 */
	private ArrayList<PropertiesBundle> collectBundlesToSave() {
		ArrayList<PropertiesBundle> savableList = new ArrayList<PropertiesBundle>();
		
		for (PropertiesKey eachPK : key_bundle_map.keySet()) {
			PropertiesBundle bundle = key_bundle_map.get(eachPK);
			JComponent comp = bundle.guiComponent;
			
			if (comp == null || (! comp.isVisible()) || (! comp.isEnabled())) continue;
			
			//if it is not a hidden component, it must be placed on an Abstract Detail UI
			if (! (comp instanceof TnHiddenComponent) && ! isElementOfIonAbstractDetailUI(comp)) continue;
			
			if (comp instanceof JComboBox) {
				JComboBox cmb = (JComboBox)comp;
				if (cmb.getSelectedIndex() < 0) continue; //if the user has not selected any value, skip this property
			}
			else if (comp instanceof JTextComponent) {
				JTextComponent textComp = (JTextComponent)comp;
				if (! textComp.isEditable()) continue; //skip the non-editable component
			}
			
			savableList.add(bundle);
		}
		
		return savableList;
	}
	
	/**
	 * Walks up the parent chain, casting each parent to JComponent. A cast failure during the walk
	 * is printed and ends the walk with false.
	 */
	private boolean isElementOfIonAbstractDetailUI(JComponent comp) {
		JComponent parent = (JComponent)comp.getParent();
		
		while (parent != null) {
			if (parent instanceof IonAbstractDetailUI)
				return true;
			
			try { parent = (JComponent)parent.getParent(); }
			catch (Exception e) { e.printStackTrace(); return false; }
		}
		
		return false;
	}

	/**
	 * Each bundle is compared with its cached value, and unchanged ones are skipped. An error is
	 * logged per bundle and does not stop the rest.
	 */
	private void saveOneByOne(SnmpExecuter snmpexe, ArrayList<PropertiesBundle> bundleList) {
		for (PropertiesBundle eachBundle : bundleList) {
			PropertiesKey eachPK = eachBundle.key;
			MibDef mibDef = eachPK.getMibDef();
			String rowIndex = eachPK.getRowIndex();
			String context = eachPK.getContext();
			
			JavaValue jvNew = null;
			
			try {
				JavaValue jvOld = getCachedValue(mibDef, rowIndex, context);
				jvNew = getValueFromComponent(eachBundle.guiComponent);
				
				if (! isValueChanged(eachBundle.guiComponent, jvNew, jvOld)) continue;
				
				// The scalar check comes first, so a scalar bound to an IP field is written as a
				// single value from getValueFromComponent, with no type cell.
				if ("0".equals(rowIndex)) { //it is a scalar
					snmpexe.setScalar(mibDef, jvNew, context);
				}
				else if (eachBundle.guiComponent instanceof TnIPField) { //it is a TnIPField, need to find its ipAddrType field
					TnIPField ipField = (TnIPField)eachBundle.guiComponent;
					
					MibDef mibAddrType = getIPAddrTypeMibDef(mibDef);
					String ipAddrText = ipField.getText().trim();
					
					int ipAddrType;
					byte[] ipAddrTypeBytes;
					
					// The type written is 1 for valid IPv4 text and 2 for valid IPv6 text. Any
					// other text gets 16, with the text's own bytes as the address.
					if (IPUtil.isValidIPv4Text(ipAddrText)) {
						ipAddrType = 1;
						ipAddrTypeBytes = ipField.getIPBytes();
					}
					else if (IPUtil.isValidIPv6Text(ipAddrText)) {
						ipAddrType = 2;
						ipAddrTypeBytes = ipField.getIPBytes();
					}
					else {
						ipAddrType = 16;
						ipAddrTypeBytes = ipAddrText.getBytes();
					}

					// The type cell is set before the address cell, in two separate requests.
					snmpexe.setTableCell(mibAddrType, new JavaValue(Integer.valueOf(ipAddrType)), rowIndex, context);
					snmpexe.setTableCell(mibDef, new JavaValue(ipAddrTypeBytes), rowIndex, context);
				}
				else {
					snmpexe.setTableCell(mibDef, jvNew, rowIndex, context);
				}

				// Password values are masked in both the success and the failure message.
				System.out.println("Saved data for \"" + eachPK  + "\"; Value=\"" + (eachBundle.guiComponent instanceof TnPasswordField ? "********" : jvNew) + "\".");
			}  
			catch (Exception e) { 
				System.err.println("Failed to save data for \"" + eachPK + "\"; Value=\"" + (eachBundle.guiComponent instanceof TnPasswordField ? "********" : jvNew) + "\". Exception=" + e); 
			}
		}
	}
	
	/**
	 * Bundles are grouped by context as in fetchInBatch, and each group becomes one setValues
	 * request. There is no scalar branch here; row index "0" is passed through like any other
	 * index.
	 */
	private void saveInBatch(SnmpExecuter snmpexe, ArrayList<PropertiesBundle> bundleList) {
		Map<String, ArrayList<PropertiesBundle>> context_bundle_map = new HashMap<String, ArrayList<PropertiesBundle>>();
		final String EMPTY_CONTEXT = "~null~context~";
		
		for (PropertiesBundle eachBundle : bundleList) {
			PropertiesKey eachPK = eachBundle.key;
			
			String context = eachPK.getContext();
			if (context == null || context.length() == 0) context = EMPTY_CONTEXT;
			
			ArrayList<PropertiesBundle> eachBundleList = context_bundle_map.get(context);
			if (eachBundleList == null) {
				eachBundleList = new ArrayList<PropertiesBundle>();
				context_bundle_map.put(context, eachBundleList);
			}
			eachBundleList.add(eachBundle);
		}
		
		for (String eachContext : context_bundle_map.keySet()) {
			try {
				ArrayList<PropertiesBundle> eachBundleList = context_bundle_map.get(eachContext);
				
				int len = eachBundleList.size();
				ArrayList<MibDef> mibsList = new ArrayList<MibDef>();
				ArrayList<String> indicesList = new ArrayList<String>();
				ArrayList<JavaValue> jvsList = new ArrayList<JavaValue>();
				
				String context = EMPTY_CONTEXT.equals(eachContext) ? null : eachContext;
				
				for (int i = 0; i < len; i++) {
					PropertiesBundle eachBundle = eachBundleList.get(i);
					
					MibDef mibDef = eachBundle.key.getMibDef();
					String rowIndex = eachBundle.key.getRowIndex();
					// The group's context, null when there is none, is used for the cache lookup,
					// which matches how bindProperty stores contexts.
					JavaValue jvOld = getCachedValue(mibDef, rowIndex, context);
					JavaValue jvNew = getValueFromComponent(eachBundle.guiComponent);
					
					if (isValueChanged(eachBundle.guiComponent, jvNew, jvOld)) {
						if (eachBundle.guiComponent instanceof TnIPField) {
							TnIPField ipField = (TnIPField)eachBundle.guiComponent;
							
							MibDef mibAddrType = getIPAddrTypeMibDef(mibDef);
							String ipAddrText = ipField.getText().trim();
							
							int ipAddrType;
							byte[] ipAddrTypeBytes;
							
							if (IPUtil.isValidIPv4Text(ipAddrText)) {
								ipAddrType = 1;
								ipAddrTypeBytes = ipField.getIPBytes();
							}
							else if (IPUtil.isValidIPv6Text(ipAddrText)) {
								ipAddrType = 2;
								ipAddrTypeBytes = ipField.getIPBytes();
							}
							else {
								ipAddrType = 16;
								ipAddrTypeBytes = ipAddrText.getBytes();
							}
							
							// An IP field adds two entries, type first and then address, so the
							// lists can be longer than the group's bundle count.
							mibsList.add(mibAddrType);
							indicesList.add(rowIndex);
							jvsList.add(new JavaValue(Integer.valueOf(ipAddrType)));
							
							mibsList.add(mibDef);
							indicesList.add(rowIndex);
							jvsList.add(new JavaValue(ipAddrTypeBytes));
						}
						else {
							mibsList.add(mibDef);
							indicesList.add(rowIndex);
							jvsList.add(jvNew);
						}
					}//end of if value changed
				}
				
				// Called even when no entry in the group changed, with empty arrays. A failure is
				// logged for the group, and the next group is still sent.
				snmpexe.setValues(mibsList.toArray(new MibDef[0]), jvsList.toArray(new JavaValue[0]), indicesList.toArray(new String[0]), context);
			}
			catch (Exception e) { 
				System.err.println("Failed to save data for properties in batch for context " + eachContext + ". Exception=" + e); 
			}
		}//end of for each context
	}

	/**
	 * Returns null for a null component, or when the component yields a null value.
	 */
	protected JavaValue getValueFromComponent(JComponent comp) throws Exception {
		if (comp == null) return null;

		Object obj = null;
		
		if (comp instanceof JComboBox) {
			JComboBox cmb = (JComboBox)comp;
			obj = cmb.getSelectedItem();
			
			// A null selection would fail here. collectBundlesToSave skips combo boxes with no
			// selection, so save never reaches that case. Enum items are replaced by the result of
			// their getValue().
			if (obj.getClass().isEnum()) {
				Method m = obj.getClass().getDeclaredMethod("getValue");
				m.setAccessible(true);
				obj = m.invoke(obj);
			}
		}
		else if (comp instanceof TnPasswordField) {
			TnPasswordField passwordField = (TnPasswordField)comp;
			char[] chars = passwordField.getPassword();
			obj = (new String(chars));
		}
		else if (comp instanceof TnIPField) {
			TnIPField ipField = (TnIPField)comp;
			obj = ipField.getIPBytes();
		}
		else if (comp instanceof JTextField) {
			JTextField tf = (JTextField)comp;
			obj = tf.getText();
		}
		else if (comp instanceof JCheckBox) {
			JCheckBox chk = (JCheckBox)comp;
			// 1 for checked and 2 for unchecked, the same codes updateUIComponent maps back.
			obj = chk.isSelected() ? 1 : 2;
		}
		else if (comp instanceof TnHiddenComponent) {
			TnHiddenComponent hidden = (TnHiddenComponent)comp;
			obj = hidden.getInputValue();
		}
		else if (comp instanceof TnInputComponent) {
			TnInputComponent inputComp = (TnInputComponent)comp;
			obj = inputComp.getInputValue();
		}
		
		return (obj == null) ? null : new JavaValue(obj);
	}

	/**
	 * A missing old or new value counts as changed, and equal values count as unchanged.
	 * TnTextField compares text, TnIntField compares ints, and all other types count as changed.
	 * Any exception also counts as changed.
	 */
	private boolean isValueChanged(JComponent comp, JavaValue jvNew, JavaValue jvOld) {
		try {
			if (jvOld == null || jvNew == null) return true;
			if (jvOld.equals(jvNew)) return false;
			if (comp instanceof TnTextField) return (! jvNew.toString().equals(jvOld.toString()));
			if (comp instanceof TnIntField) return (! (jvNew.toInt() == jvOld.toInt()));
			if (comp instanceof TnPasswordField) {
				String newPw = jvNew.toString(), oldPw = jvOld.toString();
				// For example, a new "********" means untouched, so it is unchanged. A new "" with
				// old "abc" is changed, and a new "" with old "" is unchanged.
				boolean passwordChanged = ((newPw.length() > 0 && (! newPw.equals("********"))) || (newPw.length() == 0 && oldPw.toString().length() > 0));
				return passwordChanged;
			}
			return true;
		}
		catch (Exception e) { e.printStackTrace(); return true; }
	}
	
	public synchronized void cleanCache() {
		key_value_map.clear();
	}
	
	/**
	 * Clears both maps, so later fetch, updateUI and save calls do nothing until properties are
	 * bound again.
	 */
	public synchronized void unbindAll() {
		key_bundle_map.clear();
		key_value_map.clear();
	}

	/**
	 * Reads a static field of MibTableDef named after the address MibDef plus "Type"; for example,
	 * "xAddr" leads to "xAddrType". If no such field exists, NoSuchFieldException is thrown.
	 */
	private MibDef getIPAddrTypeMibDef(MibDef ipAddrMibDef) throws Exception {
		Field mibAddrTypeField = MibTableDef.class.getDeclaredField(ipAddrMibDef.getName() + "Type");
		mibAddrTypeField.setAccessible(true);
		return (MibDef)mibAddrTypeField.get(null);
	}

	/**
	 * Pairs a bound key with its component. The key object is the same instance used in both maps.
	 */
	private class PropertiesBundle {
		PropertiesKey key;
		JComponent guiComponent;
	}
}
