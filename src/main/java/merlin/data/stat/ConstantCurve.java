package merlin.data.stat;

import java.io.Serializable;
import java.util.Random;

import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.Global;

/**
 * A curve with a horizontal line at a constant value.
 *
 * @see ICurve
 */
public class ConstantCurve implements ICurve, Serializable {
	static final long serialVersionUID = 1L;

	private UnitDouble	d_c;

	/**
	 * The value must be non-null; hashCode, equals and toString dereference it.
	 */
	public ConstantCurve(UnitDouble y) {
		assert(y != null);
		d_c = y;
	}

	public ConstantCurve(ConstantCurve copy) {
		this(copy.d_c);
	}

	/**
	 * Uses hashcode of the value
	 */
	@Override
	public int hashCode() {
		int hash = 0xaa342;

		hash += d_c.hashCode();

		return hash;
	}

	/**
	 * Only uses equality of the single value
	 */
	@Override
	public boolean equals(Object ob) {
		return ob == this || ob instanceof ConstantCurve && (d_c.equals(((ConstantCurve) ob).d_c));
	}

	/**
	 * Ignores the random source and always returns the same constant, so sampling is
	 * deterministic.
	 */
	@Override
	public UnitDouble getValue(Random rand) {
		return d_c;
	}

	/**
	 * The maximum of a horizontal line is its only value.
	 */
	@Override
	public UnitDouble getMax() {
		return d_c;
	}

	@Override
	public String toString() {
		return Global.format(d_c);
	}
}
