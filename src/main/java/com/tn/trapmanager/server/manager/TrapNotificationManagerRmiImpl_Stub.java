/*
 * Client-side proxy for TrapNotificationManager, the counterpart of
 * TrapNotificationManagerRmiImpl. Each method wraps its arguments in an Object array, passes them
 * with a cached Method and its hash to the inherited RemoteRef, and converts the reply to the
 * declared return type, unboxing Integer and Boolean for primitive results. A static initializer
 * resolves all nine Method objects once at class load, caching the Class objects so each class is
 * loaded at most once. Runtime and remote exceptions reach the caller unchanged; any other checked
 * exception is wrapped in UnexpectedException, since every interface method declares only
 * RemoteException.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.datastruct.NotificationRule;
import com.tn.trapmanager.common.manager.TrapNotificationManager;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

/**
 * Generated stub for TrapNotificationManagerRmiImpl.
 */
public final class TrapNotificationManagerRmiImpl_Stub extends RemoteStub implements
		TrapNotificationManager, Remote {
	/**
	 * Both ends must agree on this version for a serialized stub to deserialize.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Each field is set once by the static initializer and read by one method below; the suffix
	 * only numbers the operations.
	 */
	private static Method $method_addNotificationRule_0;

	private static Method $method_getName_1;

	private static Method $method_getNotificationRule_2;

	private static Method $method_getNotificationRuleSize_3;

	private static Method $method_isRuleNameUsed_4;

	private static Method $method_listNotificationRules_5;

	private static Method $method_removeNotificationRule_6;

	private static Method $method_setNotificationRuleEnabled_7;

	private static Method $method_updateNotificationRule_8;

	/**
	 * Class cache for building the Method table: a field is filled the first time its class is
	 * needed, so the interface class is loaded once for its eight lookups.
	 */
	static Class trapNotificationManagerClass;

	static Class notificationRuleClass;

	static Class managerInfClass;

	static Class stringClass;

	static {
		// Each getMethod names the exact parameter types the interface declares. A missing method
		// turns into NoSuchMethodError, so the class never initializes and no stub of this type is
		// usable.
		try {
			$method_addNotificationRule_0 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod(
							"addNotificationRule",
							new Class[] {
									notificationRuleClass != null ? notificationRuleClass
											: (notificationRuleClass = classForName("com.tn.trapmanager.common.datastruct.NotificationRule")) });
			// getName is resolved on ManagerInf, not on TrapNotificationManager like the other
			// eight operations.
			$method_getName_1 = (managerInfClass != null ? managerInfClass
					: (managerInfClass = classForName("com.tn.trapmanager.common.manager.ManagerInf")))
					.getMethod("getName", new Class[] {});
			$method_getNotificationRule_2 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod(
							"getNotificationRule",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")) });
			$method_getNotificationRuleSize_3 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod("getNotificationRuleSize", new Class[] {});
			$method_isRuleNameUsed_4 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod(
							"isRuleNameUsed",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")) });
			$method_listNotificationRules_5 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod("listNotificationRules", new Class[] {});
			$method_removeNotificationRule_6 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod(
							"removeNotificationRule",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")) });
			// Boolean.TYPE is the primitive boolean class; Boolean.class would not match a boolean
			// parameter and getMethod would fail.
			$method_setNotificationRuleEnabled_7 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod(
							"setNotificationRuleEnabled",
							new Class[] {
									stringClass != null ? stringClass
											: (stringClass = classForName("java.lang.String")),
									Boolean.TYPE });
			$method_updateNotificationRule_8 = (trapNotificationManagerClass != null ? trapNotificationManagerClass
					: (trapNotificationManagerClass = classForName("com.tn.trapmanager.common.manager.TrapNotificationManager")))
					.getMethod(
							"updateNotificationRule",
							new Class[] {
									notificationRuleClass != null ? notificationRuleClass
											: (notificationRuleClass = classForName("com.tn.trapmanager.common.datastruct.NotificationRule")) });
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * RemoteStub stores this RemoteRef in the inherited ref field used by every call below.
	 */
	public TrapNotificationManagerRmiImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	public void addNotificationRule(NotificationRule $param_NotificationRule_1)
			throws RemoteException {
		// RemoteException is itself a checked Exception, so its clause must stay ahead of the
		// general Exception clause or it would be wrapped in UnexpectedException.
		try {
			// The long is the method hash for addNotificationRule(NotificationRule); the runtime
			// sends it so the server can dispatch the call to the right method.
			ref.invoke(this, $method_addNotificationRule_0,
					new Object[] { $param_NotificationRule_1 },
					-8859188298435544109L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError because the static block only catches
	 * NoSuchMethodException, and an unchecked Error ends initialization.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public String getName() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getName_1, null,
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

	public NotificationRule getNotificationRule(String $param_String_1)
			throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getNotificationRule_2,
					new Object[] { $param_String_1 }, -8179619119057008048L);
			// A reply of another type fails the cast with ClassCastException, passed through
			// unwrapped by the RuntimeException clause; a null reply is returned as null.
			return ((NotificationRule) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public int getNotificationRuleSize() throws RemoteException {
		try {
			// No-argument operations pass null for the argument array.
			Object $result = ref.invoke(this,
					$method_getNotificationRuleSize_3, null,
					4922857588340247601L);
			// The int result comes back boxed as an Integer and is unboxed here.
			return ((Integer) $result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public boolean isRuleNameUsed(String $param_String_1)
			throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_isRuleNameUsed_4,
					new Object[] { $param_String_1 }, -7731934523806516771L);
			// The boolean result travels as a Boolean and is unboxed here.
			return ((Boolean) $result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public List listNotificationRules() throws RemoteException {
		try {
			Object $result = ref.invoke(this,
					$method_listNotificationRules_5, null,
					-1230722632057246892L);
			// The List is returned raw; its elements are not checked to be NotificationRule on
			// this side.
			return ((List) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void removeNotificationRule(String $param_String_1)
			throws RemoteException {
		try {
			ref.invoke(this, $method_removeNotificationRule_6,
					new Object[] { $param_String_1 }, 2107544179803069664L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void setNotificationRuleEnabled(String $param_String_1,
			boolean $param_boolean_2) throws RemoteException {
		try {
			// The Object array cannot hold a primitive, so the boolean is boxed into the shared
			// Boolean.TRUE or Boolean.FALSE constant.
			ref.invoke(this, $method_setNotificationRuleEnabled_7, new Object[] {
					$param_String_1,
					($param_boolean_2 ? Boolean.TRUE : Boolean.FALSE) },
					-4369721893961767103L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void updateNotificationRule(NotificationRule $param_NotificationRule_1)
			throws RemoteException {
		try {
			ref.invoke(this, $method_updateNotificationRule_8,
					new Object[] { $param_NotificationRule_1 },
					-7870868852133210921L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
