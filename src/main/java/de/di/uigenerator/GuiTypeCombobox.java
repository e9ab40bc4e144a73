package de.di.uigenerator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * The GuiTypeCombobox class is an implementation for text values like the GuiTypeTExtReadOnly so that the value of the property cannot be modified by the user.
 * <b>However this implementation has the possibility to create a list with possible values.</b>
 *
 *
 */
public class GuiTypeCombobox extends GuiType{
    /**
     * @param key The key of the value that will be set using implementation of this class
     * @param value The value of the property that needs to be set (edited) using the UI.
     * @param label The label for showing the parameter to the user.
     * @param position The position of this element in the parent UiGeneratingJPanel (on <b>y</b> axis, multiple of CONSTANTS.HEIGHT_DIFFERENCE).
     * @param parent The parent UiGeneratingJPanel.
     */
    public GuiTypeCombobox(String key, String value, String label, int position, JPanelEnableSave parent){
        super(key,value, label,position, parent);
    }

    private final JLabel iconInvalidValue = new JLabel();
    private final JComboBox comboBox = new JComboBox();
    @Override
    public void draw(){
        // draw label
        JLabel jLabel = new JLabel(this.label);
        int header = CONSTANTS.HEADER_DISTANCE;
        jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position+1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        this.parent.add(jLabel);
        // draw combobox
        header = header + CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        comboBox.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position+1), CONSTANTS.COMBOBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
        // Moves past the combo box so the warning icon sits to its right.
        header = header + CONSTANTS.COMBOBOX_SIZE + CONSTANTS.PADDING;
        // The returned flag says whether the current value is one of the possible values. It
        // drives both the warning icon and hasError.
        boolean contains = SwingUtils.setItemsGeneric(comboBox,this.parent.comboBoxes.get(key), value);
        this.parent.add(comboBox);
        // draw label with icon, the icon is shown only if the value of the property does not belong to the list of possible values
        iconInvalidValue.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position+1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        iconInvalidValue.setToolTipText(bundle.getString("warn.mask.notfound"));
        iconInvalidValue.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
        iconInvalidValue.setVisible(!contains);
		
        hasError = !contains;
        this.parent.add(iconInvalidValue);

        // The listener is added only after the items are filled in, so filling the list does not
        // write the property back before the user has chosen anything.
        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                boolean contains = false;
                for(String value: GuiTypeCombobox.this.parent.comboBoxes.get(key)){
                    if(value.equals(comboBox.getSelectedItem().toString())){
                        contains = true;
                        break;
                    }
                }
                iconInvalidValue.setVisible(!contains);
				
               // Swing fires this event for both the deselected and the newly selected item. Both
               // runs read the current selection, so they give the same result.
               GuiTypeCombobox.this.hasError = !contains;
                // An unknown value is still stored; it is only flagged by the icon and hasError.
                GuiTypeCombobox.this.parent.setProperty(key, comboBox.getSelectedItem().toString());
            }
        });
         parent.mainControls.put(this.key, comboBox);
    }
	
	@Override
	public void setMainComponent() {
		 parent.mainControls.put(this.key, comboBox);
	}


}
