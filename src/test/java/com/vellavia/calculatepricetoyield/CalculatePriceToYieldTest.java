/*
 * Tests the CalculatePriceToYield component end to end: simple and continuous returns from a price
 * matrix and its times, function errors arriving as MWException, reading the function's file from
 * a folder or extracting it there, disposal, the command-line main and calls through an RMI proxy.
 * The static data are shared by every test, and assertMatrix checks an output's doubles in column
 * order.
 */
package com.vellavia.calculatepricetoyield;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.*;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.*;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.*;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class CalculatePriceToYieldTest
{
    /**
     * Rows follow the three times and the columns are two price series, so 100, 102, 99 and 50,
     * 55, 44 each give two returns.
     */
    static final double[][] sPrices = {{100, 50}, {102, 55}, {99, 44}};
    static final double[] sTimes = {1, 2, 4};
    /**
     * Column order of the 2x2 result: 102/100-1 and 99/102-1, then 55/50-1 and 44/55-1.
     */
    static final double[] sSimple = {0.02, 99.0 / 102 - 1, 0.1, -0.2};

    static void assertMatrix(double[] expected, Object actual)
    {
        // getDoubleData is flat in column order, so expected arrays list the first series' returns
        // first; 1e-12 absorbs rounding.
        assertArrayEquals(expected, ((MWArray) actual).getDoubleData(), 1e-12);
    }

    static void assertFails(Class<? extends Exception> type, String expected, ThrowingRunnable call)
    {
        String message = assertThrows(type, call).getMessage();
        // The whole message is used as the failure text, so it shows when the substring is
        // missing.
        assertTrue(message, message.contains(expected));
    }

    static Object simple(CalculatePriceToYield calculator) throws MWException
    {
        return calculator.calculatePriceToYield(2, sPrices, sTimes, "Simple")[0];
    }

    @Test
    public void computesReturnsInEachForm() throws MWException
    {
        CalculatePriceToYield calculator = new CalculatePriceToYield();
        Object[] result = calculator.calculatePriceToYield(2, sPrices, sTimes, "Simple");
        assertMatrix(sSimple, result[0]);
        // The second output matches the gaps between the times, 2-1 and 4-2.
        assertMatrix(new double[] {1, 2}, result[1]);
        // This overload fills the existing two-slot array in place, so result[0] is overwritten;
        // the lowercase method name is accepted.
        calculator.calculatePriceToYield(result, new Object[] {sPrices, sTimes, "continuous"});
        assertMatrix(new double[] {Math.log(1.02), Math.log(99.0 / 102), Math.log(1.1), Math.log(0.8)}, result[0]);
        List<Object> lhs = Arrays.asList(new Object[1]);
        calculator.calculatePriceToYield(lhs, Arrays.asList(sPrices, sTimes, "Simple"));
        assertMatrix(sSimple, lhs.get(0));
    }

    @Test
    public void functionErrorsComeBackAsMWException() throws MWException
    {
        CalculatePriceToYield calculator = new CalculatePriceToYield();
        assertFails(MWException.class, "'Simple' or 'Continuous'", () -> calculator.calculatePriceToYield(2, sPrices, sTimes, "Simpel"));
        // Two times for three price rows must be rejected.
        assertFails(MWException.class, "3 times", () -> calculator.calculatePriceToYield(2, sPrices, new double[2], "Simple"));
        assertFails(MWException.class, "too many outputs", () -> calculator.calculatePriceToYield(3, sPrices, sTimes, "Simple"));
    }

    @Test
    public void readsTheCtfFromAFolderOrExtractsItThere() throws Exception
    {
        String folder = Files.createTempDirectory("ctf").toString();
        // The folder starts empty, so reading the function from it fails; this must come before
        // the extraction below, which writes calculatePriceToYield.m there for the last call to
        // read.
        assertFails(MWException.class, "calculatePriceToYield.m", () -> simple(new CalculatePriceToYield(folder)));
        assertMatrix(sSimple, simple(new CalculatePriceToYield(new MWComponentOptions(new MWCtfExtractLocation(folder)))));
        assertMatrix(sSimple, simple(new CalculatePriceToYield(folder)));
    }

    @Test
    public void disposedInstancesRefuseCalls() throws MWException
    {
        CalculatePriceToYield first = new CalculatePriceToYield();
        CalculatePriceToYield second = new CalculatePriceToYield();
        new CalculatePriceToYield();
        first.dispose();
        assertFails(MWException.class, "disposed", () -> simple(first));
        assertMatrix(sSimple, simple(second));
        CalculatePriceToYield.disposeAllInstances();
        assertFails(MWException.class, "disposed", () -> simple(second));
    }

    @Test
    public void mainDisplaysTheReturnsOrTheError()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        System.setOut(new PrintStream(out, true));
        // Both streams go to one buffer, so the result and the error text appear in call order.
        System.setErr(System.out);
        CalculatePriceToYield.main(new String[] {"[100;102;99]", "[1;2;4]", "Simple"});
        // With no arguments the error is printed rather than thrown, or the test would fail here.
        CalculatePriceToYield.main(new String[0]);
        System.setOut(stdout);
        System.setErr(stderr);
        assertTrue(out.toString(), out.toString().matches("(?s)ans =\\s+0.020000\\s+-0.029412\\s+" + MWException.class.getName() + ".*"));
    }

    @Test
    public void servesCallsOverRmi() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        CalculatePriceToYieldRemote remote = (CalculatePriceToYieldRemote) RemoteProxy.newProxyFor(new CalculatePriceToYield(), CalculatePriceToYieldRemote.class);
        assertMatrix(sSimple, remote.calculatePriceToYield(2, sPrices, sTimes, "Simple")[0]);
        assertFails(RemoteException.class, "'Simple' or 'Continuous'", () -> remote.calculatePriceToYield(2, sPrices, sTimes, "Simpel"));
        remote.dispose();
        // dispose also unexports the proxy, so RMI itself rejects the call.
        assertFails(RemoteException.class, "no such object", () -> remote.calculatePriceToYield(2, sPrices, sTimes, "Simple"));
    }
}
