package symantec.itools.awt;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * A panel whose checkboxes form one group of radio buttons: checking one unchecks the others.
 * The selected index counts the checkboxes in the order they were added.
 */
public class RadioButtonGroupPanel extends Panel
{
	public void setSelectedRadioButtonIndex(int index) throws PropertyVetoException
	{
		selectedIndex = index;
		Checkbox[] boxes = checkboxes();
		if (index >= 0 && index < boxes.length)
			group.setSelectedCheckbox(boxes[index]);
	}

	/**
	 * The index of the checked checkbox, or -1.
	 */
	public int getSelectedRadioButtonIndex()
	{
		Checkbox[] boxes = checkboxes();
		for (int i = 0; i < boxes.length; i++)
			if (boxes[i] == group.getSelectedCheckbox())
				return i;
		return -1;
	}

	protected void addImpl(Component comp, Object constraints, int index)
	{
		super.addImpl(comp, constraints, index);
		if (comp instanceof Checkbox)
		{
			((Checkbox) comp).setCheckboxGroup(group);
			Checkbox[] boxes = checkboxes();
			if (selectedIndex >= 0 && selectedIndex < boxes.length)
				group.setSelectedCheckbox(boxes[selectedIndex]);
		}
	}

	Checkbox[] checkboxes()
	{
		Component[] all = getComponents();
		int n = 0;
		for (int i = 0; i < all.length; i++)
			if (all[i] instanceof Checkbox)
				n++;
		Checkbox[] boxes = new Checkbox[n];
		n = 0;
		for (int i = 0; i < all.length; i++)
			if (all[i] instanceof Checkbox)
				boxes[n++] = (Checkbox) all[i];
		return boxes;
	}

	CheckboxGroup group = new CheckboxGroup();
	int selectedIndex = -1;
}
