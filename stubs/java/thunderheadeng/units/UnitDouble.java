/*
 * Stand-in for the vendor library's UnitDouble (not available): a value with its unit, converted
 * through JScience.
 */
package thunderheadeng.units;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;

import org.jscience.physics.units.Unit;

public class UnitDouble implements Comparable<UnitDouble>, Serializable {
    private static final long serialVersionUID = 1L;

    private final double d_value;
    private final Unit<?> d_unit;

    public UnitDouble(double value, Unit<?> unit) {
        d_value = value;
        d_unit = unit;
    }

    /** Reads "value" or "value symbol" in the given unit; throws NumberFormatException otherwise. */
    public static UnitDouble parse(String text, Unit<?> unit) {
        String t = text.trim(), symbol = unit.toString();
        if (!symbol.isEmpty() && t.endsWith(symbol))
            t = t.substring(0, t.length() - symbol.length()).trim();
        return new UnitDouble(Double.parseDouble(t), unit);
    }

    public Unit<?> getUnit() {
        return d_unit;
    }

    /** The value converted to the given unit. */
    public double get(Unit<?> unit) {
        return unit.fromStandard(standard());
    }

    public UnitDouble add(UnitDouble other) {
        return new UnitDouble(d_value + other.get(d_unit), d_unit);
    }

    public UnitDouble sub(UnitDouble other) {
        return new UnitDouble(d_value - other.get(d_unit), d_unit);
    }

    public UnitDouble scale(double factor) {
        return new UnitDouble(d_value * factor, d_unit);
    }

    private double standard() {
        return d_unit.toStandard(d_value);
    }

    @Override
    public boolean equals(Object ob) {
        return ob instanceof UnitDouble && Double.compare(standard(), ((UnitDouble)ob).standard()) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(standard());
    }

    @Override
    public int compareTo(UnitDouble other) {
        return Double.compare(standard(), other.standard());
    }

    /** Six significant digits and the unit's symbol, e.g. "1.25 m/s". */
    @Override
    public String toString() {
        String value = Double.isFinite(d_value)
                ? BigDecimal.valueOf(d_value).round(new MathContext(6)).stripTrailingZeros().toPlainString()
                : String.valueOf(d_value);
        String symbol = d_unit.toString();
        return symbol.isEmpty() ? value : value + " " + symbol;
    }
}
