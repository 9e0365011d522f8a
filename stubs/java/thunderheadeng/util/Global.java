/* Stand-in for the vendor library's Global (not available). */
package thunderheadeng.util;

import thunderheadeng.units.UnitDouble;

public class Global {
    public static String format(UnitDouble value) {
        return value.toString();
    }
}
