/*
 * Works out the target workflow state of a mission for an action by querying WorkFlowMission rows
 * through the shared persistence session. The public methods loop over the caller's profiles and
 * collect the next states each profile may reach from the mission's current state. They accept the
 * result only when exactly one state remains. getNextEtatMission lets the workflow pick the
 * target, while getNexEtatMission checks that a target supplied by the caller is allowed. The
 * non-deprecated variants read the action from IUseCase through the calling class name and merge
 * states by code.
 */
package eai.devass.missionnement.manager;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.IUseCase;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.exception.ConstraintViolationException;


public class EtatManager extends EntiteManagerAbst {

	/**
	 * Looked up once per manager instance; both query helpers build their HQL on this service's
	 * session.
	 */
	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

	/**
	 * Deprecated variant taking the action and raw profile codes. States from every profile are
	 * appended with addAll, so two profiles granting the same transition yield two entries and end
	 * in EXP_PLUSIEURS_ETATS_DESTINATION_POSSIBLES.
	 */
	@Deprecated
	public Etat getNextEtatMission(Mission mission, String action, String[] codesProfil) throws FonctionnelleException {
		try {

			Etat etat = null;
			List listEtat = new ArrayList();
			for (String codeProfil : codesProfil) {
				List list = getNextEtats(mission, codeProfil, action);
				if ((list != null) && (list.size() > 0)) {
					listEtat.addAll(list);
				}
			}

			// The state-code checks run after the queries, so they take precedence over
			// EXP_ACTION_NON_AUTORISE: a mission in state code "13" fails with
			// EXP_MISSION_DEJA_ANNULE even when no profile has a transition.
			if (mission.getRefEtatMission().getRefEtat().getCode().equals("13")) {
				throw new FonctionnelleException("EXP_MISSION_DEJA_ANNULE");
			}
			if (mission.getRefEtatMission().getRefEtat().getCode().equals("10"))

			{
				throw new FonctionnelleException("EXP_MISSION_DEJA_CLOTURE");
			}
			// Exactly one collected state is accepted; zero means no profile may run the action,
			// and more than one is ambiguous.
			if (listEtat.size() == 0) {
				throw new FonctionnelleException("EXP_ACTION_NON_AUTORISE");
			}

			else if (listEtat.size() == 1)

			{
				etat = (Etat) listEtat.get(0);
			} else if (listEtat.size() > 1) {
				throw new FonctionnelleException("EXP_PLUSIEURS_ETATS_DESTINATION_POSSIBLES");
			}

			return etat;

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			// Any exception from the try ends up here, including the FonctionnelleException codes
			// thrown above, and is rebuilt from its getMessage(); only
			// ConstraintViolationException is kept whole as the constructor argument.
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * Current entry point. It requires at least one profile and merges states by code across
	 * profiles, so two profiles allowing the same move give one target instead of an ambiguity
	 * error.
	 */
	public Etat getNextEtatMission(Mission mission, List<Profil> listProfil) throws FonctionnelleException {
		// getStackTrace()[1] is the direct caller of this method, so a call routed through a
		// helper class reads the helper's name instead. A missing IUseCase field ends as a
		// FonctionnelleException. get("") works because interface fields are static.
		try {
			// L'action est le champ de IUseCase portant le nom simple de la classe appelante
			String action = (String) (IUseCase.class.getField(Class.forName(new Throwable().getStackTrace()[1].getClassName()).getSimpleName()).get(""));

			Etat etat = null;
			List listEtat = new ArrayList();
			// Checked after the action lookup, so a caller class with no matching IUseCase field
			// fails before a missing profile list is reported.
			if ((listProfil == null) || (listProfil.size() == 0)) {
				throw new FonctionnelleException("EXP_PROFIL_REQUIRED");

			}
			for (Profil profil : listProfil) {
				List list = getNextEtats(mission, profil.getCode(), action);
				if ((list != null) && (list.size() > 0)) {
					ajouterEtatsDistincts(listEtat, list);
				}
			}

			if (mission.getRefEtatMission().getRefEtat().getCode().equals("13")) {
				throw new FonctionnelleException("EXP_MISSION_DEJA_ANNULE");
			}
			if (mission.getRefEtatMission().getRefEtat().getCode().equals("10"))

			{
				throw new FonctionnelleException("EXP_MISSION_DEJA_CLOTURE");
			}
			if (listEtat.size() == 0) {
				throw new FonctionnelleException("EXP_ACTION_NON_AUTORISE");
			}

			else if (listEtat.size() == 1)

			{
				etat = (Etat) listEtat.get(0);
			} else if (listEtat.size() > 1) {
				throw new FonctionnelleException("EXP_PLUSIEURS_ETATS_DESTINATION_POSSIBLES");
			}

			return etat;

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * Deprecated check of a target etatNext chosen by the caller: each profile code is queried for
	 * that exact transition, and results are appended without merging. No cancelled or closed
	 * check is made here; only the workflow rows decide.
	 */
	@Deprecated
	public Etat getNexEtatMission(Mission mission, String action, String[] codesProfil, Etat etatNext)
			throws FonctionnelleException
	{
		try {

			Etat etat = null;
			List listEtat = new ArrayList();
			for (String codeProfil : codesProfil) {
				List list = verifierSiEtatFournieEstValide(mission, action, codeProfil, etatNext);
				if ((list != null) && (list.size() > 0)) {
					listEtat.addAll(list);
				}
			}

			// Empty means no profile's workflow row links the mission's current state to etatNext
			// for this action.
			if (listEtat.size() == 0) {
				throw new FonctionnelleException("EXP_AUCUN_ETAT_DESTINATION_NE_CORRESPOND_AU_CRITERE");
			}

			else if (listEtat.size() == 1)

			{
				etat = (Etat) listEtat.get(0);
			} else if (listEtat.size() > 1) {
				throw new FonctionnelleException("EXP_PLUSIEURS_ETATS_DESTINATION_POSSIBLES");
			}

			return etat;

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * Validates a target chosen by the caller, for the action derived from the calling class,
	 * merging states by code. An empty listProfil is not rejected up front: the loop adds nothing
	 * and the method throws EXP_AUCUN_ETAT_DESTINATION_NE_CORRESPOND_AU_CRITERE.
	 */
	public Etat getNexEtatMission(Mission mission, List<Profil> listProfil, Etat etatNext) throws FonctionnelleException {

		try {

			// Same stack-based lookup as above; it must stay in this method's own body so that
			// index 1 still points at the caller.
			String action = (String) (IUseCase.class.getField(Class.forName(new Throwable().getStackTrace()[1].getClassName()).getSimpleName()).get(""));

			Etat etat = null;
			List listEtat = new ArrayList();
			for (Profil profil : listProfil) {
				List list = verifierSiEtatFournieEstValide(mission, action, profil.getCode(), etatNext);
				if ((list != null) && (list.size() > 0)) {
					ajouterEtatsDistincts(listEtat, list);
				}
			}

			if (listEtat.size() == 0) {
				throw new FonctionnelleException("EXP_AUCUN_ETAT_DESTINATION_NE_CORRESPOND_AU_CRITERE");
			}

			else if (listEtat.size() == 1)

			{
				etat = (Etat) listEtat.get(0);
			} else if (listEtat.size() > 1) {
				throw new FonctionnelleException("EXP_PLUSIEURS_ETATS_DESTINATION_POSSIBLES");
			}

			return etat;

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * Adds to listEtat each state of list whose code it does not hold yet, so two profiles allowing
	 * the same transition give one target state.
	 */
	private void ajouterEtatsDistincts(List listEtat, List list) {
		for (Object candidat : list) {
			boolean present = false;
			for (Object existant : listEtat) {
				// The comparison is by state code, not object identity, and candidates added
				// earlier in this loop count as present. Duplicates inside list are dropped too:
				// codes A, A, B into an empty listEtat give A, B.
				present |= ((Etat) existant).getCode().equals(((Etat) candidat).getCode());
			}
			if (!present) {
				listEtat.add(candidat);
			}
		}
	}

	/**
	 * Returns the next-state rows for one profile whose current and next state codes match the
	 * mission's current state and etat. The mission type is "S" without a source mission and "R"
	 * with one.
	 */
	private List verifierSiEtatFournieEstValide(Mission mission, String action, String codeProfil, Etat etat)
			throws FonctionnelleException {
		try {
			String typeMission;
			if (mission.getRefMissionSource() == null) {
				typeMission = "S";
			} else {
				typeMission = "R";
			}
			String HQL = " select work.refEtatNext from WorkFlowMission work where work.codeProfil=?"

					+ " and work.etatConnexion=? and work.refEtatActuel.code =?" +

					" and work.refEtatNext.code =?" + " and work.typeMisson=?"

					+ " and work.refAction.id = ?";

			// Filtre le workflow selon l'état de connexion de la mission
			Query query = ((Session) dao.getSession()).createQuery(HQL);

			// Indexes 0 to 5 follow the order of the ? marks in HQL; reordering either side binds
			// values to the wrong conditions.
			query.setString(0, codeProfil);
			// getConnecte() is unboxed, so a null flag throws NullPointerException; it is not
			// caught here and reaches the caller's generic catch.
			query.setBoolean(1, mission.getConnecte().booleanValue());
			query.setString(2, mission.getRefEtatMission().getRefEtat().getCode());
			query.setString(3, etat.getCode());
			query.setString(4, typeMission);
			query.setString(5, action);
			List list = query.list();

			return list;
		} catch (HibernateException e) {
			// Hibernate and persistence failures are printed, then wrapped with the cause kept.
			e.printStackTrace();
			throw new FonctionnelleException(e);
		} catch (PersistenceException e) {
			e.printStackTrace();
			throw new FonctionnelleException(e);
		}
	}

	/**
	 * Lists every next state that one profile can reach for the action from the mission's current
	 * state. Unlike the validator, it binds the current Etat entity itself rather than its code.
	 */
	private List getNextEtats(Mission mission, String codeProfil, String action) throws FonctionnelleException {
		try {
			String typeMission;
			if (mission.getRefMissionSource() == null) {
				typeMission = "S";
			} else {
				typeMission = "R";
			}

			String HQL = "select work.refEtatNext from WorkFlowMission work where work.codeProfil=?"
					+ " and work.etatConnexion=? and work.refEtatActuel=? and work.typeMisson=? and work.refAction.id=?";

			// Filtre le workflow selon l'état de connexion de la mission
			Query query = ((Session) dao.getSession()).createQuery(HQL);

			query.setString(0, codeProfil);
			query.setBoolean(1, mission.getConnecte().booleanValue());
			Etat testo = mission.getRefEtatMission().getRefEtat();
			query.setParameter(2, testo);
			query.setParameter(3, typeMission);
			query.setString(4, action);
			List list = query.list();

			return list;
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new FonctionnelleException(e);
		} catch (PersistenceException e) {
			e.printStackTrace();
			throw new FonctionnelleException(e);
		}
	}
}
