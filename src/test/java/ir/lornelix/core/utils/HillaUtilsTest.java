/*
 * Checks two HillaUtils helpers: the numeric code of an error type, which follows the type's
 * declared position, and the grouping of price digits.
 */
package ir.lornelix.core.utils;

import static org.junit.Assert.assertEquals;

import ir.lornelix.core.hillarest.rest.type.HillaRestErrorType;

import org.junit.Test;

public class HillaUtilsTest {

    @Test
    public void errorTypesFollowTheDeclaredOrder() {
        assertEquals(0, HillaUtils.getErrorType(HillaRestErrorType.Unknown));
        assertEquals(1, HillaUtils.getErrorType(HillaRestErrorType.Response));
        assertEquals(2, HillaUtils.getErrorType(HillaRestErrorType.Network));
        assertEquals(8, HillaUtils.getErrorType(HillaRestErrorType.ParseJson));
        // A name that matches no type gives 0, the same code as Unknown.
        assertEquals(0, HillaUtils.getErrorType("no such type"));
    }

    @Test
    public void pricesAreGroupedInThousands() {
        assertEquals("12,500", HillaUtils.getPriceStandardFormat("12500"));
        assertEquals("500,000", HillaUtils.getPriceStandardFormat("500000"));
        assertEquals("50", HillaUtils.getPriceStandardFormat("50"));
        // Input that is not a number comes back unchanged, and three or fewer digits get no
        // separator.
        assertEquals("abc", HillaUtils.getPriceStandardFormat("abc"));
    }
}
