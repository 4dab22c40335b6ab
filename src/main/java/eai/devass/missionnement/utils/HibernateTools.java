package eai.devass.missionnement.utils;

import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;

/**
 * Reads the Hibernate mapping metadata.
 */
public class HibernateTools {

    private static HibernateTools instance;

    public static synchronized HibernateTools getInstance() {
        if (instance == null) {
            instance = new HibernateTools();
        }
        return instance;
    }

    /**
     * Name of the identifier property of a mapped class ("id", "code"...).
     */
    public String getIdentifierPropertyName(Class<?> clazz) {
        return HibernatePersistenceService.currentSession().getSessionFactory().getClassMetadata(clazz)
                .getIdentifierPropertyName();
    }

}
