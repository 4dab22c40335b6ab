package eai.devass.missionnement.utils.validation;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.Fonctions;

import java.lang.reflect.Field;
import java.util.Collection;

import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Applies the @Validate annotations of a value object. Used as a singleton and as a Spring bean.
 */
public class ValidateTools {

    private static final String EXP_CHAMP_REQUIRED = "EXP_CHAMP_REQUIRED";
    private static final String EXP_CHAMP_TYPE_NOTVALIDE = "EXP_CHAMP_TYPE_NOTVALIDE";
    private static final String EXP_CHAMP_LENGTH_NOTVALIDE = "EXP_CHAMP_LENGTH_NOTVALIDE";
    private static final String FORMAT_MAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    private static ValidateTools instance;

    public static synchronized ValidateTools getInstance() {
        if (instance == null) {
            instance = new ValidateTools();
        }
        return instance;
    }

    /**
     * Checks every annotated field (inherited ones too) whose contexts hold the given one, or
     * ALL; with the context ALL every annotated field is checked. The first failing field raises
     * ValidationUnitaireException with the field label and the entity label as values:
     * EXP_CHAMP_REQUIRED for a missing value (a reference without id nor code, an empty list),
     * EXP_CHAMP_TYPE_NOTVALIDE for a value that is not a number (DOUBLE) or an e-mail address
     * (MAIL), EXP_CHAMP_LENGTH_NOTVALIDE (with the maximum as third value) for a text too long.
     */
    public void validateVO(Object vo, Validate.Context context) throws ValidationUnitaireException,
            FonctionnelleException {
        if (vo == null) {
            throw new FonctionnelleException("EXP_PARMS_INPUT_REQUIRED");
        }
        String libelleEntite = getLibelle(vo.getClass().getSimpleName().replaceAll("VO", ""), null);
        for (Field field : ConverterTools.getInstance().getAllFields(vo.getClass())) {
            Validate validate = field.getAnnotation(Validate.class);
            if (validate == null || validate.autoGenerate() || !isInContext(validate, context)) {
                continue;
            }
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(vo);
            } catch (IllegalAccessException e) {
                throw new FonctionnelleException(e);
            }
            String libelleChamp = getLibelle(field.getName(), validate.libelle());
            if (isEmpty(value, validate.type())) {
                if (validate.obligatoire()) {
                    throw new ValidationUnitaireException(EXP_CHAMP_REQUIRED, new String[] { libelleChamp, libelleEntite });
                }
                continue;
            }
            if (validate.type() == Validate.Type.DOUBLE && !Fonctions.isDouble(value.toString())) {
                throw new ValidationUnitaireException(EXP_CHAMP_TYPE_NOTVALIDE, new String[] { libelleChamp, libelleEntite });
            }
            if (validate.type() == Validate.Type.MAIL && !value.toString().trim().matches(FORMAT_MAIL)) {
                throw new ValidationUnitaireException(EXP_CHAMP_TYPE_NOTVALIDE, new String[] { libelleChamp, libelleEntite });
            }
            if (validate.lenght() > 0 && value instanceof String && ((String) value).length() > validate.lenght()) {
                throw new ValidationUnitaireException(EXP_CHAMP_LENGTH_NOTVALIDE, new String[] { libelleChamp,
                        libelleEntite, String.valueOf(validate.lenght()) });
            }
        }
    }

    /**
     * The given label, or the name when there is none.
     */
    public String getLibelle(String name, String libelle) {
        if (libelle == null || libelle.length() == 0) {
            return name;
        }
        return libelle;
    }

    private boolean isInContext(Validate validate, Validate.Context context) {
        if (context == Validate.Context.ALL) {
            return true;
        }
        for (Validate.Context contextValidate : validate.context()) {
            if (contextValidate == Validate.Context.ALL || contextValidate == context) {
                return true;
            }
        }
        return false;
    }

    /**
     * No value: null, blank text, empty list, or for a reference an object whose id and code
     * (when it has them) are both empty.
     */
    private boolean isEmpty(Object value, Validate.Type type) throws FonctionnelleException {
        if (value == null) {
            return true;
        }
        if (value instanceof String) {
            return ((String) value).trim().length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection) value).isEmpty();
        }
        if (type == Validate.Type.REF) {
            boolean hasKey = false;
            for (String key : new String[] { "id", "code" }) {
                if (PropertyUtils.isReadable(value, key)) {
                    hasKey = true;
                    try {
                        Object keyValue = PropertyUtils.getSimpleProperty(value, key);
                        if (keyValue != null && keyValue.toString().trim().length() > 0) {
                            return false;
                        }
                    } catch (Exception e) {
                        throw new FonctionnelleException(e);
                    }
                }
            }
            return hasKey;
        }
        return false;
    }

}
