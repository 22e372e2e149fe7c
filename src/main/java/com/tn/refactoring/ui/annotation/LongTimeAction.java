/*
 * Marks a method, readable at runtime, with a timeout that defaults to 30 seconds and the name of
 * a finishing function.
 */
package com.tn.refactoring.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LongTimeAction {
    int timeoutSeconds() default 30;
    String finishedFunctionName() default "updateUIValues";
}
