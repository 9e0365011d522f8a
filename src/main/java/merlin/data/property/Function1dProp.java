/*
 * Holds an IFunction1d property value along with its description, the x and y axis variables,
 * optional named preset functions and a bounds array. The container and data go to the
 * IPropertySet.Prop base. Each axis Var carries a description, an int unit type and a predicate
 * that accepts or rejects UnitDouble values.
 */
package merlin.data.property;

import java.util.function.Predicate;

import merlin.data.value.IFunction1d;

import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.Filters;
import thunderheadeng.util.IPropertySet;
import thunderheadeng.util.Pair;

public class Function1dProp extends IPropertySet.Prop<IFunction1d> {
 	public final String desc;
	public final Var x, y;
	public Pair<String,IFunction1d>[] predef;
	public UnitDouble[] bounds;
	
	@SafeVarargs
	public Function1dProp(Object container, IFunction1d data, String desc, Var x, Var y, Pair<String,IFunction1d>... predef) {
		// Bounds default to a four-slot array of nulls, so code that reads the bounds sees four
		// entries even when none were given.
		this(container, data, desc, x, y, new UnitDouble[]{null,null,null,null}, predef);
	}
	@SafeVarargs
	public Function1dProp(Object container, IFunction1d data, String desc, Var x, Var y, UnitDouble[] bounds, Pair<String,IFunction1d>... predef) {
		super(container, data);
		
		this.desc = desc;
		this.x = x;
		this.y = y;
		this.predef = predef;
		this.bounds = bounds;
	}
	
	public static class Var {
		public final String desc;
		public final int unitType;
		public final Predicate<UnitDouble> filter;
		public Var(String desc, int unitType) {
			// Without a filter, the axis accepts every value.
			this(desc, unitType, Filters.acceptAll());
		}
		public Var(String desc, int unitType, Predicate<UnitDouble> filter) {
			this.desc = desc;
			this.unitType = unitType;
			this.filter = filter;
		}
	}
}
