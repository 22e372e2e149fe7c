/*
 * Client-side proxy for a TrapConnectionCallback running in another JVM. Each of connected,
 * disconnected and getCallbackName is forwarded through the inherited RemoteRef, and the result or
 * exception comes back to the caller. The reflective Method handles are resolved once in the
 * static initializer and then reused by every call.
 */
package com.tn.trapmanager.client.ui.panels.trapserver;

import com.tn.trapmanager.common.callback.TrapConnectionCallback;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class TrapServerSettingTabPanel$TrapConnectionCallbackRmiImpl_Stub
    extends RemoteStub 
    implements TrapConnectionCallback, Remote
{
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_connected_0;
    private static java.lang.reflect.Method $method_disconnected_1;
    private static java.lang.reflect.Method $method_getCallbackName_2;
    /**
     * Cached interface classes; the conditional expressions below load each one only while it is
     * still null, so TrapConnectionCallback is looked up once for two methods.
     */
    static Class trapConnectionCallbackClass;
    static Class rmiCallbackClass;
    
    static {
	try {
	    $method_connected_0 = (trapConnectionCallbackClass != null ? trapConnectionCallbackClass : (trapConnectionCallbackClass = classForName("com.tn.trapmanager.common.callback.TrapConnectionCallback"))).getMethod("connected", new java.lang.Class[] {});
	    $method_disconnected_1 = (trapConnectionCallbackClass != null ? trapConnectionCallbackClass : (trapConnectionCallbackClass = classForName("com.tn.trapmanager.common.callback.TrapConnectionCallback"))).getMethod("disconnected", new java.lang.Class[] {});
	    // getCallbackName is looked up on RMICallback, not on TrapConnectionCallback, so that
	    // interface must declare it.
	    $method_getCallbackName_2 = (rmiCallbackClass != null ? rmiCallbackClass : (rmiCallbackClass = classForName("com.tn.trapmanager.common.callback.RMICallback"))).getMethod("getCallbackName", new java.lang.Class[] {});
	} catch (java.lang.NoSuchMethodException e) {
	    // Turns the checked lookup failure into an Error, so class initialization fails and the
	    // stub can't be used.
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public TrapServerSettingTabPanel$TrapConnectionCallbackRmiImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of connected()
    public void connected()
	throws RemoteException
    {
	try {
	    // No arguments are sent (null); the long is the method hash RemoteRef.invoke uses to pick
	    // the remote operation.
	    ref.invoke(this, $method_connected_0, null, -6731793130128292766L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Runtime and remote exceptions pass through unchanged; any other checked exception is not
	    // declared by the interface, so it is wrapped.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of disconnected()
    public void disconnected()
	throws RemoteException
    {
	try {
	    ref.invoke(this, $method_disconnected_1, null, 6052405838278417541L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getCallbackName()
    public String getCallbackName()
	throws RemoteException
    {
	try {
	    Object $result = ref.invoke(this, $method_getCallbackName_2, null, -2919169477662922722L);
	    return ((java.lang.String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Lets the static initializer load classes inline, because a missing class becomes
     * NoClassDefFoundError instead of a checked exception.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
