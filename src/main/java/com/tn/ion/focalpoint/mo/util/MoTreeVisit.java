package com.tn.ion.focalpoint.mo.util;

import com.tn.ion.focalpoint.mo.MObject;

public class MoTreeVisit
{
	private IMoVisitor moVisitor;

	public MoTreeVisit(IMoVisitor moVisitor)
	{
		this.moVisitor = moVisitor;
	}

	/**
	 * Visits moRoot and then every descendant, depth first, parent before children.
	 */
	public void visit(MObject moRoot)
	{
		visit(moRoot, true);
	}

	/*
	 * Visit the tree of moRoot, if visitRoot is true, visit mo tree rooted at
	 * moRoot
	 * else visit the descendants of moRoot.
	 */
	public void visit(MObject moRoot, boolean visitRoot)
	{
		if (moRoot != null)
		{
			if (visitRoot)
			{
				moVisitor.visitMo(moRoot);
			}
			if (moRoot.getChildren() != null)
			for (MObject child : moRoot.getChildren())
			{
				doVisit(child);
			}
		}
	}

	/*
	 * It's not allowed to invoke this method directly.
	 */
	private void doVisit(MObject mo)
	{
		if(mo != null){
			moVisitor.visitMo(mo);
			if (mo.getChildren() != null) for (MObject child : mo.getChildren())
			{
				doVisit(child);
			}
		}
	}

	public IMoVisitor getMoVisitor()
	{
		return moVisitor;
	}

	public void setMoVisitor(IMoVisitor moVisitor)
	{
		this.moVisitor = moVisitor;
	}

}
