package eai.devass.missionnement.utils.serialisation;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import eai.devass.missionnement.utils.ConverterTools;

import java.beans.Introspector;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;

/**
 * XStream converter of the project's objects (value objects of the XML flux), written and read
 * field by field, transient ones included (the flux carries what Java serialisation drops, such as
 * the mode of a value object):
 * - a text, number, boolean or enum field is an element holding its value (an empty element gives
 * an empty text, or null for the other types);
 * - a list field holds one element per item, named after the declared item class (first letter
 * in lower case, e.g. "profil"), or after the full class name of an item of another class;
 * - a field whose value is of another class than the declared one carries a class attribute with
 * the class name (e.g. &lt;object class="...NatureMissionVO"&gt;);
 * - a date, also one read from the database (java.sql.Timestamp), is written as a java.util.Date,
 * the form it is read back in;
 * - other values (nested objects, dates, maps) are left to XStream.
 */
public class XstreamGlobalConverter implements Converter {

    private static final String PACKAGE_PROJET = "eai.devass.";
    private static final String ATTRIBUT_CLASS = "class";

    public boolean canConvert(Class type) {
        return type != null && type.getName().startsWith(PACKAGE_PROJET) && !type.isEnum() && !type.isInterface()
                && !type.isArray();
    }

    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        for (Field field : ConverterTools.getInstance().getAllFields(source.getClass())) {
            Object value = getValue(field, source);
            if (value == null) {
                continue;
            }
            writer.startNode(field.getName());
            if (value instanceof Collection) {
                Class<?> elementType = ConverterTools.getInstance().getElementType(field.getGenericType());
                for (Object item : (Collection) value) {
                    if (item == null) {
                        continue;
                    }
                    writer.startNode(item.getClass() == elementType ? getNodeName(elementType) : item.getClass().getName());
                    writeValue(item, writer, context);
                    writer.endNode();
                }
            } else {
                if (value.getClass() != field.getType() && !isSimple(value.getClass())
                        && value.getClass().getName().startsWith(PACKAGE_PROJET)) {
                    writer.addAttribute(ATTRIBUT_CLASS, value.getClass().getName());
                }
                writeValue(value, writer, context);
            }
            writer.endNode();
        }
    }

    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        Class<?> type = context.getRequiredType();
        Object result;
        try {
            result = type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Classe non instanciable : " + type.getName(), e);
        }
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            Field field = getField(type, reader.getNodeName());
            if (field != null) {
                Object value = readValue(reader, context, result, field.getType(), field.getGenericType());
                if (value != null || !field.getType().isPrimitive()) {
                    setValue(field, result, value);
                }
            }
            reader.moveUp();
        }
        return result;
    }

    private void writeValue(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
        if (value instanceof Enum) {
            writer.setValue(((Enum) value).name());
        } else if (isSimple(value.getClass())) {
            writer.setValue(value.toString());
        } else if (value instanceof Date) {
            context.convertAnother(new Date(((Date) value).getTime()));
        } else {
            context.convertAnother(value);
        }
    }

    private Object readValue(HierarchicalStreamReader reader, UnmarshallingContext context, Object parent,
            Class<?> type, Type genericType) {
        String className = reader.getAttribute(ATTRIBUT_CLASS);
        if (className != null && className.startsWith(PACKAGE_PROJET)) {
            type = getClass(className);
        }
        if (Collection.class.isAssignableFrom(type)) {
            Collection collection = type.isAssignableFrom(ArrayList.class) ? new ArrayList() : new LinkedHashSet();
            Class<?> elementType = ConverterTools.getInstance().getElementType(genericType);
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                Class<?> itemType = elementType == null ? String.class : elementType;
                if (reader.getNodeName().startsWith(PACKAGE_PROJET)) {
                    itemType = getClass(reader.getNodeName());
                }
                collection.add(readValue(reader, context, collection, itemType, null));
                reader.moveUp();
            }
            return collection;
        }
        if (type.isEnum() || isSimple(type)) {
            return parse(reader.getValue(), type);
        }
        return context.convertAnother(parent, type);
    }

    /**
     * The text as a value of the type; an empty text gives null, except for a String.
     */
    private Object parse(String text, Class<?> type) {
        if (type == String.class) {
            return text;
        }
        text = text.trim();
        if (text.length() == 0) {
            return null;
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, text);
        }
        if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        }
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        }
        if (type == Double.class || type == double.class) {
            return Double.valueOf(text);
        }
        if (type == Float.class || type == float.class) {
            return Float.valueOf(text);
        }
        if (type == Short.class || type == short.class) {
            return Short.valueOf(text);
        }
        if (type == Byte.class || type == byte.class) {
            return Byte.valueOf(text);
        }
        if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(text);
        }
        if (type == Character.class || type == char.class) {
            return Character.valueOf(text.charAt(0));
        }
        return new BigDecimal(text);
    }

    private boolean isSimple(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang.")
                || type == BigDecimal.class || type == Boolean.class || type == Character.class;
    }

    private String getNodeName(Class<?> type) {
        return Introspector.decapitalize(type.getSimpleName());
    }

    private Field getField(Class<?> type, String name) {
        for (Field field : ConverterTools.getInstance().getAllFields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Classe inconnue : " + className, e);
        }
    }

    private Object getValue(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setValue(Field field, Object object, Object value) {
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

}
