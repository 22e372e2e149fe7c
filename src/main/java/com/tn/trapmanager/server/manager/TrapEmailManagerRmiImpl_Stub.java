/*
 * Client-side proxy for TrapEmailManager. Each interface method puts its arguments into an Object
 * array, passes them with a cached reflective Method and its hash to the inherited RemoteRef, and
 * casts the reply back to the declared type. The static initializer resolves all eight Method
 * objects once, when the class loads. Runtime and remote exceptions reach the caller unchanged,
 * and any other checked exception is wrapped in UnexpectedException because the interface methods
 * declare only RemoteException. The only instance state is the RemoteRef given to the constructor.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.datastruct.SmtpInfo;
import com.tn.trapmanager.common.manager.TrapEmailManager;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

/**
 * Generated stub for TrapEmailManagerRmiImpl.
 */
public final class TrapEmailManagerRmiImpl_Stub extends RemoteStub implements
		TrapEmailManager, Remote {
	private static final long serialVersionUID = 2L;

	/**
	 * Each field is set only by the static initializer and then read by one method below; the
	 * numeric suffix just numbers the operations.
	 */
	private static Method $method_addEmail_0;

	private static Method $method_getEmail_1;

	private static Method $method_getEmailSize_2;

	private static Method $method_getName_3;

	private static Method $method_getSmtpInfo_4;

	private static Method $method_listEmails_5;

	private static Method $method_removeEmail_6;

	private static Method $method_updateSmtpInfo_7;

	/**
	 * Class cache for building the Method table: the ternaries load a class only while its field
	 * is still null, so TrapEmailManager is loaded once and reused for seven lookups.
	 */
	static Class trapEmailManagerClass;

	static Class emailInfoClass;

	static Class stringClass;

	static Class managerInfClass;

	static Class smtpInfoClass;

	static {
		// getMethod needs the exact parameter types, so each lookup names the argument classes. A
		// missing method becomes a NoSuchMethodError, the class fails to initialize and no stub of
		// this type can be used.
		try {
			$method_addEmail_0 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod(
							"addEmail",
							new Class[] {
									emailInfoClass != null ? emailInfoClass
											: (emailInfoClass = classForName("com.tn.trapmanager.common.datastruct.EmailInfo")) });
			$method_getEmail_1 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod(
							"getEmail",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")) });
			$method_getEmailSize_2 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod("getEmailSize", new Class[] {});
			// getName is looked up on ManagerInf rather than on TrapEmailManager, unlike every
			// other operation here.
			$method_getName_3 = (managerInfClass != null ? managerInfClass
					: (managerInfClass = classForName("com.tn.trapmanager.common.manager.ManagerInf")))
					.getMethod("getName", new Class[] {});
			$method_getSmtpInfo_4 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod("getSmtpInfo", new Class[] {});
			$method_listEmails_5 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod("listEmails", new Class[] {});
			$method_removeEmail_6 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod(
							"removeEmail",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")) });
			$method_updateSmtpInfo_7 = (trapEmailManagerClass != null ? trapEmailManagerClass
					: (trapEmailManagerClass = classForName("com.tn.trapmanager.common.manager.TrapEmailManager")))
					.getMethod(
							"updateSmtpInfo",
							new Class[] {
									smtpInfoClass != null ? smtpInfoClass
											: (smtpInfoClass = classForName("com.tn.trapmanager.common.datastruct.SmtpInfo")) });
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * RemoteStub keeps this reference in the inherited ref field that every remote call below goes
	 * through.
	 */
	public TrapEmailManagerRmiImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	public void addEmail(EmailInfo $param_EmailInfo_1) throws RemoteException {
		// The catch order matters: RemoteException is a checked exception, so it has to be caught
		// before the general Exception clause, otherwise it would be wrapped in
		// UnexpectedException instead of reaching the caller as declared.
		try {
			// The long is the method hash for addEmail(EmailInfo) that the RMI runtime sends so
			// the server can pick the operation.
			ref.invoke(this, $method_addEmail_0,
					new Object[] { $param_EmailInfo_1 },
					-3573249454329640072L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The static block catches only NoSuchMethodException, so the checked ClassNotFoundException
	 * is turned into NoClassDefFoundError here, letting a missing class abort class initialization
	 * as an Error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EmailInfo getEmail(String $param_String_1) throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getEmail_1,
					new Object[] { $param_String_1 }, 8141360884519074994L);
			// A reply that is not an EmailInfo fails the cast with ClassCastException, which the
			// RuntimeException clause passes through unwrapped; a null reply is returned as null.
			return ((EmailInfo) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public int getEmailSize() throws RemoteException {
		try {
			// Operations without arguments pass null instead of an empty argument array.
			Object $result = ref.invoke(this, $method_getEmailSize_2, null,
					-633596543952385408L);
			// The remote int arrives boxed as an Integer and is unboxed here.
			return ((Integer) $result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getName() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getName_3, null,
					6317137956467216454L);
			return ((String) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public SmtpInfo getSmtpInfo() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getSmtpInfo_4, null,
					-301502810261648829L);
			return ((SmtpInfo) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public List listEmails() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_listEmails_5, null,
					-1595955051477357265L);
			// The List is returned raw, so its element types are not checked on this side.
			return ((List) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void removeEmail(String $param_String_1) throws RemoteException {
		try {
			ref.invoke(this, $method_removeEmail_6,
					new Object[] { $param_String_1 }, -591152022492858762L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void updateSmtpInfo(SmtpInfo $param_SmtpInfo_1)
			throws RemoteException {
		try {
			ref.invoke(this, $method_updateSmtpInfo_7,
					new Object[] { $param_SmtpInfo_1 }, -6572861694798217526L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
