/*
 * Exposes a SOAP web service that checks, inserts and updates PRM_PRESTATAIRE rows with native SQL
 * on the Hibernate session from the framework persistence service. Each operation turns the legacy
 * VB6 domain code into a one-letter prefix with getLettreActiviteByCodeVB6. The stored key is that
 * prefix followed by the given code, so the same domain code must be sent again to reach a row
 * already added. Insert and update also derive a numeric activity id with
 * getCodeActiviteOracleByCodeVB6 and stamp the time through dateToString. No operation throws;
 * each answers with a status string.
 */
package eai.devass.missionnement.services.ws;

import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.BanqueVO;
import eai.devass.missionnement.valueobjects.parametrage.DocumentIdentifiantVO;
import eai.devass.missionnement.valueobjects.parametrage.DocumentIdentitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.EtatCollaborationVO;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;
import eai.devass.missionnement.valueobjects.parametrage.PaysVO;
import eai.devass.missionnement.valueobjects.parametrage.PeriodiciteReglementVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.QuartierVO;
import eai.devass.missionnement.valueobjects.parametrage.RegionVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeRelationCompagnieVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebService;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.hibernate.Session;
import org.hibernate.Transaction;

@WebService
public class ServiceGestionPrestataires implements IGestionPrestataires {
	
		
	/**
	 * Answers "true" when a row with the computed key exists and "false" otherwise, or "erreur : "
	 * plus the exception message on any failure. For example, domain code 6 with code 123 gives
	 * key E123, while domain code 1 gives an empty prefix, so the key is just 123.
	 */
	@WebMethod(operationName="isPrestataireExiste")
	public String isPrestataireExiste (GestionPrestataireWSVO gestionPrestataireWSVO)  {
		
		try {
		
			String activite = getLettreActiviteByCodeVB6(gestionPrestataireWSVO.getCodeDomaineActivite());
		
			StringBuilder strBuilder = new StringBuilder("Select * from PRM_PRESTATAIRE ");
			
			strBuilder.append("Where CODPRESTATAIRE=?");
						
			Session session = getSession();
		
	    	List listResultats = session.createSQLQuery(strBuilder.toString())
	    			.setString(0, activite + gestionPrestataireWSVO.getCode())
	    			.list();
	    	
	    	if ((listResultats!= null) && (listResultats.size()>0)) {
	    		return "true";
	    	} else {
	    		return "false";
	    	}
	    	
		} catch (Exception e) {
			
			return "erreur : " + e.getMessage();
		}
	    
	}
	
	
	@WebMethod(operationName="ajouterPrestataire")
	public String ajouterPrestataire (GestionPrestataireWSVO gestionPrestataireWSVO)  {
		
		try {
		
			String activite = getLettreActiviteByCodeVB6(gestionPrestataireWSVO.getCodeDomaineActivite());
		
			StringBuilder strBuilder = new StringBuilder("Insert into PRM_PRESTATAIRE");
			
			strBuilder.append("(CODPRESTATAIRE, CODETATCOLLABORATION, CODVILLE, IDMOYPAI, CODTYPERELATIONCMGP,");
		
			strBuilder.append("CODQUARTIER, CODMANDATAIRE, IDACTIVITEPREST, CODPAYS, CODPERIODICITERGL,");
		
			strBuilder.append("CODBANQUE, CODREGION, TYPE, NOMRAISONSOCIAL, ADRESSE,");
		
			strBuilder.append("TELEPHONE, MOBILE, NUMERORIB, MNTFORFAIT, ETATCONNEXION,");
		
			strBuilder.append("DATMODIFICATION, MAIL, IDDOMAINEACTIVITE, FAX, PATENTE,");
		
			strBuilder.append("IDFISCAL, NUMEROCNSS) ");
		
			strBuilder.append("Values");
		
			// The first ? is CODPRESTATAIRE, and the literals after it fill CODETATCOLLABORATION,
			// CODVILLE, IDMOYPAI and CODTYPERELATIONCMGP by position, so a column added to the
			// list needs a value at the same place here.
			strBuilder.append("(?, '1', '000', 6, '3',");
		
			// The activity id is spliced in unquoted as IDACTIVITEPREST; for example, domain code
			// 6 gives 11 and 14 gives 13.
			strBuilder.append("NULL, NULL, "+getCodeActiviteOracleByCodeVB6(gestionPrestataireWSVO.getCodeDomaineActivite())+", '000', '1',");
		
			// TYPE is always M here; the two ? are NOMRAISONSOCIAL and ADRESSE, bound as
			// parameters 1 and 2 after the key at 0.
			strBuilder.append("NULL, NULL, 'M', ?, ?,");
		
			strBuilder.append("NULL, NULL, NULL, NULL, NULL,");
		
			// The current time is formatted in Java as dd/MM/yyyy HH:mm:ss and read back by Oracle
			// with the matching dd/MM/yyyy HH24:MI:SS mask, and the domain letter goes quoted into
			// IDDOMAINEACTIVITE.
			strBuilder.append("TO_DATE('" + dateToString("dd/MM/yyyy HH:mm:ss", Calendar.getInstance().getTime()) + "', 'dd/MM/yyyy HH24:MI:SS'), NULL, '" +activite+ "', NULL, NULL,");
		
			strBuilder.append("NULL, NULL)");
		
						
			Session session = getSession();
	    	
			// The transaction is committed only after executeUpdate succeeds.
			Transaction tx =session.beginTransaction();
			
	    	try {
	    	session.createSQLQuery(strBuilder.toString())
	    			.setString(0, activite + gestionPrestataireWSVO.getCode())
	    			.setString(1, gestionPrestataireWSVO.getNomRaisonSocial())
	    			.setString(2, gestionPrestataireWSVO.getAdresse())
	    			.executeUpdate();
	    	} catch (Exception ex) {
	    		// Rolling back ends the transaction before the outer catch turns the exception
	    		// into the "erreur : " answer.
	    		tx.rollback();
	    		throw ex;
	    	}
	    	
	    	tx.commit();
	    	
			return "ok";
	    	
		} catch (Exception e) {
			e.printStackTrace();
			return "erreur : " + e.getMessage();
		}
	    
	}
	
	/**
	 * Updates the activity id, name, address and modification time of the provider whose key is
	 * rebuilt from domain code and code. Because the letter is part of the key, another domain
	 * targets another key: code 123 added under domain 6 is E123, but domain 5 would address V123.
	 */
	@WebMethod(operationName="modifierPrestataire")
	public String modifierPrestataire (GestionPrestataireWSVO gestionPrestataireWSVO)  {
		
		try {
			String code = gestionPrestataireWSVO.getCode();
			// A null or empty code is rejected before any database work.
			if ((code == null) || (code.equals(""))) {
				return "erreur : Code prestataire obligatoire";
			}
		
			String activite = getLettreActiviteByCodeVB6(gestionPrestataireWSVO.getCodeDomaineActivite());
			
			// Null, unknown and letterless domain codes stop here. Every code that yields a letter
			// also yields a non-empty activity id, so the SET clause below always receives a
			// value.
			if ((activite == null) || (activite.equals(""))) {
				return "erreur : Activite obligatoire";
			}
			
			StringBuilder strBuilder = new StringBuilder("Update PRM_PRESTATAIRE ");
			
			strBuilder.append("Set IDACTIVITEPREST="+getCodeActiviteOracleByCodeVB6(gestionPrestataireWSVO.getCodeDomaineActivite())+", ");
			
			strBuilder.append("NOMRAISONSOCIAL=?, ");
			
			strBuilder.append("ADRESSE=?, ");
			
			strBuilder.append("DATMODIFICATION=TO_DATE('" + dateToString("dd/MM/yyyy HH:mm:ss", Calendar.getInstance().getTime()) + "', 'dd/MM/yyyy HH24:MI:SS') ");
			
			// Parameters are bound in SQL order: name at 0, address at 1, key at 2.
			strBuilder.append("Where CODPRESTATAIRE=?");
			
			
			Session session = getSession();
	    	
			Transaction tx =session.beginTransaction();
			
	    	try {
	    	session.createSQLQuery(strBuilder.toString())
	    			.setString(0, gestionPrestataireWSVO.getNomRaisonSocial())
	    			.setString(1, gestionPrestataireWSVO.getAdresse())
	    			.setString(2, activite + gestionPrestataireWSVO.getCode())
	    			.executeUpdate();
	    	} catch (Exception ex) {
	    		tx.rollback();
	    		throw ex;
	    	}
	    	
	    	// The updated row count is not examined, so "ok" is also answered when no row has the
	    	// key.
	    	tx.commit();
	    	
			return "ok";
	    	
		} catch (Exception e) {
			return "erreur : " + e.getMessage();
		}
	    
	}
	
	/**
	 * Copies the web service fields into a parametrage PrestataireVO with its reference objects; a
	 * null input yields an empty VO rather than null.
	 */
	private PrestataireVO construirePrestataireVO (GestionPrestataireWSVO gestionPrestataireWSVO) {
		PrestataireVO prestataireVO = new PrestataireVO();
		
		if (gestionPrestataireWSVO == null) {
			return prestataireVO;
		}
		
		//Code
	
		prestataireVO.setCode(gestionPrestataireWSVO.getCode());
		
		//Type
	
		String type = gestionPrestataireWSVO.getType();
		
		// Only M and P set a type; any other value, or null, leaves it unset.
		if (type != null) {
			if (type.equals("M")) {
				prestataireVO.setType(PrestataireVO.TypePrestataire.M);
			} else if (type.equals("P")) {
				prestataireVO.setType(PrestataireVO.TypePrestataire.P);
			}
		}
		
		//NomRaisonSocial
		
		prestataireVO.setNomRaisonSocial(gestionPrestataireWSVO.getNomRaisonSocial());
		
		//Adresse
		
		prestataireVO.setAdresse(gestionPrestataireWSVO.getAdresse());
		
		//Telephone
		
		prestataireVO.setTelephone(gestionPrestataireWSVO.getTelephone());
		
		//EtatConnexion
		
		prestataireVO.setEtatConnexion(Boolean.valueOf(gestionPrestataireWSVO.getEtatConnexion()));
		
		//RefActivite
		
		ActivitePrestataireVO refActivite = new ActivitePrestataireVO(gestionPrestataireWSVO.getCodeActivite());
		
		refActivite.setLibelle(gestionPrestataireWSVO.getLibelleActivite());
		
		//Domaine Activite
		
		refActivite.setRefDomaineActivite(new  DomaineActiviteVO(gestionPrestataireWSVO.getCodeDomaineActivite()));
		
		prestataireVO.setRefActivite(refActivite);
		
		//MoyenPaiement
		
		List<MoyenPaiementVO> refMoyenPaiements = new ArrayList<MoyenPaiementVO>();
		
		// The request carries one payment means, so the list holds exactly one entry.
		refMoyenPaiements.add(new MoyenPaiementVO(gestionPrestataireWSVO.getCodeMoyenPaiement(), gestionPrestataireWSVO.getLibelleMoyenPaiement()));
		
		prestataireVO.setRefMoyenPaiements(refMoyenPaiements);
		
		//PeriodiciteReglement
		
		PeriodiciteReglementVO refPeriodiciteReglement = new PeriodiciteReglementVO(gestionPrestataireWSVO.getCodePeriodiciteReglement());
		
		prestataireVO.setRefPeriodiciteReglement(refPeriodiciteReglement);
		
		//TypeRelationCompagnie
		
		TypeRelationCompagnieVO refTypeRelationCompagnie = new TypeRelationCompagnieVO(gestionPrestataireWSVO.getCodeTypeRelationCompagnie());
		
		prestataireVO.setRefTypeRelationCompagnie(refTypeRelationCompagnie);
		
		//RefEtatCollaboration
		
		EtatCollaborationVO refEtatCollaboration = new EtatCollaborationVO(gestionPrestataireWSVO.getCodeEtatCollaboration());
		
		prestataireVO.setRefEtatCollaboration(refEtatCollaboration);
		
		//RefPays
		
		PaysVO refPays = new PaysVO(gestionPrestataireWSVO.getCodePays());
		
		// This same refPays instance is later given to the region.
		prestataireVO.setRefPays(refPays);
		
		VilleVO refVille = new VilleVO();
		// This same refVille instance is reused as the quartier's city.
		refVille.setCode(gestionPrestataireWSVO.getCodeVille());
		
		prestataireVO.setRefVille(refVille);
		
		//RefDocument Identifiant
		
		List<DocumentIdentitePrestataireVO> refDocumentIdentite = new ArrayList<DocumentIdentitePrestataireVO>();
		
		DocumentIdentitePrestataireVO docIdentiteVO = new DocumentIdentitePrestataireVO();
		
		docIdentiteVO.setNumeroDocument(gestionPrestataireWSVO.getNumeroDocument());
		
		docIdentiteVO.setRefDocument(new DocumentIdentifiantVO(gestionPrestataireWSVO.getCodeDocumentIdentifiant()));
		
		// The document points back to the provider, so the two objects reference each other.
		docIdentiteVO.setRefPrestataire(prestataireVO);
		
		refDocumentIdentite.add(docIdentiteVO);
		
		prestataireVO.setRefDocumentIdentite(refDocumentIdentite);
		
		//Banque
		
		prestataireVO.setRefBanque(new BanqueVO(gestionPrestataireWSVO.getCodeBanque()));
		
		//RefRegion
			
		prestataireVO.setRefRegion(new RegionVO(gestionPrestataireWSVO.getCodeRegion(), refPays));
		
		//Quartier
		
		prestataireVO.setRefQuartier(new QuartierVO(gestionPrestataireWSVO.getCodeQuartier(),refVille));
		
		return prestataireVO;
	}

	/**
	 * Donne la lettre de domaine d'activite correspondant a un code activite VB6.
	 * */
	private String getLettreActiviteByCodeVB6 (String codeDomaineActivite) {
		// Covers VB6 codes 1 to 18 and returns the letters of IDomaineActivite. Null, unknown and
		// letterless codes all give an empty string, which leaves the key unprefixed. For example,
		// 4 and 17 give M, while 8, 9 and 11 give Q.
		if (codeDomaineActivite != null) {
			//Le cas AUX INF
			if (codeDomaineActivite.equals("1")) {
				return "";
			} 
			//Le cas CHIRURGIEN DENTISTE	
			else if (codeDomaineActivite.equals("2")) {
				return "";
			} 
			
			//Le cas KINE
			else if (codeDomaineActivite.equals("3")) {
				return "";
			} 
			
			//Le cas ORTHOPHONISTE
			else if (codeDomaineActivite.equals("4")) {
				return "M";
			} 
			
			//Le cas AVOCAT
			else if (codeDomaineActivite.equals("5")) {
				return "V";
			} 
			
			//Le cas EXPERT
			else if (codeDomaineActivite.equals("6")) {
				return "E";
			} 
			
			//Le cas PHARMACIE
			else if (codeDomaineActivite.equals("7")) {
				return "";
			} 
			
			//Le cas LABORATOIRE
			else if (codeDomaineActivite.equals("8")) {
				return "Q";
			} 
			
			//Le cas HOPITAL
			else if (codeDomaineActivite.equals("9")) {
				return "Q";
			} 
			
			//Le cas CLINIQUE
			else if (codeDomaineActivite.equals("10")) {
				return "";
			} 
			
			//Le cas LABO ANALYSES
			else if (codeDomaineActivite.equals("11")) {
				return "Q";
			} 
			
			//Le cas DELEGUE SUPPLEANT
			else if (codeDomaineActivite.equals("12")) {
				return "";
			} 
			
			//Le cas POMPISTE
			else if (codeDomaineActivite.equals("13")) {
				return "";
			} 
			
			//Le cas GARAGISTE
			else if (codeDomaineActivite.equals("14")) {
				return "G";
			} 
			
			//Le cas CENTRE MEDICAL
			else if (codeDomaineActivite.equals("15")) {
				return "";
			} 
			
			
			//Le cas INTERMEDIAIRE MEDICO-FINANCIER
			else if (codeDomaineActivite.equals("16")) {
				return "";
			} 
			
			//Le cas MEDECIN
			else if (codeDomaineActivite.equals("17")) {
				return "M";
			} 
			
			//Le cas VETERINAIRE
			else if (codeDomaineActivite.equals("18")) {
				return "";
			} 

		}
		return "";
	}
	
	
	/**
	 * Maps the same VB6 codes to the activity id used as IDACTIVITEPREST. Every code with an empty
	 * letter above also gives an empty id here, as do null and unknown codes; for example, 6 gives
	 * 11 and 9 gives 3.
	 */
	private String getCodeActiviteOracleByCodeVB6 (String codeDomaineActivite) {
		if (codeDomaineActivite != null) {
			//Le cas AUX INF
			if (codeDomaineActivite.equals("1")) {
				return "";
			} 
			//Le cas CHIRURGIEN DENTISTE	
			else if (codeDomaineActivite.equals("2")) {
				return "";
			} 
			
			//Le cas KINE
			else if (codeDomaineActivite.equals("3")) {
				return "";
			} 
			
			//Le cas ORTHOPHONISTE
			else if (codeDomaineActivite.equals("4")) {
				return "1";
			} 
			
			//Le cas AVOCAT
			else if (codeDomaineActivite.equals("5")) {
				return "2";
			} 
			
			//Le cas EXPERT
			else if (codeDomaineActivite.equals("6")) {
				return "11";
			} 
			
			//Le cas PHARMACIE
			else if (codeDomaineActivite.equals("7")) {
				return "";
			} 
			
			//Le cas LABORATOIRE
			else if (codeDomaineActivite.equals("8")) {
				return "5";
			} 
			
			//Le cas HOPITAL
			else if (codeDomaineActivite.equals("9")) {
				return "3";
			} 
			
			//Le cas CLINIQUE
			else if (codeDomaineActivite.equals("10")) {
				return "";
			} 
			
			//Le cas LABO ANALYSES
			else if (codeDomaineActivite.equals("11")) {
				return "6";
			} 
			
			//Le cas DELEGUE SUPPLEANT
			else if (codeDomaineActivite.equals("12")) {
				return "";
			} 
			
			//Le cas POMPISTE
			else if (codeDomaineActivite.equals("13")) {
				return "";
			} 
			
			//Le cas GARAGISTE
			else if (codeDomaineActivite.equals("14")) {
				return "13";
			} 
			
			//Le cas CENTRE MEDICAL
			else if (codeDomaineActivite.equals("15")) {
				return "";
			} 
			
			
			//Le cas INTERMEDIAIRE MEDICO-FINANCIER
			else if (codeDomaineActivite.equals("16")) {
				return "";
			} 
			
			//Le cas MEDECIN
			else if (codeDomaineActivite.equals("17")) {
				return "1";
			} 
			
			//Le cas VETERINAIRE
			else if (codeDomaineActivite.equals("18")) {
				return "";
			} 

		}
		return "";
	}
	
	
	/**
	 * Fetches the framework persistence service and casts its session to a Hibernate Session. Each
	 * operation calls this once and runs its query and transaction on that session; being
	 * protected, it can be overridden by a subclass.
	 */
	protected Session getSession() throws Exception {
		IPersistenceService dao = (IPersistenceService) ServicesFactory
				.getService(IPersistenceService.class);
		return (Session) dao.getSession();
	}
	
	/**
	 * Builds a new SimpleDateFormat on every call and returns null for a null date; the
	 * class-level lock serializes the calls.
	 */
	public static synchronized String dateToString(String format, Date fDate) {
		if (fDate == null) {
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(fDate);
	}
	
}
