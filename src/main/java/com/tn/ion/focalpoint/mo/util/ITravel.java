/*
 * Receives the events of UMoTravel's reflective walk over an object graph: per object,
 * onBeginObject and onEndObject wrap the walk, and each class level from the runtime class up to
 * below Object is wrapped by onBeginObjectClass and onEndObjectClass.
 */
package com.tn.ion.focalpoint.mo.util;

public interface ITravel 
{
	public void onBeginObject(Object obj, Class<?> snpTransClass, int level);
	public void onEndObject(Object obj, Class<?> snpTransClass, int level);
	
	public void onBeginObjectClass(Object obj, Class<?> snpTransClass, int level);
	public void onEndObjectClass(Object obj, Class<?> snpTransClass, int level);
	
	public void onAttribute(Object obj, Class<?> snpTransClass, int level, Object arrachmentOrValue);
	
	/**
	 * Fired for fields declared as Collection, even when null; the matching end event fires only
	 * for a non-null collection.
	 */
	public void onBeginCollection(Object obj, Class<?> snpTransClass, int level, Object arrachmentOrValue);
	public void onEndCollection(Object obj, Class<?> snpTransClass, int level, Object arrachmentOrValue);
		
	/**
	 * No-op implementation, so a caller such as MoConsistencyChecker overrides just the hooks it
	 * needs.
	 */
	static class emptyTraveler implements ITravel
	{
		@Override
		public void onAttribute(Object obj, Class<?> snpTransClass, int level, Object arrachmentOrValue)
		{
		}

		@Override
		public void onBeginCollection(Object obj, Class<?> snpTransClass, int level, Object arrachmentOrValue)
		{
		}

		@Override
		public void onBeginObject(Object obj, Class<?> snpTransClass, int level)
		{
		}

		@Override
		public void onBeginObjectClass(Object obj, Class<?> snpTransClass, int level)
		{
		}

		@Override
		public void onEndCollection(Object obj, Class<?> snpTransClass, int level, Object arrachmentOrValue)
		{
		}

		@Override
		public void onEndObject(Object obj, Class<?> snpTransClass, int level)
		{
		}

		@Override
		public void onEndObjectClass(Object obj, Class<?> snpTransClass, int level)
		{
		}
		
	}
}
