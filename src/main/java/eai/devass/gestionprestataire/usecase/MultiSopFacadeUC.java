/*
 * Abstract base for use cases that push a provider to one or more SOP targets after the main work
 * and undo that push on failure. doExecuter runs executeUC. If that left the prestataire field
 * set, it calls notifySOP and adds an info message with the provider code. A SopException triggers
 * rollBackSOP and a compensating change in the central base, then a ValidationException whose key
 * depends on how many SOPs were updated. Any other exception becomes a ValidationException keyed
 * on a unique-constraint check or on its message.
 */
package eai.devass.gestionprestataire.usecase;

import eai.devass.gestionprestataire.exception.SopException;
import eai.devass.gestionprestataire.manager.ActivitePrestataireManager;
import eai.devass.gestionprestataire.manager.BrancheManager;
import eai.devass.gestionprestataire.manager.EntiteBDCManager;
import eai.devass.gestionprestataire.manager.ParamHonoraireManager;
import eai.devass.gestionprestataire.manager.PrestataireManager;
import eai.devass.gestionprestataire.manager.SocieteManager;
import eai.devass.gestionprestataire.manager.SopManager;
import eai.devass.gestionprestataire.manager.TypePrestationManager;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.missionnement.modele.parametrage.Prestataire;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.apache.log4j.Logger;
import org.hibernate.Session;

public abstract class MultiSopFacadeUC extends FacadeServiceUseCase {

	/**
	 * Stays null unless executeUC sets it; null skips both the SOP notification and the info
	 * message.
	 */
	protected Prestataire prestataire = null;
	/**
	 * Snapshot used only when a modification fails, to write the previous provider state back to
	 * the central base.
	 */
	protected Prestataire prestataireOldClone = null;
	protected String listSopUpdated = "";
	/**
	 * After a SopException, its size chooses the error key: one or more entries give
	 * ERROR_SOP_INCIDENTE, and an empty map gives ERROR_SOP_UNIQUE_INCIDENTE.
	 */
	protected Map<Sop, Map<Object, List<String>>> mapSopUpdated = new HashMap<Sop, Map<Object, List<String>>>();

	protected Map<String, Object> paramToConverter = new HashMap<String, Object>();

	public static Logger logger = Logger.getLogger("loggerGP");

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

	protected abstract void executeUC(IValueObject valueObject, HashMap params) throws Exception;

	protected abstract void notifySOP() throws Exception;
	
	protected abstract void rollBackSOP() throws Exception;

	protected void doExecuter(IValueObject vo, HashMap params) throws Exception {

		try {

			// Exécution du cas d'utilisation
			executeUC(vo, params);

			// Notification SOP si le prestataire existe
			if (prestataire != null) {
				notifySOP();
				
				//Ajout message INFO lors de la création ou de la modification
				System.out.println("mode operation : " + prestataire.getMode());
				// Only the exact mode MODIFICATIONSOP gets the modified wording; any other mode,
				// null included, is reported as a creation.
				if("MODIFICATIONSOP".equals(prestataire.getMode())){
					this.addMessageItem(new InfoMessageItem("code de prestataire modifier : "+prestataire.getCode()));
				}else{
					this.addMessageItem(new InfoMessageItem("code de prestataire créer : "+prestataire.getCode()));
				}
			}

		} catch (SopException e) {

			try {
				rollBackSOP();
			} finally {
				if ("creation".equals(e.getTypeExeptionSop()))
					prestataireManager.supprimerPrestataireBaseCentrale(e.getCodePrestataire());
				else if ("modification".equals(e.getTypeExeptionSop()))
					prestataireManager.modifierPrestataireBaseCentrale(prestataireOldClone);
			}

			if (this.mapSopUpdated.size() >= 1) {
				throw new ValidationException("ERROR_SOP_INCIDENTE", new String[] { e.getSop().getLibelle() });
			} else {
				throw new ValidationException("ERROR_SOP_UNIQUE_INCIDENTE", new String[] { e.getSop().getLibelle() });
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			// A cause message containing PRM_PRESTATAIRE_U01 maps to a duplicate-code error that
			// carries the provider code. Otherwise the exception's message, or toString when the
			// message is null, becomes the error text.
			if (e.getCause() != null && e.getCause().getMessage() != null
					&& e.getCause().getMessage().contains("PRM_PRESTATAIRE_U01")) {
				throw new ValidationException("ERROR_SOP_UNIQUE_CODE_PRESTATAIRE", new String[] { prestataire.getCode() });
			} else {
				throw new ValidationException(e.getMessage() != null ? e.getMessage() : e.toString());
			}

		}
	}

	protected Session getSession() throws Exception {
		IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
		return (Session) dao.getSession();
	}

}
