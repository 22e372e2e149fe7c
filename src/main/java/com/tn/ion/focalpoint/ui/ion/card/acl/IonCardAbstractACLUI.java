/*
 * Shared base for the ACL card panels. It holds the enums that subclasses use to map numeric
 * policy codes to labels, and a helper that hides a table column by collapsing its width to zero.
 */
package com.tn.ion.focalpoint.ui.ion.card.acl;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class IonCardAbstractACLUI extends IonAbstractCardDetailUI
{

    private static final long serialVersionUID = -1311945375642749963L;

    protected IonCardAbstractACLUI(final MOCard cardMO) 
    {
        super(cardMO);
    }

    protected enum ChainPolicyC
    {
        unknown(Integer.MIN_VALUE, "Unknown"),
        Accept(1, "Accept"),
        Drop(2, "Drop");

        private int value; 
        private String name;

        /**
         * Codes 1 and 2 give Accept and Drop. Any other code, including Integer.MIN_VALUE, returns
         * unknown.
         */
        public static ChainPolicyC fromInteger(int value) 
        {
            ChainPolicyC[] values = values(); 
            for (ChainPolicyC each : values) 
            {
                if(each.getValue()==value)
                    return each;
            }
            return unknown;
        }

        @Override
        public String toString() 
        {
            return this.name;
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }

        private ChainPolicyC(int value, String desp) {
            this.value = value;
            this.name = desp;
        }
    }
    
    /**
     * Drop and Trap share code 2, so fromInteger(2) returns Drop because it is declared first.
     * Trap is reached only by naming the constant directly.
     */
    protected enum IptableRulesPolicy
    {
        Accept(1, "Accept"),
        Drop(2, "Drop"),
        Trap(2, "Trap"),
        Unknown(Integer.MIN_VALUE, "Unknown");

        private int value; 
        private String name;

        private IptableRulesPolicy(int value, String desp) {
            this.value = value;
            this.name = desp;
        }
        
        public static IptableRulesPolicy fromInteger(int value) 
        {
            for (IptableRulesPolicy v : values()) 
            {
                if(v.value==value)
                    return v;
            }
            return IptableRulesPolicy.Unknown;
        }

        @Override
        public String toString() 
        {
            return this.getName();
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * The column and its data stay in the table; only its on-screen width is collapsed, so the
     * column index keeps working for the caller.
     */
    protected void hiddenTableColumn(JTable table, int columnIndex){
        TableColumn tableColumn = table.getTableHeader().getColumnModel().getColumn(columnIndex);
        if (tableColumn != null) {
            // TableColumn keeps the maximum no lower than the current minimum, which is 15 by
            // default. So this first call cannot yet reach zero by itself.
            tableColumn.setMaxWidth(0);
            tableColumn.setPreferredWidth(0);
            tableColumn.setWidth(0);
            tableColumn.setMinWidth(0);
            // Repeated after setMinWidth(0) has lowered the minimum; only now can the maximum drop
            // to 0, which also shrinks the width and preferred width to 0.
            tableColumn.setMaxWidth(0);
            tableColumn.setMinWidth(0);
        }	
    }
}
