/*
 * Loads the data for editing a user: the user, looked up by id or by codeSas, plus the full lists
 * of activity domains, branches, directions and profiles. Each list comes from its manager and is
 * logged when null or empty. The lists are then appended with addResultItem in a fixed order,
 * which gives each one its position in the result.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitModifierUtilisateurUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

    @Override
    protected void executeUC(IValueObject entite, HashMap params) throws Exception {
        logger.info("Début InitModifierUtilisateurUC ");
        if (entite == null) {
            logger.info("InitModifierUtilisateurUC : l'objet (entite) est null");
        }
        UtilisateurGPVO utilisateurGPVO = (UtilisateurGPVO) entite;
        List<UtilisateurGP> listUtilisateurGP = new ArrayList<>(0);
        // When both id and codeSas are set, the codeSas lookup runs second and replaces the result
        // of the id lookup. When neither is set, the user list stays the empty list created above.
        if (utilisateurGPVO.getId() != null) {
            listUtilisateurGP = utilisateurManager.getUtilisateurByid(Long.valueOf(utilisateurGPVO.getId()));
        }
        if (utilisateurGPVO.getCodeSas() != null) {
            listUtilisateurGP = utilisateurManager.getUtilisateurByid(utilisateurGPVO.getCodeSas());
        }
        List<DomaineActivite> listActivities    = activitePrestataireManager.getAllActivities();
        List<Branches>        listBranches      = brancheManager.getAllBranches();
        List<Direction>       listDirections    = brancheManager.getAllDirection();
        List<Profiles>        listProfiles      = brancheManager.getAllProfiles();

        // These checks only write to the log. They neither stop the use case nor replace a missing
        // list.
        if (listActivities == null) {
            logger.info("InitModifierUtilisateurUC : listActivities est null");
        }
        if (listActivities.isEmpty()) {
            logger.info("InitModifierUtilisateurUC : listActivities est vide");
        }
        if (listBranches == null) {
            logger.info("InitModifierUtilisateurUC : listBranches est null");
        }
        if (listBranches.isEmpty()) {
            logger.info("InitModifierUtilisateurUC : listBranches est vide");
        }
        if (listDirections == null) {
            logger.info("InitModifierUtilisateurUC : listDirections est null");
        }
        if (listDirections.isEmpty()) {
            logger.info("InitModifierUtilisateurUC : listDirections est vide");
        }
        if (listProfiles == null) {
            logger.info("InitModifierUtilisateurUC : listProfiles est null");
        }
        if (listProfiles.isEmpty()) {
            logger.info("InitModifierUtilisateurUC : listProfiles est vide");
        }
        if (listUtilisateurGP == null) {
            logger.info("InitModifierUtilisateurUC : listUtilisateurGP est null");
        }
        if (listUtilisateurGP.isEmpty()) {
            logger.info("InitModifierUtilisateurUC : listUtilisateurGP est vide");
        }
        // The results are added in this order: activities, branches, directions, profiles, then
        // users. Anything reading the results by position depends on this order, so reordering
        // these calls shifts every index.
        addResultItem(listActivities);
        addResultItem(listBranches);
        addResultItem(listDirections);
        addResultItem(listProfiles);
        addResultItem(listUtilisateurGP);
        logger.info("Fin InitModifierUtilisateurUC ");
    }

    /**
     * Tells the framework that this use case is transactional.
     */
    @Override
    public boolean isTransactionnal() {
        return true;
    }

}
