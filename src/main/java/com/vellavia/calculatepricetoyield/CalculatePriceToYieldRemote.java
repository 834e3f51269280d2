/*
 * Declares the pooled form of the function call and disposal, each able to throw RemoteException
 * for RMI use.
 */
package com.vellavia.calculatepricetoyield;

public interface CalculatePriceToYieldRemote extends com.mathworks.toolbox.javabuilder.pooling.Poolable
{
     Object[] calculatePriceToYield( int nargout , Object...args) throws java.rmi.RemoteException;


    void dispose() throws java.rmi.RemoteException;
}
