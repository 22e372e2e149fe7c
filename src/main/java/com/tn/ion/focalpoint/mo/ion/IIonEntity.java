/*
 * A marker interface with no members.
 */
package com.tn.ion.focalpoint.mo.ion;

public interface IIonEntity  {
}
