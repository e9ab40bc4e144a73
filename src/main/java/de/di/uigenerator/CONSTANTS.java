package de.di.uigenerator;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class is used for storing constants which reflect the sizes of differnt
 * UI elemements. If a file with name <i>components.properties</i> exists then
 * these constants are loaded from it otherwise their default values are used.
 * <br/>
 * <br/>
 * Supported keys in the properties file are:
 * <ul>
 * <li>LABEL_SIZE</li>
 * <li>HEADER_DISTANCE</li>
 * <li>PADDING</li>
 * <li>COMBOBOX_SIZE</li>
 * <li>CHECKBOX_SIZE</li>
 * <li>SPINNER_SIZE</li>
 * <li>CHECKBOX_DAY_SIZE</li>
 * <li>HEIGHT_SIZE</li>
 * <li>HEIGHT_DIFFERENCE</li>
 * <li>ICONLABEL_SIZE</li>
 * <li>BUTTON_SIZE</li>
 * <li>BUTTON_WITH_TEXT_SIZE</li>
 * </ul>
 *
 */
public class CONSTANTS {

	private static final String fileName = "components.properties";
	private static final Logger logger = Logger.getLogger(CONSTANTS.class);

	/**
	 * The size of the label
	 */
	public static int LABEL_SIZE = 170;
	/**
	 * The distance between the components and the borders of the windows
	 */
	public static int HEADER_DISTANCE = 10;

	/**
	 * The size of the padding to be used between the components drawn on the JPanel.
	 */
	public static int PADDING = 20;
	/**
	 * The size for comboboxes
	 */
	public static int COMBOBOX_SIZE = 200;

	/**
	 * The size for textfields
	 */
	public static int TEXTFIELD_SIZE = 300;

	/**
	 * The size for checkboxes
	 */
	public static int CHECKBOX_SIZE = 30;

	/**
	 * The size for spinners
	 */
	public static int SPINNER_SIZE = 100;

	/**
	 * The size for day checkboxes
	 */
	public static int CHECKBOX_DAY_SIZE = 40;
	/**
	 * The height for all elements
	 */
	public static int HEIGHT_SIZE = 20;
	/**
	 * The difference in height between two elements drawn on the
	 * UiGEneratingJPanel
	 */
	public static int HEIGHT_DIFFERENCE = 25;

	/**
	 * The size for iconlabels (which shows icons if the value included is in
	 * warning)
	 */
	public static int ICONLABEL_SIZE = 30;

	/**
	 * The size for buttons
	 */
	public static int BUTTON_SIZE = 70;

	/**
	 * The size for wide buttons
	 */
	public static int BUTTON_WITH_TEXT_SIZE = 120;

	static {
		logger.debug("Initiating component sizes");
		File file = new File(fileName);
		if (!file.exists()) {
			logger.debug(
					"File component.properties not found. Using default settings");
		} else {
			Properties properties = new Properties();
			try {
				properties.load(new FileInputStream(file));
				LABEL_SIZE = Integer
						.parseInt(properties.getProperty("LABEL_SIZE"));
				HEADER_DISTANCE = Integer
						.parseInt(properties.getProperty("HEADER_DISTANCE"));
				PADDING = Integer.parseInt(properties.getProperty("PADDING"));
				COMBOBOX_SIZE = Integer
						.parseInt(properties.getProperty("COMBOBOX_SIZE"));
				CHECKBOX_SIZE = Integer
						.parseInt(properties.getProperty("CHECKBOX_SIZE"));
				SPINNER_SIZE = Integer
						.parseInt(properties.getProperty("SPINNER_SIZE"));
				CHECKBOX_DAY_SIZE = Integer.parseInt(
						properties.getProperty("CHECKBOX_DAY_SIZE"));
				HEIGHT_SIZE = Integer
						.parseInt(properties.getProperty("HEIGHT_SIZE"));
				HEIGHT_DIFFERENCE = Integer.parseInt(
						properties.getProperty("HEIGHT_DIFFERENCE"));
				ICONLABEL_SIZE = Integer
						.parseInt(properties.getProperty("ICONLABEL_SIZE"));
				BUTTON_SIZE = Integer
						.parseInt(properties.getProperty("BUTTON_SIZE"));
				BUTTON_WITH_TEXT_SIZE = Integer.parseInt(
						properties.getProperty("BUTTON_WITH_TEXT_SIZE"));
				logger.debug(
						"Succesfully loaded sizes from component.properties");
			} catch (Exception ex) {
				logger.debug(ex, ex);
			}
		}
	}
}
