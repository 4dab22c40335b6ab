/*
 * Updates a service provider (Prestataire) in two stores: a local repository reached through the
 * Hibernate session, and a central base reached through prestataireManager. It then passes the
 * result on to the SOPs linked to the provider's branches. executeUC loads the stored provider
 * into prestataireDB, branches on the incoming mode and runs the uniqueness and existence checks.
 * It writes a PrestataireHisto row comparing incoming and stored values, then calls
 * enregisterPrestataire, which merges the incoming fields, specialities, attestation and branch
 * links into prestataireDB and flushes it. Provisional providers, whose code contains "PV",
 * receive a new central code and are created centrally; others are updated centrally. A failed
 * check adds an error message and returns early with nothing saved.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestataion;
import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.usecase.MultiSopFacadeUC;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBrancheHisto;
import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.PeriodiciteReglement;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.PrestataireActivite;
import eai.devass.missionnement.modele.parametrage.PrestataireActiviteHisto;
import eai.devass.missionnement.modele.parametrage.PrestataireAttestation;
import eai.devass.missionnement.modele.parametrage.PrestataireHisto;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.Fonctions;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.mail.MessageObjet;

import org.apache.commons.lang.SerializationUtils;
import org.hibernate.HibernateException;

/**
 * State passes between executeUC and the SOP hooks through the inherited fields prestataire,
 * prestataireOldClone, mapSopUpdated and listSopUpdated, and all central-base and SOP work goes
 * through the inherited prestataireManager.
 */
public class ModificationPrestataireUC extends MultiSopFacadeUC
		implements
			IMessageException,
			IConstantes,
			IUseCase,
			IMessageInfo {

	/** * The Constant MODE_CREATION. */
	private static final String MODE_CREATION = "creation";

	/** * The Constant MODE_ENREGISTREMENT. */
	private static final String MODE_ENREGISTREMENT = "enregistrement";

	/** * The Constant MODIFICATIONSOP. */
	private static final String MODIFICATIONSOP = "MODIFICATIONSOP";

	/** * The prestataire db. */
	private Prestataire prestataireDB;

	/** * attestation. */
	PrestataireAttestation attestation;

	/**
	 * The incoming Prestataire is a detached object carrying the edited values; the stored one is
	 * found by id through its code, and prestataireOldClone keeps its state before any merge. A
	 * mode other than the two constants falls through with no change and no message.
	 */
	@Override
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {
		// Recupération du prestataire à modifier
		Prestataire prestataire = (Prestataire) getItem(Prestataire.class);
		// Recupération du prestataire à modifier en DB
		prestataireDB = (Prestataire) this.getSession().load(
				Prestataire.class,
				prestataireManager.getIdPrestataireByCode(prestataire
						.getCode()));
		// Cloner l'ancien prestataire
		prestataireOldClone = prestataireDB.clone();
		// setter le mode dans le prestataire en DB
		prestataireDB.setMode(prestataire.getMode());

		// Cas de l'enregistrement dans le referentiel
		if (ModificationPrestataireUC.MODE_ENREGISTREMENT.equals(prestataire
				.getMode())) {
			// Historiser les modifications
			historiserPrestataire(prestataire, "MODIFY");
			// enregistrer le prestataire dans le referentiel
			this.enregisterPrestataireProvisoire(prestataire);

			// Envoyer un mail de notification au gestionnaire
			sendMail("gestionnaire@notification.example", prestataire,
					"Modification");
			// Retourner un message de sucée de la modification
			addMessageItem(new InfoMessageItem(
					"INFO_MESSAGE_ENREGISTREMENT_PRESTATAIRE_REUSSIE",
					new String[]{prestataire.getPatente()}));

		}
		// Cas de la création ou modification dans la base centrale et dans le
		// referentiel
		else if (ModificationPrestataireUC.MODE_CREATION.equals(prestataire
				.getMode())) {
			// cas de prestataire provisoire
			if (prestataireDB.getCode().contains("PV")) {
				// Envoyer un mail de notification du gestionnaire
				sendMail("gestionnaire@notification.example", prestataireDB,
						"Création");
				// Verifier l'existance de la patente dans la base centrale et
				// case valide
				if (!verifierUnicitePattenteBaseCentrale(prestataire
						.getPatente())) {
					// A central patent clash leaves only the error message from the check: the
					// provisional provider is neither historised nor saved, although its creation
					// mail has already been sent.
					return;
				}
			}
			// cas de prestataire existant en base centrale
			else {
				// Set on prestataireDB, not on the incoming object, because notifySOP reads the
				// mode from this.prestataire, which is pointed at prestataireDB below; a
				// provisional provider keeps the creation mode instead.
				prestataireDB.setMode(ModificationPrestataireUC.MODIFICATIONSOP);
				// verifier si le prestataire à modifié existe en base centrale
				if (!verifierExistePrestataireEnBDCForUpdate(prestataire)) {
					// The existence check splits the code into a one-character type and a numeric
					// rest, so a rest that is not a number throws NumberFormatException rather
					// than returning false.
					return;
				}
				// Verifier l'existance de la patente dans la base centrale et
				// case valide
				if (prestataireDB.getPatente() == null) {
					// With no stored patent, any incoming patent is checked for uniqueness; when
					// one is stored, the lookup runs only if the trimmed values differ, so keeping
					// the same patent skips it.
					if (!verifierUnicitePattenteBaseCentrale(prestataire
							.getPatente())) {
						return;
					}
				} else {
					// Example: stored " 123 " and incoming "123" trim to the same value and no
					// lookup is made, while an incoming "124" triggers it.
					if (prestataireDB.getPatente().trim()
							.equals(prestataire.getPatente().trim()) == false) {
						if (!verifierUnicitePattenteBaseCentrale(prestataire
								.getPatente())) {
							return;
						}
					}
				}
			}
			// cas de code provisoire creare un code de base centrale si case
			// valide
			if (prestataireDB.getCode().contains("PV")) {
				// Creation du prestaratire dans la base centrale
				prestataire = this.getNewPrestataireBaseCentrale(prestataire);
				// Historiser les modifications
				historiserPrestataire(prestataire, "MODIFY");
				// valider le prestataire dans le referentiel(setter le code
				// dans la DB et mettre provisoire = 0)
				this.validerPrestataireProvisoire(prestataire);
				// Enregistrer le prestataire dans la base centrale
				this.enregisterPrestataireBaseCentrale(prestataire);
				// The order matters. The new central code is set on the incoming object first, so
				// the history row records it as the new code while prestataireDB still holds the
				// PV code as the old one. validerPrestataireProvisoire then copies the code and
				// saves locally before the central insert, whose failure throws. this.prestataire
				// is pointed at the merged entity for notifySOP.
				this.prestataire = prestataireDB;
			} else {
				// cas de mise à jour des données du prestataire
				prestataire = updatePrestataireBaseCentrale(prestataire);
				// Historiser les modifications
				historiserPrestataire(prestataire, "MODIFY");
				// modifier le prestataire dans le referentiel
				this.modifierPrestataireReferentiel(prestataire);
				// The central update runs first, then history and the local merge.
				// historiserPrestataire must come before modifierPrestataireReferentiel because it
				// reads old values from prestataireDB, which the merge overwrites. In registration
				// mode this.prestataire is not assigned by executeUC.
				this.prestataire = prestataireDB;
			}
		}
	}

	/**
	 * mettre à jour l'ancienne list des liaison dans la branche à master data
	 * 
	 * @param prestataire
	 * @return
	 * @throws HibernateException
	 * @throws Exception
	 */
	public boolean reconstruireListeLiaisonModifie(Prestataire prestataire)
			throws HibernateException, Exception {
		// Rebuilds the provider's branch links in a fresh list holding the same objects. Each link
		// gets its branch reloaded from the session by id, is bound to the provider and its
		// collaboration state, and has its creation and state dates set to now.
		List<LiaisonPrestataireBranche> listLiaison = new ArrayList<LiaisonPrestataireBranche>();
		for (LiaisonPrestataireBranche liaisonAux : prestataire
				.getListLiaisonBranches()) {
			liaisonAux.setBranche((Branches) this.getSession().load(
					Branches.class, liaisonAux.getBranche().getId()));
			liaisonAux.setPrestataire(prestataire);
			liaisonAux.setEtatCollaboration(prestataire
					.getRefEtatCollaboration());
			liaisonAux.setDateCreation(new Date());
			liaisonAux.setDateEtatCollab(new Date());
			// Only a conventionne link gets its convention date stamped; the others keep whatever
			// date they carried.
			if (liaisonAux.getConventionne())
				liaisonAux.setDateEtatCon(new Date());
			listLiaison.add(liaisonAux);
		}
		prestataire.setListLiaisonBranches(listLiaison);
		// Returns false in every case, so the result carries no information.
		return false;
	}

	/**
	 * Verifier la patente dans la base centrale de prestataire.
	 * 
	 * @param pattente
	 *            the pattente
	 * @return true, if successful
	 * @throws SQLException
	 *             the sQL exception
	 * @throws FonctionnelleException
	 *             the fonctionnelle exception
	 */
	public boolean verifierUnicitePattenteBaseCentrale(String pattente)
			throws SQLException, FonctionnelleException {
		// The manager returns null when no central provider holds this patent, which is the
		// success case.
		Map<String, Object> result = prestataireManager
				.verifierUnicitePattenteBaseCentrale(pattente);
		if (result == null) {
			return Boolean.TRUE;
		} else {
			// The clashing provider's code is rebuilt from its type and number, e.g. type "T" and
			// code "57" give "T57", and is reported together with the patent in the error message.
			String code = (String) result.get("type")
					+ (String) result.get("code");
			addMessageItem(new ErrorMessageItem(
					"EXP_METIER_PATTENTE_PRESTATAIRE_EXISTE_MODIF", new String[]{
							code, pattente}));
			return false;
		}

	}

	/**
	 * Verifier la patente dans la base centrale de prestataire pour ce renseige
	 * que en update.
	 * 
	 * @param p
	 *            the p
	 * @return true, if successful
	 * @throws SQLException
	 *             the sQL exception
	 * @throws FonctionnelleException
	 *             the fonctionnelle exception
	 */
	public boolean verifierUnicitePattenteBaseCentraleForUpdate(Prestataire p)
			throws SQLException, FonctionnelleException {

		// The local code is a one-character type followed by the central number, e.g. "T0042"
		// gives type "T" and 42 once Integer.valueOf drops the leading zeros; a provisional
		// "PV..." code throws NumberFormatException at that parse.
		String typeBC = p.getCode().substring(0, 1);
		String codeBC = p.getCode().substring(1);
		Map<String, Object> result = prestataireManager
				.verifierUnicitePattenteBaseCentraleForUpdate(p.getPatente(),
						typeBC, Integer.valueOf(codeBC));

		// Same outcome rule as verifierUnicitePattenteBaseCentrale: null passes, and anything else
		// adds the clash message and returns false.
		if (result == null) {
			return Boolean.TRUE;
		} else {
			String code = (String) result.get("type")
					+ (String) result.get("code");
			addMessageItem(new ErrorMessageItem(
					"EXP_METIER_PATTENTE_PRESTATAIRE_EXISTE_MODIF", new String[]{
							code, p.getPatente()}));
			return false;
		}

	}

	/**
	 * Verifier si le prestataire à modifié existe en base centrale (if PV no
	 * existe).
	 * 
	 * @param p
	 *            the p
	 * @return true, if successful
	 * @throws SQLException
	 *             the sQL exception
	 * @throws FonctionnelleException
	 *             the fonctionnelle exception
	 */
	public boolean verifierExistePrestataireEnBDCForUpdate(Prestataire p)
			throws SQLException, FonctionnelleException {

		// Same split of the code into type and number as the update uniqueness check, with the
		// same NumberFormatException on a non-numeric rest.
		String typeBC = p.getCode().substring(0, 1);
		String codeBC = p.getCode().substring(1);
		Map<String, Object> result = prestataireManager
				.verifierExistePrestataireEnBDCForUpdate(typeBC,
						Integer.valueOf(codeBC));

		// The rule is the reverse of the patent checks: a non-null row means the provider exists
		// centrally and the check passes, while null adds an error naming the local code and
		// patent.
		if (result != null) {
			return Boolean.TRUE;
		} else {
			String code = p.getCode();
			addMessageItem(new ErrorMessageItem(
					"EXP_METIER_PRESTATAIRE_NOT_EXISTE_EN_BDC", new String[]{
							code, p.getPatente()}));
			return false;
		}

	}

	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * Enregister prestataire.
	 * 
	 * @param prestataire
	 *            the prestataire
	 * @return true, if successful
	 * @throws Exception
	 *             the exception
	 */
	public boolean enregisterPrestataire(Prestataire prestataire)
			throws Exception {

		// Each scalar field follows one rule: a non-null incoming value is copied onto
		// prestataireDB when the stored value is null or differs, and a null incoming value never
		// clears the stored one. Identity and contact fields also record KEY to new value in
		// getMapMappingNomValueModifie; ice, ras, rasTva, the attestation fields, taux, comerce,
		// delaiPaiement and veosmart are copied without an entry.
		if (prestataire.getTitre() != null) {
			if (prestataireDB.getTitre() == null
					|| (prestataireDB.getTitre() != null && !prestataireDB
							.getTitre().equals(prestataire.getTitre()))) {
				prestataireDB.setTitre(prestataire.getTitre());
				prestataireDB.getMapMappingNomValueModifie().put("TITRE",
						prestataire.getTitre());
			}
		}
		if (prestataire.getType() != null) {
			if (prestataireDB.getType() == null
					|| (prestataireDB.getType() != null && !prestataireDB
							.getType().equals(prestataire.getType()))) {
				// Switching to type "M" drops nom and prenom, and switching to "P" drops the
				// raison sociale, so after a change to one of these two types the stored provider
				// keeps only the name fields of that type.
				prestataireDB.setType(prestataire.getType());
				if ("M".equals(prestataire.getType())) {
					prestataireDB.setNom(null);
					prestataireDB.setPrenom(null);
				} else if ("P".equals(prestataire.getType())) {
					prestataireDB.setNomRaisonSocial(null);
				}
				prestataireDB.getMapMappingNomValueModifie().put("TYPE",
						prestataire.getType());
			}
		}
		// Unlike the other fields, the name blocks run whatever the incoming value is, so for type
		// "M" a null incoming raison sociale is copied over a non-null stored one.
		if ("M".equals(prestataire.getType())) {
			if (prestataireDB.getNomRaisonSocial() == null
					|| (prestataireDB.getNomRaisonSocial() != null && !prestataireDB
							.getNomRaisonSocial().equals(
									prestataire.getNomRaisonSocial()))) {
				prestataireDB.setNomRaisonSocial(prestataire
						.getNomRaisonSocial());
				prestataireDB.getMapMappingNomValueModifie().put(
						"NOMOURAISONSOCIAL", prestataire.getNomRaisonSocial());
			}
		} else if ("P".equals(prestataire.getType())) {
			// bool records whether nom or prenom changed, so one combined NOMOURAISONSOCIAL entry
			// is written; e.g. nom "A" and prenom "B" give "A B".
			boolean bool = false;
			if (prestataireDB.getNom() == null
					|| (prestataireDB.getNom() != null && !prestataireDB
							.getNom().equals(prestataire.getNom()))) {
				prestataireDB.setNom(prestataire.getNom());
				prestataireDB.getMapMappingNomValueModifie().put("NOM",
						prestataire.getNom());
				bool = true;
			}

			if (prestataireDB.getPrenom() == null
					|| (prestataireDB.getPrenom() != null && !prestataireDB
							.getPrenom().equals(prestataire.getPrenom()))) {
				prestataireDB.setPrenom(prestataire.getPrenom());
				prestataireDB.getMapMappingNomValueModifie().put("PRENOM",
						prestataire.getPrenom());
				bool = true;
			}

			if (bool) {
				prestataireDB.getMapMappingNomValueModifie().put(
						"NOMOURAISONSOCIAL",
						prestataire.getNom() + " " + prestataire.getPrenom());
			}
		}

		if (prestataire.getAdresse() != null) {
			if (prestataireDB.getAdresse() == null
					|| (prestataireDB.getAdresse() != null && !prestataireDB
							.getAdresse().equals(prestataire.getAdresse()))) {
				prestataireDB.setAdresse(prestataire.getAdresse());
				prestataireDB.getMapMappingNomValueModifie().put("ADRESSE",
						prestataire.getAdresse());
			}
		}
		if (prestataire.getIce() != null) {
			if (prestataireDB.getIce() == null
					|| (prestataireDB.getIce() != null && !prestataireDB
							.getIce().equals(prestataire.getIce()))) {
				prestataireDB.setIce(prestataire.getIce());
			}
		}
		if (prestataire.getRas() != null) {
			if (prestataireDB.getRas() == null
					|| (prestataireDB.getRas() != null && !prestataireDB
							.getRas().equals(prestataire.getRas()))) {
				prestataireDB.setRas(prestataire.getRas());
			}
		}
		if (prestataire.getRasTva() != null) {
			if (prestataireDB.getRasTva() == null
					|| (prestataireDB.getRasTva() != null && !prestataireDB
							.getRasTva().equals(prestataire.getRasTva()))) {
				prestataireDB.setRasTva(prestataire.getRasTva());
			}
		}

		if (prestataire.getIsAttestation() != null) {
			if (prestataireDB.getIsAttestation() == null
					|| (prestataireDB.getIsAttestation() != null && !prestataireDB
							.getIsAttestation().equals(
									prestataire.getIsAttestation()))) {
				prestataireDB.setIsAttestation(prestataire.getIsAttestation());
			}

			// The attestation flag decides the motif: "1" clears it, and any other value takes the
			// incoming motif, even when the flag itself did not change.
			if (prestataire.getIsAttestation().equals("1")) {
				prestataireDB.setMotifAttestation(null);
			} else {
				prestataireDB.setMotifAttestation(prestataire
						.getMotifAttestation());
			}
		}

		// Runs after the flag block, so it acts only where that block left the stored motif
		// different from the incoming one; with flag "1" it clears the motif again.
		if (prestataire.getMotifAttestation() != null) {
			if (prestataireDB.getMotifAttestation() == null
					|| (prestataireDB.getMotifAttestation() != null && !prestataireDB
							.getMotifAttestation().equals(
									prestataire.getMotifAttestation()))) {
				if (prestataire.getIsAttestation().equals("0")) {
					prestataireDB.setMotifAttestation(prestataire
							.getMotifAttestation());
				} else {
					prestataireDB.setMotifAttestation(null);
				}
			}
		}

		if (prestataire.getDateDebAttestation() != null) {
			if (prestataireDB.getDateDebAttestation() == null
					|| (prestataireDB.getDateDebAttestation() != null && !prestataireDB
							.getDateDebAttestation().equals(
									prestataire.getDateDebAttestation()))) {
				prestataireDB.setDateDebAttestation(prestataire
						.getDateDebAttestation());
				// The end date is copied only together with a changed start date; a change to the
				// end date alone is not stored.
				prestataireDB.setDateFinAttestation(prestataire
						.getDateFinAttestation());
			}
		}

		if (prestataire.getTaux() != null) {
			if (prestataireDB.getTaux() == null
					|| (prestataireDB.getTaux() != null && !prestataireDB
							.getTaux().equals(prestataire.getTaux()))) {
				prestataireDB.setTaux(prestataire.getTaux());
			}
		}

		if (prestataire.getComerce() != null) {
			if (prestataireDB.getComerce() == null
					|| (prestataireDB.getComerce() != null && !prestataireDB
							.getComerce().equals(prestataire.getComerce()))) {
				prestataireDB.setComerce(prestataire.getComerce());
			}
		}

		if (prestataire.getDelaiPaiement() != null) {
			if (prestataireDB.getDelaiPaiement() == null
					|| (prestataireDB.getDelaiPaiement() != null && !prestataireDB
							.getDelaiPaiement().equals(
									prestataire.getDelaiPaiement()))) {
				prestataireDB.setDelaiPaiement(prestataire.getDelaiPaiement());
			}
		}
		if (prestataire.getVeosmart() != null) {
			if (prestataireDB.getVeosmart() == null
					|| (prestataireDB.getVeosmart() != null && !prestataireDB
							.getVeosmart().equals(prestataire.getVeosmart()))) {
				prestataireDB.setVeosmart(prestataire.getVeosmart());
			}
		}
		if (prestataire.getCodePostal() != null) {
			if (prestataireDB.getCodePostal() == null
					|| (prestataireDB.getCodePostal() != null && !prestataireDB
							.getCodePostal().equals(prestataire.getCodePostal()))) {
				prestataireDB.setCodePostal(prestataire.getCodePostal());
				prestataireDB.getMapMappingNomValueModifie().put("CODEPOSTAL",
						prestataire.getCodePostal());
			}
		}

		if (prestataire.getFax() != null) {
			if (prestataireDB.getFax() == null
					|| (prestataireDB.getFax() != null && !prestataireDB
							.getFax().equals(prestataire.getFax()))) {
				prestataireDB.setFax(prestataire.getFax());
				prestataireDB.getMapMappingNomValueModifie().put("FAX",
						prestataire.getFax());
			}
		}

		if (prestataire.getTelephone() != null) {
			if (prestataireDB.getTelephone() == null
					|| (prestataireDB.getTelephone() != null && !prestataireDB
							.getTelephone().equals(prestataire.getTelephone()))) {
				prestataireDB.setTelephone(prestataire.getTelephone());
				prestataireDB.getMapMappingNomValueModifie().put("TELEPHONE",
						prestataire.getTelephone());
			}
		}

		if (prestataire.getMobile() != null) {
			if (prestataireDB.getMobile() == null
					|| (prestataireDB.getMobile() != null && !prestataireDB
							.getMobile().equals(prestataire.getMobile()))) {
				prestataireDB.setMobile((prestataire.getMobile()));
				prestataireDB.getMapMappingNomValueModifie().put("MOBILE",
						prestataire.getMobile());
			}
		}

		if (prestataire.getMail() != null) {
			if (prestataireDB.getMail() == null
					|| (prestataireDB.getMail() != null && !prestataireDB
							.getMail().equals(prestataire.getMail()))) {
				prestataireDB.setMail((prestataire.getMail()));
				prestataireDB.getMapMappingNomValueModifie().put("MAIL",
						prestataire.getMail());
			}
		}

		if (prestataire.getIdfisc() != null) {
			if (prestataireDB.getIdfisc() == null
					|| (prestataireDB.getIdfisc() != null && !prestataireDB
							.getIdfisc().equals(prestataire.getIdfisc()))) {
				prestataireDB.setIdfisc((prestataire.getIdfisc()));
				prestataireDB.getMapMappingNomValueModifie().put("IDFISC",
						prestataire.getIdfisc());
			}
		}

		if (prestataire.getPatente() != null) {
			if (prestataireDB.getPatente() == null
					|| (prestataireDB.getPatente() != null && !prestataireDB
							.getPatente().trim()
							.equals(prestataire.getPatente().trim()))) {
				prestataireDB.setPatente((prestataire.getPatente()));
				prestataireDB.getMapMappingNomValueModifie().put("PATENTE",
						prestataire.getPatente());
			}
		}

		if (prestataire.getRegistreCommerce() != null) {
			if (prestataireDB.getRegistreCommerce() == null
					|| (prestataireDB.getRegistreCommerce() != null && !prestataireDB
							.getRegistreCommerce().equals(
									prestataire.getRegistreCommerce()))) {
				prestataireDB.setRegistreCommerce((prestataire
						.getRegistreCommerce()));
				prestataireDB.getMapMappingNomValueModifie().put(
						"REGISTRECOMMERCE", prestataire.getRegistreCommerce());
			}
		}

		if (prestataire.getCnss() != null) {
			if (prestataireDB.getCnss() == null
					|| (prestataireDB.getCnss() != null && !prestataireDB
							.getCnss().equals(prestataire.getCnss()))) {
				prestataireDB.setCnss((prestataire.getCnss()));
				prestataireDB.getMapMappingNomValueModifie().put("CNSS",
						prestataire.getCnss());
			}
		}

		if (prestataire.getCin() != null) {
			if (prestataireDB.getCin() == null
					|| (prestataireDB.getCin() != null && !prestataireDB
							.getCin().equals(prestataire.getCin()))) {
				prestataireDB.setCin((prestataire.getCin()));
				prestataireDB.getMapMappingNomValueModifie().put("CIN",
						prestataire.getCin());
			}
		}

		// Dates are compared with compareTo, so two values for the same instant count as equal.
		if (prestataire.getDateEffet() != null) {
			if (prestataireDB.getDateEffet() == null
					|| (prestataireDB.getDateEffet() != null && prestataireDB
							.getDateEffet().compareTo(
									prestataire.getDateEffet()) != 0)) {
				prestataireDB.setDateEffet((prestataire.getDateEffet()));
				prestataireDB.getMapMappingNomValueModifie().put("DATE_EFFET",
						prestataire.getDateEffet());
			}
		}

		// The city is compared by code and, on a change, replaced by the session entity for that
		// code; both the incoming and the stored refVille must be non-null here. NOMVILLE is read
		// from the loaded entity, not from the incoming one.
		if (prestataire.getRefVille().getCode() != null) {
			if (prestataireDB.getRefVille().getCode() == null
					|| (prestataireDB.getRefVille().getCode() != null && !prestataireDB
							.getRefVille().getCode()
							.equals(prestataire.getRefVille().getCode()))) {
				prestataireDB.setRefVille((Ville) this.getSession().load(
						Ville.class, prestataire.getRefVille().getCode()));
				prestataireDB.getMapMappingNomValueModifie().put(
						"CODVILLE",
						prestataire.getRefVille().getCode());
				prestataireDB.getMapMappingNomValueModifie().put(
						"NOMVILLE",
						prestataireDB.getRefVille().getLibelle());
			}
		}

		// The business domain, and below it the company relation type, is always replaced by its
		// session entity whether it changed or not; the incoming objects only supply the key.
		DomaineActivite domaineActivite = prestataire.getRefDomaineActivite();
		domaineActivite = (DomaineActivite) this.getSession().load(
				DomaineActivite.class, domaineActivite.getCode());
		prestataireDB.setRefDomaineActivite(domaineActivite);

		// The incoming list must hold at least one payment means, because get(0) throws on an
		// empty list, and only the first incoming and first stored entries are compared.
		MoyenPaiement moyenPaiement = prestataire.getRefMoyenPaiements().get(0);
		MoyenPaiement moyenPaiementDB = null;
		if (prestataireDB.getRefMoyenPaiements() != null
				&& prestataireDB.getRefMoyenPaiements().size() > 0) {
			moyenPaiementDB = prestataireDB.getRefMoyenPaiements().get(0);
		}

		if (moyenPaiementDB == null
				|| (!moyenPaiement.getCode().equals(moyenPaiementDB.getCode()))) {
			// On a new or changed code, the incoming object is completed and appended to the
			// stored list. Code "3" is labelled "Virement" and any other code "Chèque", and the
			// code is also copied into the incoming provider's codeMoyPai. Existing entries stay
			// in the list.
			if ("3".equals(moyenPaiement.getCode())) {
				moyenPaiement.setLibelle("Virement");
				prestataire.setCodeMoyPai(moyenPaiement.getCode());
			} else {
				moyenPaiement.setLibelle("Chèque");
				prestataire.setCodeMoyPai(moyenPaiement.getCode());
			}
			moyenPaiement.setCodeUser("TESTGP");
			moyenPaiement.setDateModification(new Date());
			moyenPaiement.setRefPrestataire(prestataireDB);
			moyenPaiement.setCodePrestataire(prestataire.getCode());
			prestataireDB.getRefMoyenPaiements().add(moyenPaiement);

		}
		TypeRelationCompagnie typeRC = (TypeRelationCompagnie) this
				.getSession()
				.load(TypeRelationCompagnie.class,
						prestataire.getRefTypeRelationCompagnie().getCode());
		prestataireDB.setRefTypeRelationCompagnie(typeRC);

		// The prestation type is optional: a missing reference or id leaves the stored one
		// unchanged.
		if (prestataire.getRefTypePrestation() != null
				&& prestataire.getRefTypePrestation().getId() != null) {
			TypePrestation typePrestation = (TypePrestation) this.getSession()
					.load(TypePrestation.class,
							prestataire.getRefTypePrestation().getId());
			prestataireDB.setRefTypePrestation(typePrestation);
		}

		// Specialities are compared by specialite id in both directions. Example: with stored {1,
		// 2} and incoming {2, 3}, 3 is collected as new, 1 is marked deleted and 2 is left alone.
		List<PrestataireActivite> listNewliaisonSpecialite = new ArrayList<PrestataireActivite>(
				0);
		for (int i = 0; i < prestataire.getListSpecialites().size(); i++) {
			Boolean boolAux = false;
			PrestataireActivite pa = prestataire.getListSpecialites().get(i);
			// verifier existance de la spécialité
			for (PrestataireActivite pa2 : prestataireDB.getListSpecialites()) {
				if (pa.getSpecialite().getId()
						.equals(pa2.getSpecialite().getId())) {
					boolAux = true;
				}
			}
			if (!boolAux) {
				listNewliaisonSpecialite.add(pa);
			}
		}

		// Removals are soft: the stored rows stay in the list and only receive a deletion date.
		// They are collected by row id first and marked in a separate pass.
		List<Long> listIndexDeleted = new ArrayList<Long>(0);
		for (int i = 0; i < prestataireDB.getListSpecialites().size(); i++) {
			PrestataireActivite pa = prestataireDB.getListSpecialites().get(i);
			Boolean boolAux = Boolean.FALSE;
			for (PrestataireActivite pa2 : prestataire.getListSpecialites()) {
				if (pa.getSpecialite().getId()
						.equals(pa2.getSpecialite().getId())) {
					boolAux = Boolean.TRUE;
				}
			}
			if (!boolAux) {
				listIndexDeleted.add(pa.getId());
			}

		}

		for (Long id : listIndexDeleted) {
			for (PrestataireActivite pa : prestataireDB.getListSpecialites()) {
				if (id.equals(pa.getId())) {
					pa.setDateSuppression(new Date());
				}
			}
		}

		// New rows get their specialite reloaded from the session and are attached to
		// prestataireDB. refActivite is set on each pass, so it ends up on the last new speciality
		// in list order.
		for (PrestataireActivite pa : listNewliaisonSpecialite) {
			pa.setSpecialite((ActivitePrestataire) this.getSession().load(
					ActivitePrestataire.class, pa.getSpecialite().getId()));

			pa.setDateCreation(new Date());
			prestataireDB.setRefActivite(pa.getSpecialite());
			pa.setPrestataire(prestataireDB);
			prestataireDB.getListSpecialites().add(pa);
		}

		List<PrestataireAttestation> listAttestations = new ArrayList<PrestataireAttestation>(
				0);
		// A new attestation row is appended on every save, even when no attestation field changed.
		// Its defaults are "0" for the flag, a null motif and null dates, 0 for the rate, and
		// today as the deposit date.
		PrestataireAttestation attestation = new PrestataireAttestation();
		Date currentDate = new Date();

		attestation.setIdPrestataire(prestataireDB);
		attestation.setCodePrestataire(prestataireDB.getCode());
		if (prestataire.getIsAttestation() != null
				&& !prestataire.getIsAttestation().isEmpty()) {
			attestation.setIsAttestation(prestataire.getIsAttestation());
		} else {
			attestation.setIsAttestation("0");
		}
		if (prestataire.getMotifAttestation() != null
				&& !prestataire.getMotifAttestation().isEmpty()) {
			attestation.setMotifAttestation(prestataire.getMotifAttestation());
		} else {
			attestation.setMotifAttestation(null);
		}

		if (prestataire.getDateDebAttestation() == null) {
			attestation.setDateDebAttestation(null);
			attestation.setDateFinAttestation(null);
		} else {
			attestation.setDateDebAttestation(prestataire
					.getDateDebAttestation());
			attestation.setDateFinAttestation(prestataire
					.getDateFinAttestation());
		}

		if (prestataire.getTaux() == null) {
			attestation.setTaux(0L);
		} else {
			attestation.setTaux(prestataire.getTaux());
		}
		attestation.setDateDepot(currentDate);

		listAttestations.add(attestation);
		prestataireDB.getListAttestation().add(attestation);
		// liaisons existantes (id < 9999)
		for (LiaisonPrestataireBranche liaisonAux : prestataire
				.getListLiaisonBranches()) {
			Boolean bool = Boolean.FALSE;
			// Incoming link ids split the list. An id below 9999 names a stored link to update,
			// and one above 9999 marks a new link that the next loop inserts. An id of exactly
			// 9999 goes through neither loop.
			if (liaisonAux.getId() < 9999L) {
				for (LiaisonPrestataireBranche liaisonAuxDB : prestataireDB
						.getListLiaisonBranches()) {

					if (liaisonAux.getId().equals(liaisonAuxDB.getId())) {
						// SerializationUtils.clone makes a deep copy of the stored link before any
						// change, so the history row can hold its old values; the scanned
						// convention is then set on the copy directly from the stored link.
						LiaisonPrestataireBranche liaisonOldClone = (LiaisonPrestataireBranche) SerializationUtils
								.clone(liaisonAuxDB);
						liaisonOldClone.setConventionScannee(liaisonAuxDB
								.getConventionScannee());
						liaisonOldClone.getEtatCollaboration().getCode();

						// A state change loads the new EtatCollaboration by code and stamps the
						// state date; state "4" also stamps the suspension date and adds an info
						// message naming the branch and the provider code.
						if (!liaisonAux.getEtatCollaboration().getCode()
								.equals(liaisonAuxDB.getEtatCollaboration().getCode())) {
							EtatCollaboration etatcolNew = (EtatCollaboration) this
									.getSession().load(
											EtatCollaboration.class,
											liaisonAux.getEtatCollaboration()
													.getCode());
							liaisonAuxDB.setEtatCollaboration(etatcolNew);
							liaisonAuxDB.setDateEtatCollab(new Date());
							if ("4".equals(liaisonAux.getEtatCollaboration()
									.getCode())) {
								liaisonAuxDB.setDateSuspension(new Date());
								addMessageItem(new InfoMessageItem(
										"INFO_MESSAGE_SUSPENSION_PRESTATAIRE_BRANCHE",
										new String[]{
												liaisonAuxDB.getBranche()
														.getLibelle(),
												prestataireDB.getCode()}));

							}
							bool = Boolean.TRUE;
						}

						// bool records whether the state, conventionne, or signed or scanned
						// convention changed, and a history row is written only then; fee-value
						// changes below do not set it.
						if (liaisonAux.getConventionne() != liaisonAuxDB
								.getConventionne()) {
							liaisonAuxDB.setConventionne(liaisonAux
									.getConventionne());
							liaisonAuxDB.setDateEtatCon(new Date());
							bool = Boolean.TRUE;
						}

						if (liaisonAux.getConventionSignee() != liaisonAuxDB
								.getConventionSignee()) {
							liaisonAuxDB.setConventionSignee(liaisonAux
									.getConventionSignee());

							// A signed convention of true takes the incoming scan and false drops
							// it; the same rule applies when only the scan differs and both scans
							// are non-null.
							if (liaisonAux.getConventionSignee()) {
								liaisonAuxDB.setConventionScannee(liaisonAux
										.getConventionScannee());
							} else if (!liaisonAux.getConventionSignee()) {
								liaisonAuxDB.setConventionScannee(null);
							}
							bool = Boolean.TRUE;
						} else if (liaisonAux.getConventionSignee() == liaisonAuxDB
								.getConventionSignee()) {
							if (liaisonAuxDB.getConventionScannee() != null
									&& liaisonAux.getConventionScannee() != null) {
								if (!liaisonAuxDB.getConventionScannee().equals(
										liaisonAux.getConventionScannee())) {
									if (liaisonAux.getConventionSignee()) {
										liaisonAuxDB
												.setConventionScannee(liaisonAux
														.getConventionScannee());
									} else if (!liaisonAux
											.getConventionSignee()) {
										liaisonAuxDB.setConventionScannee(null);
									}
									bool = Boolean.TRUE;
								}
							}
						}

						// Fees are matched on the parameter id, and a matching row whose trimmed
						// value differs gets the incoming untrimmed value; e.g. stored "100" and
						// incoming " 150 " store " 150 ". An unmatched fee becomes a new row
						// holding a bare ParamHonoraire with only its id, linked to the incoming
						// link object.
						for (HonorairePrestataion honorairePrestation : liaisonAux
								.getListHonorairePrestation()) {
							Boolean trouve = Boolean.FALSE;

							for (HonorairePrestataion honorairePrestationDB : liaisonAuxDB
									.getListHonorairePrestation()) {
								long idparam = honorairePrestation
										.getIdParamHonoraire().getId();
								long idparamDB = honorairePrestationDB
										.getIdParamHonoraire().getId();

								if (idparam == idparamDB) {
									trouve = Boolean.TRUE;
									String valparam = honorairePrestation
											.getValParamHonoraire().trim();
									String valparamDB = honorairePrestationDB
											.getValParamHonoraire().trim();
									if (!valparam.equals(valparamDB)) {
										honorairePrestationDB
												.setValParamHonoraire(honorairePrestation
														.getValParamHonoraire());
									}
								}
							}
							if (!trouve) {
								HonorairePrestataion valHonorairePrestation = new HonorairePrestataion();
								ParamHonoraire paramHono = new ParamHonoraire();
								paramHono.setId(honorairePrestation
										.getIdParamHonoraire().getId());

								valHonorairePrestation
										.setIdLiaisonBranche(liaisonAux);
								valHonorairePrestation
										.setIdParamHonoraire(paramHono);
								valHonorairePrestation
										.setValParamHonoraire(honorairePrestation
												.getValParamHonoraire());
								liaisonAuxDB.getListHonorairePrestation().add(
										valHonorairePrestation);
							}
						}
						if (bool) {
							this.historiserAjoutAffectationBranchesPrestataire(
									liaisonAuxDB, liaisonOldClone);
						}
					}
				}
			}

		}
		// nouvelles liaisons (id > 9999)
		for (LiaisonPrestataireBranche liaisonAux : prestataire
				.getListLiaisonBranches()) {
			// A new link loses its client id so the session assigns one, is flagged newBranche for
			// notifySOP, gets its branch reloaded, and has its fees rebuilt as fresh rows with
			// bare ParamHonoraire ids.
			if (liaisonAux.getId() > 9999L) {
				liaisonAux.setId(null);
				liaisonAux.setNewBranche(true);
				liaisonAux.setPrestataire(prestataireDB);
				Branches branche = (Branches) this.getSession().load(
						Branches.class, liaisonAux.getBranche().getId());
				liaisonAux.setBranche(branche);

				List<HonorairePrestataion> listHonorairePrestataion = new ArrayList<HonorairePrestataion>(
						0);
				for (HonorairePrestataion honorairePrestation : liaisonAux
						.getListHonorairePrestation()) {
					HonorairePrestataion valHonorairePrestation = new HonorairePrestataion();
					ParamHonoraire paramHono = new ParamHonoraire();
					paramHono.setId(honorairePrestation.getIdParamHonoraire()
							.getId());

					valHonorairePrestation.setIdLiaisonBranche(liaisonAux);
					valHonorairePrestation.setIdParamHonoraire(paramHono);
					valHonorairePrestation
							.setValParamHonoraire(honorairePrestation
									.getValParamHonoraire());
					listHonorairePrestataion.add(valHonorairePrestation);
				}
				liaisonAux
						.setListHonorairePrestation(listHonorairePrestataion);
				prestataireDB.getListLiaisonBranches().add(liaisonAux);
				// The same object is passed as both new and old, so the history row shows
				// identical before and after values for an added link.
				this.historiserAjoutAffectationBranchesPrestataire(liaisonAux,
						liaisonAux);
			}
		}
		// Country "000" and settlement periodicity "1" are set on every save, overwriting whatever
		// was stored, and synchro is reset to "N".
		Pays Pays0 = (Pays) this.getSession().load(Pays.class, "000");
		prestataireDB.setRefPays(Pays0);
		PeriodiciteReglement pr = (PeriodiciteReglement) this.getSession()
				.load(PeriodiciteReglement.class, "1");
		prestataireDB.setRefPeriodiciteReglement(pr);
		prestataireDB.setSynchro("N");
		this.getSession().saveOrUpdate(prestataireDB);
		// flush sends the SQL now, so constraint errors surface inside this call, before the
		// caller reaches the central base; the method returns true whenever nothing threw.
		this.getSession().flush();
		return true;
	}

	/**
	 * Enregister prestataire provisoire.
	 * 
	 * @param prestataire
	 *            the prestataire
	 * @throws Exception
	 *             the exception
	 */

	public void enregisterPrestataireProvisoire(Prestataire prestataire)
			throws Exception {
		// Registration mode uses the same merge as every other path and leaves the code and
		// provisional flag as they are.
		this.enregisterPrestataire(prestataire);

	}

	/**
	 * Valider prestataire provisoire.
	 * 
	 * @param prestataire
	 *            the prestataire
	 * @throws Exception
	 *             the exception
	 */

	public void validerPrestataireProvisoire(Prestataire prestataire)
			throws Exception {
		// The central code and the cleared provisional flag are set before the merge, so a single
		// flush writes them together with the other changes.
		prestataireDB.setCode(prestataire.getCode());
		prestataireDB.setIsProvisoire("0");
		this.enregisterPrestataire(prestataire);
	}

	/**
	 * modifier Prestataire dans le referentiel.
	 * 
	 * @param prestataire
	 *            the prestataire
	 * @throws Exception
	 *             the exception
	 */

	public void modifierPrestataireReferentiel(Prestataire prestataire)
			throws Exception {
		this.enregisterPrestataire(prestataire);
	}

	/**
	 * Historiser la suppression des affectations de spécialités du
	 * prestataire.
	 * 
	 * @param list
	 * @throws Exception
	 *             the exception
	 */
	public void historiserDeleteAffectationSpecialitePrestataire(
			List<PrestataireActivite> list) throws Exception {
		// Writes one history row per entry, holding only the provider, the speciality and a
		// deletion date of now.
		for (PrestataireActivite pa : list) {
			PrestataireActiviteHisto histo = new PrestataireActiviteHisto();
			histo.setPrestataire(pa.getPrestataire());
			histo.setSpecialite(pa.getSpecialite());
			histo.setDateSuppression(new Date());
			this.getSession().save(histo);
		}
	}

	/*
	 * historiser les nouvelles affectations de spécialités du prestataire
	 */
	public void historiserNewAffectationSpecialitePrestataire(
			List<PrestataireActivite> list) throws Exception {
		// Same as the deletion history, but with the creation and deletion dates both set to now.
		for (PrestataireActivite pa : list) {
			PrestataireActiviteHisto histo = new PrestataireActiviteHisto();
			histo.setDateCreation(new Date());
			histo.setPrestataire(pa.getPrestataire());
			histo.setSpecialite(pa.getSpecialite());
			histo.setDateSuppression(new Date());
			this.getSession().save(histo);
		}
	}

	/**
	 * Historiser l'ajout de branches dans l'affectaion des branches au
	 * prestataire
	 * 
	 * @param liaisonNew
	 * @param liaisonOld
	 * @throws Exception
	 */
	public void historiserAjoutAffectationBranchesPrestataire(
			LiaisonPrestataireBranche liaisonNew,
			LiaisonPrestataireBranche liaisonOld) throws Exception {
		// Builds one LiaisonPrestataireBrancheHisto from two link states. The branch id and
		// provider code come from liaisonNew, and each tracked value goes into a New column and an
		// Old column, with liaisonOld supplying the Old ones.
		LiaisonPrestataireBrancheHisto histo = new LiaisonPrestataireBrancheHisto();
		histo.setIdBranche(liaisonNew.getBranche().getId());
		histo.setCodePrestataire(liaisonNew.getPrestataire().getCode());
		histo.setConventionneNew(liaisonNew.getConventionne());
		histo.setEtatCollaborationNew(liaisonNew.getEtatCollaboration()
				.getCode());
		histo.setDateCreationNew(liaisonNew.getDateCreation());
		histo.setDateEtatCollabNew(liaisonNew.getDateEtatCollab());
		histo.setDateEtatConNew(liaisonNew.getDateEtatCon());
		histo.setDateSuppressionNew(liaisonNew.getDateSuppression());
		histo.setDateSuspensionNew(liaisonNew.getDateSuspension());
		histo.setConventionSigneeNew(liaisonNew.getConventionSignee());

		histo.setEtatCollaborationOld(liaisonOld.getEtatCollaboration()
				.getCode());
		histo.setConventionneOld(liaisonOld.getConventionne());
		histo.setConventionSigneeOld(liaisonOld.getConventionSignee());
		histo.setDateCreationOld(liaisonOld.getDateCreation());
		histo.setDateEtatCollabOld(liaisonOld.getDateEtatCollab());
		histo.setDateEtatConOld(liaisonOld.getDateEtatCon());
		histo.setDateSuppressionOld(liaisonOld.getDateSuppression());
		histo.setDateSuspensionOld(liaisonOld.getDateSuspension());
		histo.setConventionScanneeOld(liaisonOld.getConventionScannee());
		histo.setConventionScanneeNew(liaisonNew.getConventionScannee());

		histo.setDateHisto(new Date());
		this.getSession().save(histo);
	}

	/**
	 * Generer un nouveau code provisoire.
	 * 
	 * @return the new code provisoire
	 * @throws Exception
	 *             the exception
	 */
	public String getNewCodeProvisoire() throws Exception {
		// Padding only adds zeros, so past PV9999 the code grows to five digits, and a non-numeric
		// suffix makes Integer.valueOf throw NumberFormatException.
		String maxCodeProvisoire = prestataireManager.getMaxCodeProvisoire();
		if (maxCodeProvisoire != null && !"".equals(maxCodeProvisoire)
				&& maxCodeProvisoire.length() > 2) {
			// The "PV" prefix is dropped before parsing. For example, "PV0042" gives
			// "0042", then 43, then "PV0043" after padding to four digits. When the manager returns
			// nothing usable, numbering starts at "PV0001".
			maxCodeProvisoire = maxCodeProvisoire.substring(2);
			String aux = String
					.valueOf(Integer.valueOf(maxCodeProvisoire).intValue() + 1);
			while (aux.length() < 4) {
				aux = "0".concat(aux);
			}
			return "PV" + aux;
		}
		return "PV0001";
	}

	/**
	 * Generer un nouveau code base centrale de prestataire
	 * 
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public Integer getNewCodeBaseCentrale(String type) throws Exception {
		// Central numbers are counted per type, here the domain code: the next number is the
		// manager's maximum plus one, e.g. 41 gives 42. When the manager returns null, null is
		// returned.
		Integer maxCode = prestataireManager.getMaxCodePrestataireBCByType(type);
		if (maxCode != null) {
			return maxCode + 1;
		}
		return maxCode;
	}

	/**
	 * Generer un nouveau code de prestataire
	 * 
	 * @param s
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public String getNewCodePrestataire(String s, String type) throws Exception {
		// Left-pads the number to four digits and prefixes the type, e.g. "42" with type "T" gives
		// "T0042"; a number of four or more digits is kept whole.
		while (s.length() < 4) {
			s = "0".concat(s);
		}
		return type + s;
	}

	/**
	 * Enregister prestataire en base centrale
	 * 
	 * @param prestataire
	 * @return
	 * @throws Exception
	 */
	public Prestataire enregisterPrestataireBaseCentrale(Prestataire prestataire)
			throws Exception {
		// Any exception from the central insert adds ERROR_MESSAGE_BASE_CENTRALE and is rethrown
		// as a FonctionnelleException carrying the cause's message, which ends executeUC at this
		// point.
		try {
			prestataireManager.creerPrestataireBaseCentrale(prestataire);
		} catch (Exception e) {
			addMessageItem(new ErrorMessageItem("ERROR_MESSAGE_BASE_CENTRALE"));
			throw new FonctionnelleException(
					"Erreur Base de donnée Centrale,Opération echouée !!!",
					e.getMessage());
		}
		return prestataire;

	}

	/**
	 * Obtenir un nouveau prestataire pour base centrale
	 * 
	 * @param prestataire
	 * @return
	 * @throws Exception
	 */
	public Prestataire getNewPrestataireBaseCentrale(Prestataire prestataire)
			throws Exception {
		// Two steps on the incoming object: first the raw next number, e.g. "42", then its padded
		// form prefixed with the domain code, e.g. "T0042"; the domain code serves as both the
		// counter type and the prefix.
		prestataire.setCode(String.valueOf(this
				.getNewCodeBaseCentrale(prestataire.getRefDomaineActivite()
						.getCode())));
		prestataire
				.setCode(this.getNewCodePrestataire(prestataire.getCode(),
						prestataire.getRefDomaineActivite().getCode()));
		return prestataire;

	}

	/**
	 * modifier un prestataire en base centrale
	 * 
	 * @param prestataire
	 * @return
	 * @throws Exception
	 */

	public Prestataire updatePrestataireBaseCentrale(Prestataire prestataire)
			throws Exception {
		// Unlike the insert, exceptions from the central update propagate as thrown, and no error
		// message is added.
		prestataireManager.modifierPrestataireBaseCentrale(prestataire);
		return prestataire;

	}

	/**
	 * verifier l'uncité du patente dans la base centrale
	 * 
	 * @param pattente
	 * @return
	 * @throws Exception
	 */

	public Prestataire verifierUnicitePattente(String pattente) throws Exception {
		// Returns the manager's match for the patent as is, without adding any message.
		return prestataireManager.verifierUnicitePattente(pattente);
	}

	/**
	 * Historiser prestataire.
	 * 
	 * @param prestataire
	 *            the prestataire
	 * @param typeRevision
	 *            the type revision
	 * @throws Exception
	 *             the exception
	 */
	public void historiserPrestataire(Prestataire prestataire, String typeRevision)
			throws Exception {

		// Must run before enregisterPrestataire: New columns come from the incoming provider and
		// Old columns from prestataireDB, which the merge overwrites. The collaboration state,
		// relation type and domain must be non-null on both sides, the stored periodicity must be
		// non-null, and the incoming payment list must not be empty.
		PrestataireHisto history = new PrestataireHisto();

		history.setPrestaCodeNew(prestataire.getCode());
		history.setOldPrestaCode(prestataireDB.getCode());
		history.setIdPresta(prestataireDB.getId());
		history.setDateHisto(new Date());
		history.setAdresseNew(prestataire.getAdresse());
		history.setCinNew(prestataire.getCin());
		history.setCodeEtatCollabNew(prestataire.getRefEtatCollaboration()
				.getCode());
		history.setCodePostalNew(prestataire.getCodePostal());
		history.setCodeTypeRelationNew(prestataire.getCodePostal());
		// The New periodicity is also taken from prestataireDB, not from the incoming provider.
		history.setCodePeriodiciteRglNew(prestataireDB
				.getRefPeriodiciteReglement().getCode());
		history.setDateEffetNew(prestataire.getDateEffet());
		history.setDateModificationNew(prestataire.getDateModification());
		history.setCodeTypeRelationNew(prestataire
				.getRefTypeRelationCompagnie().getCode());
		history.setIdDomaineActiviteNew(prestataire.getRefDomaineActivite()
				.getCode());
		history.setFaxNew(prestataire.getFax());
		history.setNomNew(prestataire.getNom());
		history.setMobileNew(prestataire.getMobile());
		history.setIsProvosoireNew(prestataire.getIsProvisoire());
		if (prestataire.getRefTypePrestation() != null
				&& prestataire.getRefTypePrestation().getId() != null) {
			history.setIdTypePrestationNew(String.valueOf(prestataire
					.getRefTypePrestation().getId()));
		}
		history.setNomRaisonSocialNew(prestataire.getNomRaisonSocial());
		history.setRegistreCommerceNew(prestataire.getRegistreCommerce());
		history.setIdFiscalNew(prestataire.getIdfisc());
		MoyenPaiement moyenPaiement = prestataire.getRefMoyenPaiements().get(0);
		history.setIdMoyPaiNew(String.valueOf(moyenPaiement.getId()));

		history.setNumeroCnssNew(prestataire.getCnss());
		history.setTutreNew(prestataire.getTitre());

		// ancienne valeur (avant modification)
		history.setIsProvosoireOld(prestataireDB.getIsProvisoire());
		history.setAdresseOld(prestataireDB.getAdresse());
		history.setCinOld(prestataireDB.getCin());
		history.setCodeEtatCollabOld(prestataireDB.getRefEtatCollaboration()
				.getCode());
		history.setCodePostalOld(prestataireDB.getCodePostal());
		history.setCodeTypeRelationOld(prestataireDB.getCodePostal());
		history.setCodePeriodiciteRglOld(prestataireDB
				.getRefPeriodiciteReglement().getCode());
		history.setDateEffetOld(prestataireDB.getDateEffet());
		// The old modification date is stored as its Date.toString() text, or as null.
		history.setDateModificationOld(prestataireDB.getDateModification() == null ? null
				: prestataireDB.getDateModification().toString());
		history.setCodeTypeRelationOld(prestataireDB.getRefTypeRelationCompagnie()
				.getCode());
		history.setIdDomaineActiviteOld(prestataireDB.getRefDomaineActivite()
				.getCode());
		history.setFaxOld(prestataireDB.getFax());
		history.setNomOld(prestataireDB.getNom());
		history.setMobileOld(prestataireDB.getMobile());
		if (prestataireDB.getRefTypePrestation() != null
				&& prestataireDB.getRefTypePrestation().getId() != null) {
			history.setIdTypePrestationOld(String.valueOf(prestataireDB
					.getRefTypePrestation().getId()));
		}
		history.setNomRaisonSocialOld(prestataireDB.getNomRaisonSocial());
		history.setRegistreCommerceOld(prestataireDB.getRegistreCommerce());
		history.setIdFiscalOld(prestataireDB.getIdfisc());

		// The old payment id is written only when the stored provider has a payment means.
		if (prestataireDB.getRefMoyenPaiements() != null
				&& prestataireDB.getRefMoyenPaiements().size() > 0) {
			MoyenPaiement moyenPaiementDB = prestataireDB
					.getRefMoyenPaiements().get(0);
			history.setIdMoyPaiOld(String.valueOf(moyenPaiementDB.getId()));
		}

		history.setNumeroCnssOld(prestataireDB.getCnss());
		history.setTutreOld(prestataireDB.getTitre());
		history.setTypeRevision(typeRevision);

		this.getSession().save(history);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * eai.devass.gestionprestataire.usecase.MultiSopFacadeUC#notifySOP()
	 */
	@Override
	protected void notifySOP() throws Exception {

		// Collects each distinct SOP reachable through the branches of this.prestataire's links;
		// the HashSet and the map rely on Sop equals and hashCode. map records one conventionne
		// flag per link reaching a SOP, e.g. two links into the same SOP with true and false give
		// [true, false].
		Set<Sop> listSop = new HashSet<Sop>(0);
		Map<Sop, List<Boolean>> map = new HashMap<Sop, List<Boolean>>();

		if (prestataire.getListLiaisonBranches() != null
				&& prestataire.getListLiaisonBranches().size() > 0) {

			for (LiaisonPrestataireBranche l : prestataire
					.getListLiaisonBranches()) {
				for (Sop s : l.getBranche().getListSop()) {
					// A link added in this save (newBranche true) marks each SOP of its branch as
					// new for this provider, which selects the creation update in MODIFICATIONSOP
					// mode.
					if (l.getNewBranche() != null) {
						if (l.getNewBranche())
							s.setNewPrestaInSop(true);

					}
					listSop.add(s);
					if (map.get(s) == null) {
						List<Boolean> list = new ArrayList<Boolean>();
						list.add(l.getConventionne());
						map.put(s, list);
					} else {
						map.get(s).add(l.getConventionne());
					}

				}
			}
		}

		// The mode comes from the stored entity set by executeUC: creation always inserts,
		// MODIFICATIONSOP inserts or updates per SOP, and registration mode calls no manager
		// method. mapSopUpdated is passed to the manager, and rollBackSOP later reads it to undo
		// each SOP.
		for (Sop s : listSop) {
			if (ModificationPrestataireUC.MODE_CREATION
					.equals(prestataire.getMode())) {
				prestataireManager
						.updateSopInCreation(s, mapSopUpdated, prestataire,
								map);
			} else {
				if (ModificationPrestataireUC.MODIFICATIONSOP
						.equals(prestataire.getMode())) {
					if (s.getNewPrestaInSop() != null
							&& s.getNewPrestaInSop()) {
						prestataireManager.updateSopInCreation(s, mapSopUpdated,
								prestataire, map);
					} else {
						prestataireManager
								.updateSopInModification(s, mapSopUpdated,
										prestataire, map);
					}

				}
			}

			// Each SOP's label is appended to listSopUpdated with a <br> separator, in every mode
			// including registration.
			listSopUpdated = listSopUpdated + "<br>" + s.getLibelle();
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * eai.devass.gestionprestataire.usecase.MultiSopFacadeUC#rollBackSOP()
	 */
	@Override
	protected void rollBackSOP() throws Exception {
		// Every SOP recorded in mapSopUpdated is rolled back: an insert by its recorded delete
		// requests, an update (recorded with no requests) by its saved rollback update.
		for (Map.Entry<Sop, Map<Object, List<String>>> entry : mapSopUpdated
				.entrySet()) {
			if (entry.getValue() != null)
				prestataireManager.rollBackSop(entry.getKey(), entry.getValue());
			else
				prestataireManager.rollBackSopUpdate(entry.getKey());
			// Each rolled-back entry is also printed to standard output.
			System.out.println(entry.getKey() + "/" + entry.getValue());
		}
	}

	private void sendMail(String adresseMail, Prestataire prestataire,
			String messagePlus) throws Exception {
		try {
			// Sends one notification to a single recipient, with the provider code and messagePlus
			// in the subject and body; e.g. messagePlus "Modification" gives the subject "[Gestion
			// des prestatires] Notification de Modification .".
			Vector dest = new Vector();
			MessageObjet msg = new MessageObjet();
			dest.add(adresseMail);
			if (dest == null || dest.size() == 0) {
				return;
			} else {
				msg.setDestinataires(dest);
				msg.setObjet("[Gestion des prestatires] Notification de "
						+ messagePlus + " .");
				msg.setBody("\n Bonjour,\n Notification du prestataire : "
						+ prestataire.getCode() + " .\n Notification de "
						+ messagePlus + ".\n Cordialement.");
				Fonctions fonctions = new Fonctions();
				fonctions.envoyerMail(msg);
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, so a mail error does not stop executeUC.
			e.printStackTrace();
		}
	}

}
