/*
 * UMoTravel calls these in nested pairs. onBeginObject and onEndObject fire once per distinct
 * object, at its runtime class. onBeginObjectClass and onEndObjectClass fire for each class in its
 * hierarchy, and onAttribute for each plain field value. The collection pair surrounds the items
 * of a Collection field.
 */
package com.soldarex.focalpoint.mo.util;

/**
 * Traveler for a MOTree or general.
 */
public interface ITravel {

    public void onBeginObject(Object o, Class<?> clas, int level);

    public void onEndObject(Object o, Class<?> clas, int level);

    public void onBeginObjectClass(Object o, Class<?> clas, int level);

    public void onEndObjectClass(Object o, Class<?> clas, int level);

    public void onAttribute(Object o, Class<?> clas, int level, Object att);

    public void onBeginCollection(Object o, Class<?> clas, int level, Object att);

    public void onEndCollection(Object o, Class<?> clas, int level, Object att);

    /**
     * No-op implementation, so a caller overrides only the callbacks it needs, as
     * MoConsistencyChecker does.
     */
    static public class emptyTraveler implements ITravel {

        public void onAttribute(Object o, Class<?> clas, int level, Object att) {
        }

        public void onBeginCollection(Object o, Class<?> clas, int level, Object att) {
        }

        public void onBeginObject(Object o, Class<?> clas, int level) {
        }

        public void onBeginObjectClass(Object o, Class<?> clas, int level) {
        }

        public void onEndCollection(Object o, Class<?> clas, int level, Object att) {
        }

        public void onEndObject(Object o, Class<?> clas, int level) {
        }

        public void onEndObjectClass(Object o, Class<?> clas, int level) {
        }
    }
}
