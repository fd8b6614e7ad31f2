package ir.lornelix.core.hillarest.gson;

/**
 * Decides which fields and classes are left out during JSON conversion.
 */
public interface HillaExclusionStrategy {
    boolean shouldSkipField(HillaFieldAttributes fieldAttributes);
    boolean shouldSkipClass(Class<?> poClass);
}
