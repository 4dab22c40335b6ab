/*
 * Collects eleven reference lists and returns them as result items. One is the entity list from
 * the inherited orgServicesTools. The other ten come from parametrageManager.getListObject, each
 * requested with a fresh instance of its type. The result order is that of the addResultItem
 * calls, which differs from the order in which the lists are fetched. FonctionnelleException
 * passes through unchanged, while other exceptions are rewrapped.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Branche;
import eai.devass.missionnement.modele.metier.GarantieBranche;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Quartier;
import eai.devass.missionnement.modele.parametrage.Region;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitGestionMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			/*recuperer les listes necessaires*/
			List listEntiteOrg = (List) this.orgServicesTools.getListEntite();
			
			DomaineActivite domaineActivite = new DomaineActivite();
			List listDomaineActivite = (List) parametrageManager.getListObject(domaineActivite);

			ActivitePrestataire activite = new ActivitePrestataire();
			List listActivitePrestataire = (List) parametrageManager.getListObject(activite);

			Pays pays = new Pays();
			List listPays = (List) parametrageManager.getListObject(pays);

			Region region = new Region();
			List listRegion = (List) parametrageManager.getListObject(region);

			Ville ville = new Ville();
			List listVille = (List) parametrageManager.getListObject(ville);

			Quartier quartier = new Quartier();
			List listQuartier = (List) parametrageManager.getListObject(quartier);

			NatureMission natureMission = new NatureMission();
			List listNatureMission = (List) parametrageManager.getListObject(natureMission);

			TypeDossier typeDossier = new TypeDossier();
			List listTypeDossier = (List) parametrageManager.getListObject(typeDossier);
			
			Branche branche = new Branche();
			List listBranche = (List) parametrageManager.getListObject(branche);

			GarantieBranche garantieBranche = new GarantieBranche();
			List listGarantieBranchee = (List) parametrageManager.getListObject(garantieBranche);
						
			// Result indices run in call order, from listDomaineActivite at 0 to
			// listGarantieBranchee at 10. Inserting or moving a call shifts every later index.
			addResultItem(listDomaineActivite);
			addResultItem(listActivitePrestataire);
			addResultItem(listPays);
			addResultItem(listRegion);
			addResultItem(listVille);
			addResultItem(listQuartier);
			addResultItem(listNatureMission);
			addResultItem(listTypeDossier);
			addResultItem(listEntiteOrg);
			addResultItem(listBranche);
			addResultItem(listGarantieBranchee);
			
		} catch (ConstraintViolationException e) {

			throw new FonctionnelleException(e);

		} catch (FonctionnelleException e) {

			// A FonctionnelleException raised in the try block is rethrown as the same object,
			// keeping its type and stack trace. The generic catch below would rebuild it from its
			// message only. This clause must stay above that catch to take effect.
			throw e;

		} catch (Exception e) {

			throw new FonctionnelleException(e.getMessage());

		}

	}

	public boolean isTransactionnal() {

		return false;

	}

}
