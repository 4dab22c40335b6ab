package eai.devass.missionnement.utils;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

/**
 * RMI client of the services exported with Spring's RmiServiceExporter.
 */
public class RmiTools {

    private static RmiTools instance;

    public static synchronized RmiTools getInstance() {
        if (instance == null) {
            instance = new RmiTools();
        }
        return instance;
    }

    /**
     * Proxy of the service serviceName registered at rmi://host/serviceName, host being
     * "host:port". The lookup is made at once, so an unreachable service throws here.
     */
    public Object callService(Class serviceInterface, String serviceName, String host) throws Exception {
        RmiProxyFactoryBean proxyFactory = new RmiProxyFactoryBean();
        proxyFactory.setServiceInterface(serviceInterface);
        proxyFactory.setServiceUrl("rmi://" + host + "/" + serviceName);
        proxyFactory.afterPropertiesSet();
        return proxyFactory.getObject();
    }

}
