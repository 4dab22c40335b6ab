/*
 * Looks up one user by SAS code. It upper-cases the code, queries SasServicesTools, and adds a
 * one-element list as the only result item. When the service returns null it throws
 * FonctionnelleException with the key "INFO_MESSAGE_UTILISATEUR_SAS_NON_TROUVE", so no result item
 * is added in that case. RechercheUserCodeSasUCConverter reads that single list at index 0.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.auth.SasServicesTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.apache.log4j.Logger;

/**
 * @see IUseCase
 */
public class RechercheUserCodeSasUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

    static Logger logger = Logger.getLogger(RechercheUserCodeSasUC.class);




    /**
     * The entity must be a UtilisateurGPVO. Only its SAS code is used.
     */
    @Override
    protected void executeUC(IValueObject entite, HashMap params) throws Exception {
        UtilisateurGPVO utilisateurGPVO = (UtilisateurGPVO) entite;
        List<UtilisateurGP> listPrestataire = new ArrayList<UtilisateurGP>(0);
        UtilisateurGP utilisateur = getUtilisateurByCodeSAS(utilisateurGPVO.getCodeSas());
        if (utilisateur == null) {
            throw new FonctionnelleException("INFO_MESSAGE_UTILISATEUR_SAS_NON_TROUVE");
        }
        listPrestataire.add(utilisateur);

        addResultItem(listPrestataire);
    }

    /**
     * Upper-cases the login before the call, so a lookup for "abc" is sent as "ABC". A null login
     * throws NullPointerException before the service is reached. The user found is logged at trace
     * level.
     */
    public static UtilisateurGP getUtilisateurByCodeSAS(String login) throws Exception {

        logger.info("satrt calling SAS server");
        UtilisateurGP user = SasServicesTools.getInstance().getUtilisateurs(login.toUpperCase());
        logger.info("End calling SAS server");
        logger.trace(user);
        return user;
    }



    public boolean isTransactionnal() {
        return true;
    }

}
