/*
 * addFields makes two fields, Min then Max. init writes a UniformCurve's bounds and getCurve reads
 * indexes 0 and 1 back into a new UniformCurve, so their order must match. init casts, so another
 * curve type throws ClassCastException.
 */
package merlin.gui.stat;

import java.awt.GridBagLayout;

import merlin.Intl;
import merlin.data.stat.ICurve;
import merlin.data.stat.UniformCurve;

import thunderheadeng.units.UnitDouble;

/**
 * Edits a uniform curve: its min and max.
 */
public class UniformPnl extends ACurvePnl {

    public UniformPnl(int unit) {
        super(unit, new GridBagLayout());
        addFields(Intl.intl("Min:"), Intl.intl("Max:"));
    }

    public void init(ICurve curve) {
        UniformCurve c = (UniformCurve)curve;
        setFields(c.getMin(), c.getMax());
    }

    public ICurve getCurve() {
        UnitDouble[] v = getFields();
        return new UniformCurve(v[0], v[1]);
    }
}
