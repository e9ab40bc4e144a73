/*
 * Adds one row to the parent panel for an hour-selection setting: a label, a read-only text field
 * showing the stored value, and a "..." button. The button opens a small frame of 24 numbered
 * check boxes, ticked according to the semicolon-separated value. Save writes the ticked numbers
 * back to the field, to this object's value and to the parent's property for key, while Cancel
 * only closes the frame. The parent's lastFrame holds the open popup, so a new click first
 * disposes the previous one.
 */
package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

public class GuiTypeHours extends GuiType {

	private static final Logger logger = Logger.getLogger(GuiTypeHours.class);

	public GuiTypeHours(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		// header is the running x offset; each widget advances it by its width plus PADDING, so
		// the row lays out left to right at one y.
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		parent.add(jLabel);
		final JTextField jTextField = new JTextField();
		jTextField.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
		jTextField.setText(value);
		jTextField.setEditable(false);
		parent.add(jTextField);
		final JButton button = new JButton();
		parent.buttons.put(key, button);
		button.setText("...");
		button.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.BUTTON_SIZE, CONSTANTS.HEIGHT_SIZE);

		parent.add(button);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only one hour popup stays open per parent: an earlier one, from this row or
				// another row on the same parent, is closed first.
				if (parent.lastFrame != null) {
					parent.lastFrame.dispose();
				}
				final JFrame containedFrame = new JFrame();
				try {
					// getClass() here is the anonymous listener class, so the relative path
					// resolves from its package; on an IOException the error is logged and the
					// frame opens without the icon.
					BufferedImage image = ImageIO.read(getClass().getResource("resources/favicon.png"));
					ImageIcon icon = new ImageIcon(image);
					containedFrame.setIconImage(icon.getImage());
				} catch (IOException ex) {
					logger.error(ex, ex);
				}

				parent.lastFrame = containedFrame;

				containedFrame.setLayout(null);
				containedFrame.setBounds(100, 100, 300, 250);
				containedFrame.setVisible(true);
				containedFrame.setLocationRelativeTo(button);
				containedFrame.setTitle(label);

				String[] values = value.split(";");

				final HashMap<Integer, JCheckBox> mapa = new HashMap<Integer, JCheckBox>();

				// Lays out 6 columns (i) by 4 rows (j), and each box is numbered j*6+i, so box 17
				// sits at i=5, j=2 and the numbers run 0 to 23 reading row by row.
				for (int i = 0; i < 6; i++) {
					for (int j = 0; j < 4; j++) {
						JCheckBox checkBox = new JCheckBox();
						checkBox.setBounds(i * CONSTANTS.CHECKBOX_DAY_SIZE + CONSTANTS.HEADER_DISTANCE, CONSTANTS.HEIGHT_DIFFERENCE * (j + 1), CONSTANTS.CHECKBOX_DAY_SIZE, CONSTANTS.HEIGHT_SIZE);
						// A box is ticked when any part of the split value equals its number
						// exactly, so "3;17" ticks boxes 3 and 17.
						for (String presentValue : values) {
							if (presentValue.equals(String.valueOf(j * 6 + i))) {
								checkBox.setSelected(true);
							}
						}
						checkBox.setText(String.valueOf(j * 6 + i));
						containedFrame.add(checkBox);
						mapa.put(j * 6 + i, checkBox);
					}
				}

				final JButton localSave = new JButton();
				localSave.setBounds(CONSTANTS.HEADER_DISTANCE, 150, CONSTANTS.BUTTON_WITH_TEXT_SIZE, CONSTANTS.HEIGHT_SIZE);
				localSave.setEnabled(true);
				localSave.setText(bundle.getString("button.multiplemasklines.save"));
				containedFrame.add(localSave);

				localSave.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						String ret = "";
						// Walks the boxes in ascending number order, so the result is sorted
						// whatever the click order: ticking 17 then 3 yields "3;17;" before
						// trimming.
						for (int i = 0; i < 24; i++) {
							JCheckBox checkBox = mapa.get(i);
							if (checkBox.isSelected()) {
								ret += checkBox.getText() + ";";
							}
						}
						// Drops the trailing separator; with nothing ticked the result stays
						// empty.
						if (!ret.isEmpty()) {
							ret = ret.substring(0, ret.length() - 1);
						}
						value = ret;
						jTextField.setText(ret);
						parent.setProperty(key, ret);
						containedFrame.dispose();
					}
				});

				final JButton localCancel = new JButton();
				localCancel.setBounds(135, 150, CONSTANTS.BUTTON_WITH_TEXT_SIZE, CONSTANTS.HEIGHT_SIZE);
				localCancel.setEnabled(true);
				localCancel.setText(bundle.getString("button.multiplemasklines.cancel"));
				containedFrame.add(localCancel);
				localCancel.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						containedFrame.dispose();
					}
				});

				containedFrame.setVisible(true);
				containedFrame.setAlwaysOnTop(true);
			}
		});
	}
}
