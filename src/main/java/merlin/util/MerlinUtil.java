package merlin.util;

import merlin.MerlinApp;

import org.jscience.physics.units.Unit;

import thunderheadeng.units.UnitDouble;

public class MerlinUtil {
    /**
     * The value in the unit system's unit for the given unit type, with its symbol.
     */
    public static String format(UnitDouble value, int unitType) {
        Unit<?> unit = MerlinApp.getApp().getUnitSystem().getUnit(unitType);
        // The value is rebuilt in the target unit, so its text uses that unit rather than the one
        // it was made in.
        return new UnitDouble(value.get(unit), unit).toString();
    }
}
