package merlin.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

import merlin.Intl;
import merlin.PathfinderLM;
import merlin.Version;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.MultiLineLabel;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.guiURLLabel;

/**
 * About dialog of the application.
 */
public class AboutDlg extends guiDialog {
	/**
	 * @param	frame
	 * 		owner frame
	 * @param	lm	license manager providing the description
	 */
	public AboutDlg(JFrame frame, PathfinderLM lm) {
		super(frame, Version.FULL_NAME, 1);
		
		guiPanel root = newCanvas(false);
		
		GridBagHelper helper = new GridBagHelper(root, false);
		helper.d_indent = 12; // must indent ALL rows
		helper.d_rowSpace = 0;
	
		addEmptyRow(helper);
		
		// Produces text such as "Revision: <revision> <bits>", with only the word Revision passed
		// through translation.
		helper.addIdentRow(String.format("%s: %s %s", Intl.intl("Revision"), Version.REVISION, Version.BITS), 0);

		helper.indent(); // go back to where the indent was
		
		addEmptyRow(helper);
		helper.addRow(new guiLabel(guiUtil.loadMerlinIcon("pathfinder_logo_title_48.png")));
		
		addEmptyRow(helper);
	
		String developer = Intl.intl("Developed by Thunderhead Engineering Consultants, Inc.");
		// The link label is made transparent like the other labels so it sits on the white canvas.
		Component c = init(new guiURLLabel("http://www.vendor.example"));
		
		//copyright and compile information
	    String copyright = Intl.intl("Copyright (c) 2013 All Rights Reserved.");
		String compile = lm.getDescription();
		
		Runtime runtime = Runtime.getRuntime();  
		// Each byte count is divided by 1024 twice with integer division, so it rounds down to
		// whole megabytes; for example, 1,572,864 bytes shows as 1 MB. The three figures are free,
		// total and max memory, in that order.
		String memory   =  String.format(Intl.intl("Free Java Memory:  %d MB\nJava Memory Limit:  %d MB\nJava Max Memory:  %d MB"), 
										 (runtime.freeMemory()/1024/1024), 
										 (runtime.totalMemory()/1024/1024), 
										 (runtime.maxMemory()/1024/1024));
		helper.addFilledRow(developer);
		helper.addFilledRow(c);
		addEmptyRow(helper);
		helper.addFilledRow(lbl(copyright));
		helper.addFilledRow(lbl(compile));
		addEmptyRow(helper);
		
		//memory messages
		helper.addFilledRow(lbl(memory));
		addEmptyRow(helper);
		
		helper.addRow(new guiLabel(thunderheadeng.gui.guiUtil.loadTeciIcon("teci_logo.png")), 0);
		addEmptyRow(helper);
	
		// Rows must be finalized before the canvas is added to the dialog pane.
		helper.finalizeRows();
	
		
		getDialogPane().add(root, BorderLayout.CENTER);
		
		
		JButton ok = getButton(1);
		
		JButton disclaim = new JButton(Intl.intl("Disclaimer"));
		disclaim.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				showDisclaimer();
			}
		});
		JButton credits = new JButton(Intl.intl("Credits"));
		credits.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				showCredits();
			}
		});
		
		// Buttons are placed in the order Disclaimer, Credits, OK.
		setButtons(disclaim, credits, ok);
		
		// Pressing Enter in the dialog triggers OK.
		getRootPane().setDefaultButton(ok);
	}
	
	/**
	 * Lists 3rd party open source libraries, textures, and models.
	 */
	private void showCredits() {
		// The credits dialog is owned by this about dialog, not by the main frame.
		guiDialog dlg 	= new guiDialog(this, Intl.intl("Credits"), 1);
		// The credits canvas uses a padded border, unlike the about canvas.
		guiPanel root 	= newCanvas(true);
		GridBagHelper helper = new GridBagHelper(root, false);
    	helper.d_rowSpace 	= 0;

    	helper.addFilledRow(lbl(
    			Intl.intl("Pathfinder uses the following open source libraries:\n") +
    			"        FreeImage v3.11.0\n" +
    			"        FreeType v2.2.1\n" +
    			"        FTGL v2.15\n" +
    			"        wxWidgets v2.8.3"
    	));
    	
    	addEmptyRow(helper);
    	
    	helper.addFilledRow(lbl(Intl.intl("Pathfinder includes textures, 3D models, and animations from the following:")));
    	// The leading spaces line the logo and the second source up with the indented library list
    	// above.
    	helper.addRow("        ", new guiLabel(guiUtil.loadMerlinIcon("axyz_logo32.png")), "(aXYZ design)", 0);
    	helper.addRow("        ", "GameTextures.com");
    	helper.finalizeRows();

		dlg.getDialogPane().add(root, BorderLayout.CENTER);
		// The credits dialog opens only after its rows are finalized and the canvas is added.
		dlg.doModal();
	}

	/**
	 * Presents a disclaimer dialog.
	 */
	private void showDisclaimer() {
		// The box is owned by this dialog and uses the information icon. Only the message text and
		// title go through translation.
		JOptionPane.showMessageDialog(this,
				Intl.intl("Thunderhead Engineering makes no warranty, expressed or implied, to \n" +
					 "users of Pathfinder, and accepts no responsibility for its use. Users of Pathfinder\n" +
					 "assume sole responsibility under Federal law for determining the appropriateness\n" +
					 "of its use in any particular application, for any conclusions drawn from the\n" +
					 "results of its use, and for any actions taken or not taken as a result of\n" +
					 "analyses performed using these tools."),
					 Intl.intl("Disclaimer"),
					 JOptionPane.INFORMATION_MESSAGE);
	}
	
	private static void addEmptyRow(GridBagHelper helper) {
		// The strut is 12 pixels high with zero width, so it adds vertical space only.
		helper.addRow(Box.createVerticalStrut(12), 0);
	}	
	
	private static JComponent lbl(String s) {
		MultiLineLabel l = init(new MultiLineLabel(s));
		// A fixed width of 50 columns makes long text wrap to a common width instead of widening
		// the dialog.
		l.setColumns(50);
		return l;
	}

	
	private static <T extends Component> T init(T c) {
		// White with alpha 0 is fully transparent, so the component shows the canvas behind it.
		c.setBackground(new Color(1f, 1f, 1f, 0f));
		return c;
	}
	
	private static guiPanel newCanvas(boolean border) {
		guiPanel canvas = new guiPanel();
		canvas.setBackground(Color.WHITE);
		
		Border b = BorderFactory.createLineBorder(Color.BLACK);
		// When asked, an inner empty border of 6 pixels on each side pads the content inside the
		// black line.
		if (border) b = BorderFactory.createCompoundBorder(b, BorderFactory.createEmptyBorder(6, 6, 6, 6));
		canvas.setBorder(b);
		
		return canvas;
	}
}
