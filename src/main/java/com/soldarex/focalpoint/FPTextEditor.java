package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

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

/**
 * Simple text editor window for the user editable info file.
 */

public class FPTextEditor extends JFrame implements ActionListener {
  private MenuBar bar;
  private Menu fileMenu, editMenu, helpMenu;
  private MenuItem _fileOpen, _fileSave, _filePrint, _fileExit;
  private MenuItem _selectAll, _helpAbout;
  private TextArea _textArea;
  /**
   * This starts true and only ever becomes false after a failed open. No shown code reads it.
   */
  private boolean _bFileOpened = true;
  String _fileName;
  /**
   * No shown code sets this, so isEditorOpened always returns false.
   */
  static boolean _isOpened = false;

  // Constructor sets frame parameters
  public FPTextEditor() {
    super("FocalPoint2");
    setIconImage(Utils.getCachedImage("tn.jpg"));
    // The path is the log directory plus a name and extension from resources, then resolved by
    // Utils.getFilePath.
    _fileName = "log" + File.separator + Utils.getResourceString("USER_EDITABLE_FILE_NAME") + "." + Utils.getResourceString("USER_EDITABLE_FILE_EXT");
    _fileName = Utils.getFilePath(_fileName);

    _textArea = new TextArea();
    getContentPane().add("Center", _textArea);
    //
    // Setup font
    //
    _textArea.setFont(new Font("SansSerif", Font.PLAIN, 14));

    createMenu();
    // make sure that the frame gets window events
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    _textArea.setText(openFile(_fileName));
  }

  public static boolean isEditorOpened() {
    return _isOpened;
  }

  public static void main(String[] args) {
    FPTextEditor myApp = new FPTextEditor();
    myApp.setSize(600, 400);
    myApp.setVisible(true);
  }

  // FUNCTION TO OPEN TEXT FILES
  protected String openFile(String filename) {
    String results = "";
    File in_file = new File(filename);

    // Files of 45 KB or more are refused with a message instead of being loaded. A missing file
    // has length 0, so it reaches the reader and gives the not-found message.
    if (in_file.length() < (45 * 1024))// 45 kb or more is too big
    {
      try {
        // Create a new input file and input file reader
        LineNumberReader inputFile = new LineNumberReader(new FileReader(in_file));

        // Declare a line object
        String line;

        // Read and output lines in this input file until
        // there are no more lines
        while ((line = inputFile.readLine()) != null) {
          // Lines are rejoined with CRLF whatever terminators the file had.
          results += line + "\r\n";
        }

        // Close the input file stream
        inputFile.close();
      } catch (FileNotFoundException fnfe) {
        results = "Unable to find the file " + filename;
        _bFileOpened = false;
      }

      // Catch general IO exceptions
      catch (IOException ioe) {
        results = "General Input/Output Error";
        _bFileOpened = false;
      }
      catch (Exception e) {
        results = "An Unknown Error Occurred.";
        _bFileOpened = false;
      }
    } else {
      results = in_file.getAbsolutePath() + " is too large for this application to open.";
      _bFileOpened = false;
    }
    return results;
  }

  // FUNCTION TO WRITE TEXT FILES
  private boolean saveFile(String filename, String contents) {
    try {
      DataOutputStream outStream = new DataOutputStream(
          new FileOutputStream(filename));
      // The text is encoded with the platform default charset, matching the FileReader used to open
      // it.
      outStream.write(contents.getBytes());
      outStream.close();
      return true;
    } catch (IOException ex) {
      return false;
    }
  }

  @Override
  public void actionPerformed(ActionEvent ae) {
    String arg;
    arg = ae.getActionCommand();
    String myFile;

    // These compare against literal English commands, but the menu items carry resource-string
    // labels, which become their action commands. Items act only when a label equals one of these
    // literals.
    if (arg.equals("Open")) { // User has selected *Open File..*
      FileDialog fd = new FileDialog(this, "Open File", FileDialog.LOAD);

      fd.show();
      myFile = fd.getDirectory() + fd.getFile();

      if (fd.getDirectory() != null && fd.getFile() != null) {
        _textArea.setText(openFile(myFile));
      }

    } else if (arg.equals("Save")) { // User has selected *SAVE FILE..*
      if (!saveFile(_fileName, _textArea.getText())) {
        JOptionPane.showMessageDialog(this, "Unable to save the file " + _fileName);
      }

    } else if (arg.equals("Print")) { // User has selected *Print*
    } else if (arg.equals("Select All")) { // User has selected *Select All*
      _textArea.selectAll();
    } else if (arg.equals("Exit")) { // User has selected *Exit*
      // Exit and window close only hide the frame. It is not disposed, so it can be shown again
      // with its text intact.
      hide();
    }
    else if (arg.equals("About")) {
    }
  }

  // takes care of creating the menu
  // To add a new menu option, just create it, set up listener, and
  // place in correct spot
  protected void createMenu() {
    bar = new MenuBar();
    setMenuBar(bar);
    fileMenu = new Menu(Utils.getResourceString("GUI_COMMON_MENU_FILE"));
    editMenu = new Menu(Utils.getResourceString("GUI_COMMON_MENU_EDIT"));
    helpMenu = new Menu(Utils.getResourceString("GUI_COMMON_MENU_HELP"));

    bar.add(fileMenu);
    bar.add(editMenu);

    _fileSave = new MenuItem(Utils.getResourceString("GUI_COMMON_MENU_SAVE"));
    _fileSave.addActionListener(this);
    fileMenu.add(_fileSave);

    _fileExit = new MenuItem(Utils.getResourceString("GUI_COMMON_MENU_EXIT"));
    _fileExit.addActionListener(this);
    fileMenu.add(_fileExit);

    _selectAll = new MenuItem(Utils.getResourceString("GUI_COMMON_MENU_SELECTALL"));
    _selectAll.addActionListener(this);
    editMenu.add(_selectAll);

    // The About item is built but never added to a menu, and the help menu is never added to the
    // bar.
    _helpAbout = new MenuItem(Utils.getResourceString("GUI_COMMON_MENU_HELP_ABOUT"));
    _helpAbout.addActionListener(this);

  }

  @Override
  public void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      hide();
    }

    super.processWindowEvent(e);
  }

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
    return 0;
  }

}
