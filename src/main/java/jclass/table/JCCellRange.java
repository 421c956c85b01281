package jclass.table;

import jclass.bwt.JCSerializable;

/** 
This class identifies a block of cells, from its start row and column to its
end row and column (both inclusive). -999 marks an unset bound.
@see Table
*/
public class JCCellRange implements JCSerializable
{
    public int start_row    = -999;
    public int start_column = -999;
    public int end_row      = -999;
    public int end_column   = -999;

    public JCCellRange() { }

    public JCCellRange(int start_row, int start_column, int end_row, int end_column)
    {
        this.start_row = start_row;
        this.start_column = start_column;
        this.end_row = end_row;
        this.end_column = end_column;
    }

    /** Whether cell r,c lies in the range. */
    public boolean inside(int r, int c)
    {
        return r >= start_row && r <= end_row && c >= start_column && c <= end_column;
    }
}
