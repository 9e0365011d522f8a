/*
 * Tests the piecewise function panel. open loads entries into a new panel, and each test then
 * edits its table model or calls validateData. save turns the table back into a
 * PiecewiseFunction1d.
 */
package merlin.gui.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.table.TableModel;

import merlin.MerlinApp;
import merlin.TestUi;
import merlin.data.property.Function1dProp;
import merlin.data.property.Function1dProp.Var;
import merlin.data.value.PiecewiseFunction1d;
import merlin.data.value.PiecewiseFunction1d.Entry;
import merlin.unitsystem.UnitSystem;

import org.junit.Test;

import thunderheadeng.gui.table.guiTable;
import thunderheadeng.units.UnitDouble;

public class PiecewiseFunction1dEditorPnlTest {
    private static final UnitSystem US = MerlinApp.getApp().getUnitSystem();
    /**
     * The Fraction filter only caps y at 1, which the last check relies on; the Time variable has
     * no filter.
     */
    private static final Function1dProp PROP = new Function1dProp(null, null, "Profile",
            new Var("Time", UnitSystem.TIME),
            new Var("Fraction", UnitSystem.DIMENSIONLESS, v -> v.get(US.getUnit(UnitSystem.DIMENSIONLESS)) <= 1));

    private static UnitDouble t(double v) {
        return new UnitDouble(v, US.getUnit(UnitSystem.TIME));
    }

    private static Entry e(double x, double y) {
        return new Entry(t(x), new UnitDouble(y, US.getUnit(UnitSystem.DIMENSIONLESS)));
    }

    private static PiecewiseFunction1dEditorPnl open(Entry... entries) {
        PiecewiseFunction1dEditorPnl pnl = new PiecewiseFunction1dEditorPnl(PROP);
        pnl.load(new PiecewiseFunction1d(entries));
        return pnl;
    }

    @Test
    public void savesEditedTableSortedWithoutBlankRows() {
        PiecewiseFunction1dEditorPnl pnl = open(e(0, 1), e(10, 0.5));
        TableModel table = TestUi.all(pnl, guiTable.class).get(0).getModel();
        // Rows 2 and 3 lie past the two loaded entries. Row 3 gets a time but no fraction, and the
        // expected result leaves it out.
        table.setValueAt(t(5), 2, 0);
        table.setValueAt(e(5, 0.8).y, 2, 1);
        table.setValueAt(t(7), 3, 0);

        assertTrue(pnl.validateData(false, false));
        // The new (5, 0.8) row is saved between the two loaded ones, ordered by time.
        assertEquals(new PiecewiseFunction1d(e(0, 1), e(5, 0.8), e(10, 0.5)), pnl.save());
    }

    @Test
    public void refusesTooFewEntriesTwoValuesForOneXAndFilteredValues() {
        assertFalse(open(e(0, 1)).validateData(false, false));
        // A repeated identical point is accepted. A single entry, two fractions at time 0 or a
        // fraction of 2 are refused.
        assertTrue(open(e(0, 1), e(0, 1), e(10, 0.3)).validateData(false, false));
        assertFalse(open(e(0, 1), e(0, 0.5), e(10, 0.3)).validateData(false, false));
        assertFalse(open(e(0, 1), e(10, 2)).validateData(false, false));
    }
}
