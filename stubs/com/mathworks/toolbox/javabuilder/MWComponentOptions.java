// Stand-in for the MATLAB Runtime.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions
{
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private MWCtfSource fCtfSource;

    public MWComponentOptions(Object... options)
    {
        for (Object option : options)
        {
            if (option instanceof MWCtfExtractLocation)
            {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
            else
            {
                fCtfSource = (MWCtfSource) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions options)
    {
        fExtractLocation = options.fExtractLocation;
        fCtfSource = options.fCtfSource;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }
}
