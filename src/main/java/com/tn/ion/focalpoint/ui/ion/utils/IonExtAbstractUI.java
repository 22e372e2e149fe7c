package com.tn.ion.focalpoint.ui.ion.utils;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.event.IMOEventListener;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.ui.AbstractUI;

import javax.swing.JComponent;

/**
 * External class of AbstractUI for IonDetailPanel.
 * 
 * Some methods of AbstractUI have been forbidden to use.
 * 
 */
public abstract class IonExtAbstractUI extends AbstractUI {

	/**
	 * Listener, saved-MO and change-tracking methods of AbstractUI are final here and always
	 * throw, so subclasses can neither call them nor re-enable them.
	 */
	protected IonExtAbstractUI() {
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void addMOListener(MObject mo, IMOEventListener mel) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: addMOListener(MObject mo, IMOEventListener mel)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void addMOListener(MObject mo) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: addMOListener(MObject mo)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void addSavedMos() {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: addSavedMos()");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final boolean hasSavedMo(MObject mo) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: hasSavedMo(MObject mo)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final boolean isUiChanged() {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: isUiChanged()");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void onEvent(MOEvent event) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: onEvent(MOEvent event)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	protected final void registerEditableComponent(JComponent component) {
		// This method is protected as well, so a subclass that registers an editable component
		// fails at runtime, not at compile time.
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN:  registerEditableComponent(JComponent com)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void removeMOListener(MObject mo, IMOEventListener mel) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: removeMOListener(MObject mo, IMOEventListener mel)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void removeMOListener(MObject mo) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: removeMOListener(MObject mo)");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void removeMOListeners() {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: removeMOListeners()");
	}

	/**
	 * THIS FUNCTION HAS BEEN FORBIDDEN
	 * @throws RuntimeException always
	 */
	@Override
	public final void removeMOListeners(IMOEventListener mel) {
		throw new RuntimeException(
				"THIS FUNCTION HAS BEEN FORBIDDEN: removeMOListeners(IMOEventListener mel)");
	}

	@Override
	protected void disableInputComponents() {
		super.disableInputComponents();
	}

	@Override
	public String getDescription() {
		// The description falls back to the runtime class name, so every subclass gets a distinct
		// value without overriding.
		return this.getClass().getName();
	}

	@Override
	public void refresh() {
	}

	@Override
	public void updateUIValues() {
	}

	@Override
	protected boolean checkValues() {
		// Validation always passes unless a subclass overrides it.
		return true;
	}
	
	@Override
	public void save() {
		// Saving does nothing more than call updateMOValues, which is empty here, so a subclass
		// must override updateMOValues for save to persist anything.
		updateMOValues();
	}
	
	@Override
	public void updateMOValues() {
	}

}
