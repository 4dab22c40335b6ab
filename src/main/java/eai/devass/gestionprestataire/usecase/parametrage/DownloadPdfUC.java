/*
 * Handles a request by fetching the LiaisonPrestataireBranche item through the inherited getItem
 * and adding it, unchanged, as a result item. Neither entite nor params is read.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class DownloadPdfUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

    @Override
    protected void executeUC(IValueObject entite, HashMap params) throws Exception {
        // getItem is looked up by class, and the cast assumes the item found is a
        // LiaisonPrestataireBranche.
        LiaisonPrestataireBranche liaisonPrestataireBranche = (LiaisonPrestataireBranche) this.getItem(LiaisonPrestataireBranche.class);
        this.addResultItem(liaisonPrestataireBranche);
    }
}
