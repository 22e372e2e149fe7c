/*
 * Called by MoTreeVisit once for each managed object it reaches.
 */
package com.soldarex.focalpoint.mo.util;

import com.soldarex.focalpoint.mo.MObject;

public interface IMoVisitor {

    public void visitMo(MObject mo);
}
