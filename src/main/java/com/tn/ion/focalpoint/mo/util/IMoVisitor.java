/*
 * Callback that MoTreeVisit calls once for each managed object it reaches.
 */
package com.tn.ion.focalpoint.mo.util;

import com.tn.ion.focalpoint.mo.MObject;

public interface IMoVisitor
{
	public void visitMo(MObject mo);
}
