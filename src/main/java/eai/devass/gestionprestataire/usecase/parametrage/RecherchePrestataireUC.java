/*
 * Runs a paged search of providers limited by the connected user's profile links, and reports that
 * user's rights. It loads the user by codeSas and searches with a page size of 20. It then adds
 * result items in a fixed order: the provider list, the pager, and then four flags for admin,
 * create, modify and consult.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.LiaisonUtilisateurProfil;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class RecherchePrestataireUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		PrestataireVO prestaVO = (PrestataireVO) entite;
		Prestataire prestataire = (Prestataire) getItem(Prestataire.class);
		PagerVO pagerVO = (PagerVO) params.get("PagerVO");
		// Only the first user returned is used, both for filtering and for the rights flags.
		List<UtilisateurGP> lutilisateur = utilisateurManager.getUtilisateurByid(prestaVO.getCodeSasUserConnecte());

		// A missing pager or page number counts as a first request: it starts at page 1, and the
		// total count is computed only here.
		if (pagerVO == null || pagerVO.getNumPage() == null) {
			pagerVO = new PagerVO();
			pagerVO.setNumPage("1");
			pagerVO.setNombreLignesParPage("20");
			pagerVO.setNbrResult(String.valueOf(prestataireManager.getResultat(prestataire, lutilisateur.get(0).getListLiaisonHabilitations())));
			// Pages are (count - 1) / 20 + 1 in integer division: 45 results give 44 / 20 + 1 = 3,
			// and 0 results give 0 + 1 = 1.
			pagerVO.setNbrPages(String.valueOf(((Integer.valueOf(pagerVO.getNbrResult()) - 1) / 20) + 1));
			List<Prestataire> listPrestataire = prestataireManager.getRechercheMulticritereWithPagination(prestataire, lutilisateur.get(0).getListLiaisonHabilitations(), 1, 20);
			addResultItem(listPrestataire);
		}

		else {
			// Later pages reuse the client's pager as it is, without recounting, and the page size
			// stays 20 whatever the pager holds.
			List<Prestataire> listPrestataire = prestataireManager.getRechercheMulticritereWithPagination(prestataire, lutilisateur.get(0).getListLiaisonHabilitations(), Integer.valueOf(pagerVO.getNumPage()), 20);
			addResultItem(listPrestataire);
		}

		addResultItem(pagerVO);
		Boolean modif = false;
		Boolean consult = false;
		Boolean creat = false;
		Boolean admin = false;
		// Profile ids 1 to 4 set admin, create, modify and consult, and a user with several links
		// can hold several flags.
		for (LiaisonUtilisateurProfil l : lutilisateur.get(0).getListLiaisonHabilitations()) {
			if (l.getRefProfil().getId() == 4)
				consult = true;
			if (l.getRefProfil().getId() == 2)
				creat = true;
			if (l.getRefProfil().getId() == 3)
				modif = true;
			if (l.getRefProfil().getId() == 1)
				admin = true;

		}

		addResultItem(admin);
		addResultItem(creat);
		addResultItem(modif);
		addResultItem(consult);

	}

	/**
	 * @return the transactionnal
	 */
	public boolean isTransactionnal() {
		return true;
	}

}
