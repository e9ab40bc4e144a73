package de.di.uigenerator;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * An implementation of this object knows how to draw itself to the parent UiGeneratingJPanel given
 * its parameter.
 *
 *
 */
public class GuiType {
	/**
	 * The key of the value that will be set using implementation of this class.
	 */
	protected String key;
	/**
	 * The value of the property that needs to be set (edited) using the UI.
	 */
	protected String value;
	/**
	 * The label for showing the parameter to the user.
	 */
	protected String label;
	/**
	 * The position of this element in the parent UiGeneratingJPanel (on <b>y</b> axis, multiple of CONSTANTS.HEIGHT_DIFFERENCE)
	 */
	protected int position;
	/**
	 * The parent UiGeneratingJPanel
	 */
	protected JPanelEnableSave parent;

	/**
	 * A ResourceBundle object containing some UI specific constants like
	 * description of icons.
	 */
	protected ResourceBundle bundle = ResourceBundle.getBundle("de/di/uigenerator/resources/GuiType", Locale.getDefault());

	/**
	 * <p>Boolean which indicates if there is an error on this component (invalid value)</p>
	 */
	protected boolean hasError = false;

	private static final Logger logger = Logger.getLogger(GuiType.class);

	/**
	 * Constructor method for implementations which draws properties with labels.
	 *
	 * @param key The key of the value that will be set using implementation of this class
	 * @param value The value of the property that needs to be set (edited) using the UI.
	 * @param label The label for showing the parameter to the user.
	 * @param position The position of this element in the parent UiGeneratingJPanel (on <b>y</b> axis, multiple of CONSTANTS.HEIGHT_DIFFERENCE).
	 * @param parent The parent UiGeneratingJPanel.
	 *
	 */
	protected GuiType(String key, String value, String label, int position, JPanelEnableSave parent){
		this.key = key;
		this.value = value;
		this.label = label;
		this.position = position;
		this.parent = parent;
	}

	/**
	 * This method should draw the implementation to the parent panel (mostly JPanelEnableSave objects).
	 */
	public void draw(){
		// do nothing
	}

	/**
	 * This method should redraw the implementation by taking into account the new value (taken as a
	 * parameter)
	 *
	 * @param newValue The new value for this component.
	 */
	public void redraw(String newValue){
		// do nothing
	}

	/**
	 * This method allows implementations to register their main component with the parent panel.
	 */
	public void setMainComponent()
	{
		//do nothing
	}

}
