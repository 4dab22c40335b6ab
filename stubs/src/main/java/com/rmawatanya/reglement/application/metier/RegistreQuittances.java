// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// the register of the issued quittances, kept in the table EXT_QUITTANCE of the database named by "url" (an H2
// database, created on first use) so that numbers stay unique and cancellations work across restarts.
// Numbers are digits only: the year of issue followed by an 8-digit sequence.
package com.rmawatanya.reglement.application.metier;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

public abstract class RegistreQuittances {

	/**
	 * State of a quittance just issued.
	 */
	public static final String ETAT_EMISE = "1";

	/**
	 * State of a cancelled quittance.
	 */
	public static final String ETAT_ANNULEE = "3";

	/**
	 * Code of the cancellation movement.
	 */
	public static final String MOUVEMENT_ANNULATION = "404";

	private String url;

	private boolean tableCreee = false;

	public void setUrl(String url) {
		this.url = url;
	}

	protected synchronized Connection getConnexion() throws SQLException {
		org.h2.Driver.load();
		Connection connexion = DriverManager.getConnection(url);
		if (!tableCreee) {
			Statement stmt = connexion.createStatement();
			stmt.execute("CREATE TABLE IF NOT EXISTS EXT_QUITTANCE (NUM_QUITTANCE VARCHAR(20) PRIMARY KEY,"
					+ " TYPE_QUITTANCE VARCHAR(5), SOUS_TYPE_QUITTANCE VARCHAR(5), TYPE_BENEFICIAIRE VARCHAR(5),"
					+ " COD_BENEFICIAIRE VARCHAR(20), NOM_BENEFICIAIRE VARCHAR(255), COD_MANDATAIRE VARCHAR(20),"
					+ " COD_BRANCHE VARCHAR(10), NUM_SINISTRE VARCHAR(30), NUM_CONTRAT VARCHAR(30), COD_UTILISATEUR VARCHAR(20),"
					+ " DAT_EMISSION VARCHAR(19), NB_LIGNES INTEGER, MNT_PRESTATION DECIMAL(15,2), MNT_TAXE DECIMAL(15,2),"
					+ " ETAT VARCHAR(2), MOTIF_ETAT VARCHAR(255), DAT_ETAT VARCHAR(19))");
			stmt.execute("CREATE SEQUENCE IF NOT EXISTS SEQ_EXT_QUITTANCE");
			stmt.close();
			tableCreee = true;
		}
		return connexion;
	}

	/**
	 * Records a quittance in state "issued" and returns its new number.
	 */
	protected synchronized String enregistrer(String typeQuittance, String sousTypeQuittance, String typeBeneficiaire,
			String codBeneficiaire, String nomBeneficiaire, String codMandataire, String codBranche, String numSinistre,
			String numContrat, String codUtilisateur, String datEmission, int nbLignes, BigDecimal mntPrestation,
			BigDecimal mntTaxe) throws SQLException {
		Connection connexion = getConnexion();
		try {
			ResultSet rs = connexion.createStatement().executeQuery("SELECT NEXT VALUE FOR SEQ_EXT_QUITTANCE");
			rs.next();
			String numQuittance = Calendar.getInstance().get(Calendar.YEAR) + String.format("%08d", rs.getLong(1));
			rs.close();
			PreparedStatement stmt = connexion.prepareStatement("INSERT INTO EXT_QUITTANCE (NUM_QUITTANCE, TYPE_QUITTANCE,"
					+ " SOUS_TYPE_QUITTANCE, TYPE_BENEFICIAIRE, COD_BENEFICIAIRE, NOM_BENEFICIAIRE, COD_MANDATAIRE, COD_BRANCHE,"
					+ " NUM_SINISTRE, NUM_CONTRAT, COD_UTILISATEUR, DAT_EMISSION, NB_LIGNES, MNT_PRESTATION, MNT_TAXE, ETAT)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			stmt.setString(1, numQuittance);
			stmt.setString(2, typeQuittance);
			stmt.setString(3, sousTypeQuittance);
			stmt.setString(4, typeBeneficiaire);
			stmt.setString(5, codBeneficiaire);
			stmt.setString(6, nomBeneficiaire);
			stmt.setString(7, codMandataire);
			stmt.setString(8, codBranche);
			stmt.setString(9, numSinistre);
			stmt.setString(10, numContrat);
			stmt.setString(11, codUtilisateur);
			stmt.setString(12, datEmission);
			stmt.setInt(13, nbLignes);
			stmt.setBigDecimal(14, mntPrestation);
			stmt.setBigDecimal(15, mntTaxe);
			stmt.setString(16, ETAT_EMISE);
			stmt.executeUpdate();
			stmt.close();
			return numQuittance;
		} finally {
			connexion.close();
		}
	}

	/**
	 * State of the quittance, or null when this number was never issued.
	 */
	protected synchronized String getEtat(String numQuittance) throws SQLException {
		Connection connexion = getConnexion();
		try {
			PreparedStatement stmt = connexion.prepareStatement("SELECT ETAT FROM EXT_QUITTANCE WHERE NUM_QUITTANCE = ?");
			stmt.setString(1, numQuittance);
			ResultSet rs = stmt.executeQuery();
			String etat = rs.next() ? rs.getString(1) : null;
			stmt.close();
			return etat;
		} finally {
			connexion.close();
		}
	}

	/**
	 * Moves an issued quittance to a new state; answers false when it was no longer in state "issued".
	 */
	protected synchronized boolean changerEtat(String numQuittance, String etat, String motifEtat, String datEtat)
			throws SQLException {
		Connection connexion = getConnexion();
		try {
			PreparedStatement stmt = connexion.prepareStatement("UPDATE EXT_QUITTANCE SET ETAT = ?, MOTIF_ETAT = ?, DAT_ETAT = ?"
					+ " WHERE NUM_QUITTANCE = ? AND ETAT = ?");
			stmt.setString(1, etat);
			stmt.setString(2, motifEtat);
			stmt.setString(3, datEtat);
			stmt.setString(4, numQuittance);
			stmt.setString(5, ETAT_EMISE);
			int nb = stmt.executeUpdate();
			stmt.close();
			return nb == 1;
		} finally {
			connexion.close();
		}
	}
}
