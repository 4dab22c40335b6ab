/*
 * Runs business actions through the OMNIFacade as a numeric user id and rewrites the messages of
 * each result with localized text. It also offers a helper that folds a list of provider details
 * from a result into one provisional provider record. invokeBusiness passes every result to
 * traiterMessages before returning it. The message text comes from the shared BundleTools
 * instance, whose property path is switched for each message.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.ProvisoirePrestataireDetailVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.impl.OMNIUtilisateur;

public class ServiceMissionnement implements IUseCase{

	private static final long serialVersionUID = -6928638970819036456L;
	public IResult res = new Result();
	/**
	 * Invoquer un service métier
	 */
	public  IResult invokeBusiness(IValueObject vo, HashMap map, IActionSecurise action, String codeUser)throws Exception {
		// codeUser must be a decimal number: Long.valueOf throws NumberFormatException otherwise,
		// and nothing here catches it, so it leaves the method.
		OMNIUtilisateur user = new OMNIUtilisateur();
		user.setId(Long.valueOf(codeUser));
		OMNIFacade facade = new OMNIFacade();
		IResult result = facade.invokeService(user, action, vo, map);
		traiterMessages(result);
		return result;
	}
	
	/**
	 * Traiter les messages pour permettre l'affichage ou bien le retour htm du message
	 * @param res
	 */
	protected void traiterMessages(IResult res){
		
		// Each error or info item gets its label looked up from its code and values; items of
		// other kinds are left as they are, and the same result object is changed in place.
		if(res.hasMessages())
        {
            for(int i = 0; i < res.getMessagesItem().size(); i++)
            {
                IMessageItem message = (IMessageItem)res.getMessagesItem().get(i);
                if(message instanceof ErrorMessageItem){
                	// The path is set just before each lookup because BundleTools is one shared
                	// instance: an error following an info message would otherwise be read from
                	// msgInfos.
                	BundleTools.getInstance().setPathProperties("msgErrors");
                    ((ErrorMessageItem) message).setLibelleMessage(BundleTools.getInstance().getMessage(message.getCodeMessage(),message.getValues()));
                }
                else if(message instanceof InfoMessageItem){
                	BundleTools.getInstance().setPathProperties("msgInfos");
                	((InfoMessageItem) message).setLibelleMessage(BundleTools.getInstance().getMessage(message.getCodeMessage(),message.getValues()));
                }
            }
        }
	}
	
	/**
	 * Traiter le PrestataireVO 
	 * @param res
	 */
	public ProvisoirePrestataireDetailVO traiterPrestataireVOSinAT(IResult res){
		// A null result gives null; otherwise a record is always returned, with its fields left
		// unset when the list is empty.
		if(res != null){
			List<PrestataireDetailVO> listResultats = (List<PrestataireDetailVO>)res.getValueObject();
			ProvisoirePrestataireDetailVO prestataireProvisoire = new ProvisoirePrestataireDetailVO();
			// Each pass overwrites every field, so with several entries only the last entry's
			// values remain.
			for(PrestataireDetailVO prestataire : listResultats){
				prestataireProvisoire.setCode(prestataire.getCode());
				prestataireProvisoire.setType(prestataire.getType());
				if("P".equals(prestataire.getType())){
					// For type P the display name is nom and prenom, each trimmed and joined by a
					// space, e.g. nom "A " and prenom " B" give "A B"; other types keep the stored
					// raison sociale.
					prestataireProvisoire.setNomRaisonSocial(prestataire.getNom().trim()+" "+prestataire.getPrenom().trim());
				}else{
					prestataireProvisoire.setNomRaisonSocial(prestataire.getNomRaisonSocial());
				}
				prestataireProvisoire.setNom(prestataire.getNom());
				prestataireProvisoire.setPrenom(prestataire.getPrenom());
				prestataireProvisoire.setAdresse(prestataire.getAdresse());
				prestataireProvisoire.setCodeVille(prestataire.getCodeVille());
				prestataireProvisoire.setModeReglement(prestataire.getModeReglement());
				prestataireProvisoire.setTitre(prestataire.getTitre());
			}
			return prestataireProvisoire;
		}
		return null;
	}
}
