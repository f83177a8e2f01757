/*
 * Marks a field with a resource id, and the annotation is kept at run time so reflection can read
 * it.
 */
package ljt.com.ypsq.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface Bind {
    /**
     * 资源id
     */
    int value();

}
