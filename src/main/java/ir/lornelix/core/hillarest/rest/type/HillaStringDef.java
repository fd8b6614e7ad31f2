/*
 * Source-only meta-annotation for annotation types, holding allowed strings in value and an open
 * flag, which default to empty and false.
 */
package ir.lornelix.core.hillarest.rest.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.ANNOTATION_TYPE})
public @interface HillaStringDef {
    String[] value() default {};

    boolean open() default false;
}
