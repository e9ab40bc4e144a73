package de.di.uigenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;

/**
 * The UiGeneratingJPanel on which a GuiGenerator draws the properties. Every
 * edit is written into the drawn Properties object and enables the save
 * button of the calling program while no drawn component has an error.
 *
 */
public class JPanelEnableSave extends JPanel {

	/**
	 * The drawn implementations by the key of their property
	 */
	public final Map<String, GuiType> implementations = new HashMap<String, GuiType>();
	/**
	 * The main comboboxes by the key of their property
	 */
	public final Map<String, JComponent> mainControls = new HashMap<String, JComponent>();
	/**
	 * The spinners by the key of their property
	 */
	public final Map<String, JSpinner> spinners = new HashMap<String, JSpinner>();
	/**
	 * The buttons which open a dialog by the key of their property
	 */
	public final Map<String, JButton> buttons = new HashMap<String, JButton>();
	/**
	 * The day checkboxes by the key of their property
	 */
	public final Map<String, List<JCheckBox>> days = new HashMap<String, List<JCheckBox>>();
	/**
	 * The allowed values of the COMBOBOX properties by their key, given by the
	 * calling program
	 */
	public final Map<String, List<String>> comboBoxes = new HashMap<String, List<String>>();
	/**
	 * The ELO types the MASKLINE properties offer by their key, given by the
	 * calling program
	 */
	public Map<String, Integer> eloTypes;
	/**
	 * The keys of the MASKLINE properties which may be blank, given by the
	 * calling program
	 */
	public List<String> allowedBlanks;
	/**
	 * The values a TEXT_MANDATORY property may not take, given by the calling
	 * program
	 */
	public List<String> constraints;
	/**
	 * The one value of the constraints that is allowed all the same
	 */
	public String ignoredConstraint;
	/**
	 * The dialog frame opened last
	 */
	public JFrame lastFrame;
	/**
	 * The drawn Properties object
	 */
	protected Properties properties;

	private final Map<String, String> maskLinesMapper = new HashMap<String, String>();
	private final JButton saveButton;

	/**
	 * @param saveButton The save button of the calling program.
	 */
	public JPanelEnableSave(JButton saveButton) {
		this.saveButton = saveButton;
	}

	/**
	 * @return The key of the MASK or TEMPLATE property followed by each
	 * dependent property, by the key of the dependent property.
	 */
	public Map<String, String> getMaskLinesMapper() {
		return maskLinesMapper;
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * Sets the value of a property and enables the save button.
	 *
	 * @param key The key of the property.
	 * @param value The new value of the property.
	 */
	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
		enableSave();
	}

	/**
	 * Enables the save button while no drawn implementation has an error and
	 * disables it otherwise.
	 */
	public void enableSave() {
		boolean hasError = false;
		for (GuiType guiType : implementations.values()) {
			hasError |= guiType.hasError;
		}
		saveButton.setEnabled(!hasError);
	}
}
