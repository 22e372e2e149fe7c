package com.tn.ion.focalpoint.ui.commons;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Customized JTestField to check if its document has changed.
 * This class is designed for further use if always save the old value of
 * the document when the document load from initiation or saved and updated to device.
 *
 */
public class ChangedStatusJTextField extends JTextField {
    private static final long serialVersionUID = -2909057776653211661L;
    private String oldValue;

    public ChangedStatusJTextField() {
        this(null, null, 0);
    }

    /**
     * creates a new TextField initilized with the specified text,columns,and the Document.
     *
     * @param doc     Document,new TextField hold
     * @param text    Text to new TextField
     * @param columns number of columns to use to calulate th preferred width.
     */
    public ChangedStatusJTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
        // The baseline is the constructor text, with null taken as empty; the Document's own content is
        // not read here, so a field built on a pre-filled Document starts out "changed".
        oldValue = (text == null) ? "" : text;
    }

    /**
     * Constructor a new empty TextField with the specified number of columns.
     *
     * @param columns the number of columns to use
     */
    public ChangedStatusJTextField(int columns) {
        this(null, null, columns);
    }

    public ChangedStatusJTextField(String text, int columns) {
        this(null, text, columns);
    }

    /**
     * Construct a new TextField initiated with the specified text.
     *
     * @param text the text to be displayed,or null
     */
    public ChangedStatusJTextField(String text) {
        this(null, text, 0);
    }

    /**
     * Check if its document has changed.
     * @return boolean
     *          flag present the document has changed if true.
     */
    public boolean isDocumentChanged(){
        // Reference equality catches the null-null case and the same-instance case before equals()
        // is needed.
        if(oldValue == getText()){     // including null == null
            return false;
        } else if(oldValue != null) {
            return !oldValue.equals(getText());   // excluding null == null
        } else {
            return getText() != null;
        }
    }

    /**
     * Update the old value of document to be current.
     */
    public void resetChangedStatus(){
        oldValue = getText();
    }
}
