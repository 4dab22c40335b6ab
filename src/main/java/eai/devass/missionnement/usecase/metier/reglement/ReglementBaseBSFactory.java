/*
 * A lazily created singleton that picks the settlement step for a set of settlements, based on the
 * mission's current state code and on how far the granted total is above the computed total. The
 * params map must hold listReglementBO, valorisationMax as a Double, and etatActuelMission.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.parametrage.Etat;

import java.util.List;
import java.util.Map;

public class ReglementBaseBSFactory {

	// -------------------------------------------------------------------------------
	// Declarations Variables
	// ------------------------------------------------------------------------------
	private static ReglementBaseBSFactory reglementBaseBSFactory;

	private ReglementBaseBSFactory() {

	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized ReglementBaseBSFactory getInstance() {
		if (reglementBaseBSFactory == null) {
			reglementBaseBSFactory = new ReglementBaseBSFactory();
			return reglementBaseBSFactory;
		} else {
			return reglementBaseBSFactory;
		}
	}

	public ReglementBaseBS getValidationHonoraireBS(Map params) throws FonctionnelleException {

		List<Reglement> listReglementBO = (List) params.get("listReglementBO");
		double valorisationMax = ((Double) params.get("valorisationMax")).doubleValue();
		Etat etatActuel = (Etat) params.get("etatActuelMission");

		double mntAccorde = 0;
		double mntCalcule = 0;

		// Sums the granted and computed amounts over all settlements; an empty list leaves both at
		// 0.
		for (Reglement reg : listReglementBO) {
			mntAccorde += reg.getMontantAccorde();
			mntCalcule += reg.getMontantCalcule();
		}

		// Etats 8, 3 et 11 : au-delà du seuil de valorisation, la mission passe en affectation hiérarchique

		if (etatActuel.getCode().equals("8") || etatActuel.getCode().equals("3") || etatActuel.getCode().equals("11")) {
			// Hierarchical assignment is chosen when the totals differ and granted >= computed +
			// valorisationMax. With computed 1000 and a threshold of 200, granted 1200 escalates,
			// while 1150 goes straight to settlement.
			if (mntAccorde != mntCalcule && !(mntAccorde < mntCalcule + valorisationMax)) {
				return new AffectationHiearchiqueBS();
			} else {
				return new ReglementHonoraireBS();
			}

		} else if (etatActuel.getCode().equals("12")) {

			// In state "12" the same threshold test does not escalate; exceeding it is rejected
			// with EXP_SEUIL_VALIDATION_DEPASSER.
			if (mntAccorde == mntCalcule || mntAccorde < mntCalcule + valorisationMax) {
				return new ReglementHonoraireBS();
			} else {
				throw new FonctionnelleException("EXP_SEUIL_VALIDATION_DEPASSER");
			}
		}
		// Any other state code is refused.
		throw new FonctionnelleException("EXP_PROFIL_NOT_AUTHORIZED");
	}

	/**
	 * Blocks cloning so that the singleton stays unique.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

}
