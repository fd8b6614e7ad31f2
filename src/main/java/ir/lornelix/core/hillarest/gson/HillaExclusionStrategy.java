/*
 * Lets callers decide, for each Gson field or class, whether to skip it.
 */
package ir.lornelix.core.hillarest.gson;

import com.google.gson.FieldAttributes;

public interface HillaExclusionStrategy {
    boolean shouldSkipField(FieldAttributes fieldAttributes);
    boolean shouldSkipClass(Class<?> poClass);
}
