/*
 * A button shows the current function and, when pressed, opens a resizable modal dialog around a
 * piecewise editor panel. When the dialog is accepted, the panel's result is compared with the
 * held value. Only a different result is stored, flagged as modified and reported through the
 * shared Comm. The button reads "<mixed>" while the value is null.
 */
package merlin.gui.value;

import static merlin.Intl.intl;

import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import merlin.data.property.Function1dProp;
import merlin.data.value.IFunction1d;
import merlin.data.value.PiecewiseFunction1d;
import merlin.gui.IValEditor;

import thunderheadeng.gui.Comm;
import thunderheadeng.gui.HTMLBtn;
import thunderheadeng.gui.Modifiable;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiPanel;

public class Function1dEditor extends HTMLBtn implements Modifiable, IValEditor<IFunction1d> {
	private final Comm d_comm;
	private IFunction1d d_func;
	private boolean d_modified;

	public Function1dEditor(Comm comm, Function1dProp prop) {
		super("");
		d_comm = comm;
		d_modified = false;
		addActionListener(ev -> {
			guiDialog dlg = new guiDialog(SwingUtilities.getWindowAncestor(this), prop.desc, 9);
			dlg.setResizable(true);
			guiPanel pnl = getPanel(prop, d_func);
			dlg.getDialogPane().add(pnl);
			// Only a doModal result of 1 leads to a save; any other result leaves the value
			// untouched.
			if (dlg.doModal() == 1) {
				IFunction1d res = save(prop, pnl);
				if (!Objects.equals(res, d_func)) {
					// setModified(true) must follow setValue, because setValue clears the flag.
					setValue(res);
					setModified(true);
					d_comm.touch(ev);
				}
			}
		});
		update();
	}
	@Override public JComponent getComponent() { return this; }
	@Override public Class<IFunction1d> getType() { return IFunction1d.class; }
	private static guiPanel getPanel(Function1dProp prop, IFunction1d func) {
		// The panel handles only piecewise functions; a null value loads an empty table.
		assert func == null || func instanceof PiecewiseFunction1d;
		PiecewiseFunction1dEditorPnl pnl = new PiecewiseFunction1dEditorPnl(prop);
		pnl.load((PiecewiseFunction1d)func);
		return pnl;
	}
	private static IFunction1d save(Function1dProp prop, guiPanel pnl) {
		assert pnl instanceof PiecewiseFunction1dEditorPnl;

		return ((PiecewiseFunction1dEditorPnl)pnl).save();
	}
	@Override public boolean isModified() { return d_modified; }
	@Override public void setModified(boolean val) { d_modified = val; }
	@Override public void setValue(IFunction1d val) {
		// An equal value returns early, so neither the label nor the modified flag changes.
		if (Objects.equals(val, d_func)) return;
		d_func = val;
		update();
		setModified(false);
	}
	@Override public IFunction1d getValue() { return d_func; }
	private void update() {
		setText(d_func != null ? format(d_func) : intl("&lt;mixed&gt;"));
	}
	/**
	 * Every non-null value gets the same label, whatever its entries.
	 */
	private static String format(IFunction1d val) { return intl("&lt;edit&gt;"); }
}
