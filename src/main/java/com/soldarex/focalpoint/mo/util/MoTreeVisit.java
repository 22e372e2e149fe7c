package com.soldarex.focalpoint.mo.util;

import com.soldarex.focalpoint.mo.MObject;

import java.util.ArrayList;

/**
 * Depth-first, pre-order walk over MObject children.
 */
public class MoTreeVisit {

    private IMoVisitor moVisitor;

    public MoTreeVisit(IMoVisitor moVisitor) {
        this.moVisitor = moVisitor;
    }
    
    /**
     * Visits the root as well as its descendants.
     */
    public void visit(MObject moRoot) {
        visit(moRoot, true);
    }

    /**
     * With visitRoot false, only the descendants are visited.
     */
    public void visit(MObject moRoot, boolean visitRoot) {
       
        if (moRoot == null) {
            return;
        }
        // visit root
        if (visitRoot) {
            moVisitor.visitMo(moRoot);
        }
        
        if (moRoot.getChildren() != null) {
            // must copy a new list here to prevent concurrent exception
            // when mo in iteration has been removed and the list has changed
            ArrayList<MObject> list = new ArrayList<MObject>(moRoot.getChildren());
            for (MObject child : list) {
                // visit all children
                doVisit(child);
            }
        }
    }

    /**
     * Recursive, so a very deep tree can overflow the stack. A cycle among children never ends.
     */
    private void doVisit(MObject mo) {
        if (mo == null) {
            return;
        }
        moVisitor.visitMo(mo);
        
        if (mo.getChildren() != null) {
            ArrayList<MObject> list = new ArrayList<MObject>(mo.getChildren());
            for (MObject child : list) {
                // visit all children
                doVisit(child);
            }
        }
    }

    public IMoVisitor getMoVisitor() {
        return moVisitor;
    }

    public void setMoVisitor(IMoVisitor moVisitor) {
        this.moVisitor = moVisitor;
    }
}
