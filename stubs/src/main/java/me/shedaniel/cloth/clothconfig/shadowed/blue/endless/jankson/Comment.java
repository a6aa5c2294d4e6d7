package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the Jankson Comment annotation that Cloth Config shadows: the comment written above a config field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Comment {
    String value();
}
