/*
 * Builds one settings row for a folder path: a label, a read-only text field and a "..." button
 * that opens a directory-only chooser. Each widget sits at x offset header, which grows by the
 * widget width plus PADDING, and at y HEIGHT_DIFFERENCE times (position + 1), so position 0 is one
 * row down. A missing path adds a warning icon after the button and sets hasError; picking a
 * folder stores the absolute path as the parent's property, hides the icon, clears hasError and
 * enables saving.
 */
package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class GuiTypeFolder extends GuiType {

	public GuiTypeFolder(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		parent.add(jLabel);
		final JTextField jTextField = new JTextField();
		jTextField.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
		jTextField.setText(value);
		// Read-only, so the path changes only through the chooser.
		jTextField.setEditable(false);
		parent.add(jTextField);
		JButton button = new JButton();
		button.setText("...");
		button.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.BUTTON_SIZE, CONSTANTS.HEIGHT_SIZE);
		final JLabel jLabelInvalidFolder = new JLabel();

		header += CONSTANTS.BUTTON_SIZE + CONSTANTS.PADDING;

		// A path counts as valid when it exists at all.
		File file = new File(value);
		if (!file.exists()) {
			jLabelInvalidFolder.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
			jLabelInvalidFolder.setToolTipText(bundle.getString("warn.folder.notfound"));
			jLabelInvalidFolder.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
			jLabelInvalidFolder.setVisible(true);
			parent.add(jLabelInvalidFolder);
			hasError = true;
		}
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (file.exists()) {
			fc.setSelectedFile(file);
			hasError = false;
		}
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// Blocks until the dialog closes; only a confirmed choice returns APPROVE_OPTION.
				int returnVal = fc.showOpenDialog(parent);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File f = fc.getSelectedFile();
					parent.setProperty(key, f.getAbsolutePath());
					jTextField.setText(f.getAbsolutePath());
					// The icon was added to the panel only when the first path was missing;
					// otherwise hiding it changes nothing.
					jLabelInvalidFolder.setVisible(false);
					hasError = false;
					parent.enableSave();
				}
			}
		});
		parent.add(button);
	}
}
