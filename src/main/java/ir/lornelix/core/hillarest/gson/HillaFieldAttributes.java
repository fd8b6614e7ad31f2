package ir.lornelix.core.hillarest.gson;

/**
 * The field that HillaExclusionStrategy is asked about.
 */
public class HillaFieldAttributes {
}
