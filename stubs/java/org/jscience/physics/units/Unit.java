/*
 * Stand-in for JScience 3's Unit, which no registry serves: it wraps a JScience 4 unit
 * (javax.measure) and hands conversion on to it.
 */
package org.jscience.physics.units;

import java.io.Serializable;

public class Unit<Q> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final javax.measure.unit.Unit<?> d_unit;

    public Unit(javax.measure.unit.Unit<?> unit) {
        d_unit = unit;
    }

    /** The value, given in this unit, in the standard (SI) unit of its dimension. */
    public double toStandard(double value) {
        return d_unit.toStandardUnit().convert(value);
    }

    /** The value, given in the standard (SI) unit of this unit's dimension, in this unit. */
    public double fromStandard(double value) {
        return d_unit.toStandardUnit().inverse().convert(value);
    }

    /** The symbol; "" when dimensionless. */
    @Override
    public String toString() {
        return d_unit.toString();
    }
}
