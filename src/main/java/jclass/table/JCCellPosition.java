/*
 * Holds a row and column pair. Both default to -999 until set, and equals compares both fields.
 */
package jclass.table;

import jclass.bwt.JCSerializable;

/** 
This class identifies a position by row and column index. 

@see Table
*/
 
public class JCCellPosition implements JCSerializable
{
    public int row    = -999;
    public int column = -999;

    public JCCellPosition() { }

    public JCCellPosition(int r, int c)
    {
        this.row = r;
        this.column = c;
    }

    /**
     * Overloads rather than overrides Object.equals, so collections that use equals(Object) still
     * compare by identity. A null pos throws.
     */
    public boolean equals(JCCellPosition pos)
    {
        if (pos.row == row && pos.column == column)
            return true;
        return false;
    }

    public boolean equals(int r, int c)
    {
        if (r == row && c == column)
            return true;
        return false;
    }

    public void reshape(int r, int c)
    {
        row = r;
        column = c;
    }
}
