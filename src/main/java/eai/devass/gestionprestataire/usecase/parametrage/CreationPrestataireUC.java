/*
 * Creates a service provider in one of two modes taken from the submitted item. In
 * "enregistrement" mode it saves a provisional record under a generated PV code. In "creation"
 * mode it first checks the patente against the central base, builds a code from the activity
 * domain, saves, and then pushes the provider to the central base. Both paths load referenced
 * entities by id, save the provider with its branch links, fees and attestation, then write
 * history rows for specialties, branch links and the provider. notifySOP updates every Sop
 * reachable through the branch links and passes mapSopUpdated along, and rollBackSOP later walks
 * that same map.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.exception.BaseCentraleException;
import eai.devass.gestionprestataire.exception.SopException;
import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestataion;
import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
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

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs as a transactional use case (see isTransactionnal) whose steps share the Hibernate session
 * from getSession() and the inherited prestataireManager.
 */
public class CreationPrestataireUC extends MultiSopFacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreationPrestataireUC.class);

	/**
	 * Compared against Prestataire.getMode(); a mode matching neither constant makes executeUC do
	 * nothing.
	 */
	private static final String MODE_CREATION = "creation";
	private static final String MODE_ENREGISTREMENT = "enregistrement";

	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception, BaseCentraleException, SopException {
		Prestataire prestataire = (Prestataire) getItem(Prestataire.class);

		// The order matters. The code must be set before the save, and the history writers read
		// the links, etat collaboration and generated id that the save step fills in.
		if (MODE_ENREGISTREMENT.equals(prestataire.getMode())) {
			logger.info("Creation Prestataire, Mode enregistrement");

			this.enregisterPrestataireProvisoire(prestataire);

			this.historiserAjoutAffectationSpecialitePrestataire(prestataire);

			this.historiserAjoutAffectationBranchesPrestataire(prestataire);

			this.historiserPrestataire(prestataire, "ADD");

			this.addMessageItem(new InfoMessageItem("INFO_MESSAGE_ENREGISTREMENT_PRESTATAIRE_REUSSIE",
					new String[] { prestataire.getPatente() }));

		} else if (MODE_CREATION.equals(prestataire.getMode())) {

			logger.info("Creation Prestataire, Mode Creation");

			// A duplicate patente ends the use case here with an error message already added;
			// nothing is saved and the prestataire field is left as it was.
			if (!verifierUnicitePattenteBaseCentrale(prestataire.getPatente())) {
				return;
			}

			// The code must exist before enregisterPrestataire saves, because the payment mode and
			// attestation copy prestataire.getCode().
			prestataire = this.enregisterPrestataireBaseCentrale(prestataire);

			this.enregisterPrestataire(prestataire);

			this.historiserAjoutAffectationSpecialitePrestataire(prestataire);

			this.historiserAjoutAffectationBranchesPrestataire(prestataire);

			this.historiserPrestataire(prestataire, "ADD");
			
			// Runs only after the local save and every history row, so the central base receives
			// the fully resolved entity with its id.
			prestataireManager.creerPrestataireBaseCentrale(prestataire);
			
			// Kept in the field because notifySOP reads this.prestataire, not a parameter.
			this.prestataire = prestataire;
		}
	}

	/**
	 * A null map from the manager means the patente is free. Otherwise it builds the display code
	 * of the existing provider as type plus the code left-padded with zeros to four characters.
	 * For example, type "M" and code "12" give "M0012". Codes already four or more long are not
	 * padded.
	 */
	public boolean verifierUnicitePattenteBaseCentrale(String pattente)
			throws SQLException, FonctionnelleException {

		Map<String, Object> result= prestataireManager.verifierUnicitePattenteBaseCentrale(pattente);
		
		if (result == null) {
			return Boolean.TRUE;
		} else {
		
			String aux = (String) result.get("code");
			
			while (aux.length() < 4) {
				aux = "0".concat(aux);
			}
	
			String code = (String) result.get("type") + aux;
			
			this.addMessageItem(new ErrorMessageItem("EXP_METIER_PATTENTE_PRESTATAIRE_EXISTE", new String[] { code, pattente }));
			return false;
		}
	}

	/**
	 * Returning true asks the framework to run executeUC inside one transaction, so the several
	 * save calls commit together.
	 */
	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * Replaces the submitted reference objects with session.load proxies looked up by their ids,
	 * fills fixed defaults, and saves. Always returns true; a constraint violation at flush is
	 * rethrown instead. Only the first payment mode in the list is used, and List.get(0) throws on
	 * an empty list.
	 */
	public boolean enregisterPrestataire(Prestataire prestataire) throws Exception {
		prestataire.setRefVille((Ville) getSession().load(Ville.class, prestataire.getRefVille().getCode()));
		EtatCollaboration etatcol = (EtatCollaboration) getSession().load(EtatCollaboration.class, "1");

		DomaineActivite domaineActivite = prestataire.getRefDomaineActivite();
		domaineActivite = (DomaineActivite) getSession().load(DomaineActivite.class, domaineActivite.getCode());
		prestataire.setRefDomaineActivite(domaineActivite);
		prestataire.setRefEtatCollaboration(etatcol);

		MoyenPaiement moyenPaiement = (MoyenPaiement) prestataire.getRefMoyenPaiements().get(0);

		// Code "3" is labelled as a transfer and every other code as a cheque; codeMoyPai is
		// copied in both branches.
		if ("3".equals(moyenPaiement.getCode()))// virement
		{
			moyenPaiement.setLibelle("Virement");
			prestataire.setCodeMoyPai(moyenPaiement.getCode());
		} else {
			moyenPaiement.setLibelle("Chèque");
			prestataire.setCodeMoyPai(moyenPaiement.getCode());
		}

		moyenPaiement.setCodeUser("TESTGP");

		moyenPaiement.setDateModification(new Date());
		moyenPaiement.setRefPrestataire(prestataire);
		moyenPaiement.setCodePrestataire(prestataire.getCode());
		TypeRelationCompagnie typeRC = (TypeRelationCompagnie) getSession().load(TypeRelationCompagnie.class,
				prestataire.getRefTypeRelationCompagnie().getCode());
		prestataire.setRefTypeRelationCompagnie(typeRC);

		if ((prestataire.getRefTypePrestation() != null) && (prestataire.getRefTypePrestation().getId() != null)) {
			TypePrestation typePrestation = (TypePrestation) getSession().load(TypePrestation.class,
					prestataire.getRefTypePrestation().getId());
			prestataire.setRefTypePrestation(typePrestation);
		}

		// Each specialty is reloaded by id, and refActivite is overwritten each time, so it ends
		// up holding the last specialty in the list.
		for (PrestataireActivite pa : prestataire.getListSpecialites()) {
			pa.setSpecialite((ActivitePrestataire) getSession().load(ActivitePrestataire.class,
					pa.getSpecialite().getId()));
			prestataire.setRefActivite(pa.getSpecialite());
		}

		List<LiaisonPrestataireBranche> listLiaison = new ArrayList<>();
		// The links are rebuilt into a new list. Each one is pointed back at the provider and
		// given the provider's etat collaboration ("1") and creation dates, which
		// historiserAjoutAffectationBranchesPrestataire later copies.
		for (LiaisonPrestataireBranche liaisonAux : prestataire.getListLiaisonBranches()) {
			liaisonAux.setBranche(
					(Branches) getSession().load(Branches.class, liaisonAux.getBranche().getId()));
			// The company is reloaded only when an id was submitted; otherwise the submitted
			// Societe object stays on the link.
			if (liaisonAux.getSociete().getId() != null) {
				liaisonAux.setSociete(
						(Societe) getSession().load(Societe.class, liaisonAux.getSociete().getId()));
			}
			liaisonAux.setPrestataire(prestataire);
			liaisonAux.setEtatCollaboration(prestataire.getRefEtatCollaboration());
			liaisonAux.setDateCreation(new Date());
			liaisonAux.setDateEtatCollab(new Date());
			// Only links marked conventionne get a convention date. The others keep whatever
			// dateEtatCon they arrived with.
			if (liaisonAux.getConventionne()) {
				liaisonAux.setDateEtatCon(new Date());
			}

			List<HonorairePrestataion> listHonorairePrestataion = new ArrayList<>();
			// Each fee row has its ParamHonoraire reloaded by id and is attached to the current
			// link before going into that link's new fee list.
			for (HonorairePrestataion valHonorairePrestataion : liaisonAux.getListHonorairePrestation()) {
				valHonorairePrestataion.setIdParamHonoraire((ParamHonoraire) getSession().load(ParamHonoraire.class,
						valHonorairePrestataion.getIdParamHonoraire().getId()));
				valHonorairePrestataion.setIdLiaisonBranche(liaisonAux);
				valHonorairePrestataion.setDateCreation(new Date());
				valHonorairePrestataion.setValParamHonoraire(valHonorairePrestataion.getValParamHonoraire());
				listHonorairePrestataion.add(valHonorairePrestataion);
			}
			liaisonAux.setListHonorairePrestation(listHonorairePrestataion);

			listLiaison.add(liaisonAux);
		}
		prestataire.setListLiaisonBranches(listLiaison);

		// Exactly one attestation is created per save. A null or empty isAttestation becomes "0",
		// an empty motif becomes null, a missing start date clears both dates, and a null taux
		// becomes 0.
		List<PrestataireAttestation> listAttestations = new ArrayList<>(0);
		PrestataireAttestation attestation = new PrestataireAttestation();
		Date currentDate = new Date();
		attestation.setIdPrestataire(prestataire);
		attestation.setCodePrestataire(prestataire.getCode());

		if ((prestataire.getIsAttestation() != null) && (!prestataire.getIsAttestation().isEmpty())) {
			attestation.setIsAttestation(prestataire.getIsAttestation());
		} else {
			attestation.setIsAttestation("0");
		}
		if ((prestataire.getMotifAttestation() != null) && (!prestataire.getMotifAttestation().isEmpty())) {
			attestation.setMotifAttestation(prestataire.getMotifAttestation());
		} else {
			attestation.setMotifAttestation(null);
		}
		if (prestataire.getDateDebAttestation() == null) {
			attestation.setDateDebAttestation(null);
			attestation.setDateFinAttestation(null);

		} else {
			attestation.setDateDebAttestation(prestataire.getDateDebAttestation());
			attestation.setDateFinAttestation(prestataire.getDateFinAttestation());
		}
		if (prestataire.getTaux() == null) {
			attestation.setTaux(0L);
		} else {
			attestation.setTaux(prestataire.getTaux());
		}
		attestation.setDateDepot(currentDate);

		listAttestations.add(attestation);
		prestataire.setListAttestation(listAttestations);

		// Country "000" and periodicity "1" are fixed for every new provider, whatever was
		// submitted.
		Pays pays = (Pays) getSession().load(Pays.class, "000");
		prestataire.setRefPays(pays);
		prestataire.setEtatConnexion(false);

		// For type "P" the display name is the last name, a space, then the first name; for
		// example "X" and "Y" give "X Y".
		if ("P".equals(prestataire.getType().toString())) {
			prestataire.setNomRaisonSocial(prestataire.getNom() + " " + prestataire.getPrenom());
		}
		
		// Only a value that trims to "1" is kept, unchanged. A null value or anything else becomes
		// "0".
		if (prestataire.getIsProvisoire() == null) {
			prestataire.setIsProvisoire("0");
		} else if (!"1".equals(prestataire.getIsProvisoire().trim())) {
			prestataire.setIsProvisoire("0");
		}
		PeriodiciteReglement pr = (PeriodiciteReglement) getSession().load(PeriodiciteReglement.class, "1");
		prestataire.setRefPeriodiciteReglement(pr);
		prestataire.setSynchro("N");
		System.out.println(prestataire.getCode());
		getSession().save(prestataire);
		System.out.println(prestataire.getId());

		try {
			// The flush forces the inserts now, so a constraint violation is raised here. Before
			// rethrowing, the entity is kept in the field.
			getSession().flush();
			return true;
		} catch (ConstraintViolationException e) {
			this.prestataire=prestataire;
			throw e;
		}
	}

	/**
	 * The PV code and the flag "1" are set before the shared save path, which keeps "1" because it
	 * trims to "1".
	 */
	public void enregisterPrestataireProvisoire(Prestataire prestataire) throws Exception {

		prestataire.setCode(this.getNewCodeProvisoire());

		prestataire.setIsProvisoire("1");

		this.enregisterPrestataire(prestataire);
	}

	/**
	 * Writes one history row per specialty with no deletion date. It copies the provider reference
	 * held on each PrestataireActivite.
	 */
	public void historiserAjoutAffectationSpecialitePrestataire(Prestataire prestataire) throws Exception {
		for (PrestataireActivite pa : prestataire.getListSpecialites()) {
			PrestataireActiviteHisto histo = new PrestataireActiviteHisto();
			histo.setDateCreation(new Date());
			histo.setPrestataire(pa.getPrestataire());
			histo.setSpecialite(pa.getSpecialite());
			histo.setDateSuppression(null);
			getSession().save(histo);
		}

	}

	/**
	 * Writes one history row per branch link, copying its state as new values. It relies on
	 * enregisterPrestataire having set the prestataire and etat collaboration on each link;
	 * otherwise getCode() would hit null.
	 */
	public void historiserAjoutAffectationBranchesPrestataire(Prestataire prestataire) throws Exception {

		for (LiaisonPrestataireBranche liaisonAux : prestataire.getListLiaisonBranches()) {
			LiaisonPrestataireBrancheHisto histo = new LiaisonPrestataireBrancheHisto();

			histo.setIdBranche(liaisonAux.getBranche().getId());
			histo.setCodePrestataire(liaisonAux.getPrestataire().getCode());

			histo.setEtatCollaborationNew(liaisonAux.getEtatCollaboration().getCode());
			histo.setDateCreationNew(liaisonAux.getDateCreation());

			histo.setDateEtatCollabNew(liaisonAux.getDateEtatCollab());
			histo.setDateEtatConNew(liaisonAux.getDateEtatCon());
			histo.setDateSuppressionNew(liaisonAux.getDateSuppression());
			histo.setDateSuspensionNew(liaisonAux.getDateSuspension());

			getSession().save(histo);
			System.out.println(histo.getId());
		}
	}

	/**
	 * Takes the highest existing provisional code, drops its first two characters, adds one and
	 * pads to four digits. For example, "PV0041" becomes 41, then 42, then "PV0042". A null, empty
	 * or two-character value starts at "PV0001". A non-numeric suffix makes Integer.valueOf throw
	 * NumberFormatException. Past 9999 the number simply grows to five digits.
	 */
	public String getNewCodeProvisoire() throws Exception {

		String maxCodeProvisoire = prestataireManager.getMaxCodeProvisoire();
		if ((maxCodeProvisoire != null) && (!"".equals(maxCodeProvisoire)) && (maxCodeProvisoire.length() > 2)) {
			// strip the "PV" prefix
			maxCodeProvisoire = maxCodeProvisoire.substring(2);
			int intCode = Integer.valueOf(maxCodeProvisoire).intValue();
			String aux = String.valueOf(intCode + 1);
			while (aux.length() < 4) {
				aux = "0".concat(aux);
			}
			return "PV" + aux;
		} else {
			return "PV0001";
		}

	}

	/**
	 * Returns the highest central-base code for the given type plus one, or null when the manager
	 * finds none.
	 */
	public Integer getNewCodeBaseCentrale(String type) throws Exception {

		Integer maxCode = prestataireManager.getMaxCodePrestataireBCByType(type);
		if (maxCode != null) {

			return maxCode + 1;
		} else {
			return maxCode;

		}
	}

	/**
	 * Left-pads the number with zeros to four characters and prefixes the type; "7" with type "M"
	 * gives "M0007".
	 */
	public String getNewCodePrestataire(String s, String type) throws Exception {

		while (s.length() < 4) {
			s = "0".concat(s);
		}

		return type + s;
	}

	/**
	 * Two steps on the same field. First the next number for the activity domain code is stored as
	 * text, then that text is padded and prefixed with the domain code. A maximum of 41 for domain
	 * "M" yields "M0042".
	 */
	public Prestataire enregisterPrestataireBaseCentrale(Prestataire prestataire) throws Exception {
		prestataire.setCode(String.valueOf(this.getNewCodeBaseCentrale(prestataire.getRefDomaineActivite().getCode())));
		prestataire.setCode(this.getNewCodePrestataire(prestataire.getCode(), prestataire.getRefDomaineActivite().getCode()));

		return prestataire;
	}

	/**
	 * Delegates the lookup entirely to prestataireManager.
	 */
	public Prestataire verifierUnicitePattente(String pattente) throws Exception {
		return prestataireManager.verifierUnicitePattente(pattente);
	}

	/**
	 * Snapshots the saved provider as a history row tagged with typeRevision. It must run after
	 * the save, because it reads the generated id, the loaded references and the first payment
	 * mode's id.
	 */
	public void historiserPrestataire(Prestataire prestataire, String typeRevision) throws Exception {
		PrestataireHisto history = new PrestataireHisto();
		history.setIdPresta(prestataire.getId());
		history.setPrestaCodeNew(prestataire.getCode());
		history.setAdresseNew(prestataire.getAdresse());
		history.setCinNew(prestataire.getCin());
		history.setCodeEtatCollabNew(prestataire.getRefEtatCollaboration().getCode());

		history.setCodePostalNew(prestataire.getCodePostal());
		history.setCodeTypeRelationNew(prestataire.getCodePostal());
		history.setCodePeriodiciteRglNew(prestataire.getRefPeriodiciteReglement().getCode());
		history.setDateEffetNew(prestataire.getDateEffet());
		history.setDateModificationNew(prestataire.getDateModification());
		history.setCodeTypeRelationNew(prestataire.getRefTypeRelationCompagnie().getCode());
		history.setIdDomaineActiviteNew(prestataire.getRefDomaineActivite().getCode());
		history.setFaxNew(prestataire.getFax());
		history.setNomNew(prestataire.getNom());
		history.setMobileNew(prestataire.getMobile());
		history.setIsProvosoireNew(prestataire.getIsProvisoire());
		history.setNomRaisonSocialNew(prestataire.getNomRaisonSocial());
		history.setRegistreCommerceNew(prestataire.getRegistreCommerce());
		history.setIdFiscalNew(prestataire.getIdfisc());
		MoyenPaiement moyenPaiement = (MoyenPaiement) prestataire.getRefMoyenPaiements().get(0);
		history.setIdMoyPaiNew(String.valueOf(moyenPaiement.getId()));
		history.setNumeroCnssNew(prestataire.getCnss());
		history.setTutreNew(prestataire.getTitre());
		history.setTypeRevision(typeRevision);

		getSession().save(history);
		System.out.println(history.getId());
	}

	@Override
	protected void notifySOP() throws Exception {
		Set<Sop> listSop = new HashSet<>(0);

		Map<Sop, List<Boolean>> map = new HashMap<>();

		if (prestataire.getListLiaisonBranches() != null && prestataire.getListLiaisonBranches().size() > 0) {
			for (LiaisonPrestataireBranche l : prestataire.getListLiaisonBranches()) {
	
				for (Sop s : l.getBranche().getListSop()) {
					listSop.add(s);
	
					// The set and the map both rely on Sop equality, so one Sop reached through
					// several links is grouped under a single key.
					if (map.get(s) == null) {
						List<Boolean> list = new ArrayList<>();
						list.add(l.getConventionne());
						map.put(s, list);
	
					} else {
						map.get(s).add(l.getConventionne());
					}
	
				}
			}
		}
		int i = 0;
		for (Sop s : listSop) {
			this.prestataireManager.updateSopInCreation(s, this.mapSopUpdated,
					this.prestataire, map);
			this.listSopUpdated = this.listSopUpdated + "<br>" + s.getLibelle();

			i++;
		}
	}

	
	@Override
	protected void rollBackSOP() throws Exception {
		for (Map.Entry<Sop, Map<Object, List<String>>> entry : this.mapSopUpdated.entrySet()) {
			this.prestataireManager.rollBackSop(entry.getKey(), entry.getValue());

			System.out.println(entry.getKey() + "/" + entry.getValue());
		}
	}

}
