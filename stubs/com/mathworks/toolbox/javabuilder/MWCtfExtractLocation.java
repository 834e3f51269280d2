// Stand-in for the MATLAB Runtime.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MWCtfExtractLocation
{
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fFolder;

    public MWCtfExtractLocation(String folder)
    {
        fFolder = folder;
    }

    public Path newFolder() throws IOException
    {
        // Here null makes a new temp folder, not a cache.
        return fFolder == null ? Files.createTempDirectory("mcr") : Paths.get(fFolder);
    }
}
