package com.vellavia.calculatepricetoyield;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The CalculatePriceToYield class wraps a call to the MATLAB executable as a Java class.
 */
public class CalculatePriceToYield extends MWComponentInstance<CalculatePriceToYield>
{
    /**
     * Registry of live instances that disposeAllInstances() walks. It is read and written only
     * while holding the CalculatePriceToYield.class lock. Each constructed instance is added once
     * and removed on dispose().
     */
    private static final Set<Disposable>s_instances = new HashSet<Disposable>();
    
    /**
     * Every invoke below passes this signature: at most 2 outputs and 3 inputs, with no varargin
     * or varargout.
     */
    private static final MWFunctionSignature sCalculatePriceToYieldSignature = 
        new MWFunctionSignature(/* max outputs = */ 2, 
                                /* has varargout = */ false,
                                /* function name = */ "calculatePriceToYield", 
                                /* max inputs = */ 3,  
                                /* has varargin = */ false);
    
    /**
     * Internal constructor that registers this instance for {@link #disposeAllInstances()}.
     */
    private CalculatePriceToYield(MWMCR mcr) throws MWException
    {
        super(mcr);
        // Registration happens only after super(mcr) returns, so an instance whose base
        // construction throws is never tracked.
        synchronized(CalculatePriceToYield.class) {
            s_instances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>CalculatePriceToYield</code> class.
     */
    public CalculatePriceToYield() throws MWException
    {
        this(CalculatepricetoyieldMCRFactory.newInstance());
    }

    /**
     * Builds component options that read the CTF archive from, and extract it to,
     * the directory <code>ctfPath</code>.
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfPath)
    {
        // The same directory serves as both the CTF source and the extraction target.
        return new MWComponentOptions(new MWCtfExtractLocation(ctfPath), 
                                      new MWCtfDirectorySource(ctfPath));
    }
    
    /**
     * Constructs a new instance of the <code>CalculatePriceToYield</code> class. The 
     * resulting object reads the CTF archive from, and extracts it to, the directory
     * <code>ctfPath</code>.
     */    
    public CalculatePriceToYield(String ctfPath) throws MWException
    {
        // Uses the single directory ctfPath for both reading and extracting the archive.
        this(CalculatepricetoyieldMCRFactory.newInstance(getPathToComponentOptions(ctfPath)));
    }
    
    /**
     * Constructs a new instance of the <code>CalculatePriceToYield</code> class. The resulting object
     * uses the entries in <code>componentOptions</code> to resolve the location of the
     * CTF archive and to control extraction of the archive.
     */    
    public CalculatePriceToYield(MWComponentOptions componentOptions) throws MWException
    {
        this(CalculatepricetoyieldMCRFactory.newInstance(componentOptions));
    }
    
    /** Frees native resources associated with this object */
    public void dispose()
    {
        // The finally block unregisters the instance even if the base dispose throws. This keeps
        // disposeAllInstances() from disposing it a second time.
        try {
            super.dispose();
        } finally {
            synchronized(CalculatePriceToYield.class) {
                s_instances.remove(this);
            }
        }
    }
    
    /**
     * Invokes the first MATLAB function in this MATLAB function package.
     * 
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as List objects. Each 
     * element in lhs is an MWArray instance.
     * @param rhs List containing inputs. Number of inputs (nargin) is determined
     * by the allocated size of this List. Input arguments may be passed as subclasses of
     * MWArray, or as arbitrary Java classes. Arguments passed as Java classes are 
     * converted to MATLAB arrays according to default conversion rules.
     * @see MWArray
     */
    public void calculatePriceToYield(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sCalculatePriceToYieldSignature);
    }

    /**
     * Invokes the first MATLAB function in this MATLAB function package.
     * 
     * @param lhs array in which to return outputs. Number of outputs (nargout)
     * is determined by allocated size of this array. Outputs are returned as Object[] objects.
     * Each element in lhs is an MWArray instance.
     * @param rhs array containing inputs. Number of inputs (nargin) is determined
     * by the allocated size of this array. Input arguments may be passed as subclasses of
     * MWArray, or as arbitrary Java classes. Arguments passed as Java classes are 
     * converted to MATLAB arrays according to default conversion rules.
     * @see MWArray
     */
    public void calculatePriceToYield(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives a fixed-size view backed by lhs, so outputs written into the list
        // land in the caller's array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sCalculatePriceToYieldSignature);
    }

    /**
     * Provides a flexible interface for invoking the associated MATLAB function.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned as Object[] objects. Each element in the array is an MWArray instance.
     * @see MWArray
     */
    public Object[] calculatePriceToYield(int nargout, Object... rhs) throws MWException
    {
        // The length of lhs sets nargout. A value of 0 requests no outputs, and a negative value
        // throws NegativeArraySizeException before invoke.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sCalculatePriceToYieldSignature), sCalculatePriceToYieldSignature);
        return lhs;
    }
    
	/**
	 * Disposes every live instance of this class and frees the related
	 * system resources.
	 */		
	public static void disposeAllInstances() 
    {
        synchronized(CalculatePriceToYield.class) {
            // Iterates over a copy because each dispose() removes itself from s_instances. The
            // lock is reentrant, so that removal succeeds inside this block. If one dispose
            // throws, the loop stops and the remaining instances stay registered.
            for (Disposable disposable : s_instances.toArray(new Disposable[0])) {
                disposable.dispose();
            }
            // After a full pass the set is normally already empty, since each dispose() removed
            // its own entry.
            s_instances.clear();
        }
	}

	/**
	 * Executes the main function of this MATLAB function package. Prints the
	 * stack trace on failure.
	 */	
	public static void main(String[] args) 
    {
        // Any Throwable, including Errors, is printed rather than rethrown. mcr.dispose() is
        // reached only if runMain returns normally.
        try {
            MWMCR mcr = CalculatepricetoyieldMCRFactory.newInstance();
            mcr.runMain( sCalculatePriceToYieldSignature, args);
            mcr.dispose();
        } catch( Throwable ex ) {
            ex.printStackTrace();
        }
    }
}
