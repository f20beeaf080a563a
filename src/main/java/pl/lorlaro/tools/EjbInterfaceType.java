package pl.lorlaro.tools;

/**
 * 
 * Type of EJB interface
 * 
 */
public enum EjbInterfaceType {

    /**
     * Constant names appear verbatim as the last segment of the JNDI path built by
     * EnterpriseBeanLocator.
     */
    remote, local
};
