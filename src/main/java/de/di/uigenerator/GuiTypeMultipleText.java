/*
 * Renders one labeled setting whose value is a pipe-separated list of free texts of any length.
 * The "..." button opens a popup with one editable text field per stored part, an add button, and
 * save and cancel buttons. The add button appends an empty row and pushes the buttons down.
 * nbOfTexts tracks how many rows the popup holds and mapa maps each row index to its field; the
 * add handler grows both and the save handler reads rows 0 to nbOfTexts - 1. Saving trims each
 * field, drops blank ones, and writes the pipe-joined result to value, the display field and the
 * parent's property under key.
 */
package de.di.uigenerator;

import static de.di.uigenerator.CONSTANTS.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class GuiTypeMultipleText extends GuiType {
	public GuiTypeMultipleText(String key, String value, String label, int position, final JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		
	}


	/**
	 * Row count of the open popup; it is reset from the stored list on each open, raised by the
	 * add button, and sets the vertical position of the buttons.
	 */
	private int nbOfTexts;

	/**
	 * Text fields of the popup, keyed by row index; entries left from an earlier, longer popup
	 * stay in the map but are not read, since the save loop stops at nbOfTexts.
	 */
	private HashMap<Integer,JTextField> mapa = new HashMap<Integer, JTextField>();
	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = HEADER_DISTANCE;
		jLabel.setBounds(header, HEIGHT_DIFFERENCE * ( position + 1 ), LABEL_SIZE, HEIGHT_SIZE);
		header += PADDING + LABEL_SIZE;
		parent.add(jLabel);
		final JTextField jTextField = new JTextField();
		jTextField.setBounds(header, HEIGHT_DIFFERENCE * ( position + 1 ), TEXTFIELD_SIZE, HEIGHT_SIZE);
		header+= PADDING + TEXTFIELD_SIZE;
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
				// Replaces any popup last opened through this parent panel instead of stacking a
				// second one.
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
				// An empty value splits into one empty part, so the popup always starts with at
				// least one row.
				String[] values = value.split("\\|");
				nbOfTexts = values.length;
				for (int i = 0; i < values.length; i++) {
					final JTextField textField = new JTextField(values[i]);
					// Field i sits in row i + 1; with parts {"a","b"} the fields occupy rows 1 and
					// 2, the add button row 4, and save and cancel row 5.
					textField.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * ( i + 1 ), TEXTFIELD_SIZE, HEIGHT_SIZE);
					textField.setVisible(true);
					containedFrame.add(textField);
					mapa.put(i, textField);
				}

				final JButton localSave = new JButton();
				localSave.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * ( nbOfTexts + 3 ), BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
				localSave.setEnabled(true);
				localSave.setText(bundle.getString("button.multiplemasklines.save"));
				containedFrame.add(localSave);
				localSave.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						String ret = "";
						// Each field is trimmed and blank ones are dropped: " a ", "", "b" builds
						// "a|b|", which is cut to "a|b" below.
						for (int i = 0; i < nbOfTexts; i++) {
							JTextField b = mapa.get(i);
							if(!b.getText().trim().isEmpty()) {
								ret += b.getText().trim() + "|";
							}
						}
						if (!ret.isEmpty()) {
							ret = ret.substring(0, ret.length() - 1);
						}
						// value is updated so the next popup starts from the saved list.
						value = ret;
						jTextField.setText(ret);
						parent.setProperty(key,ret);
						containedFrame.dispose();
					}
				});
				final JButton localCancel = new JButton();
				localCancel.setBounds(135, HEIGHT_DIFFERENCE * ( nbOfTexts + 3 ), BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
				localCancel.setEnabled(true);
				localCancel.setText(bundle.getString("button.multiplemasklines.cancel"));
				containedFrame.add(localCancel);
				localCancel.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Discards edits, including rows added in this popup, since value is left
						// as it was.
						containedFrame.dispose();
					}
				});
				
				final JButton localAdd = new JButton();
				localAdd.setBounds(72, HEIGHT_DIFFERENCE * ( nbOfTexts + 2 ), BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
				localAdd.setEnabled(true);
				localAdd.setText(bundle.getString("button.multiplemasklines.add"));
				containedFrame.add(localAdd);
				localAdd.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Raising the count first lets every position below use the new row count;
						// from 2 rows, one click gives 3, moving add to row 5 and save and cancel
						// to row 6.
						nbOfTexts++;
						localAdd.setBounds(72, HEIGHT_DIFFERENCE * ( nbOfTexts + 2 ), BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
						localCancel.setBounds(135, HEIGHT_DIFFERENCE * ( nbOfTexts + 3 ), BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
						localSave.setBounds(HEADER_DISTANCE, HEIGHT_DIFFERENCE * ( nbOfTexts + 3 ), BUTTON_WITH_TEXT_SIZE, HEIGHT_SIZE);
						// The new field starts as a single space, which the save trim treats as
						// blank; it is 250 wide rather than TEXTFIELD_SIZE.
						JTextField textField = new JTextField(" ");
						// Placed in row nbOfTexts, just after the last existing field, and stored
						// under key nbOfTexts - 1 so the save loop reaches it.
						textField.setBounds(HEADER_DISTANCE,HEIGHT_DIFFERENCE * ( nbOfTexts ),250,HEIGHT_SIZE);
						textField.setVisible(true);
						containedFrame.add(textField);
						mapa.put(nbOfTexts-1, textField);
					}
				});
				
				containedFrame.setVisible(true);
			}
		});

	}

}
