package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * One settings row: label, read-only path field, "..." chooser button and a warning icon that is
 * added only when the file in value does not exist.
 */
public class GuiTypeFileWithParent extends GuiType {

	private String folderProperty;

	private final JFileChooser fc = new JFileChooser();

	public GuiTypeFileWithParent(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	final JLabel jLabelInvalidFileName = new JLabel();

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		parent.add(jLabel);
		JTextField jTextField = new JTextField();
		jTextField.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);
		jTextField.setText(value);
		jTextField.setEditable(false);
		parent.add(jTextField);
		JButton button = new JButton();
		button.setText("...");
		header += CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
		button.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.BUTTON_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.BUTTON_SIZE + CONSTANTS.PADDING;
		// Checked as given, relative to the working directory; setFolderProperty re-checks it
		// inside a folder.
		File file = new File(value);
		if (!file.exists()) {
			jLabelInvalidFileName.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
			jLabelInvalidFileName.setToolTipText(bundle.getString("warn.file.notfound"));
			jLabelInvalidFileName.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
			jLabelInvalidFileName.setVisible(true);
			parent.add(jLabelInvalidFileName);
			hasError = true;
		}

		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// Preselects an existing file so the chooser opens on it.
		if (file.exists()) {
			fc.setSelectedFile(file);
			hasError = false;
		}

		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				int returnVal = fc.showOpenDialog(parent);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File f = fc.getSelectedFile();
					// Only the bare file name is stored, not the path; setFolderProperty expects
					// value to be a name inside folderProperty.
					parent.setProperty(key, f.getName());
					jTextField.setText(f.getName());
					jLabelInvalidFileName.setVisible(false);
					hasError = false;
					parent.enableSave();
				}
			}
		});
		parent.add(button);
	}

	public String getFolderProperty() {
		return folderProperty;
	}

	/**
	 * Re-checks value inside the given folder, e.g. folder "/data" and value "a.txt" checks
	 * "/data/a.txt", and sets the warning and hasError to match.
	 */
	public void setFolderProperty(String folderProperty) {
		File file = new File(folderProperty + File.separator + value);
		this.folderProperty = folderProperty;

		if (file.exists()) {
			fc.setSelectedFile(file);
			jLabelInvalidFileName.setVisible(false);
			hasError = false;
		} else {
			jLabelInvalidFileName.setVisible(true);
			hasError = true;
		}
	}
}
