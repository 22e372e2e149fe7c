/*
 * Empty abstract base with a protected no-argument constructor; it holds no state.
 */
package com.tn.trapmanager.server.manager;

public abstract class AbsManagerImpl {

    protected AbsManagerImpl() {
    }
}
