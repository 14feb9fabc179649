/*
 * Marker annotation for types, recorded in the class file but not kept for reflection at run time.
 */
package pl.galnovex.Components.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ProguardKeep {}
