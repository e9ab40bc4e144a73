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
 * <p>The GuiTypeFile class draws a textfield that cannot be modified along with a
 * button that will open a file chooser in order to select a file which will be
 * assigned to the value of the property. A label with an alert icon is also
 * drawn for when the value does not correspond to a real file of the file
 * system (cannot be found in the file system).</p>
 *
 *
 */
public class GuiTypeFile extends GuiType {

	/**
	 * The constructor method of GuiTypeFile object.
	 *
	 * @param key The key of the value that will be set using implementation of
	 * this class.
	 * @param value The value of the property that needs to be set (edited)
	 * using the UI.
	 * @param label The label for showing the parameter to the user.
	 * @param position The position of this element in the parent
	 * UiGeneratingJPanel (on <b>y</b> axis, multiple of CONSTANTS.HEIGHT_DIFFERENCE)
	 * @param parent The parent UiGeneratingJPanel.
	 *
	 */
	public GuiTypeFile(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(this.label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		header = header + CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		this.parent.add(jLabel);
		final JTextField jTextField = new JTextField();
		jTextField.setBounds(
				header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);

		header = header + CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
		jTextField.setText(this.value);
		jTextField.setEditable(false);
		this.parent.add(jTextField);
		JButton button = new JButton();
		button.setText("...");
		button.setBounds(
				header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.BUTTON_SIZE, CONSTANTS.HEIGHT_SIZE);
		final JLabel jLabelInvalidFileName = new JLabel();
		header = header + CONSTANTS.BUTTON_SIZE + CONSTANTS.PADDING;
		File file = new File(this.value);
		if (!file.exists()) {
			jLabelInvalidFileName.setBounds(
					header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
					CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
			jLabelInvalidFileName.setToolTipText(bundle.getString("warn.file.notfound"));
			jLabelInvalidFileName.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
			jLabelInvalidFileName.setVisible(true);
			this.parent.add(jLabelInvalidFileName);
			hasError = true;

		}
		final JFileChooser fc = new JFileChooser();

		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		if (file.exists()) {
			fc.setSelectedFile(file);
			hasError = false;
		}
		button.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						int returnVal = fc.showOpenDialog(GuiTypeFile.this.parent);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							File f = fc.getSelectedFile();
							GuiTypeFile.this.parent.setProperty(GuiTypeFile.this.key, f.getAbsolutePath());
							jTextField.setText(f.getAbsolutePath());
							jLabelInvalidFileName.setVisible(false);
							hasError = false;
							GuiTypeFile.this.parent.enableSave();
						}

					}
				});
		this.parent.add(button);

	}

}
