/*
 * A panel edits a piecewise function as a two-column table of x and y values beside a graph. load
 * fills the table, and on its first non-null value it also draws that value as a red "Previous
 * Values" series. Every table-model change that passes a silent validateData rebuilds a blue "New
 * Values" series from save(). validateData checks the per-column filters, rejects an x that has
 * two different y values, and requires at least two distinct x values. Each predefined profile
 * gets a button that overwrites the table after the user confirms.
 */
package merlin.gui.value;

import static merlin.Intl.intl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntToDoubleFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.table.TableCellEditor;

import merlin.MerlinApp;
import merlin.data.property.Function1dProp;
import merlin.data.value.IFunction1d;
import merlin.data.value.PiecewiseFunction1d;
import merlin.data.value.PiecewiseFunction1d.Entry;
import merlin.unitsystem.UnitSystem;
import merlin.util.MerlinUtil;

import org.jscience.physics.units.Unit;

import thunderheadeng.gui.Graph;
import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.LWSeries;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.table.guiDefaultTableModel;
import thunderheadeng.gui.table.guiTable;
import thunderheadeng.gui.table.guiTableEditor;
import thunderheadeng.gui.table.guiTableUtil;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.Filters;
import thunderheadeng.util.Pair;
import thunderheadeng.util.theUtil;

public class PiecewiseFunction1dEditorPnl extends guiPanel {
	private final Function1dProp d_prop;
	private final guiTable d_table;
	private final Graph d_graph;
	private LWSeries d_loadedSeries;

	public PiecewiseFunction1dEditorPnl(Function1dProp prop) {
		d_prop = prop;
		final String[] columnNames = new String[] { prop.x.desc, prop.y.desc };
		guiTableEditor editor = new guiTableEditor(
			guiTableUtil.fixedColumnTable(columnNames, new Class[]{ UnitDouble.class, UnitDouble.class }),
			30
		);
		d_table = editor.getTable();
		d_table.setNullValuesAllowed(true);

		List<JButton> profileBtns = new ArrayList<>(d_prop.predef.length);
		for (Pair<String,IFunction1d> pair : d_prop.predef) {
			JButton btn = new JButton(String.format(intl("Load %s profile..."), pair.v1));
			btn.addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent ev) {
					// With YES_NO_OPTION, YES returns the same value as OK_OPTION, so only YES
					// goes on to reload the table.
					if (JOptionPane.showConfirmDialog(
						PiecewiseFunction1dEditorPnl.this,
						intl("The current values will be overwritten. Do you want to continue?"),
						intl("Reset Values?"),
						JOptionPane.YES_NO_OPTION
					) != JOptionPane.OK_OPTION) {
						return;
					}
					// Cancelling an active cell edit keeps a pending edit from being written into
					// the freshly loaded rows.
					TableCellEditor cellEditor = d_table.getCellEditor();
					if (cellEditor != null) cellEditor.cancelCellEditing();
					load(pair.v2.toPiecewise());
				}
			});
			profileBtns.add(btn);
		}

		UnitSystem us = MerlinApp.getApp().getUnitSystem();
		final Unit<?> xUnit = us.getUnit(prop.x.unitType);
		final Unit<?> yUnit = us.getUnit(prop.y.unitType);
		d_table.getColumnModel().getColumn(0).setCellEditor(new guiTable.UnitDoubleEditor(xUnit));
		d_table.getColumnModel().getColumn(1).setCellEditor(new guiTable.UnitDoubleEditor(yUnit));
		d_table.autoSizeColumns(700);
		d_table.getColumnModel().getColumn(0).setPreferredWidth(100);
		d_table.getColumnModel().getColumn(1).setPreferredWidth(100);
		d_table.setPreferredScrollableViewportSize(new Dimension(
			d_table.getPreferredSize().width,
			Math.max(300, d_table.getPreferredSize().height)
		));

		d_graph = new Graph();
		d_graph.setTitle(prop.desc);
		d_graph.setAutoRangeX(true);
		d_graph.setAutoRangeY(true);
		d_graph.setLegendVisible(true);
		d_graph.setXTitle(xUnit.toString().isEmpty() ? prop.x.desc : String.format("%s (%s)", prop.x.desc, xUnit.toString()));
		d_graph.setYTitle(yUnit.toString().isEmpty() ? prop.y.desc : String.format("%s (%s)", prop.y.desc, yUnit.toString()));
		guiPanel graphPnl = new guiPanel();
		graphPnl.add(d_graph, BorderLayout.CENTER);
		graphPnl.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		graphPnl.setPreferredSize(new Dimension(editor.getPreferredSize().width * 3/2, 1));

		// A one-element array lets the listener replace the current blue series; the old series is
		// removed before the new one is added.
		final LWSeries[] newSeries = new LWSeries[]{ null };
		d_table.getModel().addTableModelListener(ev -> {
			// This silent check shows no dialogs and moves no focus; while the table is invalid,
			// the last valid blue series stays on the graph.
			if (!validateData(false, false)) return;
			PiecewiseFunction1d cur = save();
			removeSeries(newSeries[0]);
			newSeries[0] = toSeries(prop, cur, intl("New Values"), Color.BLUE);
			addSeries(newSeries[0]);
		});

		GridBagHelper gb = new GridBagHelper(this);
		gb.addRow(new Object[] { editor, new double[] { 0d, 1d }, new int[] { 1, 1 }, graphPnl, new double[] { 1d, 1d }, new int[] { 1, 1 } });
		guiPanel btns = new guiPanel();
		GridBagHelper bgb = new GridBagHelper(btns);
		for (JButton btn : profileBtns) bgb.addRow(new Object[] { btn, 1d, 0 });
		bgb.finalizeRows();
		gb.addRow(new Object[] { btns, 0 });
	}
	private void removeSeries(LWSeries series) {
		if (series == null) return;
		d_graph.removeSeries(series);
		// The series is closed on the event queue only after it has been detached from the graph.
		EventQueue.invokeLater(() -> series.close());
		EventQueue.invokeLater(() -> d_graph.repaint());
	}
	private void addSeries(LWSeries series) {
		if (series == null) return;
		// The series is opened before it is attached to the graph.
		series.open();
		d_graph.addSeries(series);
		EventQueue.invokeLater(() -> d_graph.repaint());
	}
	private static LWSeries toSeries(Function1dProp prop, PiecewiseFunction1d func, String desc, Color color) {
		UnitSystem us = MerlinApp.getApp().getUnitSystem();
		final Unit<?> xUnit = us.getUnit(prop.x.unitType);
		final Unit<?> yUnit = us.getUnit(prop.y.unitType);

		// span runs from the first to the last entry's x; the entries are assumed sorted by x and
		// non-empty.
		final UnitDouble span = func.entries[func.entries.length - 1].x.sub(func.entries[0].x);
		// Two extra points are produced, one past each end. For example, three entries give
		// indices 0..4, where 0 and 4 are the outer points.
		final Supplier<IntStream> indices = () -> IntStream.range(0, func.entries.length + 2);
		final Supplier<IntToDoubleFunction> xGen = () -> {
			// The outer points lie span × 1e6 beyond the ends. For example, entries from x=0 to
			// x=10 put them at -1e7 and 1e7+10.
			final UnitDouble margin = span.scale(1e6);
			return i -> {
				UnitDouble x;
				if (i == 0 || i == func.entries.length + 1) {
					x = i == 0 ? func.entries[0].x.sub(margin) : func.entries[func.entries.length - 1].x.add(margin);
				} else {
					x = func.entries[i-1].x;
				}
				return x.get(xUnit);
			};
		};
		final Supplier<IntToDoubleFunction> yGen = () -> i -> {
			// The outer indices reuse the nearest end entry's y, so the curve is flat beyond the
			// table. With three entries, i=0 reads entry 0 and i=4 reads entry 2.
			if (i == 0) ++i;
			else if (i == func.entries.length + 1) --i;
			return func.entries[i-1].y.get(yUnit);
		};
		// The reported X range adds 10% of the span on each side, so autorange frames the entries
		// rather than the far margin points. For example, x from 0 to 10 gives -1 to 11.
		double delta = span.get(xUnit) * 0.1;
		final double minx = func.entries[0].x.get(xUnit) - delta, maxx = func.entries[func.entries.length - 1].x.get(xUnit) + delta;
		return new LWSeries(indices, xGen, yGen, desc, color, 14, 0, 1) {
			@Override public double getMinX() { return minx; }
			@Override public double getMaxX() { return maxx; }
		};
	}
	private UnitDouble getValue(int row) { return (UnitDouble)d_table.getModel().getValueAt(row, 1); }
	private void setValue(int row, UnitDouble val) { d_table.getModel().setValueAt(val, row, 1); }
	@Override public boolean validateData(boolean patch, boolean setFocus) {
		if (!super.validateData(patch, setFocus)) return false;
		guiDefaultTableModel tm = (guiDefaultTableModel)d_table.getModel();
		int rowcount = tm.getRowCount();
		//filter
		if (d_prop.x.filter != Filters.acceptAll(UnitDouble.class) || d_prop.y.filter != Filters.acceptAll(UnitDouble.class)) {
			for (int row = 0; row < rowcount; ++row) {
				for (int col = 0; col < 2; ++col) {
					UnitDouble o = (UnitDouble)tm.getValueAt(row, col);
					if (o == null) continue;
					Predicate<UnitDouble> filter = col == 0 ? d_prop.x.filter : d_prop.y.filter;
					if (filter.test(o)) continue;
					if (setFocus) {
						d_table.setRowSelectionInterval(row, row);
						d_table.setColumnSelectionInterval(col, col);
					}
					// The cell is flagged with the filter's text only when patching; otherwise the
					// failure is silent.
					if (patch) {
						String errmsg = String.format(intl("Error in table at row %d, col %d:%n%s"),
							row + 1,
							col + 1,
							filter.toString()
						);
						d_table.flagInvalidCell(row, col, patch, setFocus, errmsg);
					}
					return false;
				}
			}
		}

		// Rows missing either value are ignored. A repeated x with an equal y is allowed and
		// counts once, while a different y fails at the later row.
		Map<UnitDouble,UnitDouble> dmap = new HashMap<>();
		for (int row = 0; row < rowcount; ++row) {
			UnitDouble x = (UnitDouble)tm.getValueAt(row, 0);
			UnitDouble y = (UnitDouble)tm.getValueAt(row, 1);
			if (x == null || y == null) continue;
			if (dmap.get(x) != null && !dmap.get(x).equals(y)) {
				String errmsg = String.format(intl("Multiple values specified for %1$s=%2$s"), d_prop.x.desc, MerlinUtil.format(x, d_prop.x.unitType));
				d_table.flagInvalidCell(row, 0, patch, setFocus, errmsg);
				return false;
			}
			dmap.put(x, y);
		}

		// Only distinct x values count, so two identical rows still fail this check.
		if (dmap.size() < 2) {
			if (patch) JOptionPane.showMessageDialog(this, intl("There must be at least two entries."), intl("Not Enough Entries"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	public void load(PiecewiseFunction1d value) {
		// Only the first non-null load creates the red series, so later profile loads keep showing
		// the original values.
		if (d_loadedSeries == null && value != null) {
			d_loadedSeries = toSeries(d_prop, value, intl("Previous Values"), Color.RED);
			addSeries(d_loadedSeries);
		}
		guiDefaultTableModel tm = (guiDefaultTableModel)d_table.getModel();
		// All rows are removed from the last to the first before the entries are written in their
		// stored order.
		for (int i = tm.getRowCount() - 1; i >= 0; --i) tm.removeRow(i);
		if (value != null) {
			Entry[] entries = value.entries;
			for (int i = 0; i < entries.length; i++) {
				Entry entry = entries[i];
				tm.setValueAt(entry.x, i, 0);
				tm.setValueAt(entry.y, i, 1);
			}
		}
		// A freshly loaded table counts as unmodified.
		setModified(false);
	}

	public PiecewiseFunction1d save() {
		guiDefaultTableModel tm = (guiDefaultTableModel)d_table.getModel();
		int rowcount = tm.getRowCount();
		// A later row with the same x replaces an earlier one, and incomplete rows are dropped.
		Map<UnitDouble,UnitDouble> dmap = new HashMap<>();
		for (int row = 0; row < rowcount; ++row) {
			UnitDouble x = (UnitDouble)tm.getValueAt(row, 0);
			UnitDouble y = (UnitDouble)tm.getValueAt(row, 1);
			if (x == null || y == null) continue;
			dmap.put(x, y);
		}
		List<Entry> sorted = new ArrayList<>(theUtil.map(dmap.entrySet(), e -> new Entry(e.getKey(), e.getValue())));
		// Sorting uses Entry's natural order. toSeries treats the first and last entries as the
		// ends of the x range, and an empty table yields a function with no entries.
		Collections.sort(sorted);
		return new PiecewiseFunction1d(theUtil.toArray(sorted, Entry.class));
	}
}
