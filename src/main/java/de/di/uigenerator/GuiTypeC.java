package de.di.uigenerator;

/**
 * This enum contains the implementations of the GuiType class for the
 * properties this library knows how to draw to the UI.
 *
 *
 */
public enum GuiTypeC {
	/**
	 * The GuiTypeMask implementation for for mask values.
	 */
	MASK,
	/**
	 * The GuiTypeText implementation for for text values.
	 */
	TEXT,
	/**
	 * The GuiTypeBoolean implementation for boolean values.
	 */
	BOOLEAN,
	/**
	 * The GuiTypePriorities implementation for priority values.
	 */
	PRIORITIES,
	/**
	 * The GuiTypeInteger implementation for integer values.
	 */
	INTEGER,
	/**
	 * The GuiTypeHours implementation for multiple time values using the format
	 * HH:mm; separated by <b>;</b>.
	 */
	HOURS,
	/**
	 * The GuiTypeHour implementation for time values HH:mm.
	 */
	HOUR,
	/**
	 * The GuiTypeFile implementation for file values.
	 */
	FILE,
	/**
	 * The GuiTypeFolder implementation for folder values.
	 */
	FOLDER,
	/**
	 * The GuiTypeDays implementation for days values.
	 */
	DAYS,
	/**
	 * The GuiTypeTextReadOnly implementation for text values which cannot be
	 * modified.
	 */
	TEXT_READONLY,
	/**
	 * The GuiTypeTemplate implementation for template values.
	 */
	TEMPLATE,
	/**
	 * This implementation enables selection of an item of a mask and its
	 * code.
	 */
	MASKLINE,
	/**
	 * This implementation enables multiple selections of mask lines.
	 */
	MULTIPLE_MASKLINE,
	/**
	 * This implementation enables multiple selections of nodes.
	 */
	MULTIPLE_NODENAME,
	/**
	 * This implementation enables multiple texts values separated by ";".
	 */
	MULTIPLE_TEXTS,
	/**
	 * The GuiTypeNodeName implementation for node name values.
	 */
	NODE_NAME,
	/**
	 * This implementation is like the GuiTypeText but not null.
	 */
	TEXT_MANDATORY,

	/**
	 * This implementation is like the GuiTypeFile but using a parent property for finding the selected folder
	 */
	FILE_WITH_PARENT,

	/**
	 * This implementation is like the TEXT_READONLY but adds the possibility to choose from a list of values.
	 */
	COMBOBOX,
	/**
	 * This implementation shows a password field.
	 */
	PASSWORD;
}
