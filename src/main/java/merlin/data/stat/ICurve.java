package merlin.data.stat;

import java.util.Random;

import thunderheadeng.units.UnitDouble;

/**
 * A distribution of values that can be sampled.
 */
public interface ICurve {
	/**
	 * Draws one value using the given random source.
	 */
	public UnitDouble getValue(Random rand);

	/**
	 * The largest value the curve gives.
	 */
	public UnitDouble getMax();
}
