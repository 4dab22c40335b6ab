package eai.devass.missionnement.utils.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Check of a value object field, applied by ValidateTools.validateVO in the contexts listed
 * (every context when none is listed).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Validate {

    /**
     * Kind of value: STRING text, REF referenced object (given by its id or code), DOUBLE number,
     * ENUM constant, MAIL e-mail address, LIST list, BOOLEAN flag.
     */
    enum Type {
        STRING, REF, DOUBLE, ENUM, MAIL, LIST, BOOLEAN
    }

    /**
     * Operation the value object is checked for; ALL runs every check.
     */
    enum Context {
        CREATE, UPDATE, DELETE, ALL
    }

    /** The field must hold a value. */
    boolean obligatoire() default false;

    Type type() default Type.STRING;

    Context[] context() default { Context.ALL };

    /** Label of the field in the messages; the field name when empty. */
    String libelle() default "";

    /** Maximum length of the text; no limit when 0. */
    int lenght() default 0;

    /** The value is given by the application, not by the user: it is not checked. */
    boolean autoGenerate() default false;
}
