// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: the annotation
// on the application class that names its keys class.
package com.solvefen.adpps.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Register {
    String tags();

    Class<?> clazz();

    int appIcon();

    boolean logging();

    boolean customSplash();
}
