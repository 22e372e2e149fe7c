package com.tn.ion.focalpoint.commons;

/**
 * Implemented by types that can tell whether their value counts as null.
 */
public interface Nullable {

    /**
     * @return  if true shows the current attribute can be null
     */
    boolean isNull();
}
