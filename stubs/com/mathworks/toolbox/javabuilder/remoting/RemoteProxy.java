// Stand-in for the MATLAB Runtime.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy
{
    public static Remote newProxyFor(Object target, Class<? extends Remote> remoteInterface) throws RemoteException
    {
        Remote server = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface}, (proxy, method, args) ->
        {
            try
            {
                Object result = target.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
                if (method.getName().equals("dispose"))
                {
                    UnicastRemoteObject.unexportObject((Remote) proxy, true);
                }
                return result;
            }
            catch (InvocationTargetException e)
            {
                throw new RemoteException(e.getCause().getMessage());
            }
        });
        return UnicastRemoteObject.exportObject(server, 0);
    }
}
