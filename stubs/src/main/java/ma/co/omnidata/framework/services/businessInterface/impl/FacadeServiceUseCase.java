// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the base of every use case and its run: conversion, execution, history, transaction, result.
package ma.co.omnidata.framework.services.businessInterface.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IFacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.historique.IHistorisable;
import ma.co.omnidata.framework.services.historique.IHistoryManager;

import org.apache.log4j.Logger;
import org.hibernate.Session;

public abstract class FacadeServiceUseCase implements IFacadeServiceUseCase {

	private static final Logger logger = Logger.getLogger("omnidata");

	private ValueObjectConverterAbst converter;
	private List items = new ArrayList();
	private List resultItems = new ArrayList();
	private IResult result = new Result();

	protected abstract void doExecuter(IValueObject vo, HashMap params) throws Exception;

	/**
	 * Runs the use case on the value object. A transactional use case runs in a transaction begun on
	 * the thread's persistence session, committed when it ends normally and rolled back on an
	 * error. The session is closed at the end in every case, so the next call starts from a fresh
	 * one. Any exception comes back as an ErrorMessageItem holding its code and values, after the
	 * messages the use case added before it.
	 */
	public IResult executer(IValueObject vo, HashMap params) throws Exception {
		if (params == null) {
			params = new HashMap();
		}
		IPersistenceService dao = null;
		Object session = null;
		long trxId = 0;
		boolean transactionnel = isTransactionnal();
		try {
			dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
			if (transactionnel) {
				session = dao.newSession();
				trxId = dao.beginTransaction(session);
			}
			// Without a converter of its own, the use case takes the one named after the value
			// object's class.
			if (converter == null && vo != null) {
				converter = newConverter(vo.getClass().getName() + "Converter");
			}
			if (converter != null) {
				List converted = converter.doConvertValueObjectToItems(vo);
				if (converted != null) {
					items = converted;
				}
			}
			doExecuter(vo, params);
			if (getHistorisableMode() != 0) {
				historiser(getHistorisableItems());
			}
			// The value object is built before the commit, which clears the session.
			if (converter != null) {
				result.setValueObject(converter.doConvertItemsToValueObject(resultItems));
			} else if (resultItems.size() == 1) {
				result.setValueObject(resultItems.get(0));
			} else if (!resultItems.isEmpty()) {
				result.setValueObject(resultItems);
			}
			if (transactionnel) {
				dao.commitTransaction(trxId, session);
			}
		} catch (Exception e) {
			logger.error("use case " + getClass().getName(), e);
			if (transactionnel && session != null) {
				try {
					Session hSession = (Session) session;
					if (hSession.isOpen() && hSession.getTransaction().isActive()) {
						dao.rollbackTransaction(trxId, session);
					}
				} catch (Exception e2) {
					logger.error("rollback " + getClass().getName(), e2);
				}
			}
			result.setValueObject(null);
			result.addMessageItem(ErrorMessageItem.of(e));
		} finally {
			if (dao != null) {
				try {
					dao.releaseSession(session != null ? session : dao.getSession());
				} catch (Exception e) {
					logger.error("release " + getClass().getName(), e);
				}
			}
		}
		return result;
	}

	/**
	 * Transactional unless the use case says otherwise.
	 */
	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * The first input item of exactly this class, else the first one of a subclass, else null.
	 */
	protected Object getItem(Class clazz) {
		for (Object item : items) {
			if (item != null && item.getClass() == clazz) {
				return item;
			}
		}
		for (Object item : items) {
			if (clazz.isInstance(item)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Every input item of this class or a subclass, in order.
	 */
	protected List getItems(Class clazz) {
		List list = new ArrayList();
		for (Object item : items) {
			if (clazz.isInstance(item)) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Appends an item, null included, to the list the converter turns into the value object.
	 */
	protected void addResultItem(Object item) {
		resultItems.add(item);
	}

	protected void addMessageItem(IMessageItem item) {
		result.addMessageItem(item);
	}

	/**
	 * Any value but 0 saves the history of getHistorisableItems after the use case, in its
	 * transaction.
	 */
	public int getHistorisableMode() {
		return 0;
	}

	public List getHistorisableItems() {
		return new ArrayList();
	}

	/**
	 * Set by ServiceFactory when the use case has a converter of its own.
	 */
	public void setConverter(ValueObjectConverterAbst converter) {
		this.converter = converter;
	}

	private void historiser(List historisables) {
		if (historisables == null) {
			return;
		}
		IHistoryManager historyManager = (IHistoryManager) ServicesFactory.getService(IHistoryManager.class);
		for (Object historisable : historisables) {
			if (historisable instanceof IHistorisable) {
				historyManager.historiser((IHistorisable) historisable);
			}
		}
	}

	/** A new converter of that class, or null where no such class exists. */
	public static ValueObjectConverterAbst newConverter(String className) throws Exception {
		Class converterClass;
		try {
			converterClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
		return (ValueObjectConverterAbst) converterClass.newInstance();
	}
}
