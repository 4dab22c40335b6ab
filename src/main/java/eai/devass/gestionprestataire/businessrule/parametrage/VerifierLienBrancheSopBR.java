package eai.devass.gestionprestataire.businessrule.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EntiteBO;

/**
 * The validate method has an empty body, so it accepts any EntiteBO, including null, and never
 * throws.
 */
public class VerifierLienBrancheSopBR{

 

    /**
     * Aucune verification n'est effectuee pour le lien Branche - Sop.
     * @param entiteBO
     */
    public void validate(EntiteBO entiteBO) throws FonctionnelleException {       
    }

}
