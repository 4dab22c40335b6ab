/*
 * Stores mission history snapshots and reads missions back from the history tables with native SQL
 * on the shared persistence session. historiser persists the first history object of each
 * IHistorisable. The list queries select from MIS_MISSION with an EXISTS subquery on MIS_MISSION_H
 * that keeps missions modified in an optional date range, then narrow the result by entity or by
 * user journal. Parameters are collected in a map keyed by position, so optional clauses can be
 * skipped without leaving gaps.
 */
package eai.devass.missionnement.manager;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.modele.history.MissionHistory;
import eai.devass.missionnement.modele.metier.Mission;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;
import ma.co.omnidata.framework.services.historique.IHistorisable;
import ma.co.omnidata.framework.services.historique.IHistoryManager;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class HistoryManager extends EntiteManagerAbst implements IHistoryManager {

	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

	public HistoryManager() {
	}

	/**
	 * Only element 0 of getHistory() is written. A null or empty list writes nothing, and a
	 * persistence failure becomes an unchecked RuntimeException.
	 */
	public void historiser(IHistorisable historisable) {
		List listHistoryObjects = historisable.getHistory();
		if ((listHistoryObjects == null) || (listHistoryObjects.isEmpty())) {
			return;
		}
		Object objectAHistoriser = listHistoryObjects.get(0);

		try {
			this.dao.createObject(objectAHistoriser);
		} catch (PersistenceException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each element must be an IHistorisable; otherwise the cast throws ClassCastException and the
	 * elements after it are not stored.
	 */
	public void historiser(List historisables) {
		for (int i = 0; i < historisables.size(); i++) {
			historiser((IHistorisable) historisables.get(i));
		}
	}

	public List<Mission> getListMissionHistoriserSiege(Date dateModificationDebut, Date dateModificationFin,
													   Profil profil, String codeEntite) throws PersistenceException {
		StringBuilder sql = new StringBuilder("select * from MIS_MISSION miss")
				.append(" where exists (select NUMMISSION from MIS_MISSION_H missH").append(" where missH.NUMMISSION=miss.IDMISSION");

		// index counts bound parameters, and each clause that is added takes the next slot.
		// Example: with only dateModificationFin set, the end date takes slot 0 and codeEntite
		// slot 1.
		Integer index = Integer.valueOf(0);
		Map params = new HashMap();
		if (dateModificationDebut != null) {
			// trunc drops the time of day, so both bounds compare whole days and are inclusive.
			sql.append(" and ? <= trunc(missH.DATMODIFICATION)");
			params.put(index++, dateModificationDebut);
		}
		if (dateModificationFin != null) {
			sql.append(" and trunc(missH.DATMODIFICATION) <= ?");
			params.put(index++, dateModificationFin);
		}

		sql.append(")");
		// Responsible profiles see the missions destined to codeEntite, other profiles the
		// missions it created; profil must not be null.
		if (profil.isResponsable()) {
			sql.append(" and CODENTITEDESTINATRICE=?");
		} else {
			sql.append(" and CODENTITECREATRICE=?");
		}
		params.put(index++, codeEntite);
		sql.append(" order by miss.IDMISSION");
		SQLQuery query = getSession().createSQLQuery(sql.toString()).addEntity(Mission.class);
		Set<Integer> keys = params.keySet();
		// Each key is used as its own position, so the map's iteration order does not matter.
		for (Integer key : keys) {
			query.setParameter(key.intValue(), params.get(key));
		}

		return query.list();
	}

	public List<Mission> getListMissionHistoriserIntermediaire(Date dateModificationDebut, Date dateModificationFin,
															   String codeUser) throws PersistenceException {
		StringBuilder sql = new StringBuilder("select * from MIS_MISSION miss")
				.append(" where exists (select missH.NUMMISSION from MIS_MISSION_H missH").append(" where missH.NUMMISSION=miss.IDMISSION");

		Integer index = Integer.valueOf(0);
		Map params = new HashMap();
		if (dateModificationDebut != null) {
			sql.append(" and ? <= trunc(missH.DATMODIFICATION)");
			params.put(index++, dateModificationDebut);
		}
		if (dateModificationFin != null) {
			sql.append(" and trunc(missH.DATMODIFICATION) <= ?");
			params.put(index++, dateModificationFin);
		}

		sql.append(")");
		// Keeps only missions with at least one journal action by codeUser; this parameter always
		// takes the last slot.
		sql.append(" and exists (select journal.IDMISSION from MIS_JOURNAL_ACTION journal")
				.append(" where journal.IDMISSION=miss.IDMISSION and").append(" journal.CODUSER=?")
				.append(")");
		params.put(index++, codeUser);

		sql.append(" order by miss.IDMISSION");
		SQLQuery query = getSession().createSQLQuery(sql.toString()).addEntity(Mission.class);
		Set<Integer> keys = params.keySet();
		for (Integer key : keys) {
			query.setParameter(key.intValue(), params.get(key));
		}

		return query.list();
	}

	public List<MissionHistory> getListMissionHistory(Long numMission) throws PersistenceException {
		// numMission is written into the SQL text, and a null value yields NUMMISSION=null, which
		// matches no row. Rows come back with the highest IDMISHIST first.
		StringBuilder sql = new StringBuilder("select * from MIS_MISSION_H").append(" where NUMMISSION=").append(numMission)
				.append(" order by IDMISHIST desc");

		return getSession().createSQLQuery(sql.toString()).addEntity(MissionHistory.class).list();
	}

	private Session getSession() throws PersistenceException {
		return (Session) this.dao.getSession();
	}
}
