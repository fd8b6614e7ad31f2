package ir.lornelix.core.hillarest.rest.base;

import java.util.List;

/**
 * <p>headers that you should override them</p>
 */
public abstract class HillaRestBaseHeader {
    //this method should return every header that u should set to service call
    public abstract List<HillaRestHeaderModel> getHeaders();
}
