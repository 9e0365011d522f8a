package merlin.unitsystem;

import javax.measure.unit.SI;

import org.jscience.physics.units.Unit;

/**
 * The units values are shown and typed in, one per unit type (SI units).
 */
public class UnitSystem {
    public static final int DIMENSIONLESS = 0;
    public static final int TIME = 1;
    public static final int VELOCITY = 2;

    /**
     * Indexed by the unit type constants above, so the order must stay 0, 1, 2.
     */
    private static final Unit<?>[] UNITS = new Unit<?>[] {
        new Unit<Object>(javax.measure.unit.Unit.ONE),
        new Unit<Object>(SI.SECOND),
        new Unit<Object>(SI.METRES_PER_SECOND),
    };

    public Unit<?> getUnit(int unitType) {
        // Any number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return UNITS[unitType];
    }
}
