/*
 * Validation rules for EntiteBO entities: subclasses supply the create, update and delete checks,
 * and can call two shared helpers that throw FonctionnelleException with a message key. One helper
 * checks that an entity's validity period is present and well ordered. The other checks that every
 * reference named by getUniqueProperty has a matching record for that same period. Both helpers
 * use the managers that ServicesFactory returns when the instance is built.
 */
package eai.devass.missionnement.businessrule;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.utils.exception.ExceptionTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.validation.Validate;

import java.util.Collection;

import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.apache.commons.beanutils.BeanUtilsBean;

public  abstract class BusinessRuleBase implements IMessageException {
	
	protected ParametrageManager parametrageManager = (ParametrageManager) ServicesFactory.getService(ParametrageManager.class);
	protected ExceptionTools exceptionTools = (ExceptionTools) ServicesFactory.getService(ExceptionTools.class);
	
	public abstract void validateCreate(EntiteBO entiteBO)throws FonctionnelleException;
	public abstract void validateUpdate(EntiteBO entiteBO)throws FonctionnelleException;
	public abstract void validateDelete(EntiteBO entiteBO)throws FonctionnelleException;
	
	/**
	 * Both dates are required, and the end date is checked first; the start must be strictly
	 * before the end, so a start equal to the end is refused with EXP_DATES_VALIDITE_NOT_VALIDE.
	 */
	public void controleDatesValidite(EntiteBO entiteBO) throws FonctionnelleException{
		if (entiteBO.getDateFinValidite() == null) {
			throw new FonctionnelleException("EXP_DATE_FIN_VALIDITE_REQUIRED");
		}
		
		if (entiteBO.getDateDebutValidite() == null) {
			throw new FonctionnelleException("EXP_DATE_DEBUT_VALIDITE_REQUIRED");
		}
		
		if (entiteBO.getDateDebutValidite().after(entiteBO.getDateFinValidite()) || entiteBO.getDateDebutValidite().equals(entiteBO.getDateFinValidite())){
			throw new FonctionnelleException("EXP_DATES_VALIDITE_NOT_VALIDE");
		}
	}
	
	public void controleDateValiditeRefObject(EntiteBO entiteBO, Validate.Context context) throws FonctionnelleException,Exception{
		Collection<EntiteBO> list;
		EntiteBO refObject;
		
		
		String [] refPropertys = entiteBO.getUniqueProperty();
		for (String property : refPropertys) {
			 // The property name is resolved through the entity's getters, and the referenced
			 // object gets the entity's own validity dates, so those dates become part of the
			 // probe passed to getListObject.
			 refObject = (EntiteBO) BeanUtilsBean.getInstance().getPropertyUtils().getProperty(entiteBO, property);
			 refObject.setDateDebutValidite(entiteBO.getDateDebutValidite());
			 refObject.setDateFinValidite(entiteBO.getDateFinValidite());			
			 list = parametrageManager.getListObject(refObject);
			// Any context other than CREATE, null included, gives the update key; both class
			// simple names are passed as message arguments.
			if (list == null || list.isEmpty()) {
				throw new FonctionnelleException(
						Validate.Context.CREATE.equals(context) ? "EXP_CREATE_RELATION_FAILED" : "EXP_UPDATE_RELATION_FAILED" ,
						entiteBO.getClass().getSimpleName(), refObject.getClass().getSimpleName());
			} 
		}
	}
}
