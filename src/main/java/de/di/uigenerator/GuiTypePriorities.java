/*
 * Draws a label and three check boxes, A, B and C, on one row, and keeps internalValue as a string
 * of the ticked letters. Each box starts ticked if value contains its letter. Each box's listener
 * rewrites internalValue, passes it to parent.setProperty under key, then calls parent.enableSave.
 * The listeners insert letters so the string keeps A, B, C order. Any other characters in value
 * stay in internalValue.
 */
package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class GuiTypePriorities extends GuiType {
    
    public GuiTypePriorities(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
        // internalValue starts as the passed value and is the one string that all three listeners
        // read and rewrite.
        internalValue = value;
    }
    private String internalValue;

    @Override
    public void draw() {
        JLabel jLabel = new JLabel(label);
        int x = CONSTANTS.HEADER_DISTANCE;
        // The row's y is HEIGHT_DIFFERENCE times (position + 1), so position 0 sits one row below
        // the top. For example, 30 per row and position 2 give y 90.
        jLabel.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        parent.add(jLabel);
        
        JCheckBox checkBoxA = new JCheckBox();
        // The first box starts after the label width plus PADDING. Each following box is one
        // CHECKBOX_DAY_SIZE plus PADDING further right.
        x += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        checkBoxA.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.CHECKBOX_DAY_SIZE, CONSTANTS.HEIGHT_SIZE);
        checkBoxA.setSelected(value.contains("A"));
        checkBoxA.setText("A");
        checkBoxA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (checkBoxA.isSelected()) {
                    // A goes in front to stay first, so ticking A on "BC" gives "ABC".
                    internalValue = "A" + internalValue;
                } else {
                    // replace removes every A in the string, not only the first.
                    internalValue = internalValue.replace("A", "");
                }
                parent.setProperty(key, internalValue);
                parent.enableSave();
            }
        });
        parent.add(checkBoxA);
        
        JCheckBox checkBoxB = new JCheckBox();
        x += CONSTANTS.CHECKBOX_DAY_SIZE + CONSTANTS.PADDING;
        checkBoxB.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.CHECKBOX_DAY_SIZE, CONSTANTS.HEIGHT_SIZE);
        checkBoxB.setSelected(value.contains("B"));
        checkBoxB.setText("B");
        parent.add(checkBoxB);
        checkBoxB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (checkBoxB.isSelected()) {
                    // keep the letters in A, B, C order
                    if (internalValue.contains("A")) {
                        // With A present, B is inserted right after A, so "AC" becomes "ABC".
                        internalValue = internalValue.replace("A", "AB");
                    } else {
                        // Without A, B goes in front, so "C" becomes "BC".
                        internalValue = "B" + internalValue;
                    }
                } else {
                    internalValue = internalValue.replace("B", "");
                }
                parent.setProperty(key, internalValue);
                parent.enableSave();
            }
            
        });
        
        x += CONSTANTS.CHECKBOX_DAY_SIZE + CONSTANTS.PADDING;
        JCheckBox checkBoxC = new JCheckBox();
        checkBoxC.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.CHECKBOX_DAY_SIZE, CONSTANTS.HEIGHT_SIZE);
        checkBoxC.setSelected(value.contains("C"));
        checkBoxC.setText("C");
        parent.add(checkBoxC);
        checkBoxC.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (checkBoxC.isSelected()) {
                    // C is appended to stay last, so "AB" becomes "ABC".
                    internalValue = internalValue + "C";
                } else {
                    internalValue = internalValue.replace("C", "");
                }
                parent.setProperty(key, internalValue);
                parent.enableSave();
            }
            
        });
    }
    
}
