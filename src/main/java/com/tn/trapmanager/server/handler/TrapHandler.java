/*
 * Defines the single operation of turning a received PrimitiveTrap into a UniversalTrap.
 */
package com.tn.trapmanager.server.handler;

import com.tn.trapmanager.common.datastruct.PrimitiveTrap;
import com.tn.trapmanager.common.datastruct.UniversalTrap;

public abstract class TrapHandler {
    public abstract UniversalTrap transformTrap(PrimitiveTrap primTrap);
}
