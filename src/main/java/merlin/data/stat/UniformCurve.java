/*
 * Holds a uniform curve's bounds. getValue computes min + (max - min) * u with u from
 * Random.nextDouble in [0, 1), so min 1, max 3 and u 0.25 give 1.5.
 */
package merlin.data.stat;

import java.io.Serializable;
import java.util.Random;

import thunderheadeng.units.UnitDouble;

/**
 * Values spread evenly over [min, max].
 */
public class UniformCurve implements ICurve, Serializable {
	static final long serialVersionUID = 1L;

	private final UnitDouble d_min, d_max;

	public UniformCurve(UnitDouble min, UnitDouble max) {
		d_min = min;
		d_max = max;
	}

	public UnitDouble getMin() {
		return d_min;
	}

	@Override
	public UnitDouble getMax() {
		return d_max;
	}

	@Override
	public UnitDouble getValue(Random rand) {
		return d_min.add(d_max.sub(d_min).scale(rand.nextDouble()));
	}
}
