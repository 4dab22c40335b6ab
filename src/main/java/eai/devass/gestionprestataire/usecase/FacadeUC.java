/*
 * Abstract base for use cases built on FacadeServiceUseCase. doExecuter, the protected entry
 * point, delegates to the subclass's executeUC and turns any failure into a ValidationException.
 * Every instance resolves its manager services from ServicesFactory during field initialisation,
 * so subclasses can use them directly. getSession gives subclasses the Hibernate session held by
 * the persistence service.
 */
package eai.devass.gestionprestataire.usecase;

import eai.devass.gestionprestataire.manager.ActivitePrestataireManager;
import eai.devass.gestionprestataire.manager.BrancheManager;
import eai.devass.gestionprestataire.manager.EntiteBDCManager;
import eai.devass.gestionprestataire.manager.ParamHonoraireManager;
import eai.devass.gestionprestataire.manager.PrestataireManager;
import eai.devass.gestionprestataire.manager.SocieteManager;
import eai.devass.gestionprestataire.manager.SopManager;
import eai.devass.gestionprestataire.manager.TypePrestationManager;
import eai.devass.gestionprestataire.manager.UtilisateurManager;

import java.util.HashMap;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.apache.log4j.Logger;
import org.hibernate.Session;

public abstract class FacadeUC extends FacadeServiceUseCase {

	/**
	 * Per-instance map that subclasses use to pass values into conversion. It is never cleared
	 * here, so entries last for the life of the use-case object.
	 */
	protected Map<String, Object> paramToConverter = new HashMap<String, Object>();
	protected Logger logger = Logger.getLogger("loggerGP");

	/**
	 * Resolved during field initialisation, before any subclass constructor body runs, so those
	 * constructors can already use these managers.
	 */
	protected SopManager sopManager = (SopManager) ServicesFactory.getService(SopManager.class);
	protected SocieteManager societeManager = (SocieteManager) ServicesFactory.getService(SocieteManager.class);
	protected EntiteBDCManager entiteBDCManager = (EntiteBDCManager) ServicesFactory.getService(EntiteBDCManager.class);
	protected BrancheManager brancheManager = (BrancheManager) ServicesFactory.getService(BrancheManager.class);
	protected ActivitePrestataireManager activitePrestataireManager = (ActivitePrestataireManager) ServicesFactory
			.getService(ActivitePrestataireManager.class);
	protected TypePrestationManager typePrestationManager = (TypePrestationManager) ServicesFactory
			.getService(TypePrestationManager.class);

	protected PrestataireManager prestataireManager = (PrestataireManager) ServicesFactory
			.getService(PrestataireManager.class);

	protected ParamHonoraireManager paramHonoraireManager = (ParamHonoraireManager) ServicesFactory
			.getService(ParamHonoraireManager.class);
	
	protected UtilisateurManager utilisateurManager = (UtilisateurManager) ServicesFactory.getService(UtilisateurManager.class);

	protected abstract void executeUC(IValueObject valueObject, HashMap params) throws Exception;

	protected void doExecuter(IValueObject vo, HashMap params) throws Exception {

		try {
			executeUC(vo, params);

		} catch (Exception e) {
			// Only the message is carried over: the original exception type and stack trace are
			// dropped, and an exception without a message yields a ValidationException whose
			// message is null.
			throw new ValidationException(e.getMessage());
		}
	}

	protected Session getSession() throws Exception {
		// The persistence service is looked up on every call and its session is cast to Hibernate
		// Session, so the service must return that type.
		IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
		return (Session) dao.getSession();
	}

}
