/*
 * Renders one labeled setting whose value is a pipe-separated list of up to five node names from
 * the workflow template named by selectedTemplate. A read-only text field shows the list, and its
 * "..." button opens a popup of five combo boxes. Each box offers the names of that template's
 * nodes of type 2 plus an empty choice and is preselected from the stored parts in order. Saving
 * joins the non-empty choices with pipes and writes them into value, the text field and the
 * parent's property under key; cancelling discards the choices.
 */
package de.di.uigenerator;

import static de.di.uigenerator.CONSTANTS.*;

import de.elo.ix.client.WFDiagram;
import de.elo.ix.client.WFNode;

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

public class GuiTypeMultipleNodes extends GuiType {
	/**
	 * Number of combo box rows; the building loop and the save loop both run to it.
	 */
	private static final int NB_OF_NODES = 5;
	/**
	 * Combo boxes of the latest popup, keyed by row 0 to 4; they are filled on open and read on
	 * save.
	 */
	protected final HashMap<Integer, JComboBox> map = new HashMap<Integer, JComboBox>();

	public GuiTypeMultipleNodes(String key, String value, String label, int position, final JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}
	
	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = HEADER_DISTANCE;
		jLabel.setBounds(header, HEIGHT_DIFFERENCE * ( position + 1 ), LABEL_SIZE, HEIGHT_SIZE);
		parent.add(jLabel);
		final JTextField jTextField = new JTextField();
		header += LABEL_SIZE + PADDING;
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
				// Disposes the popup last opened through this parent and then records this one in
				// its place, so repeated clicks do not pile up windows.
				if(parent.lastFrame != null) {
					parent.lastFrame.dispose();
				}
				final JFrame containedFrame = new JFrame();
				try {
					BufferedImage image = ImageIO.read(getClass().getResource("resources/favicon.png"));
					final ImageIcon icon  = new ImageIcon(image);
					containedFrame.setIconImage(icon.getImage());
				} catch (IOException exc) {}
				parent.lastFrame = containedFrame;
				containedFrame.setLayout(null);
				containedFrame.setBounds(100, 100, 300, 250);
				containedFrame.setVisible(true);
				containedFrame.setLocationRelativeTo(button);		
				containedFrame.setTitle(label);
				containedFrame.setAlwaysOnTop(true);
				// With value "X|Y" the parts are {"X","Y"}; rows 2 to 4 then get "" and show the
				// empty entry.
				String[] values = value.split("\\|");

				for (int i = 0; i < NB_OF_NODES; i++) {
					final JComboBox comboBox = new JComboBox();
					comboBox.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * ( i + 1 ), COMBOBOX_SIZE, HEIGHT_SIZE);
					containedFrame.add(comboBox);
					List<String> fieldNames = new ArrayList<String>();

					// A template name with no match yields an empty node list, which leaves only
					// the empty choice.
					WFDiagram diagram = GuiGenerator.eloClient.getTemplatesMap().get(selectedTemplate);
					for (WFNode wfNode : diagram != null ? diagram.getNodes() : new WFNode[0]) {
						// Only nodes of type 2 are listed; nodes of any other type cannot be
						// chosen.
						if(wfNode.getType()==2) {
							fieldNames.add(wfNode.getName());
						}
					}

					fieldNames.add("");
					// hasError takes the negated result for each row in turn, so only the fifth
					// row's outcome remains after the loop.
					boolean contains = SwingUtils.setItemsGeneric(comboBox, fieldNames, values.length > i ? values[i] : "");
					map.put(i, comboBox);
					hasError = !contains;
				}

				final JButton localSave = new JButton();
				localSave.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * 7, BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
				localSave.setEnabled(true);
				localSave.setText(bundle.getString("button.multiplemasklines.save"));
				containedFrame.add(localSave);
				localSave.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Empty selections are skipped, so gaps close up: "X", "", "Y" saves as
						// "X|Y" once the trailing pipe is removed.
						String ret = "";
						for (int i = 0; i < NB_OF_NODES; i++) {
							JComboBox b = map.get(i);
							if(!b.getSelectedItem().toString().isEmpty()) {
								ret += b.getSelectedItem().toString() + "|";
							}
						}
						if (!ret.isEmpty()) {
							ret = ret.substring(0, ret.length() - 1);
						}
						// Storing into value means that reopening the popup preselects exactly
						// what was saved.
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
						// Cancel only closes the popup; the stored list stays as it was.
						containedFrame.dispose();
					}
				});
				
				containedFrame.setVisible(true);
			}
		});
		
	}

	public String getSelectedTemplate() {
		return selectedTemplate;
	}

	public void setSelectedTemplate(String selectedTemplate) {
		// The template is read when the popup opens, so it must be set before the button is
		// clicked for the node list to be filled.
		this.selectedTemplate = selectedTemplate;
	}

	private String selectedTemplate;

}
