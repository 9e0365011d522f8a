/*
 * Represents a 1-D function as an array of x/y UnitDouble entries. As the only shown IFunction1d,
 * it converts to piecewise form by returning itself. Equality and hashing use the entries in array
 * order, so the same points listed in another order give an unequal function. Entries sort by x
 * alone through compareTo.
 */
package merlin.data.value;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import thunderheadeng.units.UnitDouble;

/**
 * Class that represents point-wise represented interpolants.
 */
public class PiecewiseFunction1d implements IFunction1d, Serializable {
	static final long serialVersionUID = 1L;

	
	public final Entry[] entries;
	
	/**
	 * Creates the function from the given entries.
	 */
	public PiecewiseFunction1d(Entry... entries) {
		// The caller's array is stored without copying or sorting, so later changes to that array
		// show through this function.
		this.entries = entries;
	}
	
	@Override
	public PiecewiseFunction1d toPiecewise() {
		return this;
	}
	
	@Override
	public int hashCode() {
		// Uses the same Arrays-based element hash that equals relies on, so equal functions hash
		// alike.
		return 0x923498f ^ (Arrays.hashCode(entries));
	}
	
	@Override
	public boolean equals(Object ob) {
		return ob == this || ob instanceof PiecewiseFunction1d && Arrays.equals(((PiecewiseFunction1d)ob).entries, entries);
	}
	
	
	//------- AUXILIARY DEFINITIONS
	/** 
	 * A line entry for the piecewise function.
	 */
	public static class Entry implements Serializable, Comparable<Entry> {
		static final long serialVersionUID = 1L;
		
		public final UnitDouble x;
		public final UnitDouble y;
		
		public Entry(UnitDouble x, UnitDouble y) {
			this.x = x;
			this.y = y;
		}
		
		@Override
		public boolean equals(Object ob) {
			return ob == this || ob instanceof Entry && ((Entry)ob).x.equals(x) && ((Entry)ob).y.equals(y);
		}
		
		@Override
		public int hashCode() {
			return 0x73f213a8 ^ (Objects.hash(x, y));
		}
		
		@Override
		public int compareTo(Entry e) {
			// Only x is compared, so entries with equal x and different y compare as 0 while
			// equals reports them unequal.
			return x.compareTo(e.x);
		}
	}
}
