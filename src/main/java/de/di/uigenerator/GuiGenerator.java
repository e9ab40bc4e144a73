package de.di.uigenerator;

import de.di.dokinform.elo.ELOClientNG;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * A GuiGenerator object is used to generate automatically the gui of the
 * properties included in a Properties object.
 *
 */
public class GuiGenerator {

	private static final Logger logger = Logger.getLogger(GuiGenerator.class);
	/**
	 * The JPanelEnableSave on which the properties have to be drawn
	 */
	protected JPanelEnableSave parent;
	/**
	 * ELOClient connection is needed for implementations to get data from elo
	 */

	public static ELOClientNG eloClient;
	public static void setEloClient(ELOClientNG eloClient)
	{
		GuiGenerator.eloClient = eloClient;
	}
	/**
	 * The constructor of the GuiGenerator object.
	 *
	 * @param parentPanel The parent UiGeneratingJPanel (extends JPanel)
	 *
	 */
	public GuiGenerator(JPanelEnableSave parentPanel) {
		if (parentPanel == null) {
			logger.info("Creating new GuiGenerator with null parentPanel");
		}
		this.parent = parentPanel;
		if(eloClient == null)
		{
			logger.info("Creating new GuiGenerator with null eloClient");
		}
	}

	/**
	 * <p>Getter for the field <code>parent</code>.</p>
	 *
	 * @return a {@link javax.swing.JPanel} object.
	 */
	public JPanel getParent() {
		return parent;
	}

	/**
	 * <p>Setter for the field <code>parent</code>.</p>
	 *
	 * @param parent a {@link de.di.uigenerator.JPanelEnableSave} object.
	 */
	public void setParent(JPanelEnableSave parent) {
		if (parent == null) {
			logger.info("Trying to set the parent panel to null");
		}
		this.parent = parent;
	}

	/**
	 * Get an instance of the GuiType implementation corresponding to the
	 * <b>guiTypeC</b> parameter.
	 *
	 * @param guiTypeC The type of GuiType to be returned
	 * @param key a {@link java.lang.String} object.
	 * @param value a {@link java.lang.String} object.
	 * @param label a {@link java.lang.String} object.
	 * @param position a int.
	 * @return a {@link de.di.uigenerator.GuiType} object.
	 */
	public GuiType getImpl(GuiTypeC guiTypeC, String key, String value,
			String label, int position) {
		if (guiTypeC == GuiTypeC.MASK) {
			return new GuiTypeMask(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.BOOLEAN) {
			return new GuiTypeBoolean(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.PRIORITIES) {
			return new GuiTypePriorities(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.INTEGER) {
			return new GuiTypeInteger(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.HOUR) {
			return new GuiTypeHour(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.HOURS) {
			return new GuiTypeHours(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.FILE) {
			return new GuiTypeFile(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.FOLDER) {
			return new GuiTypeFolder(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.DAYS) {
			return new GuiTypeDays(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.TEXT_READONLY) {
			return new GuiTypeTextReadOnly(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.TEMPLATE) {
			return new GuiTypeTemplate(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.MASKLINE) {
			return new GuiTypeMaskLine(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.MULTIPLE_MASKLINE) {
			return new GuiTypeMultipleMaskLines(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.MULTIPLE_NODENAME) {
			return new GuiTypeMultipleNodes(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.NODE_NAME) {
			return new GuiTypeNodeName(key, value, label, position, this.parent);
		} else if (guiTypeC == GuiTypeC.TEXT_MANDATORY) {
			return new GuiTypeTextMandatory(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.FILE_WITH_PARENT) {
			return new GuiTypeFileWithParent(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.MULTIPLE_TEXTS) {
			return new GuiTypeMultipleText(key, value, label, position,
					this.parent);
		} else if (guiTypeC == GuiTypeC.COMBOBOX) {
			return new GuiTypeCombobox(key, value, label, position, this.parent);
		} else if(guiTypeC == GuiTypeC.PASSWORD) {
			return new GuiTypePassword(key, value, label, position, this.parent);
		} else {
			return new GuiTypeText(key, value, label, position, this.parent);
		}
	}

	/**
	 * Method for drawing a static Properties object to the parent
	 * UiGeneratingJPanel.
	 *
	 * @param properties The Properties object that needs to be drawn.
	 * @param labels	The map of labels which translates the keys to human
	 * readable strings.
	 * @param types	The map of types of gui implementations which
	 * implementation needs to be used for drawing respective property.
	 * @param lines The lines that contain the keys and values outside of the
	 * properties object, this parameter is needed for keeping the order of the
	 * properties.
	 */
	public void drawParameters(Properties properties,
			ResourceBundle labels, Map<String, GuiTypeC> types, List<String> lines) {
		if (parent != null) {
			int curentPos = 0;
			if (properties == null) {
				logger.info("Cannot draw null properties to parent");
			} else {
				parent.setLayout(null);
				parent.properties = properties;
				for (String line : lines) {
					if (!line.startsWith("#") && line.contains("=")) {
						String key = line.split("=")[0];
						logger.debug("\tAdding inteface for property: " + key
								+ " ,with value: " + properties.getProperty(key));
						String label = "???" + key + "???";
						if (labels.containsKey(key)) {
							label = labels.getString(key);
						}
						GuiType guiType = this.getImpl(types.get(key),
								key, properties.getProperty(key), label,
								curentPos);
						parent.implementations.put(key,guiType);
						guiType.draw();
						curentPos++;
					}

				}
				for (String indexField : parent.getMaskLinesMapper().keySet()) {
					String maskField = parent.getMaskLinesMapper().get(indexField);
					if (parent.mainControls.containsKey(maskField)) {
						JComboBox comboBox = (JComboBox) parent.mainControls
								.get(maskField);
						if (parent.implementations.get(indexField) instanceof GuiTypeMaskLine) {
							GuiTypeMaskLine gml = (GuiTypeMaskLine) parent.implementations.get(indexField);
							if (parent.eloTypes != null && parent.eloTypes.containsKey(indexField)) {
								gml.setElotype(parent.eloTypes.get(indexField));
							}
							if (parent.allowedBlanks != null && parent.allowedBlanks.contains(indexField)) {
								gml.setBlankOption(true);
							}
							gml.setContainedMask(comboBox.getSelectedItem().toString());
							comboBox.addItemListener(new ItemListener() {
								@Override
								public void itemStateChanged(ItemEvent e) {
									((GuiTypeMaskLine) parent.implementations.get(indexField)).setContainedMask(comboBox.getSelectedItem().toString());
								}
							});
						} else if (parent.implementations.get(indexField) instanceof GuiTypeMultipleMaskLines) {
							((GuiTypeMultipleMaskLines) parent.implementations.get(indexField)).setSelectedMask(comboBox.getSelectedItem().toString());
							comboBox.addItemListener(
									new ItemListener() {
										@Override
										public void itemStateChanged(ItemEvent e) {
											((GuiTypeMultipleMaskLines) parent.implementations.get(indexField))
													.setSelectedMask(comboBox.getSelectedItem().toString());
										}
									}
							);
						} else if (parent.implementations.get(indexField) instanceof GuiTypeNodeName) {
							((GuiTypeNodeName) parent.implementations.get(indexField))
                                    .setContainedTemplate(comboBox.getSelectedItem().toString());
							comboBox.addItemListener(
									new ItemListener() {
										@Override
										public void itemStateChanged(ItemEvent e) {
											((GuiTypeNodeName) parent.implementations.get(indexField))
													.setContainedTemplate(comboBox.getSelectedItem().toString());
										}
									}
							);
						} else if (parent.implementations.get(indexField) instanceof GuiTypeMultipleNodes) {
							((GuiTypeMultipleNodes) parent.implementations.get(indexField))
                                    .setSelectedTemplate(comboBox.getSelectedItem().toString());
							comboBox.addItemListener(
									new ItemListener() {
										@Override
										public void itemStateChanged(ItemEvent e) {
											((GuiTypeMultipleNodes) parent.implementations.get(indexField))
                                                    .setSelectedTemplate(comboBox.getSelectedItem().toString());
										}
									}
							);
						}
					}
				}
			}
		} else {
			logger.info(
					"Trying to draw with parent panel null");
		}
	}


}
