// Stand-in for androidx.databinding.Bindable (databinding-common, not served by Maven Central):
// marks the bindable fields of the generated binding classes.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The library annotation also declares a value() for dependent property names, which this one
 * lacks.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
