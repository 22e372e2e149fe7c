package com.tn.refactoring.ui.utils;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

public class JTableUtil {
	
   /**
     * Reset all of the columns in a given table to their preferred
     * width which is calculated by using the larger value between
     * the width of the heading and the widest cell.
     * 
     * @param table Table that needs columns resized.
     */
    public static void resetTableColumnsToPreferredWidth(JTable table) {
        for (int i = 0; i < table.getColumnCount(); i++) {
			String colName = table.getColumnName(i);
			// Columns are looked up by header text, so two columns with the same name resolve to
			// the same TableColumn.
			TableColumn eachColumn = table.getColumn(colName);
			
			try {
				int headWidth = SwingUtilities.computeStringWidth(table.getFontMetrics(
						table.getFont()), colName);
				// Header gets 20 px padding before the compare, and the winner gets another 20
				// below, so a header of 100 px becomes 140.
				headWidth += 20;
				int rowWidth = 0;
				int maxRowWidth = 0;
				for(int r = 0; r < table.getRowCount(); r++) {
					Object cellValue = table.getValueAt(r, i);
					// Null cells count as empty text, width 0, not as the string "null".
					String cellString = (cellValue == null) ? "" : cellValue.toString();
					rowWidth = SwingUtilities.computeStringWidth(table.getFontMetrics(
						table.getFont()), cellString);
					maxRowWidth = (rowWidth > maxRowWidth) ? rowWidth : maxRowWidth;
				}
				int maxWidth = (headWidth > maxRowWidth) ? headWidth : maxRowWidth;
				// Padding added after choosing the wider value; cells 80 px wide under a 50 px
				// header give 100.
				maxWidth += 20;

				eachColumn.setPreferredWidth(maxWidth);
			}
			catch (Exception e) {
				// A failure only logs and skips this column; the other columns are still resized.
				e.printStackTrace();
			}
		}//end for (int i = 0...

    }
    
    
    
    
}
