package eai.devass.missionnement.utils;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.modele.parametrage.EntiteBO;

import org.hibernate.proxy.HibernateProxyHelper;

/**
 * Gives the business rule of an entity: the class businessrule.&lt;sub&gt;.&lt;Entity&gt;BR of the
 * entity's sub-package (modele.&lt;sub&gt;), when it exists and extends BusinessRuleBase.
 */
public class FactoryBusinessRules {

    private static final String PACKAGE_BUSINESS_RULE = "eai.devass.missionnement.businessrule.";
    private static final String SUFIXE_BUSINESS_RULE = "BR";

    private static FactoryBusinessRules instance;

    public static synchronized FactoryBusinessRules getInstance() {
        if (instance == null) {
            instance = new FactoryBusinessRules();
        }
        return instance;
    }

    /**
     * A new instance of the entity's rule, or null when the entity has none.
     */
    public BusinessRuleBase instanceOfBusinessRule(EntiteBO entiteBO) throws Exception {
        Class<?> classEntite = HibernateProxyHelper.getClassWithoutInitializingProxy(entiteBO);
        String packageEntite = classEntite.getPackage().getName();
        String sousPackage = packageEntite.substring(packageEntite.lastIndexOf('.') + 1);
        String nameRule = PACKAGE_BUSINESS_RULE + sousPackage + "." + classEntite.getSimpleName() + SUFIXE_BUSINESS_RULE;
        Class<?> classRule;
        try {
            classRule = Class.forName(nameRule);
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!BusinessRuleBase.class.isAssignableFrom(classRule)) {
            return null;
        }
        return (BusinessRuleBase) classRule.newInstance();
    }

}
