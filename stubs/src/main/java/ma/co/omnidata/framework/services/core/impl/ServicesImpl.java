// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the service register over the Spring context, declared as the bean "services".
package ma.co.omnidata.framework.services.core.impl;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ServicesImpl implements IServices, ApplicationContextAware {

	private ApplicationContext applicationContext;

	/** Services made by this register, one per class. */
	private final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<Class, Object>();

	/**
	 * Publishes this register in ServicesFactory at once: the other beans, managers among them,
	 * look their services up while the context is still starting.
	 */
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
		ServicesFactory.services = this;
	}

	public Object getService(String name) {
		return applicationContext.getBean(name);
	}

	/**
	 * In order: the bean of this type in the context (with several, the one named after the
	 * class); the class's static getInstance(); a single instance of the class made and wired by
	 * the context; an instance already made here of a subclass. Otherwise IllegalStateException.
	 */
	public Object getService(Class clazz) {
		Map beans = applicationContext.getBeansOfType(clazz);
		if (beans.size() == 1) {
			return beans.values().iterator().next();
		}
		if (beans.size() > 1) {
			String[] names = { Introspector.decapitalize(clazz.getSimpleName()), clazz.getSimpleName(), clazz.getName() };
			for (String name : names) {
				if (beans.containsKey(name)) {
					return beans.get(name);
				}
			}
			return beans.values().iterator().next();
		}
		Object service = instances.get(clazz);
		if (service != null) {
			return service;
		}
		if (!clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers())) {
			Object singleton = getInstance(clazz);
			if (singleton != null) {
				return singleton;
			}
			service = applicationContext.getAutowireCapableBeanFactory().createBean(clazz);
		} else {
			for (Object made : instances.values()) {
				if (clazz.isInstance(made)) {
					return made;
				}
			}
			throw new IllegalStateException("service introuvable : " + clazz.getName());
		}
		Object previous = instances.putIfAbsent(clazz, service);
		return previous != null ? previous : service;
	}

	private Object getInstance(Class clazz) {
		try {
			Method method = clazz.getMethod("getInstance");
			if (Modifier.isStatic(method.getModifiers()) && clazz.isAssignableFrom(method.getReturnType())) {
				return method.invoke(null);
			}
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			throw new IllegalStateException("service " + clazz.getName(), e);
		}
		return null;
	}
}
