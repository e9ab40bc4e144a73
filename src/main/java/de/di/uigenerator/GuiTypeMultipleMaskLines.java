/*
 * Renders one labeled setting as a read-only text field with a "..." button that opens a popup of
 * five combo boxes. Each combo box lists the field keys of the mask named by selectedMask plus an
 * empty choice. The stored value is a pipe-separated list whose parts preselect the boxes in
 * order. Saving joins the non-empty selections back with pipes and writes them to value, the text
 * field and the parent's property under key. The mask is looked up each time the popup opens, so
 * selectedMask must be set before the button is pressed.
 */
package de.di.uigenerator;

import static de.di.uigenerator.CONSTANTS.*;

import de.elo.ix.client.DocMask;
import de.elo.ix.client.DocMaskLine;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class GuiTypeMultipleMaskLines extends GuiType {
	/**
	 * Fixed number of combo box rows; the building loop and the save loop both run to it, so after
	 * the first open the map holds keys 0 to NB_OF_MASKLINES - 1.
	 */
	private static final int NB_OF_MASKLINES = 5;
	/**
	 * Combo boxes of the popup most recently opened, keyed by row index; each open replaces them
	 * row by row and the save handler reads them.
	 */
	protected final HashMap<Integer, JComboBox> map = new HashMap<Integer, JComboBox>();

	public GuiTypeMultipleMaskLines(String key, String value, String label, int position, final JPanelEnableSave parent) {
		super(key, value, label, position, parent);	
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		// header is the running x position: label, text field and button sit side by side in row
		// position + 1, each shifted by the previous width plus PADDING.
		int header = HEADER_DISTANCE;
		jLabel.setBounds(header, HEIGHT_DIFFERENCE * ( position + 1 ), LABEL_SIZE, HEIGHT_SIZE);
		header += LABEL_SIZE + PADDING;
		parent.add(jLabel);
		final JTextField jTextField = new JTextField();
		jTextField.setBounds(header, HEIGHT_DIFFERENCE * ( position + 1 ), TEXTFIELD_SIZE, HEIGHT_SIZE);
		header += TEXTFIELD_SIZE + PADDING;
		jTextField.setText(value);
		jTextField.setEditable(false);
		parent.add(jTextField);
		final JButton button = new JButton();
		button.setText("...");
		button.setBounds(header, HEIGHT_DIFFERENCE * ( position + 1 ), BUTTON_SIZE, HEIGHT_SIZE);		
		parent.add(button);
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Disposes the popup last opened through parent.lastFrame, so a new click replaces
				// that window instead of stacking another.
				if(parent.lastFrame != null) {
					parent.lastFrame.dispose();
				}

				final JFrame containedFrame = new JFrame();
				containedFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				// A failed icon read is ignored and the frame keeps its default icon.
				try {
					BufferedImage image = ImageIO.read(getClass().getResource("resources/favicon.png"));
					final ImageIcon icon  = new ImageIcon(image);
					containedFrame.setIconImage(icon.getImage());
				} catch (IOException exc) {
				}
				parent.lastFrame = containedFrame;
				containedFrame.setLayout(null);
				containedFrame.setBounds(100, 100, 300, 250);
				containedFrame.setVisible(true);
				containedFrame.setLocationRelativeTo(button);		
				containedFrame.setTitle(label);
				containedFrame.setMaximumSize(new Dimension(300,250));
				containedFrame.setResizable(false);
				// Splits on literal pipes, e.g. "A|B" gives {"A","B"}; an empty value yields one
				// empty part, so the boxes fall back to the empty entry.
				String[] values = value.split("\\|");

				for (int i = 0; i < NB_OF_MASKLINES; i++) {
					final JComboBox comboBox = new JComboBox();
					comboBox.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * ( i + 1 ), COMBOBOX_SIZE, HEIGHT_SIZE);
					containedFrame.add(comboBox);
					List<String> fieldNames = new ArrayList<String>();
					// If no mask matches selectedMask, the loop runs over an empty array and the
					// box offers only the empty entry.
					DocMask docMask = GuiGenerator.eloClient.getMasksAsMap().get(selectedMask);
					for (DocMaskLine dml : docMask != null ? docMask.getLines() : new DocMaskLine[0]) {
						fieldNames.add(dml.getKey());
					}
					// The empty entry lets a row be left unused; the save handler skips it.
					fieldNames.add("");
					// Row i is preselected with the i-th stored part, or with "" when the list has
					// fewer parts; hasError is overwritten on each pass, so after the loop it
					// holds the result for the last row.
					boolean contains = SwingUtils.setItemsGeneric(comboBox, fieldNames, values.length > i ? values[i] : "");
					map.put(i, comboBox);
					hasError = !contains;
				}
				

				final JButton localSave = new JButton();
				localSave.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * 7, BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
				localSave.setText(bundle.getString("button.multiplemasklines.save"));
				containedFrame.add(localSave);
				localSave.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Example: selections "A", "", "B", "", "" build "A|B|" and the trailing
						// pipe is cut to give "A|B"; if every selection is empty, ret stays "" and
						// the cut is skipped.
						String ret = "";
						for (int i = 0; i < NB_OF_MASKLINES; i++) {
							JComboBox b = map.get(i);
							if(!b.getSelectedItem().toString().isEmpty()) {
								ret += b.getSelectedItem().toString() + "|";
							}
						}
						if (!ret.isEmpty()) {
							ret = ret.substring(0, ret.length() - 1);
						}
						// value is updated along with the property so the next popup opens
						// preselected with the saved list.
						value = ret;
						jTextField.setText(ret);
						parent.setProperty(key,ret);
						containedFrame.dispose();
					}
				});
				
				final JButton localCancel = new JButton();
				localCancel.setBounds(135, HEIGHT_DIFFERENCE * 7, BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
				localCancel.setEnabled(true);
				localCancel.setText(bundle.getString("button.multiplemasklines.cancel"));
				containedFrame.add(localCancel);
				localCancel.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Closes without touching value, the text field or the property.
						containedFrame.dispose();
					}
				});
				containedFrame.setVisible(true);
				containedFrame.setAlwaysOnTop(true);
			}
		});

	}

	public String getSelectedMask() {
		return selectedMask;
	}

	/**
	 * The mask is looked up by this name on every open, so it must be set before the popup is
	 * opened.
	 */
	public void setSelectedMask(String selectedMask) {
		this.selectedMask = selectedMask;
	}

	private String selectedMask;

}
