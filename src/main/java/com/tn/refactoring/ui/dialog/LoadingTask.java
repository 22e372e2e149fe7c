package com.tn.refactoring.ui.dialog;

/**
 * Loading task interface which can be associated with the LoadingWaitingDialog.<br>
 * 
 */
public interface LoadingTask
{
	/**
	 * Set by the dialog constructor taking a Frame owner; the Dialog-owner constructor does not
	 * call it.
	 */
	void setLoadingWaitingDialog(LoadingWaitingDialog dialog);
	LoadingWaitingDialog getLoadingWaitingDialog();

	/**
	 * This function will be run in a worker thread.
	 */
	public void doConstruct();
	
	/**
	 * This function will be run in the AWT-EventQueue thread.<br>
	 * So developer can access GUI objects in this function.
	 */
	public void doFinished();
	
	/**
	 * This function will be run in the AWT-EventQueue thread.<br>
	 */
	public void doFinally();

	/**
	 * Get the automatically timeout in seconds.
	 * 
	 * @return Timeout seconds.
	 */
	public int getTimeoutSeconds();

	/**
	 * Function called when the loading dilog is timeout(disappeared).
	 */
	public void handleTimeout();

}
