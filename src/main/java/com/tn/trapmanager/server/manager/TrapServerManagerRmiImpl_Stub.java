/*
 * Forwards each TrapServerManager call over RMI. Every public method hands a cached reflective
 * Method, its arguments and a fixed long constant to the RemoteRef given at construction, then
 * turns the returned Object back into the declared type. The static initializer resolves all 26
 * Method objects once, loading the interface classes through loadClass and caching them in static
 * Class fields, so the Method fields are ready before any instance exists. Getters pass no
 * arguments and cast or unbox the result, while setters box primitives into a one-element array
 * and ignore the result. All 26 interface methods share one exception policy: runtime and remote
 * failures pass through, and other checked exceptions become UnexpectedException.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.enums.TimeUnitEnum;
import com.tn.trapmanager.common.manager.TrapServerManager;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI stub for the trap server manager
 */
 public final class TrapServerManagerRmiImpl_Stub
    extends RemoteStub implements TrapServerManager, Remote {
    /**
     * The value is fixed at 2 because RemoteStub is Serializable. A stream written with a
     * different value fails to deserialize into this class.
     */
    private static final long serialVersionUID = 2;

    /**
     * Each of these static Method fields is assigned exactly once in the static initializer below
     * and then read only by the public method of the same name. The numeric suffix has no effect
     * at run time.
     */
    private static Method $method_getClientLogPollingInterval_0;

    private static Method $method_getClientLogPollingUnit_1;

    private static Method $method_getEngineID_2;

    private static Method $method_getName_3;

    private static Method $method_getServerIP_4;

    private static Method $method_getServerPort_5;

    private static Method $method_getSmtpAccountName_6;

    private static Method $method_getSmtpPassword_7;

    private static Method $method_getSmtpServer_8;

    private static Method $method_getTrapLogDir_9;

    private static Method $method_getTrapLogFileSize_10;

    private static Method $method_isTrapReceivingPortUsed_11;

    private static Method $method_isTrapReceivingServiceStarted_12;

    private static Method $method_sayHelloToServer_13;

    private static Method $method_setClientLogPollingInterval_14;

    private static Method $method_setClientLogPollingUnit_15;

    private static Method $method_setEngineID_16;

    private static Method $method_setServerIP_17;

    private static Method $method_setServerPort_18;

    private static Method $method_setSmtpAccountName_19;

    private static Method $method_setSmtpPassword_20;

    private static Method $method_setSmtpServer_21;

    private static Method $method_setTrapLogDir_22;

    private static Method $method_setTrapLogFileSize_23;

    private static Method $method_startTrapReceivingService_24;

    private static Method $method_stopTrapReceivingService_25;

    /**
     * These are Class caches filled lazily and read only inside the static initializer. Each
     * lookup checks for null and calls loadClass on first use, so each class name is resolved at
     * most once.
     */
    static java.lang.Class managerInfClass;

    static java.lang.Class trapServerManagerClass;

    static java.lang.Class timeUnitEnumClass;

    static java.lang.Class stringClass;

    static {
        // The order of these assignments does not matter for correctness, because each line
        // resolves its own Class through the null-check pattern. The first line that needs a class
        // loads it, and later lines reuse the cached value.
        try {
            // Worked example: on this line trapServerManagerClass is still null, so loadClass runs
            // and its result is stored. On the next line the field is non-null and the cached
            // Class is used directly. getMethod with no parameter types matches only a public
            // no-argument method, including one inherited from a superinterface.
            $method_getClientLogPollingInterval_0 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getClientLogPollingInterval");
            $method_getClientLogPollingUnit_1 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getClientLogPollingUnit");
            $method_getEngineID_2 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getEngineID");
            // getName is looked up on ManagerInf rather than TrapServerManager, so this Method
            // object comes from that interface. It is the Method passed to invoke by getName
            // below.
            $method_getName_3 = (managerInfClass != null ? managerInfClass : (managerInfClass = loadClass("com.tn.trapmanager.common.manager.ManagerInf"))).getMethod("getName");
            $method_getServerIP_4 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getServerIP");
            $method_getServerPort_5 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getServerPort");
            $method_getSmtpAccountName_6 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getSmtpAccountName");
            $method_getSmtpPassword_7 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getSmtpPassword");
            $method_getSmtpServer_8 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getSmtpServer");
            $method_getTrapLogDir_9 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getTrapLogDir");
            $method_getTrapLogFileSize_10 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("getTrapLogFileSize");
            $method_isTrapReceivingPortUsed_11 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("isTrapReceivingPortUsed");
            $method_isTrapReceivingServiceStarted_12 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("isTrapReceivingServiceStarted");
            $method_sayHelloToServer_13 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("sayHelloToServer");
            // The primitive parameter is given as int.class. Integer.class would not match a
            // method declared with int, and getMethod would then throw NoSuchMethodException.
            $method_setClientLogPollingInterval_14 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setClientLogPollingInterval", int.class);
            // Object parameter types go through the same cached-class pattern. If TimeUnitEnum
            // cannot be found, loadClass throws NoClassDefFoundError, which escapes this try
            // because only NoSuchMethodException is caught.
            $method_setClientLogPollingUnit_15 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setClientLogPollingUnit", new Class[] {(timeUnitEnumClass != null ? timeUnitEnumClass : (timeUnitEnumClass = loadClass("com.tn.trapmanager.common.enums.TimeUnitEnum")))});
            $method_setEngineID_16 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setEngineID", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            $method_setServerIP_17 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setServerIP", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            $method_setServerPort_18 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setServerPort", int.class);
            $method_setSmtpAccountName_19 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setSmtpAccountName", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            $method_setSmtpPassword_20 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setSmtpPassword", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            $method_setSmtpServer_21 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setSmtpServer", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            $method_setTrapLogDir_22 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setTrapLogDir", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            $method_setTrapLogFileSize_23 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("setTrapLogFileSize", int.class);
            $method_startTrapReceivingService_24 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("startTrapReceivingService");
            $method_stopTrapReceivingService_25 = (trapServerManagerClass != null ? trapServerManagerClass : (trapServerManagerClass = loadClass("com.tn.trapmanager.common.manager.TrapServerManager"))).getMethod("stopTrapReceivingService");
        } catch (NoSuchMethodException exc) {
            // A missing method becomes an Error thrown during class initialization, so the class
            // fails to initialize and no stub of this type can be used. The error carries only
            // this fixed message, not the name of the missing method.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // constructors
    public TrapServerManagerRmiImpl_Stub(RemoteRef ref) {
        // All calls go through the ref field inherited from RemoteObject, which this constructor
        // sets. The stub holds no other per-instance state, so its behaviour depends entirely on
        // the given RemoteRef.
        super(ref);
    }

    //--------------------------------------------------
    // Methods from TrapServerManager
    //--------------------------------------------------
    public int getClientLogPollingInterval()
        throws RemoteException {
        try {
            // A null argument array means the remote method takes no parameters. The long constant
            // belongs to this method; every method below passes its own different constant, and
            // each is kept paired with the Method it accompanies.
            java.lang.Object $result = ref.invoke(this,
                    $method_getClientLogPollingInterval_0, null,
                    -584508375516753673L);

            // The result comes back boxed. Casting to Integer and unboxing means a null result
            // raises NullPointerException and a result of another type raises ClassCastException,
            // and the first catch passes both on unchanged.
            return ((Integer) $result).intValue();
        } catch (RuntimeException | RemoteException
            e) {
            // RuntimeException and RemoteException are rethrown as they are, so callers see the
            // real failure. For example, a ConnectException, a subclass of RemoteException,
            // arrives unchanged when the server cannot be reached.
            throw e;
        } catch (Exception e) {
            // Any other checked exception is not declared by this method, so it is wrapped in
            // UnexpectedException, which is itself a RemoteException. This keeps the throws clause
            // to RemoteException alone. The same three-way handling repeats in every interface
            // method below.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public TimeUnitEnum getClientLogPollingUnit()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getClientLogPollingUnit_1, null,
                    -6372674794273808482L);

            // The cast returns whatever TimeUnitEnum instance came back from the call. Unlike the
            // primitive getters, a null result is returned as null without error.
            return ((TimeUnitEnum) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getEngineID()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getEngineID_2, null,
                    1191894047273522977L);

            // String results are cast directly, so a null result passes through to the caller
            // unchanged.
            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    //--------------------------------------------------
    // Methods from ManagerInf
    //--------------------------------------------------
    public String getName()
        throws RemoteException {
        try {
            // This uses the Method resolved from ManagerInf in the static block. Otherwise it
            // follows the same invoke-then-cast path as the other String getters.
            java.lang.Object $result = ref.invoke(this,
                    $method_getName_3, null, 6317137956467216454L);

            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    //--------------------------------------------------
    // Methods from TrapServerManager
    //--------------------------------------------------
    public String getServerIP()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getServerIP_4, null,
                    -5417032581537085877L);

            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getServerPort()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getServerPort_5, null,
                    -7880834774236913560L);

            // The unboxing matches getClientLogPollingInterval: the port arrives as an Integer and
            // becomes an int. A null value causes NullPointerException here on the client side.
            return ((Integer) $result).intValue();
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getSmtpAccountName()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getSmtpAccountName_6, null,
                    279387450422146280L);

            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getSmtpPassword()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getSmtpPassword_7, null,
                    -471015862684890490L);

            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getSmtpServer()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getSmtpServer_8, null,
                    -4193271898012012458L);

            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getTrapLogDir()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getTrapLogDir_9, null,
                    8931862150058338097L);

            return ((String) $result);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getTrapLogFileSize()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_getTrapLogFileSize_10, null,
                    8096310173016561076L);

            return ((Integer) $result).intValue();
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isTrapReceivingPortUsed()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_isTrapReceivingPortUsed_11, null,
                    4255861165500377888L);

            // Boolean results are unboxed with booleanValue, so a null result surfaces as
            // NullPointerException rather than as false.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isTrapReceivingServiceStarted()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_isTrapReceivingServiceStarted_12,
                    null, -2903877572050717773L);

            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean sayHelloToServer()
        throws RemoteException {
        try {
            java.lang.Object $result = ref.invoke(this,
                    $method_sayHelloToServer_13, null,
                    6430875517304851336L);

            // The call passes no arguments and reports the returned boolean. A failure to reach
            // the server appears as RemoteException, not as a false return.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setClientLogPollingInterval(int param0)
        throws RemoteException {
        try {
            // The int is boxed into a one-element array because invoke takes Object[], and the
            // elements follow the parameter order of the Method. Nothing is returned, so the
            // result of invoke is ignored.
            ref.invoke(this,
                $method_setClientLogPollingInterval_14,
                new java.lang.Object[] { new Integer(param0) },
                -4754287837044864334L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setClientLogPollingUnit(TimeUnitEnum param0)
        throws RemoteException {
        try {
            // The enum reference goes into the array as it is, including null. The stub does no
            // checking of it before the call.
            ref.invoke(this,
                $method_setClientLogPollingUnit_15,
                new java.lang.Object[] { param0 },
                -6940645684033028190L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setEngineID(String param0)
        throws RemoteException {
        try {
            // String arguments are placed in the array without any checking by the stub, so empty
            // and null values reach invoke unchanged.
            ref.invoke(this,
                $method_setEngineID_16, new java.lang.Object[] { param0 },
                3150083474290017874L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setServerIP(String param0)
        throws RemoteException {
        try {
            ref.invoke(this,
                $method_setServerIP_17, new java.lang.Object[] { param0 },
                4352360655184411279L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setServerPort(int param0)
        throws RemoteException {
        try {
            // No range check is made on the port here. Any int, including zero or a negative
            // value, is boxed and sent.
            ref.invoke(this,
                $method_setServerPort_18,
                new java.lang.Object[] { new Integer(param0) },
                1442744179594070177L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSmtpAccountName(String param0)
        throws RemoteException {
        try {
            ref.invoke(this,
                $method_setSmtpAccountName_19, new java.lang.Object[] { param0 },
                5406560860445954718L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSmtpPassword(String param0)
        throws RemoteException {
        try {
            ref.invoke(this,
                $method_setSmtpPassword_20, new java.lang.Object[] { param0 },
                -3576083132591751617L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSmtpServer(String param0)
        throws RemoteException {
        try {
            ref.invoke(this,
                $method_setSmtpServer_21, new java.lang.Object[] { param0 },
                -4460565965533248392L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setTrapLogDir(String param0)
        throws RemoteException {
        try {
            ref.invoke(this,
                $method_setTrapLogDir_22, new java.lang.Object[] { param0 },
                -6109850235865483720L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setTrapLogFileSize(int param0)
        throws RemoteException {
        try {
            // The boxing matches setServerPort. No bounds are applied here, so zero or negative
            // sizes are sent as given.
            ref.invoke(this,
                $method_setTrapLogFileSize_23,
                new java.lang.Object[] { new Integer(param0) },
                8870085290043501845L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void startTrapReceivingService()
        throws RemoteException {
        try {
            // The method takes no arguments, so null is passed for the argument array, and it
            // returns nothing. To learn whether the service started, call
            // isTrapReceivingServiceStarted, which is a separate remote call.
            ref.invoke(this,
                $method_startTrapReceivingService_24, null,
                4868349827092345786L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void stopTrapReceivingService()
        throws RemoteException {
        try {
            // This mirrors startTrapReceivingService with its own Method and constant. Start and
            // stop are independent calls, and the stub keeps no record of which one ran last.
            ref.invoke(this,
                $method_stopTrapReceivingService_25, null,
                3379302553869325358L);
        } catch (RuntimeException | RemoteException
            e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    static java.lang.Class loadClass(java.lang.String className) {
        try {
            // Class.forName uses the class loader of this class and initializes the named class.
            // In this class it is called only from the static initializer's cache checks.
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // ClassNotFoundException is a checked exception and cannot propagate out of a static
            // initializer, so it is rethrown as NoClassDefFoundError with the original message.
            // The initializer's catch for NoSuchMethodException does not intercept this error.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
} // end of class TrapServerManagerRmiImpl_Stub
