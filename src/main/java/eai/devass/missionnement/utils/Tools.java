package eai.devass.missionnement.utils;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers.
 */
public class Tools {

    /**
     * User of the local test runs: a gestionnaire (profile "1") of the default entity W9560.
     */
    public static Utilisateur getTestUser() {
        Utilisateur utilisateur = new Utilisateur("TEST", "test");
        utilisateur.addProfil(new Profil("1"));
        utilisateur.setRefEntite(new EntiteOrgVO("W9560", "corporel"));
        return utilisateur;
    }

    /**
     * True when no field of the object holds a value: every non-static, non-primitive field is
     * null, an empty string, an empty collection or an object of the project holding no value.
     */
    public static boolean isNullObjectFields(Object object) throws Exception {
        return isNullObjectFields(object, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    private static boolean isNullObjectFields(Object object, Set<Object> visited) throws Exception {
        visited.add(object);
        for (Field field : ConverterTools.getInstance().getAllFields(object.getClass())) {
            if (field.getType().isPrimitive()) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(object);
            if (value == null) {
                continue;
            }
            if (value instanceof String && ((String) value).length() == 0) {
                continue;
            }
            if (value instanceof Collection && ((Collection) value).isEmpty()) {
                continue;
            }
            if (value instanceof Map && ((Map) value).isEmpty()) {
                continue;
            }
            if (ConverterTools.getInstance().isReference(value.getClass())
                    && (visited.contains(value) || isNullObjectFields(value, visited))) {
                continue;
            }
            return false;
        }
        return true;
    }

}
