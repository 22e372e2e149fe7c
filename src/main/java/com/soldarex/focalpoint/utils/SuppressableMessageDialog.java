/*
 * Builds a non-modal message dialog with a read-only wrapping text area and a Close button that
 * hides it. It can also hold a don't-show-again check box. Callers read isSuppressed to learn
 * whether that box is ticked, and setMessage replaces the text on the same instance. Only the
 * constructor taking a flag can leave the check box out; every other constructor includes it.
 */
package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SuppressableMessageDialog extends JDialog
  {
    protected JTextArea   _mesgTextArea;
    protected JCheckBox   _dontShowAgain = null;
    
    private boolean _bShowCheckBox = true;

    public SuppressableMessageDialog() {
    	super();
    	initComponents(null);
    }
    
    public SuppressableMessageDialog(String title, String message)
    {
      super();
      setTitle(title);
      initComponents(message);
    }
    
    public SuppressableMessageDialog(JFrame parent, String title, String message) {
    	super(parent, title);
    	initComponents(message);
    }
    
    public SuppressableMessageDialog(JFrame parent, String title, String message, boolean flag) {
    	super(parent, title);
    	// Must be set before initComponents, which reads it to decide whether to create the check
    	// box.
    	_bShowCheckBox = flag;
    	initComponents(message);
    }

    private void initComponents(String message)
    {
      setModal(false);
      getContentPane().setLayout(new BorderLayout());

      _mesgTextArea = new JTextArea(5, 30);
      _mesgTextArea.setLineWrap(true);
      _mesgTextArea.setWrapStyleWord(true);
      if  (message != null) {
        _mesgTextArea.setText(message);
      }
      _mesgTextArea.setEditable(false);
      // Gives the area the content pane's background colour.
      _mesgTextArea.setBackground(getContentPane().getBackground());

      JScrollPane sp = new JScrollPane(_mesgTextArea);
      getContentPane().add(sp, BorderLayout.CENTER);

      JPanel pan = new JPanel(new BorderLayout());
      getContentPane().add(pan, BorderLayout.SOUTH);
      
      if (_bShowCheckBox) {
    	  _dontShowAgain =
    			  new JCheckBox(Utils.getResourceString("GUI_COMMON_LABEL_DONT_SHOW_AGAIN"));
    	  pan.add(_dontShowAgain, BorderLayout.WEST);
      }

      JButton btn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
      btn.addActionListener(new ActionListener() {
        // Only hides the dialog without disposing it, so the same instance can be shown again.
        public void actionPerformed(ActionEvent e) { setVisible(false); }
      });
      pan.add(btn, BorderLayout.EAST);

      // Packing first gives the window its size before it is centered.
      pack();

      // Center Window on Screen
      com.soldarex.focalpoint.utils.Utils.centerWindow(this);
    }

    public void setSuppressed(boolean sel)
    {
      // Without a check box this call has no effect.
      if  (_dontShowAgain != null)
        _dontShowAgain.setSelected(sel);
    }

    public boolean isSuppressed()
    {
      // When the dialog was built without the check box, this returns true.
      if  (_dontShowAgain != null)
        return _dontShowAgain.isSelected();
      return true;
    }

    public void setMessage(String mesg)
    {
      _mesgTextArea.setText(mesg);
    }
  }
