package com.tn.ion.focalpoint.ui.ion.utils;

import com.tn.ion.focalpoint.ui.DetailPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A panel containing a timer to refresh page.
 */
public class AutoRefreshTimerPanel extends JPanel
{

	private static final long serialVersionUID = 1L;
	
	private JCheckBox chkEnabled;
	private JSpinner jsfSeconds;
	private JLabel lblSeconds;
	private JLabel lblLeft;
	
	/**
	 * The default interval is 60 seconds. The spinner handler never lets it drop below 5.
	 */
	private int configuredSeconds = 60;
	private int totalSeconds = configuredSeconds;
	private int leftSeconds = totalSeconds;
	
	private AutoRefreshThread refreshThread;
	
	/**
	 * The eager singleton starts the refresh thread as soon as the class loads.
	 */
	private static  final AutoRefreshTimerPanel refreshTimerPanel = new AutoRefreshTimerPanel();
	
	private AutoRefreshTimerPanel()
	{
		initComponents();
		
		/* create and start refresh thread */
		refreshThread = new AutoRefreshThread();
		refreshThread.start();
	}
	
	public static AutoRefreshTimerPanel getInstance()
	{
		return refreshTimerPanel;
	}
	

	private void initComponents() {
		
		chkEnabled = new JCheckBox("Auto refresh every");
		chkEnabled.addActionListener(new ActionListener(){
			
			@Override
			public void actionPerformed(ActionEvent ae) 
			{
				actionPerformed_chkEnabled();
			}
		});
		
		jsfSeconds = new JSpinner();
		jsfSeconds.setValue(configuredSeconds);
		jsfSeconds.setPreferredSize(new Dimension(jsfSeconds.getPreferredSize().width + 10, 
				jsfSeconds.getPreferredSize().height));
		jsfSeconds.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e) {
				stateChanged_jsfSeconds();
			}
		});
		
		lblSeconds = new JLabel("seconds.");
		
		lblLeft = new JLabel("");
		
		setLayout(new FlowLayout());
		add(chkEnabled);
		add(jsfSeconds);
		add(lblSeconds);
		add(lblLeft);
		
	}

	private void actionPerformed_chkEnabled() 
	{
		resetTimer();
		displayLeftSeconds();
		
		if(chkEnabled.isSelected())
		{
			// refresh now unless a previous refresh is still pending
			if ( !DetailPanel.getInstance().isWaitingDialogShowing() )
				{
				DetailPanel.getInstance().refreshCurrentUI();
				}
			// The interrupt wakes the thread from its one-second sleep so that it restarts the
			// countdown straight away.
			refreshThread.interrupt();
		}
		
	}

	private void stateChanged_jsfSeconds() 
	{
		int second = 0;
		try
		{
			Object valueObj = jsfSeconds.getValue();
			String valueStr = (valueObj == null? "" : valueObj.toString());
			second = Integer.parseInt(valueStr);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// If the spinner value cannot be parsed, the last configured value is restored.
			second = configuredSeconds;
		}
		
		/* second value must be at least 5 */
		if(second < 5)
			second = 5;
		
		/* show the new value */
		jsfSeconds.setValue(second);
		
		/* remember the new configured value */
		configuredSeconds = second;
	}
	
	/**
	 * Reset timer, set remaining seconds to total seconds value. 
	 */
	public void resetTimer()
	{
		totalSeconds = configuredSeconds;
		leftSeconds = totalSeconds;
		
		/* left seconds value has been changed, show the new value
		 * checkbox is checked  
		 */
		displayLeftSeconds();
	}

	/**
	 * Show remaining seconds on UI
	 */
	private void displayLeftSeconds() 
	{
		lblLeft.setText(!chkEnabled.isSelected() ? "" : "(" + leftSeconds + ")");
	}
	
	/**
	 * Counts down once per second on its own thread. When the counter drops below 0, for example
	 * after 61 ticks with 60 configured, it triggers a refresh and reloads totalSeconds.
	 */
	private class AutoRefreshThread extends Thread {

		/**
		 * This flag is not volatile, so the loop may not see a value set from another thread until
		 * the interrupt arrives.
		 */
		private boolean stopped;

		public void setStopped() {
			this.stopped = true;

			if (this.isAlive()) {
				this.interrupt();
			}
		}

		@Override
		public void run() {
			
			// displays remaining secs.
			resetTimer();

			while (!this.stopped) 
			{
				/* checks if configured seconds has been changed
				 * then reset timer
				 */
				if (totalSeconds != configuredSeconds) 
				{
					resetTimer();
				}

				try 
				{
					Thread.sleep(1000);
				} 
				catch (InterruptedException e) 
				{
					// An interrupt skips the decrement for this tick. The loop checks for a
					// changed interval and sleeps again.
					continue;
				}

				/* displays seconds left on the UI */
				displayLeftSeconds();

				/* decreases the second counter */
				if (!chkEnabled.isSelected()) 
				{
					continue;
				}
				
				/* haven't received the response from 
				 * the refresh triggered in the previous time
				 */
				if ( DetailPanel.getInstance().isWaitingDialogShowing() )
					{
					// The countdown pauses while an earlier refresh is still waiting for its
					// response, so refreshes never stack up.
					continue;
					}
				
				leftSeconds--;
				if (leftSeconds < 0) 
				{
					/* reset second counter */
					leftSeconds = totalSeconds;

					/* refresh current page, but checks current page first */
					try 
					{
						if (chkEnabled.isSelected()) 
						{
							if ( !DetailPanel.getInstance().isWaitingDialogShowing() )
							{
							DetailPanel.getInstance().refreshCurrentUI();
							}
						}
						
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
	}	
}
