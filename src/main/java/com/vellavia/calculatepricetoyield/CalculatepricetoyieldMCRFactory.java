package com.vellavia.calculatepricetoyield;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * <code>CalculatepricetoyieldMCRFactory</code> is a static helper class used to create
 * <code>MWMCR</code> objects given a particular input set of
 * <code>MWComponentOptions</code>.  <code>MWMCR</code> objects take care of common
 * runtime settings for multiple Java classes including output behavior
 * and library initialization and termination.
 */
public class CalculatepricetoyieldMCRFactory
{
    // This field specifies the name of the CTF used to initialize global
    // application state shared by all Java classes associated with
    // the calculatepricetoyield package.
    private static final String sComponentId = "calculatepri_725E880DE9931D1E8AC63C18B0D55B1B";
    
    private static final String sComponentName = "calculatepricetoyield";

    // Default options: extract to the cache and load the CTF through this class's class loader.
    private static final MWComponentOptions sDefaultComponentOptions = 
		new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
			new MWCtfClassLoaderSource(CalculatepricetoyieldMCRFactory.class)
			);
	
	
	
    
    // Private constructor to prevent instantiation.
    private CalculatepricetoyieldMCRFactory()
    {
    }
    
    
    /**
     * This method creates an MWMCR instance using the MWComponentOptions instance
     * provided.
     *
     * @param   componentOptions    a setting object encapsulating common application
     *                              settings
     * @return                      an instance of the MWMCR class
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
		
		// A null componentOptions throws NullPointerException here. When no CTF source is set, a
		// new options object is built from the caller's and given the default class-loader source.
		// The setter then acts on that new object, not the one passed in, and the caller's
		// extraction location is kept.
		if (null == componentOptions.getCtfSource()) {
			componentOptions = new MWComponentOptions(componentOptions);
			componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
		}
		
        // The runtime is created with this factory class plus the component name and ID fields, so
        // every class in the package shares the same identity.
        return MWMCR.newInstance(componentOptions, CalculatepricetoyieldMCRFactory.class, sComponentName, sComponentId,
                                 new int[]{9,1,0});
    }
    

    /**
     * Uses the defaults: extract to the cache and load the CTF through this class's class loader.
     */
    public static MWMCR newInstance() throws MWException
    {
		return newInstance(sDefaultComponentOptions);
    }
}
