/*
 * Maps a reflected Java field to the name used for it.
 */
package ir.lornelix.core.hillarest.gson;

import java.lang.reflect.Field;

public interface HillaFieldNamingStrategy {
    String translateName(Field field);
}
