/*
 * Marker interface that declares no methods or constants.
 */
package com.tn.ion.focalpoint.commons;

public interface Null {
}
