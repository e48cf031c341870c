/*
 * Marks a method parameter with an optional string value that is kept at runtime, so reflection
 * can read it.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于方法参数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface DefaultParamAnnotation {
    String value() default "";
}
