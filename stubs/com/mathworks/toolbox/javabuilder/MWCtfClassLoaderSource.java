// Stand-in for the MATLAB Runtime.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> ctfClass)
    {
        fClass = ctfClass;
    }

    public InputStream open(String file) throws IOException
    {
        return fClass.getResource(file).openStream();
    }
}
