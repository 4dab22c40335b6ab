/*
 * Checks that an EditionLPVO request names a mission that the inherited missionnementManager can
 * find. It then hands a parameter map to LettrePrestataireManager and adds the returned report
 * bytes as the only result item. EditionLettrePrestataireUCConverter reads that item back as item
 * 0. Any exception raised inside executerUC is turned into a FonctionnelleException before it
 * leaves.
 */
package eai.devass.missionnement.usecase.edition;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.LettrePrestataireManager;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.edition.EditionLPVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.edition.impl.AbstractReportsManager;

import org.hibernate.exception.ConstraintViolationException;

public class EditionLettrePrestataireUC extends BaseUC {

	/**
	 * Passed as the first constructor argument of LettrePrestataireManager. Being static and not
	 * final, a reassignment elsewhere affects every later edition.
	 */
	public static String EDITION_LETTRE_PRESTATAIRE = "LettrePrestataire";

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {

			EditionLPVO editionVO = (EditionLPVO) entite;

			/*
			 * Vérifier que l'objet d'édition est renseigné
			 */
			if (editionVO == null) {
				throw new FonctionnelleException("EXP_MISSION_REQUIRED");
			}
			/*
			 * Vérifier que l'identifiant de la mission est renseigné
			 */
			if (editionVO.getIdMission() == null || "".equals(editionVO.getIdMission())) {
				throw new FonctionnelleException("EXP_MISSION_REQUIRED");
			}

			/*
			 * Récuperer la mission, lever une exception si elle n'existe pas
			 */
			Mission mission = this.missionnementManager.getMissionById(Long.valueOf(editionVO.getIdMission()));
			// Long.valueOf above throws NumberFormatException for an id such as "7b". Such input
			// never reaches this null check and ends in the generic catch instead.
			if (mission == null) {
				throw new FonctionnelleException("EXP_MISSION_NOT_FIND", editionVO.getIdMission());
			}

			/*
			 * Préparer l'impression
			 */
			// préparer les paramètre
			/*
			 * Récuperer les valeur des paramètres du report
			 */
			Map hshParameters = new HashMap();

			// Apart from dateJour and objetReport, each value is a fixed literal; none is read
			// from the mission just loaded or from the request.
			hshParameters.put("adresseIntermediaire", "adressInter");
			hshParameters.put("adressePrestataire", "adresspres");
			hshParameters.put("dateArretTravail", "dateArret");
			hshParameters.put("dateJour", new SimpleDateFormat().format(new Date()));
			hshParameters.put("libelleIntermediaire", "libbeInter");
			hshParameters.put("libelleVilleIntermediaire", "villeInter");
			hshParameters.put("libelleVillePrestataire", "villeInter");
			hshParameters.put("matricule", "matricule");
			hshParameters.put("nomAssure", "nomAssure");
			hshParameters.put("nomPrestataire", "nomPrest");
			hshParameters.put("nomUtilisateur", "nomUser");
			hshParameters.put("numeroContrat", "numContra");
			hshParameters.put("numeroSinistre", "numsin");
			hshParameters.put("prenomAssure", "prenoAssu");
			hshParameters.put("prenomPrestataire", "prenoPres");
			hshParameters.put("prenomUtilisateur", "preUser");
			hshParameters.put("telephoneUtilisateur", "telpres");
			hshParameters.put("titreAssure", "titre");
			hshParameters.put("titreUtilisateur", "titUser");
			// objetReport is the only parameter that is not a String: it is the whole EditionLPVO
			// request.
			hshParameters.put("objetReport", editionVO);

			/*
			 * Récuperer le pdf de retour
			 */

			byte[] tblBytes = null;

			AbstractReportsManager reportManager = new LettrePrestataireManager(
						EDITION_LETTRE_PRESTATAIRE, hshParameters);

			if (reportManager != null) {

				tblBytes = reportManager.getReportOutputBytes();

				// The converter reads this array with listeItems.get(0), so it must remain the
				// first result item.
				addResultItem(tblBytes);

			} else {

				IMessageItem erreurMessage = new ErrorMessageItem("TPR.EDITION.ERREURS");

				addMessageItem(erreurMessage);

			}

		} catch (ConstraintViolationException e) {
			// Must precede the generic catch because ConstraintViolationException is itself an
			// Exception; here it is wrapped whole.
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			// The EXP_MISSION_REQUIRED and EXP_MISSION_NOT_FIND exceptions thrown above also
			// arrive here. They are rebuilt from their message alone, so the original exception
			// object is lost.
			throw new FonctionnelleException(e.getMessage());
		}

	}

	public boolean isTransactionnal() {

		return true;

	}

}
