package merlin.gui;

import merlin.MerlinApp;
import merlin.util.MerlinUtil;

import org.jscience.physics.units.Unit;

import thunderheadeng.gui.guiTextField;
import thunderheadeng.units.UnitDouble;

/**
 * Text field for a UnitDouble, shown and typed in the unit system's unit for its unit type. Text
 * that does not parse keeps the last value.
 */
public class MerlinUDF extends guiTextField {
    private final int d_unitType;
    private final Unit<?> d_unit;
    private UnitDouble d_value;

    public MerlinUDF(int unitType) {
        d_unitType = unitType;
        // The unit is fixed when the field is made. Later lookups in the unit system do not change
        // it.
        d_unit = MerlinApp.getApp().getUnitSystem().getUnit(unitType);
        setColumns(8);
    }

    public void setValue(UnitDouble value) {
        d_value = value;
        // A null value shows as empty text.
        setText(value == null ? "" : MerlinUtil.format(value, d_unitType));
    }

    public UnitDouble getValue() {
        try {
            // The text is parsed again on every call, so typed text overrides setValue. Only
            // NumberFormatException keeps the last value; any other exception passes on.
            d_value = UnitDouble.parse(getText(), d_unit);
        } catch (NumberFormatException e) {
            // keep the last value
        }
        return d_value;
    }
}
