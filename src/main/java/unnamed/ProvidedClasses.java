package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-only annotation listing classes. It is stored in class files but cannot be read by
 * reflection at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@np2
public @interface ProvidedClasses {
    Class<?>[] value();
}
