// Stand-in for the MATLAB Runtime.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class MWMCR implements Disposable
{
    private final MWComponentOptions fOptions;
    private Path fFolder;
    private volatile boolean fDisposed;

    private MWMCR(MWComponentOptions options)
    {
        fOptions = options;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name, String id, int[] version)
    {
        return new MWMCR(options);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Unlike the MATLAB Runtime, which runs the compiled function itself, this evaluates it in an
     * octave-cli process and parses each output from a printed line: row count, then values in
     * column order.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        String[] lines = run(signature.fName, "[o{1:" + lhs.size() + "}] = " + signature.fName + "(" + arguments(rhs)
            + "); for x = o, printf('%d%s\\n', rows(x{1}), sprintf(' %.17g', x{1})); end").split("\n");
        for (int i = 0; i < lhs.size(); i++)
        {
            String[] words = lines[i].split(" ");
            lhs.set(i, new MWArray(Integer.parseInt(words[0]), Arrays.stream(words, 1, words.length).mapToDouble(w -> Double.parseDouble(w.replace("Inf", "Infinity"))).toArray()));
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(signature.fName, signature.fName + "(" + arguments(Arrays.asList(args)) + ")"));
    }

    /**
     * Only a flag that makes later calls throw; the runtime's dispose releases the instance.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    /** The values as MATLAB arguments; a double[][]'s inner arrays become rows. */
    private static String arguments(List<?> values)
    {
        StringJoiner text = new StringJoiner(",");
        for (Object value : values)
        {
            text.add(value == null ? "[]" : value instanceof String ? "'" + ((String) value).replace("'", "''") + "'"
                : Arrays.deepToString(new Object[] {value}).replace("], [", "]; ["));
        }
        return text.toString();
    }

    private synchronized String run(String function, String script) throws MWException
    {
        if (fDisposed)
        {
            throw new MWException("This MWMCR has been disposed");
        }
        try
        {
            if (fFolder == null)
            {
                fFolder = fOptions.getExtractLocation().newFolder();
            }
            Path file = fFolder.resolve(function + ".m");
            if (!Files.exists(file))
            {
                try (InputStream in = fOptions.getCtfSource().open(function + ".m"))
                {
                    Files.copy(in, file);
                }
            }
            Process octave = new ProcessBuilder("octave-cli", "-q", "--no-history", "--eval", script).directory(fFolder.toFile()).start();
            String out = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() != 0)
            {
                throw new MWException(new String(octave.getErrorStream().readAllBytes()).replaceFirst("^error: ", "").split("\n")[0]);
            }
            return out;
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException(e.toString());
        }
    }
}
