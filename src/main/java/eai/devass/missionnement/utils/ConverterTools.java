package eai.devass.missionnement.utils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.proxy.HibernateProxy;

/**
 * Converts business objects to value objects and back by reflection. The classes pair by name:
 * eai.devass.&lt;module&gt;.modele.&lt;sub&gt;.X with eai.devass.&lt;module&gt;.valueobjects.&lt;sub&gt;.XVO.
 * Properties of the same name are copied: dates become "dd/MM/yyyy" strings and back, numbers,
 * booleans and enums become strings and back, referenced objects and lists are converted the same
 * way. A property whose value cannot be turned into the target type is left as it is. An object
 * whose class has no counterpart is returned unchanged.
 */
public class ConverterTools {

    private static final String PACKAGE_BO = ".modele.";
    private static final String PACKAGE_VO = ".valueobjects.";
    private static final String SUFFIXE_VO = "VO";
    private static final String PACKAGE_PROJET = "eai.devass.";
    private static final String FORMAT_DATE = "dd/MM/yyyy";

    /** Marks a value that cannot be set on the target property. */
    private static final Object IGNORE = new Object();

    private static ConverterTools instance;

    public static synchronized ConverterTools getInstance() {
        if (instance == null) {
            instance = new ConverterTools();
        }
        return instance;
    }

    // MARK : BO -> VO

    public Object convertToObjectVO(Object objectBO) throws Exception {
        return convertObject(objectBO, true, new IdentityHashMap<Object, Object>());
    }

    /**
     * Same as convertToObjectVO, but list properties are not read (nor converted).
     */
    public Object convertToObjectVOWithoutList(Object objectBO) throws Exception {
        return convertObject(objectBO, false, new IdentityHashMap<Object, Object>());
    }

    public IValueObject converteToObjectVO(Object objectBO) throws Exception {
        return (IValueObject) convertToObjectVO(objectBO);
    }

    public List convertToListObjectVO(List listBO) throws Exception {
        return convertList(listBO, true);
    }

    public List convertToListObjectVOWithoutList(List listBO) throws Exception {
        return convertList(listBO, false);
    }

    // MARK : VO -> BO

    public Object convertToObjectBO(IValueObject objectVO) throws Exception {
        if (objectVO == null) {
            return null;
        }
        Object objectBO = getClassObjectBO(objectVO).newInstance();
        IdentityHashMap<Object, Object> converted = new IdentityHashMap<Object, Object>();
        converted.put(objectVO, objectBO);
        copyProperties(objectVO, objectBO, true, converted);
        return objectBO;
    }

    public Object converteToObjectBO(IValueObject objectVO) throws Exception {
        return convertToObjectBO(objectVO);
    }

    /**
     * The business class of a value object: valueobjects.&lt;sub&gt;.XVO gives modele.&lt;sub&gt;.X.
     */
    public Class getClassObjectBO(IValueObject objectVO) throws Exception {
        String name = getNameObjectBO(objectVO.getClass().getName());
        if (name == null) {
            throw new ClassNotFoundException(objectVO.getClass().getName());
        }
        return Class.forName(name);
    }

    // MARK : field helpers

    /**
     * Non-static fields of the class and of all its superclasses.
     */
    public Field[] getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields.toArray(new Field[fields.size()]);
    }

    /**
     * True for collections and maps.
     */
    public boolean isCollection(Class<?> type) {
        return Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type);
    }

    /**
     * True for the project's own objects (entities, value objects), false for strings, numbers,
     * dates, enums, arrays and collections.
     */
    public boolean isReference(Class<?> type) {
        return !type.isPrimitive() && !type.isEnum() && !type.isArray() && !isCollection(type)
                && type.getName().startsWith(PACKAGE_PROJET);
    }

    // MARK : implementation

    private List convertList(List list, boolean withList) throws Exception {
        if (list == null) {
            return null;
        }
        IdentityHashMap<Object, Object> converted = new IdentityHashMap<Object, Object>();
        List result = new ArrayList();
        for (Object element : list) {
            result.add(convertObject(element, withList, converted));
        }
        return result;
    }

    /**
     * The counterpart of the object, filled with its properties; the object itself when its class
     * has no counterpart. An object met twice gives the same counterpart.
     */
    private Object convertObject(Object object, boolean withList, IdentityHashMap<Object, Object> converted)
            throws Exception {
        if (object == null) {
            return null;
        }
        object = unproxy(object);
        if (converted.containsKey(object)) {
            return converted.get(object);
        }
        Class<?> counterpart = getCounterpartClass(object.getClass());
        if (counterpart == null) {
            return object;
        }
        Object result = counterpart.newInstance();
        converted.put(object, result);
        copyProperties(object, result, withList, converted);
        return result;
    }

    private void copyProperties(Object source, Object target, boolean withList,
            IdentityHashMap<Object, Object> converted) throws Exception {
        for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(target.getClass())) {
            Method write = descriptor.getWriteMethod();
            String name = descriptor.getName();
            if (write == null || !PropertyUtils.isReadable(source, name)) {
                continue;
            }
            Class<?> type = descriptor.getPropertyType();
            if (!withList && isCollection(type)) {
                continue;
            }
            Object value = PropertyUtils.getSimpleProperty(source, name);
            if (!withList && value instanceof Collection) {
                continue;
            }
            Object result = convertValue(value, type, write.getGenericParameterTypes()[0], withList, converted);
            if (result != IGNORE) {
                write.invoke(target, result);
            }
        }
    }

    private Object convertValue(Object value, Class<?> type, Type genericType, boolean withList,
            IdentityHashMap<Object, Object> converted) throws Exception {
        if (value == null) {
            return type.isPrimitive() ? IGNORE : null;
        }
        value = unproxy(value);
        Class<?> target = wrapper(type);
        if (value instanceof Collection || Collection.class.isAssignableFrom(target)) {
            return convertCollection(value, target, genericType, withList, converted);
        }
        if (target.isInstance(value)) {
            return value;
        }
        if (target == String.class) {
            if (value instanceof Date) {
                return new SimpleDateFormat(FORMAT_DATE).format((Date) value);
            }
            if (value instanceof Enum) {
                return ((Enum) value).name();
            }
            if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
                return value.toString();
            }
            return IGNORE;
        }
        try {
            if (value instanceof String) {
                return parse((String) value, type, target);
            }
            if (value instanceof Number && Number.class.isAssignableFrom(target)) {
                return parse(value.toString(), type, target);
            }
        } catch (IllegalArgumentException | ParseException e) {
            return IGNORE;
        }
        if (value instanceof Enum && target.isEnum()) {
            return Enum.valueOf((Class<Enum>) target, ((Enum) value).name());
        }
        if (isReference(value.getClass())) {
            Object result = convertObject(value, withList, converted);
            return target.isInstance(result) ? result : IGNORE;
        }
        return IGNORE;
    }

    /**
     * The element class of a generic collection type (List<X> gives X), else null.
     */
    public Class<?> getElementType(Type genericType) {
        if (genericType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return null;
    }

    /**
     * Every element is converted; if one cannot become the element type of the target, the whole
     * property is left as it is.
     */
    private Object convertCollection(Object value, Class<?> target, Type genericType, boolean withList,
            IdentityHashMap<Object, Object> converted) throws Exception {
        if (!(value instanceof Collection) || !Collection.class.isAssignableFrom(target)) {
            return IGNORE;
        }
        Collection result;
        if (target.isAssignableFrom(ArrayList.class)) {
            result = new ArrayList();
        } else if (target.isAssignableFrom(LinkedHashSet.class)) {
            result = new LinkedHashSet();
        } else {
            return IGNORE;
        }
        Class<?> elementType = getElementType(genericType);
        for (Object element : (Collection) value) {
            Object item;
            if (elementType == null) {
                item = convertObject(element, withList, converted);
            } else {
                item = convertValue(element, elementType, null, withList, converted);
                if (item == IGNORE) {
                    return IGNORE;
                }
            }
            result.add(item);
        }
        return result;
    }

    /**
     * A string to the target type; an empty string gives null. Throws when the string does not
     * convert (the caller then leaves the property as it is).
     */
    private Object parse(String value, Class<?> type, Class<?> target) throws Exception {
        String text = value.trim();
        if (text.length() == 0) {
            return type.isPrimitive() ? IGNORE : null;
        }
        if (target == Long.class) {
            return Long.valueOf(text);
        }
        if (target == Integer.class) {
            return Integer.valueOf(text);
        }
        if (target == Double.class) {
            return Double.valueOf(text);
        }
        if (target == Float.class) {
            return Float.valueOf(text);
        }
        if (target == Short.class) {
            return Short.valueOf(text);
        }
        if (target == BigDecimal.class) {
            return new BigDecimal(text);
        }
        if (target == Boolean.class) {
            return Boolean.valueOf(text);
        }
        if (target == Character.class) {
            return Character.valueOf(text.charAt(0));
        }
        if (Date.class.isAssignableFrom(target)) {
            SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
            format.setLenient(false);
            return format.parse(text);
        }
        if (target.isEnum()) {
            return Enum.valueOf((Class<Enum>) target, text);
        }
        return IGNORE;
    }

    private Object unproxy(Object object) {
        if (object instanceof HibernateProxy) {
            return ((HibernateProxy) object).getHibernateLazyInitializer().getImplementation();
        }
        return object;
    }

    /**
     * The paired class by the naming rule, or null when there is none or it cannot be
     * instantiated.
     */
    private Class<?> getCounterpartClass(Class<?> clazz) {
        String className = clazz.getName();
        String name;
        if (className.startsWith(PACKAGE_PROJET) && className.contains(PACKAGE_BO)) {
            name = className.replace(PACKAGE_BO, PACKAGE_VO) + SUFFIXE_VO;
        } else {
            name = getNameObjectBO(className);
        }
        if (name == null) {
            return null;
        }
        try {
            Class<?> counterpart = Class.forName(name);
            if (counterpart.isInterface() || Modifier.isAbstract(counterpart.getModifiers())) {
                return null;
            }
            return counterpart;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private String getNameObjectBO(String classNameVO) {
        if (classNameVO.startsWith(PACKAGE_PROJET) && classNameVO.contains(PACKAGE_VO)
                && classNameVO.endsWith(SUFFIXE_VO)) {
            String name = classNameVO.substring(0, classNameVO.length() - SUFFIXE_VO.length());
            return name.replace(PACKAGE_VO, PACKAGE_BO);
        }
        return null;
    }

    private Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return type;
    }

}
