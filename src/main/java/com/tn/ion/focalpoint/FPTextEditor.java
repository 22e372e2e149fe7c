/*
 * Shows one log file in an AWT text area inside a Swing frame and lets the user edit and save it.
 * The path is built once in the constructor from resource strings. openFile loads that path
 * whenever the frame is shown. It creates the directory and an empty file if needed and returns
 * either the text or an error message. It also records in _bFileOpened whether the load succeeded.
 * actionPerformed handles the menu commands, and Save writes the text area back only after a
 * successful load. A window close is confirmed by the user before the frame is hidden.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.AWTEvent;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** This class is just a simple text editor
 *  for viewing and editing the user-editable log file.
 */
public class FPTextEditor extends JFrame implements ActionListener
{
  private MenuBar 	bar;
  private Menu 		fileMenu ;
  private Menu 		editMenu;
  private Menu 		helpMenu;

  private MenuItem	_fileOpen;
  private MenuItem	_fileSave;
  private MenuItem	_filePrint;
  private MenuItem	_fileExit;

  private MenuItem	_selectAll;
  private MenuItem	_helpAbout;

  private TextArea  _textArea;
  /**
   * Reset to true at the start of each openFile and cleared on any read error or oversize file, so
   * Save never writes an error message over the real file.
   */
  private boolean   _bFileOpened = true;
  String            _fileName ;
  static boolean 	_isOpened = false;

  public FPTextEditor()
  {
    super("Text Editor");

        
    setIconImage(Utils.getCachedImage("tn.jpg"));

    // For example, a name of "notes" and an extension of "txt" give log/notes.txt on Unix;
    // Utils.getFilePath then turns this relative path into the one that is opened.
    _fileName = "log"  + File.separator + Utils.getResourceString("USER_EDITABLE_FILE_NAME") + "." + 
                Utils.getResourceString("USER_EDITABLE_FILE_EXT");
    
    _fileName = Utils.getFilePath(_fileName);

    _textArea = new TextArea();

    getContentPane().add ("Center", _textArea);

    _textArea.setFont(new Font ("SansSerif", Font.PLAIN, 14));

    createMenu();

    // Without this mask processWindowEvent would not receive window events, so the close
    // confirmation would not run.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    _textArea.setText (openFile(_fileName));
  }

  public static boolean isEditorOpened()
  {
	return _isOpened;  
  }
  public static void main (String args[])
  {
    FPTextEditor myApp = new FPTextEditor();

    myApp.setSize (600,400);
    myApp.setVisible (true);
  }

  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    if(visible)
    {
      // Reloading on every show replaces any text that was edited but not saved before the frame
      // was hidden.
      _textArea.setText (openFile(_fileName));
    }
  }
  /**
   * Never throws: a failure becomes the returned text itself, and _bFileOpened tells the caller
   * whether that text is file content or a message.
   */
  protected String openFile (String filename)
  {
    String results = "";
    _bFileOpened = true;
    LineNumberReader inputFile = null;
    File in_file = new File(filename) ; 

    if(in_file.getParentFile().exists() == false)
    {
    	in_file.getParentFile().mkdirs() ;
    }

    // If creation fails, the trace is printed and the length check below sees 0 bytes, so the
    // FileReader then throws FileNotFoundException and the "Unable to find" message is returned.
    if(in_file.getParentFile().exists() == true && in_file.exists() == false)
    {
    	try
    	{
    		in_file.createNewFile();
    	}catch(IOException ioe)
    	{
    		ioe.printStackTrace();
    	}
    }
    // 45*1024 = 46080 bytes; a file of that size or larger is not read, and the flag is cleared so
    // Save is disabled.
    if(in_file.length() < (45*1024)) 
    {
	    try
	    {
    		inputFile = new LineNumberReader(new FileReader(in_file));
    		String line;
    		while ((line=inputFile.readLine())!=null)
    		{
    			// readLine strips each terminator and CRLF is appended, so "a\nb" becomes
    			// "a\r\nb\r\n". Saving that text back therefore turns every line ending into CRLF
    			// and adds a final one.
    			results = results + line + "\r\n";
    		}
    		inputFile.close();
    	} catch (FileNotFoundException fnfe)
    	{
    		results="Unable to find the file " + filename ;
    		_bFileOpened = false;
    	} catch (IOException ioe)
    	{
    		results="General Input/Output Error";
    		_bFileOpened = false;
    	}catch (Exception e)
    	{
    		// something else happens...
    		results="An Unknown Error Occurred.";
    		_bFileOpened = false;
    	}
	}else
	{
    	results=in_file.getAbsolutePath() + " is too large for this application to open.";
    	_bFileOpened = false;
	}
    return results;
  }

  /**
   * Returns false on an IOException instead of throwing; the Save branch turns false into a
   * message dialog.
   */
  private boolean saveFile (String filename, String contents)
  {
    // Text is written in the platform default charset, the same one FileReader uses to read it
    try
    {
      DataOutputStream outStream = 
        new DataOutputStream (new FileOutputStream (filename));

      outStream.write (contents.getBytes());
      outStream.close();
      return true;
    }
    catch (IOException ex)
    {
      return false;
    }
  }

  /** Event Listener */
  public void actionPerformed (ActionEvent ae)
  {
    // A MenuItem's action command defaults to its label, so each branch fires only when the
    // resource label equals the literal, for example "Save".
    String command = ae.getActionCommand();
    // Open : Open a file to view and edit
    if (command.equals ("Open"))
    {
      FileDialog fd = new FileDialog (this, "Open File", FileDialog.LOAD);
      fd.show();
      String myFile = fd.getDirectory() + fd.getFile();
      // Both parts are null when the dialog is cancelled, and then the text area is left
      // unchanged.
      if (fd.getDirectory() != null && fd.getFile() != null)
      {
        _textArea.setText (openFile (myFile));
      }
    }
    if (command.equals ("Save"))
    {
      // Short-circuit: when the last load failed, saveFile is not called and no dialog appears.
      if (_bFileOpened && !saveFile (_fileName, _textArea.getText()))
      {
        JOptionPane.showMessageDialog (this, "Unable to save the file " + _fileName);
      }
    }
    if (command.equals ("Print"))
    {
    }
    if (command.equals ("Select All"))
    {
      _textArea.selectAll();
    }
    if (command.equals ("Exit"))
    {
      // Hidden rather than disposed, so a later setVisible(true) reuses this frame and reloads the
      // file.
      hide();
    }
    // Help : About
    if (command.equals ("About"))
    {
    }
  }

  /**
   * The items register this frame as their listener, so their clicks reach actionPerformed; only
   * the File and Edit menus are put on the bar.
   */
  protected void createMenu()
  {
    bar = new MenuBar();
    setMenuBar (bar);

    fileMenu = new Menu(Utils.getResourceString("GUI_COMMON_MENU_FILE"));
    editMenu = new Menu(Utils.getResourceString("GUI_COMMON_MENU_EDIT"));
    helpMenu = new Menu(Utils.getResourceString("GUI_COMMON_MENU_HELP"));

    // === Add menu items to File menu. ===
    bar.add(fileMenu);
    bar.add(editMenu);

    _fileSave = fileMenu.add (new MenuItem(Utils.getResourceString("GUI_COMMON_MENU_SAVE")));
    _fileSave.addActionListener (this);

    _fileExit = fileMenu.add (new MenuItem (Utils.getResourceString("GUI_COMMON_MENU_EXIT")));
    _fileExit.addActionListener (this);

    /* === Add menu items to Edit menu. === */
    _selectAll = editMenu.add (new MenuItem (Utils.getResourceString("GUI_COMMON_MENU_SELECTALL")));
    _selectAll.addActionListener (this);

    // The About item is created but not added to any menu
    _helpAbout = new MenuItem (Utils.getResourceString("GUI_COMMON_MENU_HELP_ABOUT"));
    _helpAbout.addActionListener (this);
  }

  public int print(Graphics g,PageFormat pageFormat,int pageIndex) throws PrinterException
  {
     return  0;
  }


  // Show a message box before closing the window.
  public void processWindowEvent(WindowEvent e)
  {
      if(e.getID() == WindowEvent.WINDOW_CLOSING)
     {
        // 0 is JOptionPane.YES_OPTION; on No the method returns before super is called, so the
        // event never reaches the frame's default close handling.
        if (0 == JOptionPane.showConfirmDialog(
                      this,
                      "Are you sure to close the editor?", 
                      "Warning",
                      JOptionPane.YES_NO_OPTION))
		{
        	hide();
        }else
        	return ;
     }
    super.processWindowEvent(e);
  }


}
