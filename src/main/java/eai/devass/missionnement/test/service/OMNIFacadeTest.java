package eai.devass.missionnement.test.service;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IFacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ServiceAutorisationAcces;
import ma.co.omnidata.framework.services.businessInterface.ServiceFactory;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.contexte.impl.ContexteManagerImpl;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.log.ILog;
import ma.co.omnidata.framework.services.organisation.UniteOrganisationnelle;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.IAutorisationManager;
import ma.co.omnidata.framework.services.securite.IUtilisateur;
import ma.co.omnidata.framework.services.trace.ITracable;
import ma.co.omnidata.framework.services.trace.ITraceManager;
import ma.co.omnidata.framework.services.trace.impl.GenericActionTraceImpl;
import ma.co.omnidata.framework.services.trace.impl.GenericTracableImpl;
import ma.co.omnidata.framework.services.trace.impl.GenericUtilisateurTraceImpl;
import ma.co.omnidata.framework.services.transaction.ITransactionStatus;
import ma.co.omnidata.framework.services.transaction.impl.TransactionDefinitionImpl;

public class OMNIFacadeTest {
	/**
	 * Every failure below comes back as a Result holding one ErrorMessageItem with the exception
	 * message; nothing is rethrown.
	 */
	public final IResult invokeServiceTest(IUtilisateur utilisateur, IActionSecurise action, IValueObject valueObject, HashMap params) throws Exception {
		IResult iResult = new Result();
		
		try {
			// gestion de la transaction
			TransactionManagerImpl transactionManagerImpl = new TransactionManagerImpl();
			ITransactionStatus transaction = transactionManagerImpl.getTransaction(new TransactionDefinitionImpl());
			// The status is stored under "TRANSACTION" and read back under the same key before the
			// commit.
			ContexteManagerImpl.getInstance().registerUserContext("TRANSACTION", transaction);

			// controle de l'existence de l'action d'id action.getActionId() et
			// son autorisation
			
			IAutorisationManager autorisationManager = (IAutorisationManager) ServicesFactory.getService(IAutorisationManager.class);
			// recuperation de l'instance gere de l'action d'id action.getActionId() 
			action = autorisationManager.getAction(action);
			if (action == null) {
				throw new Exception("FWK.SECURITY.FWK.ACTION.INEXISTANTE");
			} 
			// verifier l'autorisation d'acces de l'utilisateur aux
			// fonctionnalités de l'action d'id action.getActionId() 
			if (!ServiceAutorisationAcces.check(action, utilisateur)) {
				// An unauthorised call is traced before the exception is thrown.
				this.report(utilisateur, action, valueObject, "Action non autoris! ");
				throw new Exception("FWK.SECURITY.FWK.ACTION.NOTALLOWED");
			} 

			// valider l'existence de service métier associe.
			IFacadeServiceUseCase facadeUseCase = ServiceFactory.getInstance(action);
			// invoquer la méthode de traitement métier
			iResult = facadeUseCase.executer(valueObject, params);

			// commit de la transaction
			ITransactionStatus iTransactionStatus = (ITransactionStatus) ContexteManagerImpl.getInstance().getContextUser("TRANSACTION");
			TransactionManagerImpl transactionManager = new TransactionManagerImpl();
			// The commit runs after executer, so the business call happens inside this transaction.
			transactionManager.commit(iTransactionStatus);

			// reinitialise le contexte concernant l'utilisateur
			ContexteManagerImpl.getInstance().resetUserContext();
		} catch (Exception e) {
			// gerer e Exception avec logger l'erreur
			((ILog)ServicesFactory.getService(ILog.class)).error("", e);
			// The open transaction is rolled back and the user context reset here too.
			ITransactionStatus iTransactionStatus = (ITransactionStatus) ContexteManagerImpl.getInstance().getContextUser("TRANSACTION");
			if (iTransactionStatus != null) {
				try {
					new TransactionManagerImpl().rollback(iTransactionStatus);
				} catch (Exception e2) {
					((ILog)ServicesFactory.getService(ILog.class)).error("", e2);
				}
			}
			ContexteManagerImpl.getInstance().resetUserContext();
			Result res=new Result();
			ErrorMessageItem errorMessageItem=new ErrorMessageItem(e.getMessage());
			res.addMessageItem(errorMessageItem);
			return res; 
		}
		return iResult;	
	}
	
	/**
	 * Builds the action, tracable and user traces. Each field is filled only when its source is
	 * present.
	 */
	private void report(IUtilisateur utilisateur, IActionSecurise action, IValueObject vo, String report) throws Exception {
		IAutorisationManager am = (IAutorisationManager) ServicesFactory.getService(IAutorisationManager.class);
		action = am.getAction(action);
		//initialisation de GenericActionTraceImpl
		GenericActionTraceImpl genericActionTraceImpl = new GenericActionTraceImpl();
		//compléter les infos
		if (action != null) {
			// Description and name are prefixed with the report text, for example "Action non
			// autoris! :" followed by the action name.
			genericActionTraceImpl.setActionDescription(report + ":" + action.getActionDescription());
			genericActionTraceImpl.setActionId(action.getActionId());
			genericActionTraceImpl.setActionName(report + ":" + action.getActionName());
		}
		//initialisation de GenericTracableImpl
		GenericTracableImpl genericTracableImpl = new GenericTracableImpl();
		//compléter les infos
		if (vo instanceof ITracable)
			genericTracableImpl.setTraceInfo(((ITracable) vo).getTraceInfo());
		//initialisation de GenericUtilisateurTraceImpl
		GenericUtilisateurTraceImpl genericUtilisateurTraceImpl = new GenericUtilisateurTraceImpl();
		//compléter les infos
		if (utilisateur != null) {
			genericUtilisateurTraceImpl.setId(utilisateur.getId());
			//Récuperer l'unité organisationnelle
			UniteOrganisationnelle uorg = (UniteOrganisationnelle) ContexteManagerImpl.getInstance().getContextUser("UNITE_ORG");
			//Compléter les infos
			if (uorg != null) {
				// The unit is set only if "UNITE_ORG" is present in the user context.
				genericUtilisateurTraceImpl.setUniteOrgUser(uorg.getNomAbrege());
			}
		}
		//Trace
		ITraceManager itm = (ITraceManager) ServicesFactory.getService(ITraceManager.class);
		// traceInput, then traceOutput with an empty tracable, then finTrace.
		itm.traceInput(genericUtilisateurTraceImpl, genericActionTraceImpl, genericTracableImpl);
		itm.traceOutput(new GenericTracableImpl());
		itm.finTrace();
		}
}
