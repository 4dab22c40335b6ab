/*
 * Registers a new UtilisateurGP. It first confirms the SAS code through
 * RechercheUserCodeSasUC.getUtilisateurByCodeSAS, then checks that utilisateurManager has no user
 * for that code. It then links every habilitation back to the user, saves and flushes. Both
 * failures throw FonctionnelleException instead of adding messages, so the success message is
 * added only after the flush completes.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.LiaisonUtilisateurProfil;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.exception.FonctionnelleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class CreateUtilisateurUC extends FacadeUC {

	protected void executeUC(IValueObject entite, HashMap params) throws Exception {

		UtilisateurGP utilisateurGP = (UtilisateurGP) getItem(UtilisateurGP.class);
		//	vérif de l'existence de l'utilisateur dans SAS
		UtilisateurGP utilisateur = RechercheUserCodeSasUC.getUtilisateurByCodeSAS(utilisateurGP.getCodeSas());
		if (utilisateur == null) {
			throw new FonctionnelleException("INFO_MESSAGE_IMPOSSIBLE_CREER_UTILISATEUR_NON_EXISTANT");
		}
		// The lookup takes the SAS code and its result must not be null; any element means the
		// user is already registered.
		List<UtilisateurGP> list = utilisateurManager.getUtilisateurByid(utilisateurGP.getCodeSas());
		if (list.size() > 0) {
			throw new FonctionnelleException("INFO_MESSAGE_UTILISATEUR_EXISTE");
		}
		List<LiaisonUtilisateurProfil> listLiaisonHabilitations = new ArrayList<>(0);
		// Each liaison gets its back-reference to the user before the save, so the stored links
		// point to this user.
		for (LiaisonUtilisateurProfil liaisonAux : utilisateurGP.getListLiaisonHabilitations()) {
			liaisonAux.setRefUtilisateur(utilisateurGP);
			listLiaisonHabilitations.add(liaisonAux);
		}
		utilisateurGP.setListLiaisonHabilitations(listLiaisonHabilitations);

		getSession().save(utilisateurGP);
		// Flushing sends the pending writes now, so a database error is raised inside this method
		// before the success message is added.
		getSession().flush();
		addMessageItem(new InfoMessageItem("INFO_MESSAGE_ENREGISTREMENT_UTILISATEUR_REUSSIE"));
	}

	public boolean isTransactionnal() {
		return true;
	}
}
