// Stand-in for the MATLAB Runtime.
package com.mathworks.toolbox.javabuilder;

/**
 * The runtime's MWArray is abstract; this one holds only doubles.
 */
public class MWArray implements java.io.Serializable
{
    private final int fRows;
    private final double[] fData;

    public MWArray(int rows, double[] data)
    {
        fRows = rows;
        fData = data;
    }

    public double[] getDoubleData()
    {
        return fData;
    }

    public String toString()
    {
        StringBuilder text = new StringBuilder();
        for (int row = 0; row < fRows; row++)
        {
            for (int i = row; i < fData.length; i += fRows)
            {
                text.append(i == row ? "" : " ").append(fData[i]);
            }
            text.append('\n');
        }
        return text.toString();
    }
}
