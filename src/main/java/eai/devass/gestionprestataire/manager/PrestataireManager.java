/*
 * Keeps provider records in step across the Hibernate model, each SOP database and the central
 * tab_tiers table. Search methods build HQL from whichever fields of a criteria Prestataire are
 * filled, narrowed by the user's profile links. updateSopInCreation inserts through each SOP
 * schema's configured statements in one transaction and leaves delete statements in sopUpdated for
 * rollBackSop. updateSopInModification stores a restoring UPDATE on the Sop for rollBackSopUpdate.
 * Both then call gestionRASCheck and the RAS insert or update methods, each on a fresh SOP
 * connection. The fields codePresta and doAttestation pass values between these calls, so the
 * calls rely on running in that order on one instance.
 */
package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.datasource.DataSourceFactory;
import eai.devass.gestionprestataire.exception.SopException;
import eai.devass.gestionprestataire.modele.parametrage.LiaisonShemaSopActivite;
import eai.devass.gestionprestataire.modele.parametrage.LiaisonUtilisateurProfil;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.ValueRequestSOPByActivite;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;
import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.PrestataireActivite;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.BundleTools;

import java.lang.reflect.InvocationTargetException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;
import ma.co.omnidata.framework.services.log.ILog;

import net.sourceforge.jtds.jdbc.Driver;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Manages providers: Hibernate queries for search and lookup, JDBC writes to each SOP database and
 * to the AS400 RAS tables, and the tab_tiers table of the central database. codePresta,
 * doAttestation and validateCreation carry state from one call to the next.
 */
public class PrestataireManager extends EntiteManagerAbst {
	
	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	private Logger logger = Logger.getLogger("loggerGP");
	
	/**
	 * Database type names matched against the schema's getTypeDataBase. For AS400 the update
	 * builders append the DB2 for i isolation clause with nc, which runs the statement without
	 * commitment control.
	 */
	private static String SQLSERVER = "SQLSERVER";
	private static String ORACLE = "ORACLE";
	private static String AS400 = "AS400";
	/**
	 * Row count returned by the last gestionRASInsert; its one reader turns it into doAttestation.
	 */
	private int validateCreation;
	/**
	 * True when the last gestionRASInsert wrote at least one row. The SOP paths read it right
	 * after calling that insert to decide whether an AUXATSPP00 attestation row follows. It starts
	 * false and keeps its value between calls on this instance.
	 */
	private boolean doAttestation;
	
	/**
	 * Carries the AS400 code to gestionRASInsert: drawn by updateSopInCreation, or read by
	 * updateSopInModification for a provider the SOP already holds.
	 */
	private int codePresta = 0;
	

	public List<Ville> getListVille() throws Exception {

		// Whole Ville table sorted by libelle, read through the session that getSession returns.
		return getSession().createQuery("from Ville order by libelle").list();
	}

	public List<Societe> getListSociete() throws Exception {

		// Same pattern as getListVille, for Societe.
		return getSession().createQuery("from Societe order by libelle").list();
	}
	
	/**
	 * Retourne la valeur d'un attribut donne
	 * @param obj
	 * @param attributeName
	 * @return res
	 * @throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
	 */
	public static Object extractAttributeFromBean(Object obj, String attributeName) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException { 
		// BeanUtils resolves attributeName as a property path, so dotted names walk nested
		// getters. A missing getter throws NoSuchMethodException, and a getter that throws
		// surfaces as InvocationTargetException.
		return PropertyUtils.getProperty(obj, attributeName);
	}
	
	/**
	 * Retourne la prochaine valeur de code prestataire AS400 
	 * @param conn
	 * @return res
	 * @throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
	 */
	public int extractNumPrestaFromAS400(Connection conn) throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		ResultSet resultSet = null;
		Statement stmt = null;
		List<Integer> list = new ArrayList<Integer>();

		// All existing auxiliary codes are loaded in ascending order so that each value can be
		// compared with its successor. A repeated code gives a difference of 0 and is passed over.
		String Requete = "select TAXCODAUXL as result from GNSTAXPP00 order by TAXCODAUXL asc";
		try {
			stmt = conn.createStatement();
			resultSet = stmt.executeQuery(Requete);
			while (resultSet.next()) {
				list.add(new Integer(resultSet.getInt("result")));
			}
			System.out.println(list);
			/* A partir d'ici on a une liste des codes des prestataires dans AS400 soit Res[25420,25421,25422] */
			for (int i = 0; i < (list.size() - 1); i++) {

				// The first pair more than one apart yields the lower code plus one, which fills
				// the lowest hole: for 100, 101, 104 it returns 102. The result is always below
				// the highest stored code, because it is produced only inside a gap.
				int diff = list.get(i + 1) - list.get(i);
				if (diff > 1) {

					return (list.get(i) + 1);
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// Reached when the codes are contiguous, when the table has fewer than two rows, or after
		// a SQLException has been printed. updateSopInCreation then binds this 0 as the new code
		// and keeps it in codePresta.
		return 0;
	}
	
	/**
	 * 
	 * @param s
	 * @param sopUpdated
	 * @param p
	 * @param mapSopwithHisBranches
	 * @throws Exception
	 */
	public void updateSopInModification(Sop s,Map<Sop,Map<Object,List<String>>> sopUpdated,Prestataire p,Map<Sop,List<Boolean>> mapSopwithHisBranches) throws Exception {
		
		// Writes the provider's modified values into the table of each activity of the SOP schema
		// whose code matches the provider's domain activity, then mirrors the provider into the
		// AS400 RAS tables. Column values come from getMapMappingNomValueModifie, keyed by each
		// definition's getCorrespValueModif, or from a formula. Columns whose key is absent are
		// left out of the UPDATE. Any failure triggers a rollback call, is logged and is rethrown
		// as a SopException tagged modification.
		Connection conn = null;
		
		PreparedStatement stmt = null;
		PreparedStatement stmt2 = null;

		Boolean isUpdateOk = false;

		// Test si une SOP a un schema SOP
		if (s.getRefShemaSop() == null)
			return;

		// Registers the SOP before any write, with a null value as the marker of the modification
		// path; the creation path stores a map of delete requests here instead. A SOP without a
		// schema returns above and is not registered.
		sopUpdated.put(s, null);

		// Opened once before the loop. The finally block of each processed activity closes it and
		// sets it to null, so the null check below opens a new connection for the next matching
		// activity.
		conn = DataSourceFactory.getInstance().getConnexion(s);
	
		// Activities are visited in list order. An activity whose code differs from the provider's
		// domain activity code is skipped entirely, with no connection use and no RAS call.
		for (LiaisonShemaSopActivite l : s.getRefShemaSop().getListActiviteForUpdate()) {
			// Condition pour traiter les SOP qui n'ont pas le meme code
			// d'activite que le Prestataire et n'ont pas de schema ou de table
			if (p.getRefDomaineActivite().getCode().equals(l.getRefActvite().getCode())) {

				if (conn == null) {
					conn = DataSourceFactory.getInstance().getConnexion(s);
				}
				// Column name to new value for this activity's UPDATE, filled only from value
				// definitions that carry a modification correspondence.
				Map<String, Object> mapValues = new HashMap<String, Object>();
				try {
					for (ValueRequestSOPByActivite value : l.getListValues()) {

						if (value.getCorrespValueModif() != null) {

							// Traitement pour les prestataires qui sont conventionees : l'equivalence AS400 est "ACTIF"
							if ("ACTIF".equals(value.getCorrespValueModif())) {
								// Conventionne flag for the SOP: "O" only when every branch
								// Boolean recorded for this SOP is true, so [true, true] gives "O"
								// and [true, false] gives "N"; an empty list also gives "O". A SOP
								// with no entry in mapSopwithHisBranches makes the loop throw
								// NullPointerException, which the generic catch turns into a
								// SopException.
								List<Boolean> listAux = mapSopwithHisBranches.get(s);
								boolean boolAux = true;
								for (Boolean bool : listAux) {
									if (!bool) {
										boolAux = false;
									}
								}
								if (boolAux) {
									mapValues.put(value.getColumnName(), "O");
								} else {
									mapValues.put(value.getColumnName(), "N");
								}

							} else {
								// traitement generale de la modification
								if (p.getMapMappingNomValueModifie().containsKey(value.getCorrespValueModif())) {

									// Formula columns are computed rather than copied: HIBERNATE
									// runs HQL on the application session and SOP runs SQL on this
									// SOP connection, while any other environment writes nothing
									// for the column. The correspondence key only opens this
									// branch; the modified value itself is not used here.
									if (value.getIsEvaluateFormuleModif() != null && value.getIsEvaluateFormuleModif()) {
										if("HIBERNATE".equals(value.getEnvironementExecution())){
												/**
												 * Compor la formule de evalvuation de la colonne by hibernate
												 */
												StringBuilder requete = new StringBuilder(value.getFormule());
												// When the HQL has a named parameter, its name is
												// also a provider bean property, and that property's
												// value is bound to it.
												Query q = getSession().createQuery(requete.toString());
												if (value.getConditionFormuleColumn() != null && !"".equals(value.getConditionFormuleColumn())) {
													q.setParameter(value.getConditionFormuleColumn(),extractAttributeFromBean(p, value.getConditionFormuleColumn()));
												}
												// String.valueOf turns a null HQL result into the
												// text "null". With a length the text is cut, so
												// length 5 and "ABCDEFG" give "ABCDE".
												if ("String".equals(value.getNatureColumn())) {
													if (value.getLenght() != null) {
														String aux = String.valueOf(q.uniqueResult());
														if(aux.length() > value.getLenght())
															mapValues.put(value.getColumnName(),aux.substring(0, value.getLenght()));
														else mapValues.put(value.getColumnName(),String.valueOf(q.uniqueResult()));
													} else {
														mapValues.put(value.getColumnName(),String.valueOf(q.uniqueResult()));
													}
												}
												// With a length the result's text is cut before
												// parsing, so 123456 with length 4 becomes 1234.
												// Without a length the result is cast straight to
												// Integer, which requires the HQL to return an
												// Integer.
												if ("Int".equals(value.getNatureColumn())) {
													if (value.getLenght() != null) {
														String integer = String.valueOf(q.uniqueResult());
														if(integer.length() > value.getLenght())
															mapValues.put(value.getColumnName(),Integer.valueOf(integer.substring(0, value.getLenght())));
														else mapValues.put(value.getColumnName(),Integer.valueOf(integer));
													} else {
														mapValues.put(value.getColumnName(),(Integer) q.uniqueResult());
													}
												}
												
										}else if("SOP".equals(value.getEnvironementExecution())){
											/**
											 * Formule SQL
											 */
											stmt2 = conn.prepareStatement(value.getFormule());
											// Only the first ? parameter is bound. Its value is
											// the provider property whose name
											// getMapMappingHibernateDatabase maps from the
											// condition column, read as a String.
											if(value.getConditionFormuleColumn() != null){
												stmt2.setString(1, (String)extractAttributeFromBean(p, (String)Prestataire.getMapMappingHibernateDatabase().get(value.getConditionFormuleColumn())));
											}
											ResultSet resultSet = stmt2.executeQuery();
											// Only the first row's column aliased result is read.
											// With no row the column is left out of this UPDATE.
											if (resultSet.next()){
												 String valueAux = resultSet.getString("result");
												 if("String".equals(value.getNatureColumn())) mapValues.put(value.getColumnName(),valueAux);
												 if("Int".equals(value.getNatureColumn())) mapValues.put(value.getColumnName(),Integer.valueOf(valueAux));
											}
										}
										
									}else{
										
										// Traitement pour le length
										if (value.getLenght() != null) {
											// Length-limited plain values: Strings and Integers
											// are turned into text to measure them. Any other
											// type, such as a Date, measures as the empty string
											// and falls through unchanged to the within-length
											// branch.
											Object paramValue0 = p.getMapMappingNomValueModifie().get(value.getCorrespValueModif());
											String paramValue = "";
						
											if(paramValue0 instanceof String)paramValue  = (String)paramValue0;
											if(paramValue0 instanceof Integer){
												paramValue  = String.valueOf(paramValue0);
											}
											
											// Over-length values are cut to the column length: the
											// String "ABCDEFGH" with length 6 becomes "ABCDEF",
											// and the Integer 1234567 with length 5 becomes 12345.
											if (paramValue.length() > value.getLenght() ) {
												
												if (paramValue0 instanceof String) {
													if(paramValue0 != null && "".equals(paramValue0)){
														if("Int".equals(value.getNatureColumn())) mapValues.put(value.getColumnName(),0);
														else mapValues.put(value.getColumnName(),paramValue.substring(0, value.getLenght()));
													}else{
														mapValues.put(value.getColumnName(),paramValue.substring(0, value.getLenght()));
													}
													
												} else if (paramValue0 instanceof Integer) {
													mapValues.put(value.getColumnName(),Integer.valueOf(paramValue.substring(0, value.getLenght())));
												} else {
													mapValues.put(value.getColumnName(),p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()));
												}
											} else {
												// Within the length a non-empty value is written as
												// is. A null or empty value becomes 0 for Int
												// columns and is passed through for others, and a
												// null then adds no SET term in
												// constructRequestForUpdate.
												if (p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()) != null
														&& !"".equals(p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()))) {
													mapValues.put(value.getColumnName(),p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()));
												} else {
													if ("Int".equals(value.getNatureColumn()))
														mapValues.put(value.getColumnName(),0);
													else
														mapValues.put(value.getColumnName(),p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()));
												}
												
											}
										}else{
											// Same null and empty handling as above, for columns
											// without a length limit.
											if (p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()) != null
													&& !"".equals(p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()))) {
												mapValues.put(value.getColumnName(),p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()));
											} else {
												if ("Int".equals(value.getNatureColumn()))
													mapValues.put(value.getColumnName(),0);
												else
													mapValues.put(value.getColumnName(),p.getMapMappingNomValueModifie().get(value.getCorrespValueModif()));
											}
										}
									}
								}
							}
						}
					}
					
					// No UPDATE is sent when no column was collected, but the RAS step below still
					// runs for this activity.
					if (mapValues.size() != 0) {
						// The rollback builder must run before executeUpdate, because it selects
						// the row's current values on this connection and stores the restoring
						// UPDATE on the Sop. Its returned text is the same UPDATE as requete and
						// is only logged.
						String requete = constructRequestForUpdate(l, s, mapValues.entrySet(), p.getCode());
						String requete2 = constructRequestForRollBackOfUpdate(conn,l, s, mapValues.entrySet(), p.getCode());
						logger.info("Requette (constructRequestForUpdate) : [" + requete + "]");
						logger.info("Requette (constructRequestForRollBackOfUpdate) : [" + requete2 + "]");
						System.out.println(requete+"");
						stmt = conn.prepareStatement(requete);
						stmt.executeUpdate();
					}
					
					
					// Mettre a jour le test
					isUpdateOk = true;
					// The RAS tables are written only when the mode is exactly MODIFICATIONSOP,
					// after this activity's UPDATE has returned. A null mode throws
					// NullPointerException.
					if (isUpdateOk && p.getMode().equals("MODIFICATIONSOP")) {

						// gestionRASCheck returns -1 when AUXIGRPP00 has no row for the provider
						// code. The provider is then inserted, with an attestation row only if
						// that insert reported a row. A provider already present is updated and
						// gets a new attestation row on each call.
						if (gestionRASCheck(s, p) == -1) {
							// The RAS row takes the provider's own AS400 number, read through the
							// correspondence table as the update above finds its row.
							stmt2 = conn.prepareStatement("select " + ((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence() + " from "
									+ s.getRefShemaSop().getRefTabCorresp().getTableName() + " where " + ((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence2() + " = ?");
							stmt2.setString(1, p.getCode());
							ResultSet numero = stmt2.executeQuery();
							// With no correspondence row codePresta becomes 0, and
							// gestionRASInsert writes that 0 as IGRCODAUX.
							codePresta = numero.next() ? numero.getInt(1) : 0;
							stmt2.close();
							gestionRASInsert(s, p);
							if (doAttestation) {
								gestionRASInsertAttestation(s, p);
							}
						} else {
							gestionRASUpdate(s, p);
							gestionRASInsertAttestation(s, p);
						}
					}
				} 
				catch(SQLException e){
					// Rollback comes before close so that uncommitted work on this connection is
					// discarded. Close errors are only logged, so the original cause still reaches
					// the caller inside the SopException.
					try {
						if (conn != null) {
							conn.rollback();
							conn.close();
						}
						
						if (stmt != null) {
							stmt.close();
						}
						
						if(stmt2 != null){
							stmt2.close();
						}
					} catch (SQLException logOrIgnore) {
						logger.error("Erreur cloture (logOrIgnore) connexion !!!" + s.getLibelle()
								+ " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",logOrIgnore);
					}

					logger.error("Erreur Modification  SOP" + s.getLibelle()
							+ " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
					throw new SopException(
							"Erreur  SOP" + s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",s,p.getCode(),"modification",e.getMessage());
				}
				
				catch (Exception e) {
					// Non-SQL failures, such as NullPointerException or bean reflection errors,
					// take the same rollback and close path, with a different message prefix.
					try {
						if (conn != null) {
							conn.rollback();
							conn.close();
						}
						
						if (stmt != null) {
							stmt.close();
						}
						
						if(stmt2 != null){
							stmt2.close();
						}
					} 
					catch (SQLException logOrIgnore) {
						logger.error("Erreur cloture (logOrIgnore) connexion !!!" + s.getLibelle()
								+ " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",logOrIgnore);
					}
					logger.error("Erreur Modification  SOP"
							+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
					throw new SopException(
							"Erreur Modification  SOP" + s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",s,p.getCode(),"modification",e.getMessage());
				}finally{
					// Also runs after either catch. Nulling conn here is what lets the next
					// matching activity open its own connection through the check at the top of
					// the loop.
					try {
						if (conn != null) {
							conn.close();
						}
						if (stmt != null) {
							stmt.close();
						}
						if(stmt2 != null){
							stmt2.close();
						}
						conn=null;stmt=null;stmt2=null;
						
					} catch (SQLException logOrIgnore) {
						logger.error("Erreur cloture (commitClose) connexion !!!" + s.getLibelle()
								+ " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",logOrIgnore);
						conn=null;stmt=null;stmt2=null;
					}finally{
						conn=null;stmt=null;stmt2=null;
					}
				}
			}

		} // fin de la boucle
	}


	/**
	 * Constuire de la requette de mise ajour de de tous les SOP qui sont associes au type du prestataire
	 * @param l
	 * @param s
	 * @param values
	 * @param codePresta
	 * @return sql
	 */
	public String constructRequestForUpdate(LiaisonShemaSopActivite l, Sop s,
			Set<Map.Entry<String, Object>> values,String codePresta) {

		// The provider code is placed inside quotes in the WHERE clause, so its apostrophes are
		// doubled first: O'K becomes O''K.
		codePresta = toSqlLiteral(codePresta);

		// Init les StringBuilder necessaires
		StringBuilder sql = new StringBuilder("UPDATE ");

		// Rajout des spaces necessaires entre mots
		sql.append(l.getTableName() + " SET ");

		// i counts the entries seen, so a comma follows each rendered term except the term of the
		// last entry. The check after the loop removes a trailing comma that is left when the last
		// entry renders nothing.
		int i = 0;
		String criteres = "";
		for (Map.Entry<String, Object> aux : values) {
			criteres = "";
			// Terms depend on the value type. Strings are quoted with doubled apostrophes,
			// Integers are written bare and Dates become CAST('yyyy-MM-dd HH:mm:ss' AS DATETIME).
			// Nulls and other types produce no term, so {A="x", B=null} yields SET A='x'.
			if (aux.getValue() instanceof String)
				criteres = aux.getKey() + "='" + aux.getValue().toString().replace("'", "''") + "'";
			else if (aux.getValue() instanceof Integer)
				criteres = aux.getKey() + "=" + aux.getValue();
			else if (aux.getValue() instanceof java.util.Date) {

				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String reportDate = df.format(aux.getValue());

				criteres = aux.getKey() + "=CAST ('" + reportDate + "' AS DATETIME)";
			}
			// Rajouter "," si c'est pas le dernier critere
			if (criteres != "") {
				sql.append(criteres);
			}
			i++;
			if (i < values.size() && criteres != "") {
				sql.append(",");
			}

		}
		if (",".equals(sql.substring(sql.length() - 1)))
			sql.deleteCharAt(sql.length() - 1);

		System.out.print("Requette update SOP sql = " + sql.toString());

		// With a correspondence table the row is found through a subquery: the first value
		// definition's column must equal the correspondence column stored for the provider code,
		// e.g. UPDATE T SET A='x' where K=(select C1 from TC where C2='P1'). Without one, that
		// column is compared with the code directly. The correspondence object itself must be
		// non-null; only its table name may be null or empty.
		if (s.getRefShemaSop().getRefTabCorresp().getTableName() != null && !"".equals(s.getRefShemaSop().getRefTabCorresp().getTableName())) {
			sql.append(new StringBuilder().append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName()).append("=").append("(select ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence()).append(" from ")
					.append(s.getRefShemaSop().getRefTabCorresp().getTableName()).append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence2()).append("='")
					.append(codePresta).append("')").toString());
		}else{
			sql.append(" where "+((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName() +"='"+ codePresta + "'");
		}
		
		
		// The AS400 clause goes at the very end of the statement, after the WHERE clause.
		if(AS400.equals(s.getRefShemaSop().getTypeDataBase())) sql.append(" with nc");

		return sql.toString();
	}
	
	/**
	 * Double les apostrophes d'une valeur inseree entre quotes dans une requette
	 * @param value
	 * @return value
	 */
	private static String toSqlLiteral(String value) {
		// String.valueOf maps a null code to the text null, so the WHERE clause then compares with
		// 'null'.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Construire la requette de mise a jour de la SOP et la requette de rollback associee,
	 * qui est stockee dans la SOP
	 * @param connexion
	 * @param l
	 * @param s
	 * @param values
	 * @param codePresta
	 * @return sql
	 */
	public String constructRequestForRollBackOfUpdate(Connection connexion, LiaisonShemaSopActivite l, Sop s,
			Set<Map.Entry<String, Object>> values,String codePresta) throws SQLException {

		// Builds the same forward UPDATE as constructRequestForUpdate. It also builds a SELECT of
		// the same columns for the same row and, from that row's current values, a restoring
		// UPDATE that it stores on the Sop. The caller must call it on the same connection before
		// running the forward UPDATE, so that the SELECT still sees the old values.
		codePresta = toSqlLiteral(codePresta);

		// Init les StringBuilders necessaires
		StringBuilder sql = new StringBuilder("UPDATE ");
		StringBuilder sqlRollBackForUpdate = new StringBuilder("UPDATE ");
		StringBuilder sqlSelectForRollBack = new StringBuilder("SELECT ");

		// Rajout des spaces necessaires entre mots
		sql.append(l.getTableName() + " SET ");
		// Rajout des spaces necessaires entre mots
		sqlRollBackForUpdate.append(l.getTableName() + " SET ");

		int i = 0;
		String criteres = "";
		String requette = "";
		List<String> listColumn = new ArrayList<String>();
		PreparedStatement stmt = null;
		ResultSet resultat = null;
		
		
		for (Map.Entry<String, Object> aux : values) {
			criteres = "";
			// Every entry's column is selected, including those whose new value renders no SET
			// term, so the restoring statement can rewrite them too.
			sqlSelectForRollBack.append(aux.getKey() + ",");
			listColumn.add(aux.getKey());
			if (aux.getValue() instanceof String)
				criteres = aux.getKey() + "='" + aux.getValue().toString().replace("'", "''") + "'";
			else if (aux.getValue() instanceof Integer)
				criteres = aux.getKey() + "=" + aux.getValue();
			else if (aux.getValue() instanceof java.util.Date) {

				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String reportDate = df.format(aux.getValue());

				criteres = aux.getKey() + "=CAST ('" + reportDate + "' AS DATETIME)";
			}
			// Rajouter "," si c'est pas le dernier critere
			if (criteres != "") {
				sql.append(criteres);
			}
			i++;
			if (i < values.size() && criteres != "") {
				sql.append(",");
			}

		}
		
		if (",".equals(sql.substring(sql.length() - 1)))
			sql.deleteCharAt(sql.length() - 1);
		
		// Removes the comma after the last selected column before the FROM clause is appended.
		if (",".equals(sqlSelectForRollBack.substring(sqlSelectForRollBack.length() - 1)))
			sqlSelectForRollBack.deleteCharAt(sqlSelectForRollBack.length() - 1);

		if (s.getRefShemaSop().getRefTabCorresp().getTableName() != null && !"".equals(s.getRefShemaSop().getRefTabCorresp().getTableName())) {
			sql.append(new StringBuilder().append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName()).append("=").append("(select ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence()).append(" from ")
					.append(s.getRefShemaSop().getRefTabCorresp().getTableName()).append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence2()).append("='")
					.append(codePresta).append("')").toString());
			
			// The SELECT uses the same WHERE logic as the forward UPDATE, so it reads the row that
			// update will change; for AS400 both statements get with nc below.
			sqlSelectForRollBack.append(new StringBuilder().append(" From ").append(l.getTableName()).append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName()).append("=").append("(select ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence()).append(" from ")
					.append(s.getRefShemaSop().getRefTabCorresp().getTableName()).append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence2()).append("='")
					.append(codePresta).append("')").toString());
		}else{
			sql.append(" where "+((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName() +"='"+ codePresta + "'");
			sqlSelectForRollBack.append(" From "+l.getTableName()+" where "+((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName() +"='"+ codePresta + "'");
		}
		
		
		
		if(AS400.equals(s.getRefShemaSop().getTypeDataBase())) {
			sql.append(" with nc");
			sqlSelectForRollBack.append(" with nc");
		}

		System.out.print("Requette RollbackForUpdate SOP sql = " + sql.toString()+"\n");
		System.out.print("Requette RollbackForUpdate SOP sqlRollBack = " + sqlSelectForRollBack.toString()+"\n");
		System.out.print("Requette RollbackForUpdate SOP sqlRollBackForUpdate = " + sqlRollBackForUpdate.toString()+"\n");
		
		// Executed right away on the caller's connection. A failure is logged and rethrown, so no
		// restoring statement is stored for this call.
		stmt = connexion.prepareStatement(sqlSelectForRollBack.toString());
		try{
			
			resultat = stmt.executeQuery();
		
		}catch(SQLException logOrIgnore){
			logger.error("Erreur cloture (sqlSelectForRollBack) connexion !!!" + s.getLibelle()
					+ " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",logOrIgnore);
			throw logOrIgnore;
		}
		// Only the first matching row is read. Old values are rendered by JDBC type: Strings are
		// trimmed and quoted, SQL NULL becomes NULL, Numbers are written bare, and java.util.Date
		// subclasses such as Timestamp become a DATETIME cast; other types are left out. For
		// example, NOM 'AB  ' and TEL NULL give SET NOM='AB',TEL=NULL.
		if(resultat.next()){
			for (String column : listColumn) {
				criteres = "";
				Object valueAux =  resultat.getObject(column);
				if (valueAux instanceof String){
					criteres = column + "='" + valueAux.toString().replace("'", "''").trim() + "'";
				}
				else if (valueAux == null){
					criteres = column + "=NULL";
				}
				else if (valueAux instanceof Number){
					criteres = column + "=" + valueAux;
				}
				else if (valueAux instanceof Date) {
	
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String reportDate = df.format(valueAux);
	
					criteres = column + "=CAST ('" + reportDate + "' AS DATETIME)";
				}
				// Each term carries its own trailing comma; the comma of the last term is removed
				// below.
				if (criteres != "") criteres = criteres+",";
				if (criteres != "") {
					sqlRollBackForUpdate.append(criteres);
				}
	
			}
			
			if (",".equals(sqlRollBackForUpdate.substring(sqlRollBackForUpdate.length() - 1)))
				sqlRollBackForUpdate.deleteCharAt(sqlRollBackForUpdate.length() - 1);
	
	
			// The restoring UPDATE targets the row through the same WHERE clause as the forward
			// UPDATE.
			if (s.getRefShemaSop().getRefTabCorresp().getTableName() != null && !"".equals(s.getRefShemaSop().getRefTabCorresp().getTableName())) {
				sqlRollBackForUpdate.append(new StringBuilder().append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName()).append("=").append("(select ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence()).append(" from ")
						.append(s.getRefShemaSop().getRefTabCorresp().getTableName()).append(" where ").append(((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnTableCorrespandence2()).append("='")
						.append(codePresta).append("')").toString());
			}else{
				sqlRollBackForUpdate.append(" where "+((ValueRequestSOPByActivite) l.getListValues().get(0)).getColumnName() +"='"+ codePresta + "'");
			}
			
			if(AS400.equals(s.getRefShemaSop().getTypeDataBase())) sqlRollBackForUpdate.append(" with nc");
		}
		
		// Stored on the Sop for rollBackSopUpdate. Each call overwrites it, so when several
		// activities of one schema match, the Sop holds the statement of the last one.
		s.setRequestRollBackAfterUpdate(sqlRollBackForUpdate.toString());
		return sql.toString();
	}
	
	/**
	 * @param s
	 * @param sopUpdated
	 * @param p
	 * @param mapSopwithHisBranches
	 * @throws Exception
	 */
	public void updateSopInCreation(Sop s,Map<Sop,Map<Object,List<String>>> sopUpdated,Prestataire p,Map<Sop,List<Boolean>> mapSopwithHisBranches) throws HibernateException, Exception {
		
		// Inserts the provider into the table of each matching SOP activity and into the schema's
		// correspondence table, binding one parameter per value definition in list order. It then
		// mirrors the provider into the RAS tables and commits. On success sopUpdated receives the
		// delete requests that rollBackSop later runs, keyed by the delete parameter. On failure
		// the connection is rolled back and a SopException tagged creation is thrown.
		Connection conn = null;
		int i = 1;
		PreparedStatement stmt = null;
		// Value of the definition flagged as delete parameter; it becomes the key of the map
		// handed to rollBackSop.
		Object valueDelete = "";
		// Last matching activity; its delete request is recorded after the commit.
		LiaisonShemaSopActivite tableSOPMiseAjour = null;
		Boolean isInsertionOk = false;
	
		
		try{
			// Test si une SOP a un schema SOP
			if (s.getRefShemaSop() == null) {
				// Returning here still runs the finally block, which finds no connection to close.
				// sopUpdated gets no entry for this SOP.
				return;
			}
			conn = DataSourceFactory.getInstance().getConnexion(s);
			// The SOP insert and the correspondence insert share this transaction and are
			// committed together below. The RAS methods open their own connections to the SOP, so
			// their writes are outside it, yet a failure in them still rolls back the inserts made
			// here.
			conn.setAutoCommit(false);
	
			StringBuilder sql = new StringBuilder();
			for (LiaisonShemaSopActivite l : s.getRefShemaSop().getListActiviteForUpdate()) {
	
				// Condition pour traiter les SOP qui n'ont pas le meme code d'activite que le Prestataire et n'ont pas de schema ou de table
				Map<String, String> listValueCorresp = new HashMap<String, String>();
				if (p.getRefDomaineActivite().getCode().equals(l.getRefActvite().getCode())) {
					tableSOPMiseAjour = l;
					// The shared builder is cleared and refilled with this activity's insert
					// request. i restarts at 1, so binding positions follow the order of
					// getListValues.
					sql.setLength(0);
					sql.append(l.getRequest());
					stmt = conn.prepareStatement(sql.toString());
															
					List<ValueRequestSOPByActivite> listValue = l.getListValues();
					i = 1;
					

					for (ValueRequestSOPByActivite value : listValue) {
						
						Object realValue = null;
						Date dateValue = null;
						// Evaluated definitions compute their value from an AS400 number, a
						// formula or a provider property; the other definitions bind the literal
						// from getValueColumn.
						if(value.getIsEvalueted() != null && value.getIsEvalueted()){
							
							if (value.getIsEvalueted()) {
								
								if (value.getIsAS400() != null && value.getIsAS400()) {
									
									/*Extraire le prochain numero du prestataire dans AS400,
									par le remplissage des trous dans la suite des codes*/
									realValue = extractNumPrestaFromAS400(conn);
									
									// Kept in the codePresta field so that gestionRASInsert writes
									// the same number as IGRCODAUX. The gap search runs on this
									// SOP connection, so GNSTAXPP00 must be reachable from it.
									codePresta = (Integer)realValue;
									
									stmt.setInt(i, (Integer)realValue);
									
									/*si il ya un corrspondance dans la tableCorrespValue on met le valeur dans la HashMap "listValueCorresp" 
									 *pour reutiliser la valeur pour la table TabCorrespandence */
									if (value.getIsCorrespValue() != null && value.getIsCorrespValue()) {
										// Stored as text, since the correspondence insert binds or
										// parses it again according to its own nature column.
										listValueCorresp.put(value.getCorrespondanceName(), realValue.toString());
									}
									
								}else if (value.getIsFormule() != null && value.getIsFormule()) {
									
									if (value.getIsFormule()) {
										
										/*
										 * Valeur du prestataire selon les branches liees a sa SOP :
										 * une seule branche, on donne la valeur de cette derniere ;
										 * plusieurs branches, "O" si toutes sont a vrai, sinon "N"
										 */
										if("CONVENTIONNE".equals(value.getEnvironementExecution())){
											
											// With a single branch, that branch's flag decides
											// between O and N. With several branches, N is bound
											// at the first false and O otherwise, so [true, true,
											// false] binds N. A missing or empty list binds
											// nothing at this position.
											List<Boolean> list = mapSopwithHisBranches.get(s);
											if(list != null){
												if(list.size()==1){
													if(list.get(0)){
														stmt.setString(i, "O");
													}else{
														stmt.setString(i, "N");
													}
												}
												else if(list.size() > 1){
													Boolean bx = true;
													for(Boolean b :list){
														if(!b){
															stmt.setString(i, "N");
															bx = false;
															break;
														}
													}
													if(bx){
														stmt.setString(i, "O");
													}
												}
											}
										}
										/**
										 * Compor la formule de evalvuation de la colonne by hibernate
										 */
										if("HIBERNATE".equals(value.getEnvironementExecution())){
											// HQL formula with one named parameter, whose name is
											// a provider property and which is set from that
											// property. A String column takes the result cut to
											// the length when longer.
											StringBuilder requete = new StringBuilder(value.getFormule());
											System.out.println("formule "+requete.toString());
											Query q = getSession().createQuery(requete.toString());
											q.setParameter(value.getConditionFormuleColumn(),extractAttributeFromBean(p, value.getConditionFormuleColumn()));
											if ("String".equals(value.getNatureColumn())) {
												realValue = (String)q.uniqueResult();
												if (value.getLenght() != null) {
													if(((String)realValue).length() > value.getLenght())
														stmt.setString(i,((String)realValue).substring(0, value.getLenght()));
													else stmt.setString(i, realValue.toString());
												} else {
													stmt.setString(i, (String)realValue);
												}
											} 
											else if ("Int".equals(value.getNatureColumn())) {
												// For Int columns the HQL result is cast to String,
												// cut to the length and then parsed, so 98765 with
												// length 3 binds 987.
												String auxx = (String)q.uniqueResult();
												if (value.getLenght() != null) {
													if(auxx.length() > value.getLenght())
														stmt.setInt(i,Integer.valueOf(auxx.substring(0, value.getLenght())));
													else{
														realValue = Integer.valueOf(auxx);
														stmt.setInt(i, (Integer)realValue);
													}
												} else {
													realValue = Integer.valueOf(auxx);
													stmt.setInt(i, (Integer)realValue);
												}
											}
										}
										
										/**
										 * FORMULE SQL
										 */
										if("SOP".equals(value.getEnvironementExecution())){
											// SQL formula run on this SOP connection. Every row of
											// the column aliased result rebinds the same position,
											// so the last row wins; with no row, SQL NULL of the
											// column's type is bound.
											PreparedStatement stmt2 = null;
											stmt2 = conn.prepareStatement(value.getFormule());
											if(value.getConditionFormuleColumn() != null){
												stmt2.setString(1, (String)extractAttributeFromBean(p, (String)Prestataire.getMapMappingHibernateDatabase().get(value.getConditionFormuleColumn())));
											}
											ResultSet resultSet = stmt2.executeQuery();
											Boolean boll = Boolean.FALSE;
											while(resultSet.next()){
												String valueAux = resultSet.getString("result");
												// Code columns increment the number after a
												// one-character prefix and left-pad it with zeros to
												// four digits: M0099 gives M0100, and A9999 gives
												// A10000, since padding never shortens.
												if(value.getIsCode() != null && value.getIsCode()){
													
													String aux = valueAux.substring(0, 1);
													valueAux = valueAux.substring(1);
													valueAux =  String.valueOf(Integer.valueOf(valueAux).intValue()+1);
													
													while(valueAux.length() < 4){
														valueAux = "0".concat(valueAux);
													}
													valueAux = aux +valueAux;
													
													if(value.getIsCorrespValue() != null && value.getIsCorrespValue()){
														listValueCorresp.put(value.getCorrespondanceName(), valueAux);
													}
												}
												if("String".equals(value.getNatureColumn())) stmt.setString(i,valueAux);
												else if("Int".equals(value.getNatureColumn())) stmt.setInt(i,Integer.valueOf(valueAux));
												realValue = valueAux;
												boll= true;
											}
											if(!boll){
												if("String".equals(value.getNatureColumn())) stmt.setNull(i, java.sql.Types.VARCHAR);
												else if("Int".equals(value.getNatureColumn())) stmt.setNull(i, java.sql.Types.INTEGER );
											}
											
										}
									}
								}else{
									try {
										
										// Provider property named by mapping the definition's
										// column through getMapMappingHibernateDatabase. Only
										// String and Date values are kept. Any other type, or a
										// reflection error (printed, not thrown), leaves the value
										// null and leads to the null branch below.
										Object aux = extractAttributeFromBean(p, (String)Prestataire.getMapMappingHibernateDatabase().get(value.getValueColumn()));
										
										if(aux instanceof String){
											realValue = (String)aux;
										}
										if(aux instanceof Date){
											realValue = (Date)aux;
										}
										
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									}
									
									if ( realValue !=null ) {
										/*Dans le cas ou la valeur ne depasse pas la taille specifiee dans le champs length,
										*l'insertion se fera normalement
										*/
										
										if("String".equals(value.getNatureColumn())){
											
											if (value.getLenght() != null) {
												// Trailing whitespace is stripped before the length
												// check, so "ABC   " becomes "ABC" and is then cut
												// to the length if it is still longer.
												String aux = ((String)realValue).replaceAll("\\s+$", "");
												if(aux.length() > value.getLenght())
													stmt.setString(i, aux.substring(0, value.getLenght()));
												else stmt.setString(i, aux);
											} else {
												stmt.setString(i, ((String)realValue).replaceAll("\\s+$", ""));
											}
											
										}else if("Int".equals(value.getNatureColumn())){
											// Int columns expect the property as digit text. With
											// a length the leading digits are kept, so 98765 with
											// length 3 binds 987.
											if (value.getLenght() != null) {
												String aux = (String)realValue;
												if(aux.length() > value.getLenght())
													stmt.setInt(i, Integer.valueOf(aux.substring(0, value.getLenght()))); 
												else stmt.setInt(i, Integer.valueOf(aux));
											}else{
												realValue = Integer.valueOf((String)realValue);
												stmt.setInt(i,(Integer)realValue);
											}
										
										}else if("Date".equals(value.getNatureColumn())){
											// Date columns bind a Timestamp that carries the
											// property's time of day as well as its date.
											stmt.setTimestamp(i, new Timestamp(((java.util.Date)realValue).getTime()));
										}
									}
									else {
										// A null value binds SQL NULL for String and Int columns;
										// a Date column binds nothing at this position.
										if("String".equals(value.getNatureColumn())) stmt.setString(i, null);
										else if("Int".equals(value.getNatureColumn())) stmt.setNull(i, java.sql.Types.INTEGER );
									}
								}
							}
						}else{
							// Literal values from the definition are cut to the length when
							// longer. For an Int column a null literal reaches Integer.valueOf and
							// throws NumberFormatException, which the generic catch turns into a
							// SopException.
							if("String".equals(value.getNatureColumn())){
								if(value.getValueColumn() != null) {
									if (value.getLenght() != null) {
										if(value.getValueColumn().length() > value.getLenght())
											stmt.setString(i, value.getValueColumn().substring(0, value.getLenght()));
										else stmt.setString(i, value.getValueColumn());
									}else{
										stmt.setString(i, value.getValueColumn());
									}
								}else stmt.setString(i,value.getValueColumn());
							}else if("Int".equals(value.getNatureColumn())){
								if(value.getValueColumn() != null)  {
									if (value.getLenght() != null) {
										if(value.getValueColumn().length() > value.getLenght())
											stmt.setInt(i,Integer.valueOf(value.getValueColumn().substring(0, value.getLenght())));
										else stmt.setInt(i,Integer.valueOf(value.getValueColumn()));
									}else{
										stmt.setInt(i,Integer.valueOf(value.getValueColumn()));
									}
								}else stmt.setInt(i,Integer.valueOf(value.getValueColumn()));
							}
						}
							
						// realValue is assigned only on the evaluated branches, so the delete
						// parameter takes its value from an evaluated definition; a flagged
						// literal leaves valueDelete null.
						if(value.getIsDeleteParam() != null && value.getIsDeleteParam()){
							valueDelete = realValue;
						}
						i++;
					}
					// This activity's insert runs before the correspondence insert, which may
					// reuse the values generated above.
					stmt.executeUpdate();
					
					if (s.getRefShemaSop().getRefTabCorresp() != null) {
						// Correspondence insert with its own value list, bound by the same
						// position rule; it runs once for each matching activity.
						PreparedStatement stmt3 = conn.prepareStatement(s.getRefShemaSop().getRefTabCorresp().getRequestInsertion());
						i = 1;
						for (ValueRequestSOPByActivite value : s.getRefShemaSop().getRefTabCorresp().getListValues()) {
							System.out.println("");
							if(value.getIsEvalueted() != null && value.getIsEvalueted()){
								if (value.getIsCorrespValue() != null && value.getIsCorrespValue()) {
									// Looked up by getValueColumn, which must equal a
									// correspondance name recorded above. A missing entry gives
									// null, and the length check or the parse then throws.
									String realValue = listValueCorresp.get(value.getValueColumn());
									if("String".equals(value.getNatureColumn())){
										if (value.getLenght() != null) {
											if(realValue.length() > value.getLenght())
												stmt3.setString(i, realValue.substring(0, value.getLenght()));
											else stmt3.setString(i, realValue);
										}else{
											stmt3.setString(i, realValue);
										}
									}else if("Int".equals(value.getNatureColumn())){
										if (value.getLenght() != null) {
											if(realValue.length() > value.getLenght())
												stmt3.setInt(i,Integer.valueOf(realValue.substring(0, value.getLenght())));
											else stmt3.setInt(i,Integer.valueOf(realValue));
										}else{
											stmt3.setInt(i,Integer.valueOf(realValue));
										} 
									}
								} else if (value.getIsFormule() != null && value.getIsFormule()) {
									if (value.getIsFormule()) {
										
										/**
										 * Compor la formule de evalvuation de la colonne by hibernate
										*/
										
										StringBuilder requete = new StringBuilder(value.getFormule());
										// Formula values here always use HQL, and the runtime type
										// of the result picks the binding below.
										Query q = getSession().createQuery(requete.toString());
										q.setParameter(value.getConditionFormuleColumn(),extractAttributeFromBean(p, value.getConditionFormuleColumn()));
										if ("String".equals(value.getNatureColumn())) {
											
											// String columns: a String result is cut to the
											// length, null binds the empty string, and a
											// MoyenPaiement binds 0 when its code is "6" and 1
											// otherwise.
											if(q.uniqueResult() instanceof String){
												String paramValue = (String)q.uniqueResult();
												if (value.getLenght() != null) {
													if(paramValue.length() > value.getLenght())
														stmt3.setString(i,(paramValue.substring(0, value.getLenght())));
													else stmt3.setString(i, (String)q.uniqueResult());
												} 
												else {
													stmt3.setString(i, (String)q.uniqueResult());
												}
											}
											if(q.uniqueResult() == null)
												stmt3.setString(i,"");
											if(q.uniqueResult() instanceof MoyenPaiement){
												MoyenPaiement moyenPaiement = (MoyenPaiement)q.uniqueResult();
												
												if("6".equals(moyenPaiement.getCode())){
													stmt3.setInt(i, 0);
												}else{
													stmt3.setInt(i, 1);
												}
											}
											
										} else if ("Int".equals(value.getNatureColumn())) {
											
											// Int columns: a null result binds 0, and a String
											// result is parsed after the length cut.
											if(q.uniqueResult() == null)
												stmt3.setInt(i, 0);
											
											if(q.uniqueResult() instanceof String){
												String auxx = (String)q.uniqueResult();
												if (value.getLenght() != null) {
													if(auxx.length() > value.getLenght())
														stmt3.setInt(i,Integer.valueOf(auxx.substring(0, value.getLenght())));
													else stmt3.setInt(i, Integer.valueOf(auxx));
												} else {
													stmt3.setInt(i,Integer.valueOf(auxx));
												}
											}
											
											// For a MoyenPaiement the definition's value column
											// picks the day of month, the month or the year of its
											// modification date. Calendar.MONTH counts from 0, so
											// a March date binds 2. Code "6" binds 0 in each of
											// these cases. Any other value column binds 0 for code
											// "6" and 1 otherwise.
											if(q.uniqueResult() instanceof MoyenPaiement){
												MoyenPaiement moyenPaiement = (MoyenPaiement)q.uniqueResult();
												if("Moyen_Paiement.dateModification.jour".equals(value.getValueColumn())){
													 Calendar cal = Calendar.getInstance();
													 cal.setTime(moyenPaiement.getDateModification());
													 int day = cal.get(Calendar.DATE);
													 if("6".equals(moyenPaiement.getCode())){
														stmt3.setInt(i, 0);
													 }else{
														stmt3.setInt(i, day);
													 }
												}
												else if("Moyen_Paiement.dateModification.mois".equals(value.getValueColumn())){
													 Calendar cal = Calendar.getInstance();
													 cal.setTime(moyenPaiement.getDateModification());
													 int month = cal.get(Calendar.MONTH);
													 if("6".equals(moyenPaiement.getCode())){
														stmt3.setInt(i, 0);
													 }else{
														stmt3.setInt(i, month);
													 }
												}
												else if("Moyen_Paiement.dateModification.annee".equals(value.getValueColumn())){
													 Calendar cal = Calendar.getInstance();
													 cal.setTime(moyenPaiement.getDateModification());
													 int year = cal.get(Calendar.YEAR);
													 if("6".equals(moyenPaiement.getCode())){
														stmt3.setInt(i, 0);
													 }else{
														stmt3.setInt(i, year);
													 }
												}else if("6".equals(moyenPaiement.getCode())){
													stmt3.setInt(i, 0);
												}else{
													stmt3.setInt(i, 1);
												}
												
											}
											
										}
									}
								}else {

                                    // Provider property read as for the main insert, but only
                                    // String values are kept, with trailing whitespace stripped. A
                                    // non-String value leaves null, which binds null for String
                                    // columns.
                                    String realValue = null;
									// On recupere la valeur de l'attribut dont le nom est (p.getMapMappingHibernateDatabase().get(value.getValueColumn()))
									Object extract = extractAttributeFromBean(p, (String)Prestataire.getMapMappingHibernateDatabase().get(value.getValueColumn()));
									if(extract instanceof String){
										realValue = ((String)extract).toString().replaceAll("\\s+$", "");
									}

									if("String".equals(value.getNatureColumn())){
										String  paramValue = ((String)realValue);
										if (value.getLenght() != null) {
											if(paramValue.length() > value.getLenght()){
												stmt3.setString(i,(paramValue.substring(0, value.getLenght())));
											}
											else{
												stmt3.setString(i, (String)realValue);
											}
										} 
										else {
											stmt3.setString(i, (String)realValue);
										}
									}else if("Int".equals(value.getNatureColumn())){
										String  paramValue = ((String)realValue);
										if (value.getLenght() != null) {
											if(paramValue.length() > value.getLenght()){
												stmt3.setInt(i,Integer.valueOf(paramValue.substring(0, value.getLenght())));
											}
											else{
												stmt3.setInt(i, Integer.valueOf((String)realValue));
											}
										} 
										else {
											stmt3.setInt(i, Integer.valueOf((String)realValue));
										}
									}
								}
							}else{
								// Literals bind as written, with no length cut.
								if("String".equals(value.getNatureColumn())){
									stmt3.setString(i,value.getValueColumn());
								}else if("Int".equals(value.getNatureColumn())){
									stmt3.setInt(i,Integer.valueOf(value.getValueColumn()));
								}
							}
							i++;
						}
						stmt3.executeUpdate();
					}
					
					// Set once an activity's inserts have run. It gates the RAS step and the
					// recording of delete requests.
					isInsertionOk = true;
				}
			}

			// The mode must equal creation exactly, in lower case, while the modification path
			// checks MODIFICATIONSOP. The check, then insert or update, follows the same sequence
			// as there.
			if (isInsertionOk && p.getMode().equals("creation")) {

				// gestionRASInsert writes codePresta, which this method sets only when a
				// definition is flagged AS400. Otherwise the insert uses the value left by an
				// earlier call on this instance, or 0.
				if (gestionRASCheck(s, p) == -1) {
					gestionRASInsert(s, p);
					if (doAttestation) {
						gestionRASInsertAttestation(s, p);
					}
				} else {
					gestionRASUpdate(s, p);
					gestionRASInsertAttestation(s, p);
				}
			}
			// The commit comes after the RAS calls, so a RAS failure still discards this SOP's
			// inserts.
			conn.commit();
			
			// After the commit the SOP is recorded with one map entry. Its key is the delete
			// parameter, and its value is the activity's delete request followed by the
			// correspondence table's delete request when a correspondence table exists.
			// rollBackSop binds that key to the first parameter of each request.
			if (isInsertionOk) {
				List<String> listRequeteDelete = new ArrayList<String>(0);
				listRequeteDelete.add(tableSOPMiseAjour.getRequestDelete());
				if (s.getRefShemaSop().getRefTabCorresp() != null) {
					listRequeteDelete.add(s.getRefShemaSop().getRefTabCorresp().getRequestDelete());
				}
				Map<Object,List<String>> MapRequest = new HashMap<Object,List<String>>();
				MapRequest.put(valueDelete, listRequeteDelete);
				sopUpdated.put(s, MapRequest);
			}	
		}	
		catch(SQLException e){
			if (conn != null) {
				try {
					conn.rollback();
					// The connection's warning text, when there is one, is added to the log as
					// context for the rollback.
					String mess = (conn.getWarnings() == null) ? "" : String.valueOf(conn.getWarnings().getMessage());
					logger.error("Erreur cloture (rollback) connexion !!! "	+ s.getLibelle() + " , conn.rollback() !!! "+ mess);
				} catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (rollback) connexion !!!"+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",	logOrIgnore);
				}
			}

			logger.error("Erreur RollBack SOP"+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
			throw new SopException("Erreur RollBack SOP"+ s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",s,p.getCode(),"creation",e.getMessage());
		}		
		catch (Exception e) {
			// Non-SQL failures, such as NumberFormatException or NullPointerException raised while
			// binding, take the same rollback and are wrapped the same way.
			if (conn != null) {
				try {
					conn.rollback();
				}
				catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (rollback) connexion !!!"+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",	logOrIgnore);
				}
			}
			logger.error("Erreur RollBack SOP" + s.getLibelle()+ " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
			throw new SopException("Erreur RollBack SOP"+ s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",s,p.getCode(),"creation",e.getMessage());
		}finally{
			
			// Closes the connection on every path, including the early return.
			if (conn != null) {
				try {
					conn.close();
				} 
				catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (close) connexion !!!"+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",logOrIgnore);
				}
			}
		}
		
		

	}


	/**
	 * Procedure de rollBack des SOP
	 * 
	 * @param s
	 * @param mapResquest
	 * @throws Exception
	 */
	public void rollBackSop(Sop s,Map<Object,List<String>> mapResquest) throws Exception {

		// Undoes a creation on one SOP by running the delete requests recorded by
		// updateSopInCreation in a single transaction, so either every delete is committed or all
		// are rolled back. It expects that stored map; the modification path stores null there and
		// keeps its undo statement on the Sop for rollBackSopUpdate.
		Connection conn = null;
		Object deleteValue = null;
		
		try {
			
			conn = DataSourceFactory.getInstance().getConnexion(s);
			conn.setAutoCommit(false);
			for (Map.Entry<Object, List<String>> entry : mapResquest.entrySet()) {
					// The first entry's key is the value bound to every request; the creation path
					// stores exactly one entry.
					if(deleteValue == null){
						deleteValue = entry.getKey();
					}
					for(String req :entry.getValue()){
						PreparedStatement stmt = conn.prepareStatement(req);
						// Integer keys bind with setInt and String keys with setString; a key of
						// any other type binds nothing.
						if(deleteValue instanceof Integer){
							stmt.setInt(1, (Integer)deleteValue);
						}else if(deleteValue instanceof String){
							stmt.setString(1, (String)deleteValue);
						}
						
						stmt.executeUpdate();
					}
				    System.out.println(entry.getKey() + "/" + entry.getValue());
			}
				
			// Committed only after every request has run.
			conn.commit();
			
			
		} 
		catch (SQLException e) {
			
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (close) connexion !!!"
							+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",
							logOrIgnore);
				}

			}
			logger.error("Erreur RollBackCreation SOP" + s.getLibelle() + " , code Presta SOP :" + deleteValue
					+ ",Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
			throw new SopException("Erreur RollBackCreation SOP"+ s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",String.valueOf(deleteValue),"rollback",e.getMessage());
		}
		
		catch (Exception e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (rollback) connexion !!!"
							+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",
							logOrIgnore);
				}
			}
			logger.error("Erreur RollBackCreation SOP" + s.getLibelle()
					+ " , code Presta SOP :" + deleteValue
					+ ",Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
			throw new SopException("Erreur RollBackCreation SOP"+ s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",String.valueOf(deleteValue),"rollback",e.getMessage());
		}
		
		finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (close) connexion !!!"
							+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",
							logOrIgnore);
				}

			}
		}

	}
	

	public void rollBackSopUpdate(Sop s) throws Exception {

		// Replays the restoring UPDATE that constructRequestForRollBackOfUpdate stored on the Sop,
		// in its own transaction on a new connection. Only SQLException is wrapped into a
		// SopException; other exceptions pass through after the connection is closed.
		Connection conn = null;
		
		try {
			
			conn = DataSourceFactory.getInstance().getConnexion(s);
			conn.setAutoCommit(false);
			PreparedStatement stmt = conn.prepareStatement(s.getRequestRollBackAfterUpdate());
			stmt.executeUpdate();
			conn.commit();
			
		} 
		catch (SQLException e) {
			
			if (conn != null) {
				try {
					conn.rollback();

				} catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (rollBackSopUpdate) connexion !!!"
							+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",
							logOrIgnore);
				}
			}
			logger.error("Erreur RollBack SOP" + s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!", e);
			throw new SopException("Erreur RollBack SOP"+ s.getLibelle() + " , Op\u00c3\u00a9ration echou\u00c3\u00a9e !!! Rollback",e.getMessage());
		}
		finally {
			if (conn != null) {
				try {
					conn.close();

				} catch (SQLException logOrIgnore) {
					logger.error("Erreur cloture (rollBackSopUpdate) connexion !!!"
							+ s.getLibelle() + " ,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",
							logOrIgnore);
				}

			}
		}
		
	}
	/**
	 * @param pattente
	 * @return prestataireExiste
	 * 
	 */
	public Map<String,Object> verifierUnicitePattenteBaseCentrale(String pattente)
			throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		
		PreparedStatement stmt = null;
		// Looks in the central tab_tiers table for a row with the given N_patente and returns its
		// type, code and patente as a map, or null when none matches. The connection comes from
		// getConnexionBDC, with settings read from BundleTools. Any failure becomes a
		// FonctionnelleException that carries the original message.
		Connection conn = null;
		ResultSet resultSet = null;
		Map<String, Object> prestataireExiste = null;

		
		try {
			
			// Recuperer les donnees necessaires de BundleTools
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");

			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);
			
			// Comper la requette
			StringBuilder sql = new StringBuilder();
			sql.append("select  * from tab_tiers where N_patente=?");
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, pattente);

			resultSet = stmt.executeQuery();
			// Only the first matching row is reported, however many rows match.
			if (resultSet.next()) {
				
				prestataireExiste = new HashMap<String, Object>();	
				
				// Mettre les valeurs necessaires
				prestataireExiste.put("type", resultSet.getString("type"));
				prestataireExiste.put("code", resultSet.getString("code"));
				prestataireExiste.put("patente", resultSet.getString("N_patente"));
			}

		}
		catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException closeError) {
				}
				resultSet = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			// Close errors on the ResultSet and the statement are ignored. A close error on the
			// connection is thrown as FonctionnelleException and replaces any exception already on
			// its way out.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException(closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
		}
	
	/**
	 * @param pattente
	 * @param type
	 * @param code
	 * @return prestataireExiste
	 * 
	 */
	public Map<String,Object> verifierUnicitePattenteBaseCentraleForUpdate(String pattente,String type,int code)
			throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		
		PreparedStatement stmt = null;
		// Same lookup as verifierUnicitePattenteBaseCentrale, but it leaves out the provider's own
		// row.
		Connection conn = null;
		ResultSet resultSet = null;
		Map<String, Object> prestataireExiste = null;

		
		try {
			
			// Recuperer les donnees necessaires de BundleTools
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");

			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);
			
			// Comper la requette
			StringBuilder sql = new StringBuilder();
			// A row conflicts when it has the same patente and differs in type or in code. For
			// type M and code 12, a row (M, 12) is ignored, while (M, 13) or (P, 12) is returned.
			sql.append("select  * from tab_tiers where N_patente=? and (type!=? or code !=?)");
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, pattente);
			stmt.setString(2, type);
			stmt.setInt(3, code);
			resultSet = stmt.executeQuery();
			if (resultSet.next()) {
				
				prestataireExiste = new HashMap<String, Object>();	
				
				// Mettre les valeurs necessaires
				prestataireExiste.put("type", resultSet.getString("type"));
				prestataireExiste.put("code", resultSet.getString("code"));
				prestataireExiste.put("patente", resultSet.getString("N_patente"));
			}

		}
		catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException closeError) {
				}
				resultSet = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException(closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
		}
	
	/**
	 * 
	 * @param type
	 * @return
	 * @throws SQLException
	 * @throws FonctionnelleException
	 * 
	 */
	public Integer getMaxCodePrestataireBCByType(String type)throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		DataSource d = null;
		// Returns the highest central code below 9999 for one type, read from tab_tiers.
		PreparedStatement stmt = null;
		Connection conn = null;
		ResultSet resultSet = null;
		Integer prestataireExiste = null;

		
		try {
			
			// Loading the jTDS driver class registers it with DriverManager before the connection
			// is requested.
			Class.forName(Driver.class.getName());
			// Recuperer les donnees necessaires de BundleTools
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");

			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);
			
			// Comper la requette
			StringBuilder sql = new StringBuilder();
			sql.append("select  Max(code) as code from tab_tiers where type=? and code<9999");
			
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, type);
			resultSet = stmt.executeQuery();
			// MAX over no rows still returns one row holding SQL NULL, and getInt reads it as 0,
			// so a type without codes gives 0, not null.
			if (resultSet.next()) {
				prestataireExiste = resultSet.getInt("code");	
			}

		}
		catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException closeError) {
				}
				resultSet = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException(closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
		}
	
	/**
	 * 
	 * @param s
	 * @param liaisonAmettreAjour
	 * @param conn
	 * @param deleteValue
	 * @return
	 * @throws SQLException
	 * @throws FonctionnelleException
	 */
	public Integer supprimerPrestataireSOP(Sop s,LiaisonShemaSopActivite liaisonAmettreAjour,Connection conn,String deleteValue)throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		PreparedStatement stmt = null;
		// Runs the activity's delete request with deleteValue as its only parameter, on a
		// connection supplied by the caller. The connection is closed in the finally block, so the
		// caller must not reuse it. The returned Integer is never assigned and comes back null.
		Integer prestataireExiste = null;

		
		try {
			
			stmt = conn.prepareStatement(liaisonAmettreAjour.getRequestDelete());
			stmt.setString(1, deleteValue);
			stmt.executeUpdate();
			
		}
		catch (Exception e) {
			throw new FonctionnelleException("Erreur ROLLBACK SOP :" + s.getLibelle()+ ",Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException("Erreur ROLLBACK SOP :" + s.getLibelle()+ ",Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
		}
	
	/**
	 * 
	 * @param code
	 * @return
	 * @throws SQLException
	 * @throws FonctionnelleException
	 */
	public Integer supprimerPrestataireBaseCentrale(String code)throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		PreparedStatement stmt = null;
		// Deletes the central row for a provider code split into type and number: M0042 gives type
		// M and code 42. A code shorter than two characters, or one with a non-numeric tail, fails
		// and is wrapped in FonctionnelleException. The method returns null.
		Connection conn = null;
		Integer prestataireExiste = null;
		try {
			// Recuperer les donnees necessaires de BundleTools
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");
			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);	
			// Comper la requette
			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM tab_tiers where type=? and code=?");
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, code.substring(0,1));
			stmt.setInt(2, Integer.valueOf(code.substring(1)));
			
			stmt.executeUpdate();
			
		}
		catch (Exception e) {
			throw new FonctionnelleException("Erreur Base de donn\u00c3\u00a9e Centrale,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException("Erreur Base de donn\u00c3\u00a9e Centrale,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
		}
	
	/**
	 * 
	 * @param p
	 * @return
	 * @throws SQLException
	 * @throws FonctionnelleException
	 */
	public Integer creerPrestataireBaseCentrale(Prestataire p)throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		DataSource d = null;
		// Inserts the provider into central tab_tiers with 33 parameters bound in column order;
		// several columns, VILLE2 to CONI and NPRE to CLESC1, are bound as null.
		PreparedStatement stmt = null;
		Connection conn = null;
		Integer prestataireExiste = null;
		try {
			
			// Recuperer les donnees necessaires de BundleTools
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");
			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);	
			// Comper la requette
			StringBuilder sql = new StringBuilder();
			sql.append("INSERT INTO tab_tiers (Type, code, NOM_PRE,ADRESSE,VILLE1,VILLE2,VILLE3,PROF,CODEV,CONV,CONI,TELP,TELX,NPRE,ETEN,DATE_SYS,DATEOB,DATER,CLESC1,PATENTE,ID_FISCAL,N_patente,N_CNSS,ICE, RAS, COMERCE, DELAIPAIEMENT, RAS_TVA, DATEDEB_ATTESTATION, DATEFIN_ATTESTATION, ISATTESTATION, MOTIF_ATTESTATION, TAUX_TVA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			
			stmt = conn.prepareStatement(sql.toString());
			// The Type column takes the domain activity code, not getType. The code column takes
			// the digits after the first character of the provider code, so A0123 becomes 123.
			stmt.setString(1, p.getRefDomaineActivite().getCode());
			stmt.setInt(2, Integer.valueOf(Integer.valueOf(p.getCode().substring(1))));
			// NOM_PRE holds the company name for type M and prenom-nom for type P; any other type
			// leaves this parameter unbound.
			if("M".equals(p.getType())){
				stmt.setString(3, p.getNomRaisonSocial());
			}else if("P".equals(p.getType())){
				stmt.setString(3, p.getPrenom()+"-"+p.getNom());
			}
			// Addresses longer than 80 characters are cut to 80; a null address stays null.
			if(p.getAdresse() != null){
				if(p.getAdresse().length() > 80){
					stmt.setString(4, p.getAdresse().substring(0, 80));
				}else{
					stmt.setString(4, p.getAdresse());
				}
			}else{
				stmt.setString(4, p.getAdresse());
			}
			// VILLE1 takes the city code parsed as an integer, so a non-numeric code fails the
			// insert.
			stmt.setInt(5, Integer.valueOf(p.getRefVille().getCode()));
			stmt.setString(6, null);
			stmt.setString(7, null);
			stmt.setString(8, null);
			stmt.setString(9, null);
			stmt.setString(10, null);
			stmt.setString(11, null);
			// TELP prefers the telephone and falls back on the mobile, keeping the first 9
			// characters: 0123456789 gives 012345678. When neither is set, null is bound.
			if(p.getTelephone() != null && !"".equals(p.getTelephone())){
				if(p.getTelephone().length() >= 9){
					stmt.setString(12, p.getTelephone().substring(0, 9));
				}else{
					stmt.setString(12, p.getTelephone());
				}
			}else{
				if(p.getMobile() != null && !"".equals(p.getMobile())){
					if(p.getMobile().length() >= 9){
						stmt.setString(12, p.getMobile().substring(0, 9));
					}else{
						stmt.setString(12, p.getMobile());
					}
				}else{
					stmt.setString(12, null);
				}
			}
			// TELX keeps the first 10 characters of the fax.
			if(p.getFax() != null && p.getFax().length() >= 10){
				stmt.setString(13, p.getFax().substring(0, 10));
			}else{
				stmt.setString(13, p.getFax());
			}
			
			stmt.setString(14, null);
			stmt.setString(15, null);
			stmt.setString(16, null);
			stmt.setString(17, null);
			stmt.setString(18, null);
			stmt.setString(19, null);
			stmt.setString(20, null);
			stmt.setString(21, p.getIdfisc());
			stmt.setString(22, p.getPatente());
			stmt.setString(23, p.getCnss());
			stmt.setString(24, p.getIce());
			
			
			
			// Attestation dates are written as ddMMyyyy text, and the end date is formatted only
			// when a start date exists.
			SimpleDateFormat formatter = new SimpleDateFormat ("ddMMyyyy"); 
			// RAS and TAUX_TVA are parsed from text, so a null or non-numeric value fails the
			// insert and is wrapped in FonctionnelleException.
			stmt.setInt(25, Integer.parseInt(p.getRas()));
			stmt.setString(26, p.getComerce());
			stmt.setLong(27, p.getDelaiPaiement());
			stmt.setString(28, p.getRasTva());
			if( p.getDateDebAttestation() == null){
				stmt.setString(29,null);
				stmt.setString(30,null);
			}else{
				stmt.setString(29, formatter.format(p.getDateDebAttestation()));
				stmt.setString(30, formatter.format(p.getDateFinAttestation()));
			}
			stmt.setString(31, p.getIsAttestation());
			stmt.setString(32, p.getMotifAttestation());
			stmt.setInt(33, Integer.parseInt(p.getTaux().toString()));

			
			stmt.executeUpdate();
			
		}
		catch (Exception e) {
			throw new FonctionnelleException("Erreur Base de donn\u00c3\u00a9e Centrale,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException("Erreur Base de donn\u00c3\u00a9e Centrale,Op\u00c3\u00a9ration echou\u00c3\u00a9e !!!",closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		
		return prestataireExiste;
		}
	
	/**
	 * 
	 * @param p
	 * @return
	 * @throws SQLException
	 * @throws FonctionnelleException
	 */
	public Integer modifierPrestataireBaseCentrale(Prestataire p)throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		PreparedStatement stmt = null;
		// Updates the central row found by type, taken from the domain activity code, and by the
		// number after the first character of the provider code. The SET list follows the insert's
		// columns from NOM_PRE on.
		Connection conn = null;
		Integer prestataireExiste = null;
		try {
			// Recuperer les donnees necessaires de BundleTools
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");
			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);	
			// Comper la requette
			StringBuilder sql = new StringBuilder();
			
			sql.append("UPDATE tab_tiers SET  NOM_PRE=?,ADRESSE=?,VILLE1=?,VILLE2=?,VILLE3=?,PROF=?,CODEV=?,CONV=?,CONI=?,TELP=?,TELX=?,NPRE=?,ETEN=?,DATE_SYS=?,DATEOB=?,DATER=?,CLESC1=?,PATENTE=?,ID_FISCAL=?,N_patente=?,N_CNSS=?,ICE=?,RAS=? , COMERCE=? , DELAIPAIEMENT=? , RAS_TVA =?, DATEDEB_ATTESTATION=? , DATEFIN_ATTESTATION=? , ISATTESTATION=? , MOTIF_ATTESTATION=? , TAUX_TVA=? WHERE type=? and  code=?");
			stmt = conn.prepareStatement(sql.toString());
			System.out.println(sql.toString());
			
			if("M".equals(p.getType())){
				stmt.setString(1, p.getNomRaisonSocial());
			}else if("P".equals(p.getType())){
				stmt.setString(1, p.getPrenom()+"-"+p.getNom());
			}
			if(p.getAdresse() != null){
				if(p.getAdresse().length() > 80){
					stmt.setString(2, p.getAdresse().substring(0, 80));
				}else{
					stmt.setString(2, p.getAdresse());
				}
			}else{
				stmt.setString(2, p.getAdresse());
			}
			stmt.setInt(3, Integer.valueOf(p.getRefVille().getCode()));
			stmt.setString(4, null);
			stmt.setString(5, null);
			stmt.setString(6, null);
			stmt.setString(7, null);
			stmt.setString(8, null);
			stmt.setString(9, null);
			
			if(p.getTelephone() != null && !"".equals(p.getTelephone())){
				// Spaces are removed before the 9-character cut, so 01 23 45 67 89 becomes
				// 012345678. The fax is written uncut here, unlike in the insert.
				String fixe=p.getTelephone().replaceAll(" ","");
				if(fixe.length() >= 9){
					stmt.setString(10, fixe.substring(0, 9));
				}else{
					stmt.setString(10, fixe);
				}
			}else{
				if(p.getMobile() != null && !"".equals(p.getMobile())){
					String mobile=p.getMobile().replaceAll(" ","");
					if(mobile.length() >= 9){
						stmt.setString(10, mobile.substring(0, 9));
					}else{
						stmt.setString(10, mobile);
					}
				}else{
					stmt.setString(10, null);
				}
				
			}
			stmt.setString(11, p.getFax());
			
			stmt.setString(12, null);
			stmt.setString(13, null);
			stmt.setString(14, null);
			stmt.setString(15, null);
			stmt.setString(16, null);
			stmt.setString(17, null);
			stmt.setString(18, null);
			stmt.setString(19, p.getIdfisc());
			stmt.setString(20, p.getPatente());
			stmt.setString(21, p.getCnss());
			stmt.setString(22, p.getIce());
			
			SimpleDateFormat formatter = new SimpleDateFormat ("ddMMyyyy"); 
			// Only type P writes its own RAS, TVA and attestation fields. Other types write RAS 0,
			// RAS_TVA "0", no attestation dates, ISATTESTATION "0", no motif and TAUX_TVA 0, while
			// keeping commerce and payment delay.
			if("P".equals(p.getType())){
				stmt.setInt(23, Integer.parseInt(p.getRas()));
				stmt.setString(24, p.getComerce());
				stmt.setLong(25, p.getDelaiPaiement());
				stmt.setString(26, p.getRasTva());
				if( p.getDateDebAttestation() == null){
					stmt.setString(27,null);
					stmt.setString(28,null);
				}else{
					stmt.setString(27, formatter.format(p.getDateDebAttestation()));
					stmt.setString(28, formatter.format(p.getDateFinAttestation()));
				}
				stmt.setString(29, p.getIsAttestation());
				stmt.setString(30, p.getMotifAttestation());
				stmt.setInt(31, Integer.parseInt(p.getTaux().toString()));
			}else{
				stmt.setInt(23, 0);
				stmt.setString(24, p.getComerce());
				stmt.setLong(25, p.getDelaiPaiement());
				stmt.setString(26, "0");
				stmt.setString(27,null);
				stmt.setString(28,null);
				stmt.setString(29, "0");
				stmt.setString(30, null);
				stmt.setInt(31, 0);
				

			}
			stmt.setString(32, p.getRefDomaineActivite().getCode());
			stmt.setInt(33, Integer.valueOf(p.getCode().substring(1)));
			stmt.executeUpdate();
		}
		catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					
					conn.close();
				} catch (SQLException closeError) {
					throw new FonctionnelleException(closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
		}
	
	
	/**
	 * 
	 * @param prestataire
	 * @param list
	 * @return
	 * @throws Exception
	 * 
	 */
	public Integer getResultat(Prestataire prestataire,List<LiaisonUtilisateurProfil> list) throws HibernateException, Exception {

		// Counts the providers that getRechercheMulticritereWithPagination would list for the same
		// criteria and profile links. Each filled field of the criteria provider adds an HQL
		// condition with a named parameter, and the same tests are repeated when binding. A clause
		// added without its binding, or a binding without its clause, makes the query fail.
		Query q = null;
		StringBuilder requete = new StringBuilder("select count(p.code) from Prestataire p ");

		/**
		 * JOIN si le Prestataire contient des specialites, des moyens de
		 * paiements ou/et il ya des branches
		 */
		// r1+r2+r3
		Boolean aux1 = Boolean.FALSE;
		Boolean aux2 = Boolean.FALSE;
		Boolean aux3 = Boolean.FALSE;

		// Collections are joined only when they hold exactly one element, and that element's value
		// becomes the filter; empty or multi-element lists add no condition.
		if ((prestataire.getListSpecialites() != null && prestataire.getListSpecialites().size() == 1) ) {// r1
																										
			requete.append(" JOIN  p.listSpecialites as listSpecialite");
			aux1 = Boolean.TRUE;
		}

		if (prestataire.getListLiaisonBranches() != null && prestataire.getListLiaisonBranches().size() == 1) {// r2*

			requete.append(" JOIN  p.ListLiaisonBranches as listBranches");
			aux2 = Boolean.TRUE;
		}

		if (prestataire.getRefMoyenPaiements() != null && prestataire.getRefMoyenPaiements().size() == 1) {// r3*

			requete.append(" JOIN  p.refMoyenPaiements as listMoyenPai");
			aux3 = Boolean.TRUE;
		}

		requete.append(" where 1=1");
		// 1 - r1
		if (aux1) {// s1

			requete.append(" AND listSpecialite.specialite.id=:ids");
		}
		
		if (prestataire.getRefTypeRelationCompagnie() != null && !"".equals(prestataire.getRefTypeRelationCompagnie().getCode())) {
			requete.append(" AND p.refTypeRelationCompagnie.code=:codeRelation");
		}

		// 2 - r2
		// branche, etatCollaboration, conventionne, conventionSignee
		if (aux2) {// s2
			
			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche() != null && ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche().getId() != null) {// s2_1
				
				requete.append(" AND listBranches.branche.id=:idb");
				
			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration() != null
					&& ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration().getCode() != null) {// s2_2
				
				requete.append(" AND listBranches.etatCollaboration.code=:etatcollab");

			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getConventionne() != null) {// s2_3
				
				requete.append(" AND listBranches.conventionne=true");

			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getConventionSignee() != null) {// s2_4
				
				requete.append(" AND listBranches.conventionSignee=true");

			}

		}

		// 3 - r3
		if (aux3) {// s3
			
			// The joined payment means must be the maxelement of the collection, so only that
			// element's code is compared.
			requete.append(" AND maxelement(p.refMoyenPaiements)=listMoyenPai and  listMoyenPai.code=:codeMoyPai");
		}

		// r4
		if (prestataire.getCode() != null && !"".equals(prestataire.getCode())) {// s4

			// Code matching ignores case. The name fields match case-insensitive substrings,
			// because % is added around the value when binding.
			requete.append(" AND upper(p.code)=upper(:codePresta)");

		}

		// r5
		if (prestataire.getNumeroRib() != null && !"".equals(prestataire.getNumeroRib())) {// s5
			
			requete.append(" AND p.numeroRib=:rib");
		}

		// r6
		if (prestataire.getType() != null && !"".equals(prestataire.getType())) {// s6

			requete.append(" AND p.type=:type");
		}

		// r7
		if (prestataire.getNomRaisonSocial() != null && !"".equals(prestataire.getNomRaisonSocial())) {// s7

			requete.append(" AND upper(p.nomRaisonSocial) like upper(:nomRaison)");
		}

		// r8
		if (prestataire.getTitre() != null && !"".equals(prestataire.getTitre())) {// s8

			requete.append(" AND p.titre=:titre");
		}

		// r9
		if (prestataire.getPrenom() != null && !"".equals(prestataire.getPrenom())) {// s9

			requete.append(" AND upper(p.prenom) like upper(:prenom)");
		}

		// r10
		if (prestataire.getNom() != null && !"".equals(prestataire.getNom())) {// s10

			requete.append(" AND upper(p.nom) like upper(:nom)");
		}

		// r11
		if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null
				&& !"".equals(prestataire.getRefVille().getCode())) {// s11

			requete.append(" AND p.refVille.code=:codeVille");
		}

		// r12
		if (prestataire.getTelephone() != null && !"".equals(prestataire.getTelephone())) {// s12

			requete.append(" AND p.telephone=:tel");
		}

		// r13
		if (prestataire.getMobile() != null && !"".equals(prestataire.getMobile())) {// s13
			
			requete.append(" AND p.mobile like :mobile");
		}

		// r15
		if (prestataire.getMail() != null && !"".equals(prestataire.getMail())) {// s15

			requete.append(" AND p.mail=:mail");
		}

		// r16
		if (prestataire.getIdfisc() != null && !"".equals(prestataire.getIdfisc())) {// s16

			requete.append(" AND p.idfisc=:fisc");
		}
		
		// r16
		if (prestataire.getIce() != null && !"".equals(prestataire.getIce())) {// s16

			requete.append(" AND p.ice=:ice");
		}
		
		// r16
		if (prestataire.getVeosmart() != null && !"".equals(prestataire.getVeosmart())) {// s16

			requete.append(" AND p.veosmart=:veosmart");
		}
		

		// r17
		if (prestataire.getPatente() != null && !"".equals(prestataire.getPatente())) {// s17

			requete.append(" AND p.patente=:pat");
		}

		// r18
		if (prestataire.getCin() != null && !"".equals(prestataire.getCin())) {// s18

			requete.append(" AND upper(p.cin)=upper(:cin)");
		}

		// r19
		if (prestataire.getRefDomaineActivite() != null && prestataire.getRefDomaineActivite().getCode() != null
				&& !"".equals(prestataire.getRefDomaineActivite().getCode())) {// s19

			requete.append(" AND p.refDomaineActivite.code=:codeDomaine");
		}

		// r20
		if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {// s20

			requete.append(" AND p.refTypePrestation.id=:typePresta");
		}
		
		// r20
		if(prestataire.getRefTypeRelationCompagnie() != null && !"".equals(prestataire.getRefTypeRelationCompagnie().getCode())){// s20
			
			requete.append(" AND p.refTypeRelationCompagnie.code=:codeRelation");
		}
		
		// The isProvisoire condition is added unless the value is the empty string.
		if(!"".equals(prestataire.getIsProvisoire())){// s20
			
			requete.append(" AND p.isProvisoire= :isProvisoire ");
		}

		Boolean modif = false;
		Boolean consult = false;
		Boolean creat = false;
		int nbConsult = 0;
		for (LiaisonUtilisateurProfil l : list) {
			// Profile ids 4, 2 and 3 set consult, creat and modif. nbConsult counts the id 4 links
			// so that the brackets below can be placed.
			if (l.getRefProfil().getId() == 4) {
				consult = true;
				nbConsult++;
			}
			if (l.getRefProfil().getId() == 2)
				creat = true;
			if (l.getRefProfil().getId() == 3)
				modif = true;
		}

		// A user holding the consult profile without the create or modify profile is narrowed to
		// the branch and activity of any of the consult links, OR-ed together as in the paginated
		// search. The branch join is added if the criteria did not add it already. "ET" requires
		// both branch and activity, "OU" either one.
		if (consult && !modif && !creat) {
			int i = 0;

			for (LiaisonUtilisateurProfil l : list) {
				if (l.getRefProfil().getId() == 4) {
					String s = requete.toString();

					if (!s.contains("JOIN  p.ListLiaisonBranches")) {
						s = s.replace("from Prestataire p",
								"from Prestataire p JOIN  p.ListLiaisonBranches as listBranches");
						requete = new StringBuilder(s);
					}

					String critere = null;
					if ("ET".equals(l.getTypeRelation())
							|| ("-".equals(l.getTypeRelation()) && l.getRefBranche() != null && l.getRefActivite() != null)) {
						critere = "listBranches.branche.id=" + l.getRefBranche().getId()
								+ " AND p.refDomaineActivite.code='" + l.getRefActivite().getCode() + "'";
					}
					if ("OU".equals(l.getTypeRelation())) {
						critere = "listBranches.branche.id=" + l.getRefBranche().getId()
								+ " OR p.refDomaineActivite.code='" + l.getRefActivite().getCode() + "'";
					}
					if ("-".equals(l.getTypeRelation())) {
						if (l.getRefBranche() != null && l.getRefBranche().getId() != null && l.getRefActivite() == null) {
							critere = "listBranches.branche.id=" + l.getRefBranche().getId();
						}
						if (l.getRefActivite() != null && l.getRefActivite().getCode() != null && l.getRefBranche() == null) {
							critere = "p.refDomaineActivite.code='" + l.getRefActivite().getCode() + "'";
						}
					}
					// Brackets follow the position among consult links. With three links, the
					// first opens with AND ((, the middle one adds OR (, and the last closes with
					// )), giving AND ((c1) OR (c2) OR (c3)). A single link gives AND (c1).
					if (critere != null) {
						if (nbConsult == 1) {
							requete.append(" AND (" + critere + ")");
						} else if (i == 0) {
							requete.append(" AND ((" + critere + ")");
						} else if (i < nbConsult - 1) {
							requete.append(" OR (" + critere + ")");
						} else {
							requete.append(" OR (" + critere + "))");
						}
					}
					i++;
				}
			}

		}

		// The conditions are final here, and the bindings below must follow the same tests.
		q = getSession().createQuery(requete.toString());

		// Parameters
		// r20
		if (prestataire.getRefTypeRelationCompagnie() != null && !"".equals(prestataire.getRefTypeRelationCompagnie().getCode())) {// s20

			q.setParameter("codeRelation", prestataire.getRefTypeRelationCompagnie().getCode());
		}

		// r4
		if (prestataire.getCode() != null && !"".equals(prestataire.getCode())) {// s4
			q.setParameter("codePresta", prestataire.getCode());

		}

		// r5
		if (prestataire.getNumeroRib() != null && !"".equals(prestataire.getNumeroRib())) {// s5
			q.setParameter("rib", prestataire.getNumeroRib());
		}

		// r6
		if (prestataire.getType() != null && !"".equals(prestataire.getType())) {// s6
			q.setParameter("type", prestataire.getType());
		}

		// r7
		if (prestataire.getNomRaisonSocial() != null && !"".equals(prestataire.getNomRaisonSocial())) {// s7

			q.setParameter("nomRaison", "%" + prestataire.getNomRaisonSocial().toUpperCase() + "%");
		}

		// r8
		if (prestataire.getTitre() != null && !"".equals(prestataire.getTitre())) {// s8

			q.setParameter("titre", prestataire.getTitre());
		}

		// r9
		if (prestataire.getPrenom() != null && !"".equals(prestataire.getPrenom())) {// s9

			q.setParameter("prenom", "%" + prestataire.getPrenom().toUpperCase() + "%");
		}

		// r10
		if (prestataire.getNom() != null && !"".equals(prestataire.getNom())) {// s10

			q.setParameter("nom", "%" + prestataire.getNom().toUpperCase() + "%");
		}

		// r11
		if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null
				&& !"".equals(prestataire.getRefVille().getCode())) {// s11

			q.setParameter("codeVille", prestataire.getRefVille().getCode());
		}

		// r12
		if (prestataire.getTelephone() != null && !"".equals(prestataire.getTelephone())) {
			q.setParameter("tel", prestataire.getTelephone());

		}

		// r13
		if (prestataire.getMobile() != null && !"".equals(prestataire.getMobile())) {
			q.setParameter("mobile", "%" + prestataire.getMobile().toString() + "%");

		}

		// r15
		if (prestataire.getMail() != null && !"".equals(prestataire.getMail())) {// s15

			q.setParameter("mail", prestataire.getMail());
		}

		// r16
		if (prestataire.getIdfisc() != null && !"".equals(prestataire.getIdfisc())) {// s16

			q.setParameter("fisc", prestataire.getIdfisc());
		}
		
		// r16
		if (prestataire.getIce() != null && !"".equals(prestataire.getIce())) {

			q.setParameter("ice", prestataire.getIce());
		}
		
		// r16
		if (prestataire.getVeosmart() != null && !"".equals(prestataire.getVeosmart())) {

			q.setParameter("veosmart", prestataire.getVeosmart());
		}
		

		// r17
		if (prestataire.getPatente() != null && !"".equals(prestataire.getPatente())) {
			q.setParameter("pat", prestataire.getPatente());
		}

		// r18
		if (prestataire.getCin() != null && !"".equals(prestataire.getCin())) {
			q.setParameter("cin", prestataire.getCin());
		}

		// r19
		if (prestataire.getRefDomaineActivite() != null && prestataire.getRefDomaineActivite().getCode() != null
				&& !"".equals(prestataire.getRefDomaineActivite().getCode())) {// s19

			q.setParameter("codeDomaine", prestataire.getRefDomaineActivite().getCode());
		}

		// r20
		if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {// s20
			q.setParameter("typePresta", prestataire.getRefTypePrestation().getId());
		}

		// r20
		if (!"".equals(prestataire.getIsProvisoire())) {// s20
			q.setParameter("isProvisoire", prestataire.getIsProvisoire());
		}
		
		if (aux2) {// s2

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche() != null
					&& ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche().getId() != null) {// s2_1
				q.setParameter("idb", ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche().getId());
			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration() != null
					&& ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration().getCode() != null) {// s2_2

				q.setParameter("etatcollab",
						((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration().getCode());

			}
		}
		
		// r3
		if (prestataire.getRefMoyenPaiements() != null && prestataire.getRefMoyenPaiements().size() == 1) {// s3
			q.setParameter("codeMoyPai", ((MoyenPaiement) prestataire.getRefMoyenPaiements().get(0)).getCode());
		}

		// r1
		if (aux1) {// s3
			q.setParameter("ids", ((PrestataireActivite) prestataire.getListSpecialites().get(0)).getSpecialite().getId());
		}

		// count returns a Long, which is narrowed to int before being boxed as Integer.
		return (int) (long) (Long) q.uniqueResult();
	}
	
	/**
	 * Method getPartCollectionByCondition. Pagination
	 * 
	 * @param query
	 * @param page
	 * @param pageSize
	 * @return
	 */
	public List getPartCollectionByCondition(Query query, int page, int pageSize) {

		// Page numbers start at 0 here, so page 2 of size 10 starts at result 20. A null query
		// returns null.
		if (query != null) {

			query.setFirstResult(page * pageSize);
			query.setMaxResults(pageSize);

			return query.list();
		}
		return null;
	}
	
	
	/**
	 * 
	 * @param code
	 * @return
	 * @throws Exception
	 */
	public List<Prestataire> getPrestataireByCode(String code) throws HibernateException, Exception {

		// Chercher les prestataires avec le meme code prestataire passe en
		// paramettre
		StringBuilder requete = new StringBuilder("from Prestataire p where p.code=:codeP order by p.refDomaineActivite");
		// A code can match several providers; they come back ordered by domain activity.
		Query q = getSession().createQuery(requete.toString());
		q.setParameter("codeP", code);

		return q.list();

	}
	
	/**
	 * Rechercher multicritere prestataire  Pagination
	 * @param prestataire
	 * @param list
	 * @param page
	 * @param pageSize
	 * @return Les prestataires qui valident les criteres de recherche pour un utilisateur donne
	 * @throws Exception
	 */
	public List<Prestataire> getRechercheMulticritereWithPagination(Prestataire prestataire,List<LiaisonUtilisateurProfil> list,int page, int pageSize) throws Exception {

		// Builds the same filters as getResultat, adds order by p.code and returns one page of
		// providers.
		Query q = null;
		StringBuilder requete = new StringBuilder("from Prestataire p ");
		
		/**
		 * JOIN si le Prestataire contient des specialites, des moyens de paiements ou/et il ya des branches 
		 */
		//r1+r2+r3
		Boolean aux1 = Boolean.FALSE;
		Boolean aux2 = Boolean.FALSE;
		Boolean aux3 = Boolean.FALSE;


		if (prestataire.getListSpecialites() != null && prestataire.getListSpecialites().size() == 1) {//r1

			requete.append(" JOIN  p.listSpecialites as listSpecialite");
			aux1 = Boolean.TRUE;
		}

		if (prestataire.getListLiaisonBranches() != null && prestataire.getListLiaisonBranches().size() == 1) {// r2*

			requete.append(" JOIN  p.ListLiaisonBranches as listBranches");
			aux2 = Boolean.TRUE;
		}


		if (prestataire.getRefMoyenPaiements() != null &&  prestataire.getRefMoyenPaiements().size() == 1) {//r3*
			
			requete.append(" JOIN  p.refMoyenPaiements as listMoyenPai");
			aux3 = Boolean.TRUE;
		}

		requete.append(" where 1=1");
		//1 - r1
		if (aux1) {//s1

			requete.append(" AND listSpecialite.specialite.id=:ids");	
		}

		if(prestataire.getRefTypeRelationCompagnie() != null && !"".equals(prestataire.getRefTypeRelationCompagnie().getCode())){
			
			requete.append(" AND p.refTypeRelationCompagnie.code=:codeRelation");
		}
		
		if(!"".equals(prestataire.getIsProvisoire())){// s20
			
			requete.append(" AND p.isProvisoire= :isProvisoire ");
		}
		
		// 2 - r2
		// branche, etatCollaboration, conventionne, conventionSignee
		if (aux2) {//s2

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche() != null && ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche().getId() != null) {//s2_1

				requete.append(" AND listBranches.branche.id=:idb");
			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration() != null && ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration().getCode() != null) {//s2_2
				
				requete.append(" AND listBranches.etatCollaboration.code=:etatcollab");
				
			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getConventionne() != null) {//s2_3
				
				requete.append(" AND listBranches.conventionne=true");
				
			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getConventionSignee() != null) {//s2_4
				
				requete.append(" AND listBranches.conventionSignee=true");
				
			}

		}

		// 3 - r3
		if (aux3) {//s3
			
			requete.append(" AND maxelement(p.refMoyenPaiements)=listMoyenPai and  listMoyenPai.code=:codeMoyPai");
		}

		//r4
		if (prestataire.getCode() != null && !"".equals(prestataire.getCode())) {//s4

			requete.append(" AND upper(p.code)=upper(:codePresta)");
		}

		//r5
		if (prestataire.getNumeroRib() != null && !"".equals(prestataire.getNumeroRib())) {//s5

			requete.append(" AND p.numeroRib=:rib");
		}
		//r16
		if (prestataire.getIce() != null && !"".equals(prestataire.getIce())) {//s5

			requete.append(" AND p.ice=:ice");
		}
		//r16
		if (prestataire.getVeosmart() != null && !"".equals(prestataire.getVeosmart())) {//s5

			requete.append(" AND p.veosmart=:veosmart");
		}
		
		
		// r6
		if (prestataire.getType() != null && !"".equals(prestataire.getType())) {//s6

			requete.append(" AND p.type=:type");
		}

		//r7
		if (prestataire.getNomRaisonSocial() != null && !"".equals(prestataire.getNomRaisonSocial())) {//s7

			requete.append(" AND upper(p.nomRaisonSocial) like upper(:nomRaison)");
		}

		//r8
		if (prestataire.getTitre() != null && !"".equals(prestataire.getTitre())) {//s8

			requete.append(" AND p.titre=:titre");
		}

		//r9
		if (prestataire.getPrenom() != null && !"".equals(prestataire.getPrenom())) {//s9

			requete.append(" AND upper(p.prenom) like upper(:prenom)");
		}

		//r10
		if (prestataire.getNom() != null && !"".equals(prestataire.getNom())) {//s10

			requete.append(" AND upper(p.nom) like upper(:nom)");
		}

		//r11
		if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null && !"".equals(prestataire.getRefVille().getCode())) {//s11

			requete.append(" AND p.refVille.code=:codeVille");
		}

		//r12
		if (prestataire.getTelephone() != null && !"".equals(prestataire.getTelephone())) {//s12

			requete.append(" AND p.telephone=:tel");
		}

		//r13
		if (prestataire.getMobile() != null && !"".equals(prestataire.getMobile())) {//s13

			requete.append(" AND p.mobile like :mobile");
		}


		//r15
		if (prestataire.getMail() != null && !"".equals(prestataire.getMail())) {//s15

			requete.append(" AND p.mail=:mail");
		}

		//r16
		if (prestataire.getIdfisc() != null && !"".equals(prestataire.getIdfisc())) {//s16

			requete.append(" AND p.idfisc=:fisc");
		}

		//r17
		if (prestataire.getPatente() != null && !"".equals(prestataire.getPatente())) {//s17

			requete.append(" AND p.patente=:pat");
		}

		//r18
		if (prestataire.getCin() != null && !"".equals(prestataire.getCin())) {//s18

			requete.append(" AND upper(p.cin)=upper(:cin)");
		}

		//r19
		if (prestataire.getRefDomaineActivite() != null && prestataire.getRefDomaineActivite().getCode() != null && !"".equals(prestataire.getRefDomaineActivite().getCode())) {//s19

			requete.append(" AND p.refDomaineActivite.code=:codeDomaine");
		}

		//r20
		if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {//s20

			requete.append(" AND p.refTypePrestation.id=:typePresta");
		}
		
		Boolean modif = false;
		Boolean consult = false;
		Boolean creat = false;
		int nbConsult = 0;
		for(LiaisonUtilisateurProfil l : list){
			if(l.getRefProfil().getId()==4) { consult = true; nbConsult++; }
			if(l.getRefProfil().getId()==2) creat = true;
			if(l.getRefProfil().getId()==3) modif = true;
		}
		
		if(consult  && !modif && !creat){

			int i = 0;
			for(LiaisonUtilisateurProfil l : list){
				if(l.getRefProfil().getId()==4){
					String s = requete.toString();
	
					if(!s.contains("JOIN  p.ListLiaisonBranches")){
						s = s.replace("from Prestataire p","from Prestataire p JOIN  p.ListLiaisonBranches as listBranches");
						requete = new StringBuilder(s);
					}
					
					// One consult link adds a single bracketed condition. ET, or - with both a
					// branch and an activity, requires both; OU accepts either; - with only one of
					// them filters on that one.
					if(nbConsult == 1){
						if("ET".equals(l.getTypeRelation()) || ("-".equals(l.getTypeRelation()) && l.getRefBranche() != null && l.getRefActivite() != null)){
							requete.append(" AND (listBranches.branche.id="+l.getRefBranche().getId());
							requete.append(" AND p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
						}
						if("OU".equals(l.getTypeRelation())){
							requete.append(" AND (listBranches.branche.id="+l.getRefBranche().getId());
							requete.append(" OR p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
						}
						
						if("-".equals(l.getTypeRelation())){
							if(l.getRefBranche() != null && l.getRefActivite()==null){
								requete.append(" AND (listBranches.branche.id="+l.getRefBranche().getId()+")");
							}
							if(l.getRefActivite() != null && l.getRefBranche()==null){
								requete.append(" AND (p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
							}
						}
					}
					
					// With several links, i decides the bracket: 0 opens with AND ((, the last
					// link closes with )), and the others add OR ( ... ), so the links are OR-ed
					// together.
					if(nbConsult > 1){
						if("ET".equals(l.getTypeRelation()) || ("-".equals(l.getTypeRelation()) && l.getRefBranche() != null && l.getRefActivite() != null)){
							if(i==0){
								requete.append(" AND ((listBranches.branche.id="+l.getRefBranche().getId());
								requete.append(" AND p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
							}
							if(i>0 && i < (nbConsult-1)) {
								requete.append(" OR (listBranches.branche.id="+l.getRefBranche().getId());
								requete.append(" AND p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
							}
							
							if(i==(nbConsult-1)){
								requete.append(" OR (listBranches.branche.id="+l.getRefBranche().getId());
								requete.append(" AND p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"'))");
							}
						}
						if("OU".equals(l.getTypeRelation())){
							if(i==0){
								requete.append(" AND ((listBranches.branche.id="+l.getRefBranche().getId());
								requete.append(" OR p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
							}
							
							if(i > 0 && i < (nbConsult-1)) {
								requete.append(" OR (listBranches.branche.id="+l.getRefBranche().getId());
								requete.append(" OR p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
							}
							
							if(i==(nbConsult-1)){
								requete.append(" OR (listBranches.branche.id="+l.getRefBranche().getId());
								requete.append(" OR p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"'))");
							}
						}
						if("-".equals(l.getTypeRelation())){
							if(i==0){
								if(l.getRefBranche() != null && l.getRefBranche().getId() != null && l.getRefActivite()==null){
									requete.append(" AND ((listBranches.branche.id="+l.getRefBranche().getId()+")");
								}
								if(l.getRefActivite() != null && l.getRefActivite().getCode() != null && l.getRefBranche()==null){
									requete.append(" AND ((p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
								}
							}
							if(i > 0 && i < (nbConsult-1)) {
								if(l.getRefBranche() != null && l.getRefBranche().getId() != null && l.getRefActivite()==null){
									requete.append(" OR (listBranches.branche.id="+l.getRefBranche().getId()+")");
								}
								if(l.getRefActivite() != null && l.getRefActivite().getCode() != null && l.getRefBranche()==null){
									requete.append(" OR (p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"')");
								}
							}
							
							if(i==(nbConsult-1)){
								if(l.getRefBranche() != null && l.getRefBranche().getId() != null && l.getRefActivite()==null){
									requete.append(" OR (listBranches.branche.id="+l.getRefBranche().getId()+"))");
								}
								if(l.getRefActivite() != null && l.getRefActivite().getCode() != null && l.getRefBranche()==null){
									requete.append(" OR (p.refDomaineActivite.code='"+l.getRefActivite().getCode()+"'))");
								}
							}
						}
					}
					
				}
				// i counts consult links only, so opening and closing follow their positions.
				if(l.getRefProfil().getId()==4) i++;
			}
		}
			
		q = getSession().createQuery(requete.append(" order by p.code").toString());
		//r1*+r2*+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r15+r16+r17+r18+r19+r20
		
		
		//Parameters
		//r20
		if (prestataire.getRefTypeRelationCompagnie() != null && !"".equals(prestataire.getRefTypeRelationCompagnie().getCode())) {//s20
			q.setParameter("codeRelation", prestataire.getRefTypeRelationCompagnie().getCode());
		}
		
		//r4
		if (prestataire.getCode() != null && !"".equals(prestataire.getCode())) {//s4
			q.setParameter("codePresta", prestataire.getCode());

		}

		//r5
		if (prestataire.getNumeroRib() != null && !"".equals(prestataire.getNumeroRib())) {//s5
			q.setParameter("rib", prestataire.getNumeroRib());
		}

		//r6
		if (prestataire.getType() != null && !"".equals(prestataire.getType())) {//s6
			q.setParameter("type", prestataire.getType());
		}

		//r7
		if (prestataire.getNomRaisonSocial() != null && !"".equals(prestataire.getNomRaisonSocial())) {//s7

			q.setParameter("nomRaison", "%" + prestataire.getNomRaisonSocial().toUpperCase() + "%");
		}

		//r8
		if (prestataire.getTitre() != null && !"".equals(prestataire.getTitre())) {//s8

			q.setParameter("titre", prestataire.getTitre());
		}

		//r9
		if (prestataire.getPrenom() != null && !"".equals(prestataire.getPrenom())) {//s9

			q.setParameter("prenom", "%" + prestataire.getPrenom().toUpperCase() + "%");
		}

		//r10
		if (prestataire.getNom() != null && !"".equals(prestataire.getNom())) {//s10

			q.setParameter("nom", "%" + prestataire.getNom().toUpperCase() + "%");
		}

		//r11
		if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null && !"".equals(prestataire.getRefVille().getCode())) {//s11

			q.setParameter("codeVille", prestataire.getRefVille().getCode());
		}

		//r12
		if (prestataire.getTelephone() != null && !"".equals(prestataire.getTelephone())) {

			q.setParameter("tel", prestataire.getTelephone());

		}

		//r13
		if (prestataire.getMobile() != null && !"".equals(prestataire.getMobile())) {
			q.setParameter("mobile","%"+prestataire.getMobile().toString()+"%");

		}

		//r15
		if (prestataire.getMail() != null && !"".equals(prestataire.getMail())) {//s15

			q.setParameter("mail", prestataire.getMail());
		}

		//r16
		if (prestataire.getIdfisc() != null && !"".equals(prestataire.getIdfisc())) {//s16

			q.setParameter("fisc", prestataire.getIdfisc());
		}
		
		//r16
		if (prestataire.getIce() != null && !"".equals(prestataire.getIce())) {//s16

			q.setParameter("ice", prestataire.getIce());
		}
		
		//r16
		if (prestataire.getVeosmart() != null && !"".equals(prestataire.getVeosmart())) {//s16

			q.setParameter("veosmart", prestataire.getVeosmart());
		}

		//r17
		if (prestataire.getPatente() != null && !"".equals(prestataire.getPatente())) {
			q.setParameter("pat", prestataire.getPatente());
		}

		//r18
		if (prestataire.getCin() != null && !"".equals(prestataire.getCin())) {
			q.setParameter("cin", prestataire.getCin());
		}

		//r19
		if (prestataire.getRefDomaineActivite() != null && prestataire.getRefDomaineActivite().getCode() != null && !"".equals(prestataire.getRefDomaineActivite().getCode())) {//s19

			q.setParameter("codeDomaine", prestataire.getRefDomaineActivite().getCode());
		}

		//r20
		if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {//s20
			q.setParameter("typePresta", prestataire.getRefTypePrestation().getId());
		}
		
		if(!"".equals(prestataire.getIsProvisoire())){
			q.setParameter("isProvisoire", prestataire.getIsProvisoire());
		}
		
		if (aux2) {//s2

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche() != null && ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche().getId() != null) {//s2_1
				q.setParameter("idb",((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getBranche().getId());
			}

			if (((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration() != null && ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration().getCode() != null) {//s2_2
				
				q.setParameter("etatcollab", ((LiaisonPrestataireBranche) prestataire.getListLiaisonBranches().get(0)).getEtatCollaboration().getCode());
				
			}
		}
		
		//r3
		if (prestataire.getRefMoyenPaiements() != null &&  prestataire.getRefMoyenPaiements().size() == 1) {//s3
			q.setParameter("codeMoyPai", ((MoyenPaiement) prestataire.getRefMoyenPaiements().get(0)).getCode());
		}
		
		
		//r1
		if( aux1 ){//s3
			q.setParameter("ids", ((PrestataireActivite) prestataire.getListSpecialites().get(0)).getSpecialite().getId());
		}
		
		// Pages start at 1 here, unlike getPartCollectionByCondition: page 1 of size 10 starts at
		// result 0 and page 3 at result 20.
		int startCpt=(page-1)*pageSize;
		q.setFirstResult(startCpt);
		q.setMaxResults(pageSize);
		
		
		List<Prestataire> listResult = new ArrayList<Prestataire>(0);
		// A JOIN without a select clause makes Hibernate return each row as an Object[] of the
		// joined entities, with the provider as its first element. Without a join the list already
		// holds providers.
		if(requete.toString().contains("JOIN")){
			Iterator<Object[]> kittensAndMothers = q.list().iterator();
			while (kittensAndMothers.hasNext()) {
			    Object[] tuple = kittensAndMothers.next();
			    Prestataire p = (Prestataire)tuple[0];
			    listResult.add(p);
			}
		}else{
			listResult = q.list();
		}
		return listResult;
	}
	
	
	/**
	 * Recuperer le max codePresta des prestataires provisoires.
	 * @return a max Code Prestataire
	 * @throws Exception
	 */
	public synchronized String getMaxCodeProvisoire() throws Exception {
		
	    // Synchronized on this manager. The maximum is taken over code strings, so the comparison
	    // is on text and PV9 ranks above PV10. The result is null when no code starts with PV.
	    String res = (String)getSession().createQuery("select max(p.code)  from Prestataire p where p.code like 'PV%'").uniqueResult();
		return res;
	}
	
	/**
	 * Recuperer l'id d'un prestataire par son code
	 * @param code
	 * @return Long
	 * @throws Exception
	 */
	public Long getIdPrestataireByCode(String code) throws Exception {
		
	    // uniqueResult gives null when no provider has the code and throws when several do.
	    Long res = (Long)getSession().createQuery("select p.id  from Prestataire p where p.code =:code").setParameter("code", code).uniqueResult();
		return res;
	}

	/**
	 * Method verifierUnicitePattente.
   	 * @param pattente
   	 * @return Prestataire
   	 * @throws Exception
   	 */
	public Prestataire verifierUnicitePattente(String pattente) throws Exception {
	    // Same rule: null for an unused patente, and an exception when more than one provider
	    // holds it.
	    Prestataire res = (Prestataire)getSession().createQuery("from Prestataire p where p.patente =:pattente").setParameter("pattente", pattente).uniqueResult();
		return res;
	}

	public List<TypeRelationCompagnie> getListTypeRelation() throws Exception{
		// Limited to the relation codes listed in the HQL.
		return getSession().createQuery("from TypeRelationCompagnie t where t.code in (2,4,5) ").list();
	}
	
	public List<EtatCollaboration> getListEtatCollaboration() throws Exception{
		return getSession().createQuery("from EtatCollaboration e where e.code <> 3 ").list();
	}
	
	
	/**
	 * 
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List<Prestataire> getListActifPrestataireForfait() throws EntiteException, PersistenceException {

		// Returns providers with collaboration state 1 and company relation 1 or 2, ordered by
		// code, through a session obtained directly from the persistence service. Failures are
		// printed, logged through ILog and wrapped in an EntiteException keyed
		// FWK.ENTITE.DOGET.ERROR.
		try {
			IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

			Session sessionH = (Session) dao.getSession();

			String sql = "from Prestataire where refEtatCollaboration.code='1' and (refTypeRelationCompagnie.code='1' or refTypeRelationCompagnie.code='2')  order by code";
			Query q = sessionH.createQuery(sql);
			List<Prestataire> list = q.list();

			return list;
		} catch (Exception e) {
			e.printStackTrace();
			((ILog) ServicesFactory.getService(ILog.class)).error("", e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR", e);
		}

	}
	
	
	public Blob getBlobPdfByIDLiaisonBranche(Long id) throws EntiteException, PersistenceException {

		try {
			IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

			Session sessionH = (Session) dao.getSession();

			String sql = "select conventionScannee from LiaisonPrestataireBranche l where l.id=?";
			// The positional HQL parameter 0 takes the link id.
			Query q = sessionH.createQuery(sql).setParameter(0, id);
			Blob contenuPdf = (Blob) q.uniqueResult();
			return contenuPdf;
		} catch (Exception e) {
			e.printStackTrace();
			((ILog) ServicesFactory.getService(ILog.class)).error("", e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR", e);
		}

	}
	
	
	/**
	 * 
	 * @return la session hibernate
	 * @throws Exception
	 */
	protected Session getSession() throws Exception {

		// Every HQL method in this class goes through this lookup, so they all share whatever
		// session the persistence service currently holds.
		IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

		return (Session) dao.getSession();
	}

	
	/**
	 * @param type
	 * @param code
	 * @return prestataireExiste
	 * 
	 */
	public Map<String,Object> verifierExistePrestataireEnBDCForUpdate(String type,int code) throws SQLException, FonctionnelleException {
		
		// Init les differents ressources qui ont besoin d'une liberation
		PreparedStatement stmt = null;
		// Looks up the central row with exactly this type and code, and returns its type, code and
		// patente, or null when there is no such row.
		Connection conn = null;
		ResultSet resultSet = null;
		Map<String, Object> prestataireExiste = null;

		try {

			// Recuperer les donnees necessaires de BundleTools
			String url = BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
			String user = BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
			String pwd = BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");
			String dataSourceName = BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");
			conn = DataSourceFactory.getInstance().getConnexionBDC(dataSourceName,url,user,pwd);

			// Comper la requette
			StringBuilder sql = new StringBuilder();
			sql.append("select  * from tab_tiers where type = ? and code = ?");
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, type);
			stmt.setInt(2, code);

			resultSet = stmt.executeQuery();
			if (resultSet.next()) { 
				prestataireExiste = new HashMap<String, Object>();
				// Mettre les valeurs necessaires
				prestataireExiste.put("type", resultSet.getString("type"));
				prestataireExiste.put("code", resultSet.getString("code"));
				prestataireExiste.put("patente",resultSet.getString("N_patente"));
			}

		}
		catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		finally {
			// Liberer les ressources necessaires
			if (resultSet != null) {
				try {
					resultSet.close();
				}
				catch (SQLException closeError) {
				}
				resultSet = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				}
				catch (SQLException closeError) {
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					conn.close();
				}
				catch (SQLException closeError) {
					throw new FonctionnelleException(closeError.getMessage());
				}
				finally {
					conn = null;
				}
			}
		}
		return prestataireExiste;
	}
	
	/**
	 * Recuperer le code auxiliaire du prestataire par son code
	 * @param s
	 * @param p
	 * @throws Exception
	 */
	public int gestionRASCheck(Sop s, Prestataire p) throws HibernateException, Exception {
		// Returns the IGRCODAUX stored in BIBLIARD.AUXIGRPP00 for the row whose IGRBDCAUX is the
		// provider code, or -1 when no row matches; the SOP paths take -1 to mean absent and
		// insert. With several rows, the last one read wins.
		Connection conn = null;
		PreparedStatement stmt = null;
		int existingPresatataire = -1;


		// Opened on every call, separate from the caller's connection; it is closed in the finally
		// block when p is non-null.
		conn = DataSourceFactory.getInstance().getConnexion(s);

		if (p != null) {
			try {

				PreparedStatement stmtAs400 = null;

				StringBuilder selectRasAs400 = new StringBuilder();
				selectRasAs400.append("SELECT IGRCODAUX FROM BIBLIARD.AUXIGRPP00 WHERE IGRBDCAUX = ?");

				stmtAs400 = conn.prepareStatement(selectRasAs400.toString());
				stmtAs400.setString(1,p.getCode());

				ResultSet rs = stmtAs400.executeQuery();

				while (rs.next()) {
					System.out.println("***************************"+ rs.getInt("IGRCODAUX") + "***************************");
					existingPresatataire = rs.getInt("IGRCODAUX");

				} // end while

				rs.close();
				stmtAs400.close();

			}
			catch (SQLException se) {
				throw se;
			}
			finally {
				conn.close();

			} 
		}

		return existingPresatataire;

	}
	
	
	/**
	 * Ajouter prestataire RAS, with Code
	 * @param s
	 * @param p
	 * @throws Exception
	 */
	public void gestionRASInsert(Sop s, Prestataire p) throws HibernateException, Exception {

		// Inserts the provider into BIBLIARD.AUXIGRPP00 on its own SOP connection, with IGRCODAUX
		// taken from the codePresta field, and records in doAttestation whether a row was written.
		// The creation date is the database's current date as YYYYMMDD.
		Connection conn = null;
		PreparedStatement stmt = null;

		conn = DataSourceFactory.getInstance().getConnexion(s); 

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		
		if (p != null) {

			try {
						
				PreparedStatement stmtAs400 = null;

				StringBuilder insertRasAs400 = new StringBuilder();
				insertRasAs400.append("INSERT INTO BIBLIARD.AUXIGRPP00 (IGRCODAUX, IGRBDCAUX, IGRNOMAUX, IGRADRAUX, IGRVILAUX, IGRSTATUT, IGRDATCRT, IGRATSTVA, IGRDEBTVA, IGRFINTVA, IGRDELPAI, IGRCOMERC) VALUES (?,?,?,?,?,?,varchar_format(CURRENT date, 'YYYYMMDD'),?,?,?,?,?) WITH NC ");

				stmtAs400 = conn	.prepareStatement(insertRasAs400.toString());
				stmt = stmtAs400;
				
				// IGRCODAUX is the codePresta field set by updateSopInCreation or
				// updateSopInModification.
				stmtAs400.setInt(1,codePresta);
				stmtAs400.setString(2,p.getCode());
				stmtAs400.setString(3,p.getNomRaisonSocial());
				// Addresses are cut to 39 characters; a null address throws NullPointerException.
				if ( (p.getAdresse()).length() > 39) {
					stmtAs400.setString(4,p.getAdresse().substring(0,39));
				}
				else {
					stmtAs400.setString(4,p.getAdresse());
				}
				stmtAs400.setString(5,p.getRefVille().getLibelle().trim());
				
				// Status is P when getRas is "1" and M otherwise. The attestation flag is O with
				// yyyyMMdd dates when getIsAttestation is "1", and N with "0" dates otherwise.
				// Commerce is O when getComerce is "1" and N otherwise.
				if (p.getRas().equals("1")) stmtAs400.setString(6,"P");
				else stmtAs400.setString(6,"M");
				
				if (p.getIsAttestation().equals("1")) {
					stmtAs400.setString(7,"O");
					stmtAs400.setString(8,formatter.format(p.getDateDebAttestation()));
					stmtAs400.setString(9,formatter.format(p.getDateFinAttestation()));
				}
				else {
					
					stmtAs400.setString(7,"N");
					stmtAs400.setString(8,"0");
					stmtAs400.setString(9,"0");
				}
				// The payment delay is stored as text.
				stmtAs400.setString(10,String.valueOf(p.getDelaiPaiement()));
				if (p.getComerce().equals("1")) stmtAs400.setString(11,"O");
				else stmtAs400.setString(11,"N");
				
				// The row count of executeUpdate decides doAttestation: 1 sets it true and 0 sets
				// it false. A failure leaves the previous value in place.
				validateCreation = stmtAs400.executeUpdate();
				
				if (validateCreation > 0) doAttestation = true;
				else doAttestation = false;

				stmtAs400.close();

			} 
			catch (SQLException se) {
				System.out.println(se.getMessage());
				throw se;
			}
			finally {
				if (stmt != null) {
					stmt.close();
				}
				conn.close();

			}
		}
	}


	/**
	 * Modifier prestataire RAS, with Code
	 * @param s
	 * @param p
	 * @throws Exception
	 */
	public void gestionRASUpdate(Sop s, Prestataire p)throws HibernateException, Exception {

		// Rewrites the AUXIGRPP00 row whose IGRBDCAUX is the provider code, with the same status,
		// attestation and commerce rules as gestionRASInsert; IGRCODAUX is left unchanged.
		Connection conn = null;
		PreparedStatement stmt = null;

		conn = DataSourceFactory.getInstance().getConnexion(s);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		if (p != null) {
			try {
				PreparedStatement stmtAs400 = null;

				StringBuilder selectRasAs400 = new StringBuilder();
				selectRasAs400.append("UPDATE BIBLIARD.AUXIGRPP00 SET IGRSTATUT= ?, IGRNOMAUX= ? , IGRADRAUX= ? , IGRVILAUX= ?, IGRATSTVA= ? , IGRDEBTVA= ? , IGRFINTVA= ? , IGRDELPAI= ? , IGRCOMERC= ? WHERE IGRBDCAUX =?  WITH NC ");

				stmtAs400 = conn	.prepareStatement(selectRasAs400.toString());
				
				if (p.getRas().equals("1")) stmtAs400.setString(1,"P");
				else stmtAs400.setString(1,"M");
				
				// An empty company name is replaced on the caller's Prestataire by "nom prenom",
				// and the change stays on that object. If either part is null the name stays empty
				// or null, and a null name throws at trim.
				if(p.getNomRaisonSocial() == null || p.getNomRaisonSocial().isEmpty()){
					if ( (p.getNom()!=null) && (p.getPrenom()!=null)) {
						p.setNomRaisonSocial(p.getNom()+" "+p.getPrenom());
					}
				}
				stmtAs400.setString(2,p.getNomRaisonSocial().trim());
			    if ( (p.getAdresse()).length() > 39) {
					stmtAs400.setString(3,p.getAdresse().substring(0,39));
				}
				else {
					stmtAs400.setString(3,p.getAdresse());
				}
				stmtAs400.setString(4,p.getRefVille().getLibelle().trim());
				
				if (p.getIsAttestation().equals("1")) {
					stmtAs400.setString(5,"O");
					stmtAs400.setString(6,formatter.format(p.getDateDebAttestation()));
					stmtAs400.setString(7,formatter.format(p.getDateFinAttestation()));
				}
				else {
					
					stmtAs400.setString(5,"N");
					stmtAs400.setString(6,"0");
					stmtAs400.setString(7,"0");
				}
				
				stmtAs400.setString(8,String.valueOf(p.getDelaiPaiement()));
				
				if (p.getComerce().equals("1")) stmtAs400.setString(9,"O");
				else stmtAs400.setString(9,"N");
				
				stmtAs400.setString(10,p.getCode());
				
				stmtAs400.executeUpdate();

				stmtAs400.close();

			}
			catch (SQLException se) {
				throw se;
			}
			finally {
				conn.close();

			} 
		}
	}

	/**
	 * Ajouter prestataire RAS Attestation, with Code
	 * @param s
	 * @param p
	 * @throws Exception
	 */
	public void gestionRASInsertAttestation(Sop s, Prestataire p)throws HibernateException, Exception {

		// Appends an attestation row to AUXATSPP00 on each call, keyed by the provider code, with
		// the database date as the creation date. The table name carries no library prefix, so the
		// connection's default schema decides where the row goes.
		Connection conn = null;
		PreparedStatement stmt = null;

		conn = DataSourceFactory.getInstance().getConnexion(s);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		
		if (p != null) {

			try {
				
				PreparedStatement stmtAs400 = null;

				StringBuilder insertRasAs400 = new StringBuilder();
				insertRasAs400.append("INSERT INTO AUXATSPP00 (ATSBDCAUX, ATSTAUTVA, ATSDOCATS, ATSDEBATS, ATSFINATS, ATSMOTIFR, ATSDATCRT) VALUES(?, ?, ?, ?, ?, ?, varchar_format(CURRENT date, 'YYYYMMDD')) WITH NC ");

				stmtAs400 = conn	.prepareStatement(insertRasAs400.toString());
				
				stmtAs400.setString(1,p.getCode());
				
				// With RAS TVA "1" the rate is written and the attestation decides the rest: O
				// with yyyyMMdd dates and motif "0", or N with "0" dates and the provider's motif.
				// Without it, every field is zero or N.
				if (p.getRasTva().equals("1")) {
					
					stmtAs400.setLong(2,p.getTaux()); 
					if (p.getIsAttestation().equals("1")) {
						stmtAs400.setString(3,"O");
						stmtAs400.setString(4,formatter.format(p.getDateDebAttestation()));
						stmtAs400.setString(5,formatter.format(p.getDateFinAttestation()));
						stmtAs400.setString(6,"0");
					}
					else {
						stmtAs400.setString(3,"N");
						stmtAs400.setString(4,"0");
						stmtAs400.setString(5,"0");
						stmtAs400.setString(6,p.getMotifAttestation());
					}
				}
				else {
					
					stmtAs400.setLong(2,0);
					stmtAs400.setString(3,"N");
					stmtAs400.setString(4,"0");
					stmtAs400.setString(5,"0");
					stmtAs400.setString(6,"0");
				}
				
				stmtAs400.executeUpdate();

				stmtAs400.close();

			} 
			catch (SQLException se) {
				System.out.println(se.getMessage());
				throw se;
			}
			finally {
				conn.close();

			}
		}
	}	

}
